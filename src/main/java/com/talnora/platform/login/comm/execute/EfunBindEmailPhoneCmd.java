/*
 * Sends the user name, verification code, phone and email through EfunAssistBindImpl to bind a
 * phone or email. Unlike most commands here, it sets no password.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunAssistBindImpl;

/**
 * 以验证码绑定手机或邮箱到帐号
 */
public class EfunBindEmailPhoneCmd extends EfunBaseLoginCmd {

	private static final long serialVersionUID = 1L;

	public EfunBindEmailPhoneCmd(Context context, String userName, String verifyCode, String phone, String email) {
		super(context, new EfunAssistBindImpl());
		parameters.setUserName(userName);
		parameters.setVerifyCode(verifyCode);
		parameters.setPhone(phone);
		parameters.setEmail(email);
	}
}
