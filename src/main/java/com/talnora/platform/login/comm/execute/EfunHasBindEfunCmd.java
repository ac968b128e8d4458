/*
 * Asks whether this device's no-registration account is already bound. The third-party type is
 * fixed to LOGIN_TYPE_MAC and its id is the device's MAC address, so the caller supplies only the
 * partner name.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.platform.login.comm.constant.EfunLoginType;
import com.talnora.platform.login.comm.dao.impl.EfunHasBindEfunImpl;

/**
 * 查询本机免注册（mac）帐号是否已绑定帐号: 1015 (userName) or 1000 (loginTimes)
 */
public class EfunHasBindEfunCmd extends EfunBaseLoginCmd {

	private static final long serialVersionUID = 1L;

	public EfunHasBindEfunCmd(Context context, String partnerName) {
		super(context, new EfunHasBindEfunImpl());
		parameters.setPartnerName(partnerName);
		parameters.setThirdPlate(EfunLoginType.LOGIN_TYPE_MAC);
		// This is the same value that execute() later also sends in the mac field.
		parameters.setThirdPlateId(EfunLocalUtil.getLocalMacAddress(context));
	}
}
