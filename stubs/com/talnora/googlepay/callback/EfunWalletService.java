/*
 * Stand-in for the billing library's listener registry: each purchase result goes to the
 * listeners added before it, which are then dropped, so that each pay call hears its own result once.
 */
package com.talnora.googlepay.callback;

import com.talnora.googlepay.bean.EfunBaseWalletBean;

import java.util.ArrayList;
import java.util.List;

public class EfunWalletService {
	private static final EfunWalletService INSTANCE = new EfunWalletService();
	private final List<EfunWalletListener> listeners = new ArrayList<EfunWalletListener>();

	public static EfunWalletService getInstance() {
		return INSTANCE;
	}

	public void addWalletListeners(EfunWalletListener listener) {
		listeners.add(listener);
	}

	public void notifyWallet(EfunBaseWalletBean bean) {
		List<EfunWalletListener> waiting = new ArrayList<EfunWalletListener>(listeners);
		listeners.clear();
		for (EfunWalletListener listener : waiting) {
			listener.efunWallet(bean);
		}
	}
}
