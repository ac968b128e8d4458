/*
 * Overlays a full-window web page on the shared ares activity. On the UI thread it builds a
 * FrameLayout holding a WebView for the requested url and an "X" button in the top-right corner,
 * then adds it to the window's decor view. Clicking the button removes that layout again. The
 * action returns an empty string without waiting for any of this.
 */
package com.telnovo.ares;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolWebView implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        final String url = action.getString("url");
        // With no shared activity the overlay is skipped silently, and the reply is still an empty
        // string.
        if (ares.getSharedAres() != null && url != null) {
            ares.getSharedAres().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    final FrameLayout frameLayout = new FrameLayout(ares.getSharedAres());
                    // The decor view is the window's top-level view, so a child added to it last
                    // draws above everything already in the window.
                    final ViewGroup view = (ViewGroup)ares.getSharedAres().getWindow().getDecorView();

                    final Button closebutton = new Button(ares.getSharedAres());
                    closebutton.setText("X");
                    FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 
                            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
                    closebutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removing the frame layout takes the web view and the button away
                            // together. Each action adds its own overlay, and each button removes
                            // only its own.
                            view.removeView(frameLayout);
                        }
                    });


                    WebView webView = new WebView(ares.getSharedAres());
                    webView.loadUrl(url);
                    webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                    // setInitialScale takes a percentage, so the page opens at 39 percent zoom.
                    webView.setInitialScale(39);
                    // Returning the base result keeps links loading inside this WebView rather
                    // than handing them to another app.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    });

                    FrameLayout.LayoutParams webViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,  
                            FrameLayout.LayoutParams.FILL_PARENT, Gravity.BOTTOM | Gravity.CENTER);
                    
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,  
                            FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
                    
                    // The button is added after the web view so it draws later and stays visible
                    // on top of the page.
                    frameLayout.addView(webView, webViewParams);
                    frameLayout.addView(closebutton, btnParams);
                    view.addView(frameLayout, layoutParams);
                }
            });
        }
        return "";
    }
}
