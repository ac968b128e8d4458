/*
 * Builds the auto-login screen in code: a logo, a line naming the account being signed in, a
 * notice with a red side text, and two buttons for switching account and resetting the password,
 * stacked top to bottom in the inherited mContainerLayout. Both constructors run initView once,
 * and every size comes from mHeight, index, isPortrait and marginSize supplied by BaseFrameLayout.
 * Callers wire behaviour through the button getters and fill the side text later with setHintText,
 * which needs initView to have run first.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.control.SdkManager;
import com.talnora.tc.ui.view.base.BaseButtonView;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BaseInputView;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.util.res.drawable.EfunUITextSize;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

/**
 * classes : com.talnora.tc.ui.view.AutoLoginView
 * 自動登錄頁面
 */

public class AutoLoginView extends BaseFrameLayout {

    // 輸入框佈局
    // 輸入控件
    private BaseInputView mInputLayoutView;
    private BaseButtonView mRetrieveBtn;
    // 控制
    protected SdkManager mManager;

    /**
     * Red text placed right of the notice; it starts empty and only setHintText fills it.
     */
    private TextView second;

    private Button changeAccount;
    private Button changePassword;
    /**
     * Login type read once in initView; it picks which label the account line shows.
     */
    private String loginTpye;

    public AutoLoginView(Context context) {
        super(context);
        initView(context);
    }

    public AutoLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout.LayoutParams params;
        // Efun Logo
        ImageView logoView = new ImageView(mContext);
        logoView.setImageResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_logo"));
        // The logo width is derived from its height, so the logo keeps the same shape at any
        // screen height; both factors come from per-index tables.
        int height = (int) (mHeight * Constant.ViewSize.EFUN_LOGO_HEIGHT[index]);
        int width = (int) (height * Constant.ViewSize.EFUN_LOGIN_WIDTH[index]);
        params = new LinearLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Landscape uses 10% of the height as top margin, portrait 20%: with mHeight 1080 in
        // landscape that is 108, with 1920 in portrait 384.
        int topMargin = 0;
        // 橫屏
        if (!isPortrait) {
            topMargin = (int) (mHeight * 0.1);
        } else {
            topMargin = (int) (mHeight * 0.2);
        }
        params.topMargin = topMargin;
        mContainerLayout.addView(logoView, params);

        // 帳號
        TextView account = new TextView(mContext);
        // accountInfo must hold at least one element, since index 0 is read for the log and for
        // the "efun" label.
        String[] accountInfo = EfunUiHelper.getAccountInfo(mContext);
        // getLoginType must not return null here, because equals is called on the result in every
        // branch below.
        loginTpye = EfunUiHelper.getLoginType(mContext);

        EfunLogUtil.logI("自動登陸頁帳號---》 " + accountInfo[0] + "   登陸類型---》 " + loginTpye);
        // Known types show either the stored account name ("efun") or a fixed per-platform hint
        // string; any other type falls through to the database lookup.
        if (loginTpye.equals("efun")) {
            account.setText(accountInfo[0]);
        } else if (loginTpye.equals("fb")) {
            account.setText(EfunResourceUtil.findStringIdByName(mContext, "hint_auto_login_facebook"));
        }
        else if (loginTpye.equals("google")) {
            account.setText(EfunResourceUtil.findStringIdByName(mContext, "hint_auto_login_google"));
        }
        else if (loginTpye.equals("baha")) {
            account.setText(EfunResourceUtil.findStringIdByName(mContext, "hint_auto_login_baha"));
        }
        else if (loginTpye.equals("mac")) {
            account.setText(EfunResourceUtil.findStringIdByName(mContext, "hint_auto_login_free"));
        }else{
            // 其他登陸類型：從數據庫讀取要顯示的帳號名稱
            String sign = EfunUiHelper.takeUserName(mContext);
            // The user-name key from takeUserName is looked up in the "Efun.db" simple-string
            // store; an empty or null result falls back to the generic platform hint.
            String e_id = EfunDatabase.getSimpleString(mContext,"Efun.db",sign);
            if (!TextUtils.isEmpty(e_id)){
                account.setText(e_id);
            }
            else{
                account.setText(EfunResourceUtil.findStringIdByName(mContext,"hint_auto_login_platform_app"));
            }
        }
        account.setTextColor(Color.parseColor("#4a4a4a"));
        account.setTextSize(EfunUITextSize.getTextSize(mContext, 20f));

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = marginSize;
        mContainerLayout.addView(account, params);

        second = new TextView(mContext);
        second.setTextColor(Color.parseColor("#ff5e5e"));
        second.setTextSize(EfunUITextSize.getTextSize(mContext, 16f));

        TextView hint = new TextView(mContext);
        hint.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_autologin_tv_notice"));
        hint.setTextColor(Color.parseColor("#989898"));
        hint.setTextSize(EfunUITextSize.getTextSize(mContext, 16f));

        // Notice and side text sit in one horizontal row so the side text stays directly after the
        // notice, 20 px to its right.
        LinearLayout hintLayout = new LinearLayout(mContext);
        hintLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams hp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hp.rightMargin = 20;
        hintLayout.addView(hint, hp);
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hintLayout.addView(second, sp);

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Portrait halves the gap above the notice row to save vertical space; landscape uses the
        // full marginSize.
        if (isPortrait) {
            params.topMargin = marginSize / 2;
        } else {
            params.topMargin = marginSize;
        }
        mContainerLayout.addView(hintLayout, params);

        // 帳號切換按鈕
        changeAccount = new Button(mContext);
        changeAccount.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,
                "efun_ui_change_account_btn"));
        changeAccount.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_autologin_btn_changeaccount"));

        changeAccount.setTextSize(EfunUITextSize.getTextSize(mContext, 19f));
        // The text colour is a colour state list, looked up by name as a drawable-type id, so the
        // label colour can follow the button's pressed state.
        changeAccount.setTextColor(mContext.getResources().getColorStateList(
                EfunResourceUtil.findDrawableIdByName(context, "efun_ui_text_changeaccount_color")));
        changeAccount.setGravity(Gravity.CENTER);
        changeAccount.setPadding(0, 0, 0, 0);

        // Button height is 7% of mHeight in portrait, 12% in landscape; width is 3.35 times that
        // and the drawn height 0.8 times: with mHeight 1920 portrait, bHeight 134, width 448,
        // height 107.
        int bHeight = (int) (isPortrait ? mHeight * 0.07 : mHeight * 0.12);
        int bWidth = (int) (bHeight * 3.35);
        params = new LinearLayout.LayoutParams(bWidth, (int) (bHeight * 0.8));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Triple margin separates the buttons from the text block above; the password button below
        // uses only a half or single margin.
        params.topMargin = marginSize * 3;
        mContainerLayout.addView(changeAccount, params);

        // 重設密碼按鈕
        changePassword = new Button(mContext);
        changePassword.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,
                "efun_ui_change_password_btn"));
        changePassword.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_manager_btn_reset_password"));

        changePassword.setTextSize(EfunUITextSize.getTextSize(mContext, 19f));
        changePassword.setTextColor(mContext.getResources().getColorStateList(
                EfunResourceUtil.findDrawableIdByName(context, "efun_ui_text_changepass_color")));
        changePassword.setGravity(Gravity.CENTER);
        changePassword.setPadding(0, 0, 0, 0);

        params = new LinearLayout.LayoutParams(bWidth, (int) (bHeight * 0.8));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        if (isPortrait) {
            params.topMargin = marginSize / 2;
        } else {
            params.topMargin = marginSize;
        }
        mContainerLayout.addView(changePassword, params);
    }

    @Override
    public BaseTitleView getTitleView() {
        // This screen supplies no title view.
        return null;
    }

    // 獲取到輸入框的佈局
    public BaseInputView getInputLayoutView() {
        return mInputLayoutView;
    }

    public BaseButtonView getRetrieveBtn() {
        return mRetrieveBtn;
    }

    public Button getChangeBtn() {
        return changeAccount;
    }

    public Button getChangePassBtn() {
        return changePassword;
    }

    /**
     * 設置提示文字旁顯示的內容
     */
    public void setHintText(String hintStr) {
        // Replaces the red side text next to the notice; callers may call it repeatedly.
        second.setText(hintStr);
    }
}
