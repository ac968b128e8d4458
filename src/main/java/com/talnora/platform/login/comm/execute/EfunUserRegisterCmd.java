/*
 * Registers an account through EfunRegisterImpl. It sends the user name, password, email, phone
 * and verification code together with the platform, advertiser and partner names. Every argument
 * goes into the parameters object and none into the extra map.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunRegisterImpl;

/**
 * 帐号注册
 */
public class EfunUserRegisterCmd extends EfunBaseLoginCmd {

	private static final long serialVersionUID = 1L;

	public EfunUserRegisterCmd(Context context, String userName, String password, String email, String advertisersName, String partnerName, String platForm, String phone, String verifyCode) {
		super(context, new EfunRegisterImpl());
		parameters.setUserName(userName);
		parameters.setPassword(password);
		parameters.setEmail(email);
		parameters.setAdvertisersName(advertisersName);
		parameters.setPartnerName(partnerName);
		parameters.setPlatForm(platForm);
		parameters.setPhone(phone);
		parameters.setVerifyCode(verifyCode);
	}
}
