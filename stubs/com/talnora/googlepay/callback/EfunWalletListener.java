/*
 * Stand-in for the billing library's purchase listener.
 */
package com.talnora.googlepay.callback;

import com.talnora.core.callback.EfunCallBack;
import com.talnora.googlepay.bean.EfunBaseWalletBean;

public interface EfunWalletListener extends EfunCallBack {
	void efunWallet(EfunBaseWalletBean bean);
}
