/*
 * Binds a third-party identity, given by its type (thirdPlate) and id (thirdPlateId), to the
 * account named by user name, password and email. It also sends the platform, advertiser and
 * partner names. Running the request and reading the answer are inherited from EfunBaseLoginCmd.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunBindImpl2;

/**
 * 第三方帐号（免注册/FB/Google）绑定到帐号
 */
public class EfunBindCmd extends EfunBaseLoginCmd {

	private static final long serialVersionUID = 1L;

	public EfunBindCmd(Context context, String thirdPlateId, String userName, String password, String email, String thirdPlate, String platForm, String advertisersName, String partnerName) {
		super(context, new EfunBindImpl2());
		parameters.setThirdPlateId(thirdPlateId);
		parameters.setUserName(userName);
		parameters.setPassword(password);
		parameters.setEmail(email);
		parameters.setThirdPlate(thirdPlate);
		parameters.setPlatForm(platForm);
		parameters.setAdvertisersName(advertisersName);
		parameters.setPartnerName(partnerName);
	}
}
