/*
 * Logs in with a third-party identity and registers it when no account exists. It sends the type
 * and id of the identity, the platform, the advertiser and partner names and businessIds through
 * EfunThirdPlatImpl2, with all of them stored in the parameters object.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunThirdPlatImpl2;

/**
 * 第三方帐号登录，没有帐号时注册
 */
public class EfunThirdPlatLoginOrRegCmd2 extends EfunBaseLoginCmd {

	private static final long serialVersionUID = 1L;

	public EfunThirdPlatLoginOrRegCmd2(Context context, String thirdPlateId, String advertisersName, String partnerName, String platForm, String thirdPlate, String businessIds) {
		super(context, new EfunThirdPlatImpl2());
		parameters.setThirdPlateId(thirdPlateId);
		parameters.setAdvertisersName(advertisersName);
		parameters.setPartnerName(partnerName);
		parameters.setPlatForm(platForm);
		parameters.setThirdPlate(thirdPlate);
		parameters.setBusinessIds(businessIds);
	}
}
