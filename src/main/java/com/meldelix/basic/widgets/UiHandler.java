/*
 * Applies the message codes that NavigationClient and ProgressChromeClient send to the full page's
 * views. Code 1 hides and 2 shows the progress bar, and 3 sets the title from the bundle's title
 * entry. Codes 4 and 5 set the forward and back selectors, while 6 and 7 set the pressed images
 * for back and forward. Unknown codes are ignored.
 */
package com.meldelix.basic.widgets;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.meldelix.basicsdk.R;

/**
 * 
 * ui handle
 *
 */
class UiHandler extends Handler {

	final MeldelixWebViewActivity activity;

	UiHandler(MeldelixWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			activity.progressBar.setVisibility(View.GONE);
			break;
		case 2:
			activity.progressBar.setVisibility(View.VISIBLE);
			break;
		case 3:
			Bundle data = msg.getData();
			String title = data.getString("title");
			activity.titleView.setText(title);
			break;
		case 4:
			activity.forwardButton
					.setImageResource(R.drawable.mst_webview_forwart_selector);
			break;
		case 5:
			activity.backButton.setImageResource(R.drawable.mst_webview_back_selector);
			break;
		case 6:
			activity.backButton.setImageResource(R.drawable.mst_webview_back_press);
			break;
		case 7:
			activity.forwardButton
					.setImageResource(R.drawable.mst_webview_forwart_press);
			break;
		default:
			break;
		}
	}
}
