/*
 * Looks up the phone and email bound to an account, using the user name, password and email.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunBindCheckMessageImpl;

/**
 * 查询帐号已绑定的手机和邮箱
 */
public class EfunBindCheckMessageCmd extends EfunBaseLoginCmd {

	private static final long serialVersionUID = 1L;

	public EfunBindCheckMessageCmd(Context context, String userName, String password, String email, String isBindCancel) {
		super(context, new EfunBindCheckMessageImpl());
		parameters.setUserName(userName);
		parameters.setPassword(password);
		parameters.setEmail(email);
		// The cancel flag is not put in the parameters object; it travels in the extra map under
		// the key isbindcancel.
		getListenerParameters().put("isbindcancel", isBindCancel);
	}
}
