/*
 * Builds a horizontally centered white panel sized from mHeight. It holds a title bar with a close
 * image at its top right and a WebView filling the rest of the panel. The getters expose the close
 * image and WebView so callers can attach a click handler and load content.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talnora.invite.ui.view.base.BaseLinearLayout;

public class InformaView extends BaseLinearLayout {
    private LinearLayout linearLayout;
    private LinearLayout.LayoutParams params;
    private RelativeLayout layout;
    private RelativeLayout.LayoutParams layoutParams;
    private ImageView colse_imageView;
    private LinearLayout webLinearLayout;
    private WebView mWebView;

    public InformaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the child views through init.
     */
    public InformaView(Context context) {
        super(context);
        init();
    }
    private void init(){
        setOrientation(LinearLayout.VERTICAL);
        linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.WHITE);
        if (isPortrait) {
            // Portrait panel is 0.5 x 0.6 of mHeight; for example, an mHeight of 1000 gives 500 x
            // 600 px with a 166 px top margin.
            params = new LinearLayout.LayoutParams((int)(mHeight * 0.5),(int)(mHeight * 0.6));//对话框的大小
            params.topMargin = mHeight/6;
        }else{
            // Landscape panel is 1.2 x 0.8 of mHeight with a top margin of mHeight/16, so the
            // panel is wider than mHeight.
            params = new LayoutParams((int)(mHeight * 1.2),(int)(mHeight * 0.8));//对话框的大小
            params.topMargin = mHeight/16;
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(linearLayout,params);

        //设置相对布局
        layout = new RelativeLayout(mContext);
        // Title bar height is mHeight/11, the strip in which the close image sits.
        layoutParams = new RelativeLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT, mHeight/11);
        linearLayout.addView(layout, layoutParams);
        //设置关闭
        colse_imageView = new ImageView(mContext);
        if (isPortrait) {
            // The square close image is mHeight/18 on a side in portrait and mHeight/12 in
            // landscape.
            layoutParams = new RelativeLayout.LayoutParams(
                    mHeight/18, mHeight/18);//关闭按钮的大小

        }else {
            layoutParams = new RelativeLayout.LayoutParams(
                    mHeight/12, mHeight/12);//关闭按钮的大小
        }
        colse_imageView.setBackgroundResource(createDrawable("com_talnora_invite_activity_main_title_close_focus"));
        // Top and right half-margins, together with ALIGN_PARENT_RIGHT, place it in the bar's
        // top-right corner.
        layoutParams.setMargins(0, marginSize/2, marginSize/2, 0);//右上角的位置
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(colse_imageView,layoutParams);
        webLinearLayout = new LinearLayout(mContext);
        // The WebView's container takes the panel's remaining height below the title bar.
        params = new LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.addView(webLinearLayout, params);
        params = new LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView = new WebView(mContext);
        webLinearLayout.addView(mWebView, params);
    }
    public ImageView getColseImageView(){
        // Callers use this to attach the close action.
        return colse_imageView;
    }
    public WebView getWebView(){
        // Callers use this to load the page to show.
        return mWebView;
    }


}
