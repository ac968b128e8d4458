/*
 * The current password goes in the password field and the replacement in newPassword, and both are
 * sent with the user name through EfunChagePwdImpl.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunChagePwdImpl;

/**
 * 修改密码
 */
public class EfunChangePasswordCmd extends EfunBaseLoginCmd {

	private static final long serialVersionUID = 1L;

	public EfunChangePasswordCmd(Context context, String userName, String password, String newPassword) {
		super(context, new EfunChagePwdImpl());
		parameters.setUserName(userName);
		parameters.setPassword(password);
		parameters.setNewPassword(newPassword);
	}
}
