package com.talnora.platform.login.comm.utils;

public class EfunLoginHelper {

	/** Whether account has the form of the area's account names. */
	public static boolean verifyAccount(String account, Area area) {
		// A null account gives false; a null area throws. "a12345" matches HK_TW, "a1234" does
		// not.
		return account != null && account.matches(area.accountPattern);
	}
}
