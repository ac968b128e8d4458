/*
 * Sends a user name and password with the advertiser and partner names through EfunLoginImpl. The
 * inherited execute() adds the game and device details.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunLoginImpl;

/**
 * 帐号登录
 */
public class EfunUserLoginCmd extends EfunBaseLoginCmd {

	private static final long serialVersionUID = 1L;

	public EfunUserLoginCmd(Context context, String userName, String password, String advertisersName, String partnerName) {
		super(context, new EfunLoginImpl());
		parameters.setUserName(userName);
		parameters.setPassword(password);
		parameters.setAdvertisersName(advertisersName);
		parameters.setPartnerName(partnerName);
	}
}
