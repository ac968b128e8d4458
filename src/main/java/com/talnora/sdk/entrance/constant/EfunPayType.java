package com.talnora.sdk.entrance.constant;

/**
 * Payment methods the SDK can route to. Several share a provider prefix (MOLSTORE, MIMOPAY, BLUE,
 * CASHCARDWEBAPI) but each is a separate value, so each sub-method needs its own handling wherever
 * a switch covers this enum. Keep existing names stable if they are persisted or sent anywhere by
 * name().
 */
public enum EfunPayType {
	
	/** google支付 ******/
	PAY_GOOGLE,
	
	/** 第三方支付 ******/
	PAY_THIRD_PLATFORM, 

	/** T Store支付 ******/
	PAY_TSTROE,

	/** Kakao支付******/
	PAY_KAKAO,

	/** Naver支付******/
	PAY_NAVER,

	/** Olleh支付******/
	PAY_OLLEH,

	/** UPlus ******/
	PAY_UPLUS,

	/** 亚马逊支付******/
	PAY_AMAZON,

	/** VNG ******/
	PAY_VNG,

	/** MOLStore ******/
	PAY_MOLSTORE,
	
	/** MOLStore ******/
	PAY_MOLSTORE_WALLET,
	
	/** MOLStore ******/
	PAY_MOLSTORE_PIN,
	
	/** CYPay ******/
	PAY_CYPAY,
	
	/** Fortumo ******/
	PAY_FORTUMO,
	
	/** Mimopay ******/
	PAY_MIMOPAY,
	
	/** Mimopay UPoint******/
	PAY_MIMOPAY_UPOINT,
	
	/** Mimopay ATM BCA******/
	PAY_MIMOPAY_ATM_BCA,
	
	/** Mimopay ATM Bersama******/
	PAY_MIMOPAY_ATM_BERSAMA,
	
	/** Mimopay XL Airtime******/
	PAY_MIMOPAY_XL_AIRTIME,
	
	/** BLUE C MOBILE******/
	PAY_BLUE_MOBILE,
	
	/** BLUE C SMS******/
	PAY_BLUE_MOBILE_SMS,
	
	/** BLUE C 12CALL******/
	PAY_BLUE_MOBILE_12CALL,
	
	/** BLUE C TRUEMONEY******/
	PAY_BLUE_MOBILE_TRUEMONEY,
	
	/** BLUE C Happy******/
	PAY_BLUE_MOBILE_HAPPY,
	
	/** BLUE SMS XL******/
	PAY_BLUE_SMS_XL,
	
	/** BLUE SMS Telkomsel******/
	PAY_BLUE_SMS_TELKOMSEL,
	
	/** BLUE Card Mogplay******/
	PAY_BLUE_CARD_MOGPLAY,
	
	/** BLUE Card Telkomsel******/
	PAY_BLUE_CARD_TELKOMSEL,
	
	/** BLUE OFFLINE ATM******/
	PAY_BLUE_OFFLINE_ATM,

	/** BLUE OFFLINE OTC******/
	PAY_BLUE_OFFLINE_OTC,

	/** SMS******/
	PAY_SMS,

	/** 通过WEB API接入******/
	PAY_CASHCARDWEBAPI,

	/** 通过WEB API接入 O2C******/
	PAY_CASHCARDWEBAPI_O2C,

	/** 通过WEB API接入 HAPPY******/
	PAY_CASHCARDWEBAPI_HAPPY,

	/** 通过WEB API接入 トゥルーマネー******/
	PAY_CASHCARDWEBAPI_TRUEMONEY,

	/** 通过WEB API接入 MOL Point******/
	PAY_CASHCARDWEBAPI_MOL_POINT,

	/** 通过WEB API接入 EASY 2 PAY******/
    PAY_EASY_2_PAY;

}
