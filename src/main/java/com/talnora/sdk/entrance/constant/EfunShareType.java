/*
 * Share targets as plain constants without fields; ordinals follow declaration order, so inserting
 * one shifts all later ordinals.
 */
package com.talnora.sdk.entrance.constant;

/**
 * SDK支持的分享类型#
 */
public enum EfunShareType {

	EFUN_SHARE_FACEBOOK, EFUN_SHARE_TWITTER, EFUN_SHARE_KAKAO,
	EFUN_SHARE_VK, EFUN_SHARE_GOOGLE, EFUN_SHARE_WHATSAPP, EFUN_SHARE_BAHA,
	/** 微信、Skype、ICQ 分享#*/
	EFUN_SHARE_WECHAT, EFUN_SHARE_SKYPE, EFUN_SHARE_ICQ, EFUN_SHARE_ITHOME,
	EFUN_SHARE_LINE;
}
