/*
 * Shows an HTML page in a title-less window; the view returned by getColseImageView finishes the
 * activity when clicked. onCreate builds the view and then calls load, which a subclass can
 * override to load a URL instead.
 */
package com.talnora.invite.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.talnora.invite.ui.view.InformaView;
import com.talnora.invite.utils.FBControls;

/** The invite activity's rules, in a closable page. */
public class InformaActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		InformaView view = new InformaView(this);
		setContentView(view);
		view.getColseImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		load(view.getWebView());
	}

	protected void load(WebView webView) {
		// HTML text from the named string resource, with no base URL.
		webView.loadDataWithBaseURL(null, FBControls.instance().createString(this, "efun_invite_inform"), "text/html", "utf-8", null);
	}
}
