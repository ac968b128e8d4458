/*
 * Stand-in for the billing library's purchase result with its order and error.
 */
package com.talnora.googlepay.bean;

public class EfunWalletBean extends EfunBaseWalletBean {
	private final String efunOrderId;

	public EfunWalletBean(boolean purchaseSuccess, String efunOrderId) {
		super(purchaseSuccess);
		this.efunOrderId = efunOrderId;
	}

	/** 1: nothing to report (the purchase went through); 0: it was not paid. */
	public int getErrorType() {
		return isPurchaseSuccess() ? 1 : 0;
	}

	public String getErrorDesc() {
		return isPurchaseSuccess() ? "" : "not paid";
	}

	public String getEfunOrderId() {
		return efunOrderId;
	}
}
