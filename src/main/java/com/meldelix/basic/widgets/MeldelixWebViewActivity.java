/*
 * Shows a web page full screen over the game, at the URL passed in the starting intent's "url"
 * extra. onCreate locks the orientation to the game's, inflates the layout and wires the back,
 * forward, refresh and return-to-game controls to their click listeners, each of which holds this
 * activity. Page navigation and load progress come back through NavigationClient and
 * ProgressChromeClient, which update the views stored in the fields.
 */
package com.meldelix.basic.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.basic.core.BasicSDK;
import com.meldelix.basicsdk.R;

/**
 * Full web page: title bar with a way back to the game, progress bar, and back / forward /
 * refresh controls driven by NavigationClient through UiHandler.
 */
@SuppressLint("SetJavaScriptEnabled")
public class MeldelixWebViewActivity extends Activity {

	WebView webView;
	Handler uiHandler;
	View progressBar;
	TextView titleView;
	ImageView backButton;
	ImageView forwardButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the orientation the SDK stored for the game, so opening the page does not rotate
		// the screen.
		setRequestedOrientation(BasicSDK.screenOrientation);
		setContentView(R.layout.mst_webview_act_main);
		uiHandler = new UiHandler(this);
		webView = (WebView) findViewById(R.id.mst_webview);
		// The progress view is found by its resource name at run time, unlike the other views,
		// which use generated R ids.
		progressBar = findViewById(getResources().getIdentifier("mst_webview_progress", "id", getPackageName()));
		titleView = (TextView) findViewById(R.id.mst_webview_title);
		backButton = (ImageView) findViewById(R.id.mst_webview_back);
		forwardButton = (ImageView) findViewById(R.id.mst_webview_forward);
		backButton.setOnClickListener(new BackClickListener(this));
		forwardButton.setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.mst_webview_refresh).setOnClickListener(new ReloadClickListener(this));
		findViewById(R.id.mst_game_back).setOnClickListener(new CloseClickListener(this));
		// JavaScript is turned on before any page loads, so the first page already runs its
		// scripts.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new NavigationClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		// The page loads only after both clients are set, so its first navigation and progress
		// events reach them.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
