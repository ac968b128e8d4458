package com.talnora.sdk.entrance.constant;

/**
 * 国际化使用
 * 
 */
public class EfunLanguage {
	/** 英语地区  ******/
	public static final String EFUN_LOCALIZED_LANGUAGE_EN_US = "en_US";
	/** 英语-印度尼西亚地区  ******/
	public static final String EFUN_LOCALIZED_LANGUAGE_EN_ID = "en_ID";
	/** 俄语地区  ******/
	public static final String EFUN_LOCALIZED_LANGUAGE_RU_RU = "ru_RU";
	/** 韩语地区  ******/
	public static final String EFUN_LOCALIZED_LANGUAGE_KO_KR = "ko_KR";
	/** 繁体中文地区  ******/
	public static final String EFUN_LOCALIZED_LANGUAGE_ZH_HK = "zh_HK";
	/** 日语地区  ******/
	public static final String EFUN_LOCALIZED_LANGUAGE_JA_JP = "ja_JP";
	/** 简体中文地区  ******/
	public static final String EFUN_LOCALIZED_LANGUAGE_ZH_CH = "zh_CH";
	/** 越南语地区  ******/
	public static final String EFUN_LOCALIZED_LANGUAGE_VI_VN = "vi_VN";
	/** 葡萄牙语地区  ******/
	public static final String EFUN_LOCALIZED_LANGUAGE_PT_PT = "pt_PT";
	/** 阿拉伯语地区 ******/
	public static final String EFUN_LOCALIZED_LANGUAGE_AR_AE = "ar_AE";
	/** 泰语地区  ******/
	public static final String EFUN_LOCALIZED_LANGUAGE_TH_TH = "th_TH";
}
