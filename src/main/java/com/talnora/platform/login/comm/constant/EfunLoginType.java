package com.talnora.platform.login.comm.constant;

/**
 * 平台登录类型
 * 
 */
public class EfunLoginType {

	/**
	 * 传统手机帐号类型登录
	 */
	public static final String LOGIN_TYPE_EFUN = "efun";

	/**
	 * mac帐号登录
	 */
	public static final String LOGIN_TYPE_MAC = "mac";

	/**
	 * evatar帐号登录
	 */
	public static final String LOGIN_TYPE_EVATAR = "evatar";

	/**
	 * BAHA帐号登录
	 */
	public static final String LOGIN_TYPE_BAHA = "baha";
	
	/**
	 * FB帐号登录
	 */
	public static final String LOGIN_TYPE_FB = "fb";
	
	/**
	 * google帐号登录
	 */
	public static final String LOGIN_TYPE_GOOGLE = "google";
	
	/**
	 * yahoo帐号登录
	 */
	public static final String LOGIN_TYPE_YAHOO = "yahoo";
	
	/**
	 * kakao帐号登录
	 */
	public static final String LOGIN_TYPE_KAKAO = "kakao";
	
	/**
	 * vk帐号登录
	 */
	public static final String LOGIN_TYPE_VK = "vk";
	
	/**
	 * twitter帐号登录
	 */
	public static final String LOGIN_TYPE_TWITTER = "twitter";
	
	/**
	 * LINE帐号登录
	 */
	public static final String LOGIN_TYPE_LINE = "line";
	
	/**
	 * band帐号登录
	 */
	public static final String LOGIN_TYPE_BAND = "band";
	
}
