/*
 * Builds the login page's column inside the inherited container: account and password inputs, a
 * retrieve-password link, a confirm button, a caption and a row of third-party sign-in icons.
 * Every size derives from the width the owner passes in, so the page lines up with the pager that
 * hosts it. ThirdPlatformControl flags decide at build time which icons enter the row, and
 * refreshLogin can later hide icons whose flags have changed. Callers read and prefill the two
 * inputs through getContent and setContent, and wire clicks through the getters.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.control.ThirdPlatformControl;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BaseTextViewWithTwoLine;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.ui.view.base.BaseUnderlineInputView;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

/**
 * 登录界面
 */
public class LoginPager extends BaseFrameLayout {

    private BaseUnderlineInputView account, password;

    private ImageView fb, free, google, baha;

    private Button confirm;

    private TextView retrieve;

    /**
     * Page width in pixels from the caller; every child size here is a fraction of it.
     */
    private int pWidth;

    public TextView getRetrieve() {
        return retrieve;
    }

    public LoginPager(Context context, int width) {
        super(context);
        this.pWidth = width;
        initLogin();
    }

    private void initLogin() {

        // Row height for the inputs is 15% of the page width in portrait and 11% in landscape; a
        // 918-pixel page in portrait gives 137.
        int height = (int) (isPortrait ? pWidth * 0.15 : pWidth * 0.11);

        account = new BaseUnderlineInputView(mContext, height, pWidth);
        account.setHintText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_hint_account"));
        account.setTextSize(EfunUITextSize.getTextSize(mContext, 16));
        account.setInputTextSize(EfunUITextSize.getTextSize(mContext, 15));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        mContainerLayout.addView(account, lp);

        password = new BaseUnderlineInputView(mContext, height, pWidth);
        password.setHintText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_hint_password"));
        password.setTextSize(EfunUITextSize.getTextSize(mContext, 16));
        password.setInputTextSize(EfunUITextSize.getTextSize(mContext, 15));
        // Only the password input calls setHasEye.
        password.setHasEye();
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        lp2.gravity = Gravity.CENTER_HORIZONTAL;
        // Landscape puts half a margin between the two inputs, while portrait stacks them
        // directly.
        if (!isPortrait) {
            lp2.topMargin = marginSize / 2;
        }
        mContainerLayout.addView(password, lp2);

        retrieve = new TextView(mContext);
        retrieve.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_tv_retrieve_password"));
        retrieve.setTextColor(Color.parseColor("#ff6865"));
        retrieve.setTextSize(EfunUITextSize.getTextSize(mContext, 14));
        LinearLayout.LayoutParams retrieve_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        retrieve_params.topMargin = marginSize / 2;
        retrieve_params.gravity = Gravity.RIGHT;

        mContainerLayout.addView(retrieve, retrieve_params);

        confirm = new Button(mContext);
        confirm.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_login_confiem_btn"));
        confirm.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_btn_confirm"));
        confirm.setTextSize(EfunUITextSize.getTextSize(mContext, 18));
        confirm.setTextColor(Color.WHITE);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 0, 0, 0);
        // Confirm is 60% of the page width; it is 80% of the input height in portrait (137 gives
        // 109) and the full input height in landscape.
        LinearLayout.LayoutParams confirmp = new LinearLayout.LayoutParams((int) (pWidth * 0.6),
                (int) (isPortrait ? height * 0.8 : height));
        confirmp.gravity = Gravity.CENTER_HORIZONTAL;
        confirmp.bottomMargin = marginSize;
        // Landscape screens under 7 inches get only a quarter margin above the button to save
        // vertical space; all other screens get a full margin.
        if (!isPortrait && EfunUITextSize.getScreemInch(mContext) < 7) {
            confirmp.topMargin = marginSize / 4;
        } else {
            confirmp.topMargin = marginSize;
        }
        mContainerLayout.addView(confirm, confirmp);

        BaseTextViewWithTwoLine third_login = new BaseTextViewWithTwoLine(mContext, (int) (pWidth * 0.8));
        third_login.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_tv_notice"));
        third_login.setTextSize(EfunUITextSize.getTextSize(mContext, 14));
        LinearLayout.LayoutParams third_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The same small-landscape rule halves the caption's top and bottom margins.
        if (!isPortrait && EfunUITextSize.getScreemInch(mContext) < 7) {
            third_params.topMargin = marginSize / 2;
            third_params.bottomMargin = marginSize / 2;
        } else {
            third_params.topMargin = marginSize;
            third_params.bottomMargin = marginSize;
        }
        third_params.gravity = Gravity.CENTER_HORIZONTAL;

        mContainerLayout.addView(third_login, third_params);

        LinearLayout thirdbtn_layout = new LinearLayout(mContext);
        free = new ImageView(mContext);
        free.setImageResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_login_free"));

        fb = new ImageView(mContext);
        fb.setImageResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_login_fb"));

        google = new ImageView(mContext);
        google.setImageResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_login_google"));

        baha = new ImageView(mContext);
        baha.setImageResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_login_baha"));

        // Icons are square, with a side of the page width times a per-screen-class factor chosen
        // by the inherited index.
        int iWidth = (int) (pWidth * Constant.ViewSize.EFUN_THIRD_LOGO_WIDTH[index]);
        int iHeight = iWidth;
        // Weight 1 lets the icons share spare row width equally; this one params object is reused
        // for the free, Facebook and baha icons.
        LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams(iWidth, iHeight, 1f);

        imagep.gravity = Gravity.CENTER_HORIZONTAL;
        // A flag value of 0 means show: only icons whose flag is 0 are added, in the order free,
        // Facebook, baha, Google.
        if (ThirdPlatformControl.instance().getIsMacBtnVisible() == 0) {
            thirdbtn_layout.addView(free, imagep);
        }

        if (ThirdPlatformControl.instance().getIsFacebookBtnVisible() == 0) {
            thirdbtn_layout.addView(fb, imagep);
        }
        if (ThirdPlatformControl.instance().getIsBahaBtnVisible() == 0) {
            thirdbtn_layout.addView(baha, imagep);
        }
        if (ThirdPlatformControl.instance().getIsGoogleBtnVisible() == 0) {
            // The Google icon keeps the row height, but its width is iHeight times its own factor,
            // so it need not be square.
            int google_width = (int) (iHeight * Constant.ViewSize.THIRD_LOGIN_BUTTON_GOOGLE_WIDTH[index]);
            LinearLayout.LayoutParams googlep = new LinearLayout.LayoutParams(google_width, iHeight, 1f);
            thirdbtn_layout.addView(google, googlep);
        }
        // The icon row is exactly the page width wide and one icon high.
        mContainerLayout.addView(thirdbtn_layout, pWidth, iHeight);
    }

    @Override
    public BaseTitleView getTitleView() {
        return null;
    }

    public Button getLoginConfirm() {
        return confirm;
    }

    public ImageView getFree() {
        return free;
    }

    public ImageView getFb() {
        return fb;
    }

    public ImageView getGoogle() {
        return google;
    }

    public ImageView getBaha() {
        return baha;
    }

    /**
     * Hands out the EditText inside the custom input view so callers can read it or attach
     * listeners.
     */
    public EditText getAccount() {
        return account.getInputView();
    }

    public EditText getPassword() {
        return password.getInputView();
    }

    /**
     * Expects result[0] to be the account and result[1] the password, the same order getContent
     * returns; an array with fewer than two elements throws ArrayIndexOutOfBoundsException.
     */
    public void setContent(String[] result) {
        if (account != null) {
            getAccount().setText(result[0]);
        }
        if (password != null) {
            getPassword().setText(result[1]);
        }
    }

    /**
     * This method only hides: an icon whose flag has become non-zero is set GONE, but nothing here
     * sets an icon visible again. An icon left out of the row at build time stays out.
     */
    public void refreshLogin() {
        if (ThirdPlatformControl.instance().getIsMacBtnVisible() != 0) {
            free.setVisibility(View.GONE);
        }

        if (ThirdPlatformControl.instance().getIsFacebookBtnVisible() != 0) {
            fb.setVisibility(View.GONE);
        }
        if (ThirdPlatformControl.instance().getIsGoogleBtnVisible() != 0) {
            google.setVisibility(View.GONE);
        }
        if (ThirdPlatformControl.instance().getIsBahaBtnVisible() != 0) {
            baha.setVisibility(View.GONE);
        }
    }

    private void setTextSize(EditText t) {
        t.setTextColor(Color.BLACK);
        t.setHintTextColor(Color.GRAY);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    /**
     * 获取登录注册的内容
     * 
     * @return 第1个是账号，第2个是密码
     */
    public String[] getContent() {
        // Reads through the input views' own getters rather than the EditTexts; index 0 is the
        // account and index 1 the password.
        String acc = account.getEditTextContent();
        String pw = password.getEditTextContent();
        return new String[] { acc, pw };
    }

}
