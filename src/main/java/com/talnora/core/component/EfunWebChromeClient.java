/*
 * Connects a WebView's file input to a system picker. onShowFileChooser keeps the page's callback
 * and starts the picker intent, and the hosting activity must forward its onActivityResult so that
 * the chosen URIs reach the page. At most one callback is pending at a time.
 */
package com.talnora.core.component;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * File upload for web pages: the page's file chooser opens a picker through the activity, whose
 * onActivityResult must be passed on to {@link #onActivityResult}.
 */
public class EfunWebChromeClient extends WebChromeClient {

	/**
	 * Request code that onActivityResult matches, to tell this picker's result apart from the
	 * activity's other results.
	 */
	private static final int FILE_CHOOSER_REQUEST = 0x1F0C;

	private final Activity activity;
	private ValueCallback<Uri[]> filePathCallback;

	public EfunWebChromeClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
		// A callback still pending from an earlier chooser is answered with null first, so that
		// the page's earlier request is not left waiting.
		if (filePathCallback != null) {
			filePathCallback.onReceiveValue(null);
		}
		filePathCallback = callback;
		try {
			activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
			return true;
		} catch (ActivityNotFoundException e) {
			// When no app can handle the intent, the callback is dropped and false tells WebView
			// that no chooser was shown.
			filePathCallback = null;
			return false;
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == FILE_CHOOSER_REQUEST && filePathCallback != null) {
			// parseResult gives null for a cancelled pick. Clearing the callback afterwards makes
			// a second result with the same code do nothing.
			filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
			filePathCallback = null;
		}
	}
}
