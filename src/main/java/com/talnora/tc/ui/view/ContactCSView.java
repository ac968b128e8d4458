/*
 * Shows the customer-service contact page in a WebView filling the container, under a grey title
 * bar with a fixed Chinese label. The cache is cleared when the view is built, JavaScript is on,
 * zoom is off, and followed links load inside the same view.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.talnora.tc.constant.Constant;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

public class ContactCSView extends BaseFrameLayout {

    public ContactCSView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        WebView mWebView = new WebView(mContext);
        // Clearing with true also drops disk-cached files, so the page is fetched fresh; any
        // exception is only printed and construction continues.
        try {
            mWebView.clearCache(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebSettings settings = mWebView.getSettings();
        // JavaScript is enabled so scripted page content can run; zoom controls and pinch zoom are
        // both off.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        mWebView.setWebViewClient(new WebViewClient() {
            // Loading the link in this same view and returning true keeps navigation inside the
            // embedded page instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // A plain WebChromeClient lets the page use browser UI features such as JavaScript
        // dialogs.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mContainerLayout.addView(mWebView,params);
        // The page loads last, after settings and clients are set, so the first load already uses
        // them.
        mWebView.loadUrl("https://m.cs-portal.example/contact-cs.html");
    }

    @Override
    public BaseTitleView getTitleView() {
        return new BaseTitleView(mContext) {

            int width = 0;
            int height = 0;

            @Override
            public String titleName() {
                return "efun_ui_title_manager";
            }

            @Override
            public int[] getTitleSize() {
                height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
                width = (int) (height * Constant.ViewSize.TITLE_ACCOUNT_MANAGER_WIDTH[index]);
                return new int[]{width, height};
            }

            @Override
            public int[] getBackSize() {
                // Back button height is 6% of mHeight in portrait, 9% in landscape, width double
                // that.
                height = (int) (isPortrait ? mHeight * 0.06 : mHeight * 0.09);
                width = height * 2;
                return new int[]{width, height};
            }

            @Override
            public int[] getSetSize() {
                height = (int) (mHeight * Constant.ViewSize.TITLE_SET_HEIGHT[index]);
                // Square settings size, though hasSetButton returns false.
                width = height;
                return new int[]{width, height};
            }

            @Override
            public boolean hasSetButton() {
                return false;
            }

            @Override
            public int backGroundColor() {
                return Color.parseColor("#f0f0f0");
            }

            @Override
            protected String getBackResName() {
                return "efun_ui_login_stack_back_grey";
            }
            @Override
            public String titleText() {
                // Fixed title text, not read from resources, so it does not change with the device
                // language.
                return "聯繫客服";
            }

            @Override
            public float titleTextSize() {
                return EfunUITextSize.getTextSize(mContext, 20f);
            }

        };
    }
}
