/*
 * Requests a verification code for binding a phone or email. It sends the user name, password,
 * phone and email through EfunGetVerificationCodeImpl; getResponse() holds the answer after
 * execute().
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunGetVerificationCodeImpl;

/**
 * 获取绑定手机或邮箱的验证码
 */
public class EfunGetVerificationCodeCmd extends EfunBaseLoginCmd {

	private static final long serialVersionUID = 1L;

	public EfunGetVerificationCodeCmd(Context context, String userName, String password, String phone, String email) {
		super(context, new EfunGetVerificationCodeImpl());
		parameters.setUserName(userName);
		parameters.setPassword(password);
		parameters.setPhone(phone);
		parameters.setEmail(email);
	}
}
