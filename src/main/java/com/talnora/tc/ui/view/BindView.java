/*
 * Builds the account-binding form: a radio group of binding types, underline input fields for
 * account and password, and a confirm button, all sized from one width derived from screen width,
 * orientation and screen diagonal. Each radio button carries a fixed id, so getTextContent can
 * report the chosen type as that id in text form, together with the typed values and the in-game
 * flag. When inGameFlag is set the radio group is built but never added, so the default choice
 * stays in effect. refreshLogin hides the types ThirdPlatformControl flags as off, and
 * getTitleView supplies a title bar whose width and text depend on inGameFlag.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.control.ThirdPlatformControl;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.ui.view.base.BaseUnderlineInputView;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

/**
 * classes : com.talnora.tc.ui.view.BindView 帳號綁定頁面
 */

public class BindView extends BaseFrameLayout {

    /**
     * Ids assigned to the radio buttons with setId; getTextContent reports the checked one, so
     * these values are what a caller receives, e.g. "503" for the default choice.
     */
    public static final int RB_FB = 500;
    public static final int RB_GOOGLE = 501;
    public static final int RB_BAHA = 502;
    public static final int RB_FREE = 503;

    private BaseUnderlineInputView accountLayout, passwordLayout;
    private Button confirm;
    private RadioGroup bindType;
    private RadioButton fbType, googleType, bahaType ,macType;

    public BindView(Context context, boolean isInGame) {
        super(context, isInGame);
        init();
    }

    public BindView(Context context, AttributeSet attrs, boolean isInGame) {
        super(context, attrs, isInGame);
        init();
    }

    /**
     * 初始化View元素
     */
    private void init() {
        LinearLayout.LayoutParams params;
        int width = 0;
        // Screen diagonal in inches; it decides the tablet scaling below and the vertical radio
        // layout on small phones.
        float screeminch = EfunUITextSize.getScreemInch(mContext);// 手机屏幕对角线长度
        if (isPortrait) {
            width = (int) (mWidth * 0.85);
            // Above 6 inches in portrait the width shrinks: mWidth 1080 at 8 inches gives 918,
            // then 918*6/8 + 918*0.2*2/8 = 688.5 + 45.9, stored as 734.
            if (screeminch > 6.0) {
                // 平板设备 宽度不等比例缩放
                width = (int) (width * 6 / screeminch + width * 0.2 * (screeminch - 6) / screeminch);
            }
        } else {
            width = (int) (mWidth * 0.475);
            // Above 8 inches in landscape: mWidth 1920 at 10 inches gives 912, then 912*8/10 +
            // 912*0.3*2/10 = 729.6 + 54.72, stored as 784.
            if (screeminch > 8.0) {
                // 平板设备 宽度不等比例缩放
                width = (int) (width * 8 / screeminch + width * 0.3 * (screeminch - 8) / screeminch);
            }
        }
        // Input and button heights are 12% of the width, e.g. 734 gives 88.
        int height = (int) (width * 0.12);

        bindType = new RadioGroup(mContext);
        bindType.setGravity(Gravity.CENTER);


        macType = new RadioButton(mContext);
        macType.setHint(EfunResourceUtil.findStringByName(mContext, "efun_ui_thirdbind_check_mac"));
        macType.setHintTextColor(Color.parseColor("#454545"));
        macType.setTextSize(EfunUITextSize.getTextSize(mContext, 14));
        macType.setPadding(0, 0, 0, 0);
        macType.setId(RB_FREE);

        // One LayoutParams instance gives all four radio buttons the same centred margins of a
        // quarter marginSize.
        RadioGroup.LayoutParams macParam = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        macParam.gravity = Gravity.CENTER_VERTICAL;
        macParam.leftMargin = marginSize / 4;
        macParam.rightMargin = marginSize / 4;
        bindType.addView(macType, macParam);

        fbType = new RadioButton(mContext);
        fbType.setHint(EfunResourceUtil.findStringByName(mContext, "hint_account_fb"));
        fbType.setHintTextColor(Color.parseColor("#454545"));
        fbType.setTextSize(EfunUITextSize.getTextSize(mContext, 14));
        fbType.setPadding(0, 0, 0, 0);
        fbType.setId(RB_FB);
        bindType.addView(fbType, macParam);

        googleType = new RadioButton(mContext);
        googleType.setHint(EfunResourceUtil.findStringByName(mContext, "hint_account_google"));
        googleType.setHintTextColor(Color.parseColor("#454545"));
        googleType.setTextSize(EfunUITextSize.getTextSize(mContext, 14));
        googleType.setPadding(0, 0, 0, 0);
        googleType.setId(RB_GOOGLE);
        bindType.addView(googleType, macParam);

        bahaType = new RadioButton(mContext);
        bahaType.setHint(EfunResourceUtil.findStringByName(mContext, "hint_account_baha"));
        bahaType.setHintTextColor(Color.parseColor("#454545"));
        bahaType.setTextSize(EfunUITextSize.getTextSize(mContext, 14));
        bahaType.setPadding(0, 0, 0, 0);
        bahaType.setId(RB_BAHA);
        bindType.addView(bahaType, macParam);

        // The free-login choice is checked by default, so a type is selected even when the group
        // is hidden in game.
        bindType.check(macType.getId());

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Small portrait phones under 5.5 inches stack the choices vertically, indented by a
        // quarter of the screen width; otherwise they sit in one row with a gap below.
        if (isPortrait && screeminch < 5.5) {
            bindType.setOrientation(LinearLayout.VERTICAL);
            params.leftMargin = (int) (mWidth * 0.25);
        } else {
            bindType.setOrientation(LinearLayout.HORIZONTAL);
            params.bottomMargin = marginSize;
        }
        // In game the binding types are not shown; the form binds with the default checked type.
        if (!inGameFlag) {
            mContainerLayout.addView(bindType, params);
        }
        // Account
        accountLayout = new BaseUnderlineInputView(mContext, height, width);
        accountLayout.setHintText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_hint_account"));
        // 設置文字大小
        accountLayout.setTextSize(EfunUITextSize.getTextSize(mContext, 16));
        accountLayout.getInputView().setHint(
                EfunResourceUtil.findStringByName(mContext, "efun_ui_login_hint_register_account"));
        accountLayout.setInputTextSize(EfunUITextSize.getTextSize(mContext, 15));

        params = new LinearLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = marginSize;
        mContainerLayout.addView(accountLayout, params);

        // Password
        passwordLayout = new BaseUnderlineInputView(mContext, height, width);
        passwordLayout.setHintText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_hint_password"));
        passwordLayout.setTextSize(EfunUITextSize.getTextSize(mContext, 16));
        // Adds the show/hide toggle to the password field only.
        passwordLayout.setHasEye();
        passwordLayout.setInputTextSize(EfunUITextSize.getTextSize(mContext, 15));
        passwordLayout.getInputView().setHint(
                EfunResourceUtil.findStringByName(mContext, "efun_ui_login_hint_register_password"));

        params = new LinearLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = marginSize;
        mContainerLayout.addView(passwordLayout, params);

        // confirm
        confirm = new Button(mContext);
        confirm.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_btn_confirm"));
        confirm.setPadding(0, 0, 0, 0);
        confirm.setTextSize(EfunUITextSize.getTextSize(mContext, 18));
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_confirm_btn"));
        // Confirm is half the input width; its top gap is two margins in portrait, three in
        // landscape.
        params = new LinearLayout.LayoutParams((int) (width * 0.5), height);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = isPortrait ? marginSize * 2 : marginSize * 3;
        mContainerLayout.addView(confirm, params);
    }

    @Override
    public BaseTitleView getTitleView() {
        // Fields width and height are scratch values reused by each size method; each call
        // recomputes them.
        return new BaseTitleView(mContext) {

            int width = 0;
            int height = 0;

            @Override
            public String titleName() {
                return "efun_ui_title_manager";
            }

            @Override
            public int[] getTitleSize() {
                // Title width follows its height through one of two per-index ratio tables, the
                // in-game table when inGameFlag is set.
                height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
                if (BindView.this.inGameFlag) {
                    width = (int) (height * Constant.ViewSize.TITLE_BIND_INGAME_WIDTH[index]);
                } else {
                    width = (int) (height * Constant.ViewSize.TITLE_BIND_WIDTH[index]);
                }
                return new int[]{width, height};
            }

            @Override
            public int[] getBackSize() {
                // Back button height is 6% of mHeight in portrait, 9% in landscape, width double:
                // mHeight 1920 portrait gives 115 by 230.
                height = (int) (isPortrait ? mHeight * 0.06 : mHeight * 0.09);
                width = height * 2;
                return new int[]{width, height};
            }

            @Override
            public int[] getSetSize() {
                // No settings button (hasSetButton is false), so a zero-sized array is enough.
                return new int[2];
            }

            @Override
            public boolean hasSetButton() {
                return false;
            }

            @Override
            protected String getBackResName() {
                return "efun_ui_login_stack_back_grey";
            }

            @Override
            public String titleText() {
                if (BindView.this.inGameFlag) {
                    return EfunResourceUtil.findStringByName(mContext, "efun_ui_thirdbind_title_ingame");
                }
                return EfunResourceUtil.findStringByName(mContext, "efun_ui_manager_btn_third_bind");
            }

            @Override
            public float titleTextSize() {
                return EfunUITextSize.getTextSize(mContext, 20f);
            }

            @Override
            public int backGroundColor() {
                return Color.parseColor("#f0f0f0");
            }

        };
    }

    /**
     * Pre-fills the account field, e.g. with an already known account name.
     */
    public void setAccount(String account) {
        accountLayout.getInputView().setText(account);
    }

    public Button getConfirmBtn() {
        return confirm;
    }

    /**
     * Returns {account, password, password, checked id, "true" or "false"}; the password fills
     * both index 1 and 2.
     */
    public String[] getTextContent() {
        // getCheckedRadioButtonId gives one of the RB_ ids, or -1 when nothing is checked, turned
        // into a string.
        String id = bindType.getCheckedRadioButtonId()+"";
        String acc = accountLayout.getEditTextContent();
        String password = passwordLayout.getEditTextContent();
        String inGameText;
        if (inGameFlag) {
            inGameText = "true";
        } else {
            inGameText = "false";
        }
        EfunLogUtil.logI("checkid --->" + id + "   ac--->" + acc + "   InGame--->"
                + inGameText);
        return new String[]{acc, password, password, id, inGameText};
    }

    /**
     * Hides each binding type whose visibility flag from ThirdPlatformControl is non-zero; a zero
     * flag leaves that button as it is, and nothing here shows a button again.
     */
    public void refreshLogin() {
        if (ThirdPlatformControl.instance().getIsMacBtnVisible() != 0) {
            macType.setVisibility(View.GONE);
        }
        if (ThirdPlatformControl.instance().getIsFacebookBtnVisible() != 0) {
            fbType.setVisibility(View.GONE);

        }
        if (ThirdPlatformControl.instance().getIsGoogleBtnVisible() != 0) {
            googleType.setVisibility(View.GONE);

        }
        if (ThirdPlatformControl.instance().getIsBahaBtnVisible() != 0) {
            bahaType.setVisibility(View.GONE);
        }
    }
}
