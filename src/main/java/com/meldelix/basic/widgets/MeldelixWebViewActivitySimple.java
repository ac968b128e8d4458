/*
 * Shows a URL from its launching intent in a bare web view with only an exit button. onCreate
 * reads the type and url extras, builds the layout in code, wires the chrome and view clients and
 * starts the load with the loading dialog showing. SimpleChromeClient calls hideProgress when
 * progress reaches 100. The exit button and the back key with no history close the page. Type 0
 * fills the screen, and any other type gets a centred box.
 */
package com.meldelix.basic.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meldelix.basic.core.BasicSDK;
import com.meldelix.basic.core.Logger;
import com.meldelix.basicsdk.R;

@SuppressLint("SetJavaScriptEnabled")
public class MeldelixWebViewActivitySimple extends Activity {

	private ProgressDialog progressDialog;
	private WebView webView;

	private RelativeLayout rootLayout;

	/**
	 * Shows the loading dialog unless it is already on screen; onCreate creates the dialog before
	 * calling this.
	 */
	public void showProgress() {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * Dismisses the dialog only if it exists and is showing, so repeated calls at progress 100 do
	 * nothing.
	 */
	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		// A missing type defaults to 0, which gives the full-screen layout.
		int type = extras.getInt("type", 0);
		String url = extras.getString("url");

		Logger.logDebug("type:" + type);
		Logger.logDebug("url:" + url);

		// Orientation comes from the static value BasicSDK.initApplication sets: portrait, or
		// user-chosen when the screen is wider than tall.
		setRequestedOrientation(BasicSDK.screenOrientation);

		// 包裹所有view
		rootLayout = new RelativeLayout(this);
		setContentView(rootLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();

		webView = new WebView(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("loading. please wait…");

		// 包裹顶部栏和网页
		LinearLayout contentLayout = new LinearLayout(this);
		contentLayout.setOrientation(LinearLayout.VERTICAL);

		// 顶部栏，包裹退出按钮
		RelativeLayout topLayout = new RelativeLayout(this);

		RelativeLayout.LayoutParams params;
		switch (type) {
		case 0:
			params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			break;
		default:
			// Any non-zero type gets a box 80 px narrower and 200 px shorter than the display,
			// centred. For example, 720x1280 becomes 640x1080.
			params = new RelativeLayout.LayoutParams(width - 80, height - 200);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			break;
		}

		rootLayout.addView(contentLayout, params);

		// 退出按钮
		ImageButton exitButton = new ImageButton(this);
		// The top bar is added before the web view so it sits above it in the vertical layout.
		contentLayout.addView(topLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		contentLayout.addView(webView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		RelativeLayout.LayoutParams wrapParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 退出按钮设置
		wrapParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		topLayout.addView(exitButton, wrapParam);
		exitButton.setBackgroundResource(R.drawable.mst_exit);
		exitButton.setOnClickListener(new SimpleCloseListener(
				MeldelixWebViewActivitySimple.this));
		
		// 设置相关
		WebSettings settings = webView.getSettings();
		// JavaScript is switched on for loaded pages; the class annotation silences the matching
		// lint warning.
		settings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new SimpleChromeClient(this));
		// SimpleWebViewClient keeps tapped links inside this web view instead of handing them
		// elsewhere.
		webView.setWebViewClient(new SimpleWebViewClient(this));

		webView.loadUrl(url);
		// The dialog opens right after the load begins and stays up until progress reports 100.
		showProgress();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through web history first; back with no history closes the page, other keys
		// are passed on.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	

}
