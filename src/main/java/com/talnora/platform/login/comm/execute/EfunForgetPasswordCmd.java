/*
 * Starts password recovery for a user name, with an email and an optional phone.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunForgetPwdImpl;
import com.talnora.platform.login.comm.utils.LoinStringUtil;

/**
 * 忘记密码: by email (standard_findPwdByEmail), or with a phone (assist_retrievePassword)
 */
public class EfunForgetPasswordCmd extends EfunBaseLoginCmd {

	private static final long serialVersionUID = 1L;

	public EfunForgetPasswordCmd(Context context, String userName, String email, String phone) {
		// The request mode follows the phone. A phone that is null, empty or only whitespace (e.g.
		// " ") gives 0, the email route; any other phone (e.g. "5551234") gives 100.
		super(context, new EfunForgetPwdImpl(LoinStringUtil.isEmpty(phone) ? 0 : 100));
		parameters.setUserName(userName);
		parameters.setEmail(email);
		parameters.setPhone(phone);
	}
}
