/*
 * Shows an announcement page in a WebView with a close button over its top-right corner, both
 * inside an inner FrameLayout added to this view. init first derives one margin from the screen's
 * pixel size, then builds the WebView and the button, both sized from that margin. The context
 * must be an Activity because it is cast for the screen utility. Callers hook up closing through
 * getSureBtn.
 */
package com.talnora.tc.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.util.res.drawable.EfunUiScreenUtil;

public class AnnouncementView extends FrameLayout {

	private FrameLayout mAnnouncementLayout;
	/**
	 * 关闭按钮
	 */
	private Button mSureBtn;
	/**
	 * 展示公告列表的webview
	 */
	private WebView mWebView;
	
	//WebView与关闭按钮的边距
	private int marginSize=0;
	private boolean isPortrait;
	private boolean isPhone;
	private EfunUiScreenUtil screenUtil;

	public AnnouncementView(Context context, String webViewURl) {
		super(context);
		init(webViewURl, context);
		
	}
 
	public AnnouncementView(Context context, String webViewURl, AttributeSet attrs) {
		super(context, attrs);
		init(webViewURl, context);
		
	}

	private void init(String webViewURl,Context context) {
		mAnnouncementLayout = new FrameLayout(context);
		screenUtil = new EfunUiScreenUtil((Activity) context);
		isPortrait = screenUtil.isPortrait();
		if(isPortrait){
			// The margin is the short side over 90 plus the difference between the sides over 35,
			// e.g. 1080 by 1920 in portrait gives 12 + 24 = 36 pixels.
			marginSize=screenUtil.getPxWidth()/90+(screenUtil.getPxHeight()-screenUtil.getPxWidth())/35;
		}else{
			marginSize=screenUtil.getPxHeight()/90+(screenUtil.getPxWidth()-screenUtil.getPxHeight())/35;
		}
		Log.i("efun", "AnnouncementView --> marginSize :" + marginSize);
		initWebView(webViewURl,context);
		initButtonViews(context);
		addView(mAnnouncementLayout);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(String webViewURl,Context context) {
		mWebView = new WebView(context);
		try {
			mWebView.clearCache(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		WebSettings setting = mWebView.getSettings();
		setting.setJavaScriptEnabled(true);
		// 不显示缩放控制
		setting.setBuiltInZoomControls(false);
		// 不支持缩放
		setting.setSupportZoom(false);
	
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loads each clicked link in this same WebView and returns true to report it
				// handled.
				view.loadUrl(url);
				return true;
			}

		});
		//滚动条
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setWebChromeClient(new WebChromeClient());
		mWebView.setBackgroundColor(Color.TRANSPARENT);
		// 添加控件，并设置对齐方式
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.leftMargin =marginSize;
		params.rightMargin = marginSize;
		params.topMargin = marginSize;
		params.bottomMargin =marginSize;
		mAnnouncementLayout.addView(mWebView, params);
		
		// 地址不为空时加载公告
		if (!TextUtils.isEmpty(webViewURl)){
			// An empty or null URL leaves the WebView blank.
			mWebView.loadUrl(webViewURl);
		}
		
	}
	/**
	 * 初始化按钮
	 */
	private void initButtonViews(Context context) {
		
		mSureBtn = new Button(context);
		mSureBtn.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "efun_ui_close_btn"));
		//按钮对齐父布局的右上角
		FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(2*marginSize, 2*marginSize);
				
		// The button is a square twice the margin, inset by a sixth of the margin from the top and
		// right; e.g. a margin of 36 gives a 72-pixel button 6 pixels from the edges.
		btnParams.setMargins(0, marginSize/6, marginSize/6, 0);
		btnParams.gravity =  Gravity.RIGHT;
		// Added after the WebView, so it is drawn on top of it.
		mAnnouncementLayout.addView(mSureBtn, btnParams);
	}

	public Button getSureBtn(){
		return mSureBtn;
	}
	
}
