package com.talnora.sdk.entrance.constant;

/**
 * Distribution channels the SDK can be built for. Constants are compared by identity, so
 * reordering is harmless unless something stores ordinal() or name(); renaming breaks any stored
 * names.
 */
public enum EfunChannelType {

	/** google渠道号******/
	CHANNEL_GOOGLE,
	
	/** efun自己的渠道号******/
	CHANNEL_EFUN,

	/** 91渠道号******/
	CHANNEL_91,

	/** 亚马逊渠道号******/
	CHANNEL_AMAZON,

	/** UC渠道号*******/
	CHANNEL_UC,

	/** 龙众渠道号*******/
	CHANNEL_LONGZHONG,

	/** 华硕渠道号********/
	CHANNEL_EFD_ASUS,

	/** FETNET渠道号*******/
	CHANNEL_EFD_FETNET,

	/** 大哥大渠道号*******/
	CHANNEL_DA_GE_DA,

	/** T Store渠道号*******/
	CHANNEL_TSTROE,

	/** NAVER渠道号*******/
	CHANNEL_NAVER,

	/** U+*******/
	CHANNEL_UPLUS,

	/** Olleh*******/
	CHANNEL_OLLEH,

	/** Kakao*******/
	CHANNEL_KAKAO,

	/** 百度渠道号*******/
	CHANNEL_BAIDU,

	/** VNG渠道号*******/
	CHANNEL_VNG,

	/** 搜狐渠道号*******/
	CHANNEL_SOHU,
	
	/**GOOGLE PLAY渠道号*******/
	CHANNEL_GGP,
	
	/**GETJAR渠道号*******/
	CHANNEL_GETJAR,
	
	/**APPOTA渠道号*******/
	CHANNEL_APPOTA,

	/**MOBOGENIE渠道号*******/
	CHANNEL_MOBOGENIE,

	/**MIMOPAY渠道号*******/
	CHANNEL_MIMOPAY,

	/**SAMSUNG渠道号*******/
	CHANNEL_SAMSUNG;
}
