/*
 * Stand-in for the web pay screen's base: it builds the orders from the subclass and shows the
 * pay site (preferred URL + domain site) in a WebView; no payment is made there.
 */
package com.talnora.googlepay;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;

public abstract class BaseGoogleWebActivity extends Activity {

	private WebView webView;
	protected String payPreferredUrl, paySpareUrl, domainSite = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPay();
		initGoogleOrderBean();
		initWebOrderBean();
		webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(payPreferredUrl + domainSite + "cardData=" + cardData());
	}

	protected abstract GoogleOrderBean initGoogleOrderBean();

	protected abstract WebOrderBean initWebOrderBean();

	protected abstract String cardData();

	protected abstract void initPay();

	public WebView getWebView() {
		return webView;
	}

	public void setPayPreferredUrl(String url) {
		payPreferredUrl = url;
	}

	public void setPaySpareUrl(String url) {
		paySpareUrl = url;
	}

	public void setEfunDomainSite(String site) {
		domainSite = site;
	}
}
