/*
 * Stand-in for the Google Play billing screen's base: it builds the order from the subclass and
 * answers each purchase to the wallet listeners, unpaid unless EfunGooglePay.paid is set.
 */
package com.talnora.googlepay;

import android.app.Activity;
import android.os.Bundle;

import com.talnora.googlepay.bean.EfunWalletBean;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.googlepay.callback.EfunWalletService;

public abstract class BaseBillActivity extends Activity {

	protected String payPreferredUrl, paySpareUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPay();
		initGoogleOrderBean();
		initWebOrderBean();
	}

	protected abstract GoogleOrderBean initGoogleOrderBean();

	protected abstract WebOrderBean initWebOrderBean();

	protected abstract void initPay();

	public void startPurchaseWithoutDialog(String sku) {
		EfunWalletService.getInstance().notifyWallet(new EfunWalletBean(EfunGooglePay.paid, sku));
		finish();
	}

	public void setPayPreferredUrl(String url) {
		payPreferredUrl = url;
	}

	public void setPaySpareUrl(String url) {
		paySpareUrl = url;
	}
}
