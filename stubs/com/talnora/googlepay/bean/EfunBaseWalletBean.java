/*
 * Stand-in for the billing library's purchase result.
 */
package com.talnora.googlepay.bean;

public class EfunBaseWalletBean {
	private final boolean purchaseSuccess;

	public EfunBaseWalletBean(boolean purchaseSuccess) {
		this.purchaseSuccess = purchaseSuccess;
	}

	public boolean isPurchaseSuccess() {
		return purchaseSuccess;
	}
}
