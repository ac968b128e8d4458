/*
 * Gets an account id for login or bind, first from a private preferences cache and otherwise from
 * a web login page, and returns it to the caller as the activity result. onCreate reads the "bind"
 * extra and the cached "yahooId"; onStart opens the web page once if no id was found. The page's
 * callback URL is parsed for the id, which is saved and passed to the handler, and the handler
 * sets the result code and finishes.
 */
package com.talnora.tc.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.ui.view.CommonWebView;

public class YahooActivity extends Activity {
	
	/**
	 * Holds the cached or parsed id; onStart opens the web page only while this is empty.
	 */
	private String id = null;
	private boolean isBind = false;
	/**
	 * Keeps onStart from loading the page again each time the activity is restarted.
	 */
	private boolean loginStarted = false;
	private SharedPreferences settings = null;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent intent = (Intent) msg.obj;
			if (isBind) {
				setResult(Constant.ActivityResult.BIND_YAHOO_LOGIN, intent);
			} else {
				setResult(Constant.ActivityResult.COMMON_YAHOO_LOGIN, intent);
			}
			finish();
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


		isBind = getIntent().getBooleanExtra("bind", false);
		EfunLogUtil.logD("isBind:" + isBind);
		settings = getSharedPreferences("efun.Yahoo", MODE_PRIVATE);
		id = settings.getString("yahooId", null);
		// A cached id returns at once with the id under "data", so the web page is never shown.
		if (!TextUtils.isEmpty(id)) {
			Intent it = new Intent();
			it.putExtra("data", id);
			if (isBind) {
				setResult(Constant.ActivityResult.BIND_YAHOO_LOGIN, it);
			} else {
				setResult(Constant.ActivityResult.COMMON_YAHOO_LOGIN, it);
			}
			finish();
		}
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if(TextUtils.isEmpty(id) && !loginStarted){
			loginStarted = true;
			startWebViewLogin("http://tw.games.yahoo.com/playweb/reg.php?gamename=M_ZZWS");
		}
	}
	
	private void startWebViewLogin(String uri) {
		LinearLayout layout = new LinearLayout(this);
		CommonWebView commonWebView = new CommonWebView(this);
		layout.addView(commonWebView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		setContentView(layout);
		commonWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the callback prefix with exactly one '?' is parsed, and the id is the value
				// of the first query parameter, so a query "gid=42&t=9" gives "42". The id is put
				// in the result and saved only when the URL contains "?gid="; otherwise the result
				// carries no data.
				if (url != null && url.startsWith("http://login.publisher.example/")) {
					String uriString = url.toString();
					String[] separatedStrings = uriString.split("[?]");

					if (separatedStrings.length == 2) {
						String[] parameterStrings = separatedStrings[1]
								.split("&");
						id = parameterStrings[0].substring(parameterStrings[0]
								.indexOf('=') + 1);
						EfunLogUtil.logD("id:" + id);
						Intent intent = new Intent();
						
						if (uriString.indexOf("?gid=") != -1) {
							intent.putExtra("data", id);
							EfunLogUtil.logD("save yahoo id:" + id);
							Editor editor = settings.edit();
							editor.putString("yahooId", id);
							editor.commit();
						}
						Message message = handler.obtainMessage();
						message.obj = intent;
						message.sendToTarget();
						return true;
					}
				}
				EfunLogUtil.logD("load url");
				// Every other URL, including a callback without exactly one '?', is loaded in the
				// same web view.
				view.loadUrl(url);
				return true;
			}
		});
		commonWebView.loadUrl(uri);
	}

	
}
