/*
 * Web view client for the full page that reports navigation state to the activity's uiHandler as
 * message codes instead of changing views itself. After each page load it sends 5 or 6 for whether
 * back is possible and 4 or 7 for forward. It then sends 3 with the page title in a bundle. Each
 * intercepted link sends 2 to show the progress bar, and links not starting with http go to an
 * outside app through an ACTION_VIEW intent.
 */
package com.meldelix.basic.widgets;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelix.basic.core.Logger;

/**
 * 
 * WebView NavigationClient
 *
 */
class NavigationClient extends WebViewClient {

	final MeldelixWebViewActivity activity;

	NavigationClient(MeldelixWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (activity.webView.canGoBack()) {
			Logger.logDebug("设置后退按钮显示");
			activity.uiHandler.sendEmptyMessage(5);
		} else {
			Logger.logDebug("设置后退按钮隐藏");
			activity.uiHandler.sendEmptyMessage(6);
		}

		if (activity.webView.canGoForward()) {
			activity.uiHandler.sendEmptyMessage(4);
			Logger.logDebug("设置前进按钮显示");
		} else {
			activity.uiHandler.sendEmptyMessage(7);
			Logger.logDebug("设置前进按钮隐藏");
		}
		super.onPageFinished(view, url);
		String title = view.getTitle();
		// obtainMessage binds the message to uiHandler, so sendToTarget delivers it there;
		// UiHandler reads the title under the same key.
		Message msg = activity.uiHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("title", title);
		msg.setData(data);
		msg.what = 3;
		msg.sendToTarget();

	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Logger.logDebug("onReceivedError...");
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, final String url) {

		Logger.logInfo("shouldOverrideUrlLoading...:" + url);

		// Code 2 shows the progress bar; ProgressChromeClient sends 1 at 100 to hide it.
		activity.uiHandler.sendEmptyMessage(2);
		boolean flag = false;
		// Only URLs without an http prefix are taken over; http and https return false so the web
		// view loads them itself.
		if (!url.startsWith("http")) {
			flag = true;

			try {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(url));
				// NEW_TASK lets the intent start outside the current task, and SINGLE_TOP reuses a
				// matching activity already on top.
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return flag;
	}

}
