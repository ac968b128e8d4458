/*
 * Builds a white login-choice screen: a logo row, two stacked large buttons, a caption, and a row
 * of icon buttons where the facebook and baha icons are added only when ThirdPlatformControl
 * reports 0 for them. No listeners are set here; callers get the widgets through the getters and
 * attach behavior. The setters only replace the stored references and do not change what is in the
 * layout. getTitleView returns null rather than a title view.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.control.ThirdPlatformControl;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BaseTextViewWithTwoLine;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

/**
 * stack登录方式选择界面
 */
public class StackLoginView extends BaseFrameLayout {

	public StackLoginView(Context context) {
		super(context);
		init();
	}

	private Button googleLoginBtn;// google登录
	private Button freeLoginBtn;// 自由登录
	private ImageView efunBtn;
	private ImageView fbBtn;
	private ImageView bahaBtn;

	public StackLoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mContainerLayout.setBackgroundColor(Color.WHITE);
		LinearLayout logoL = new LinearLayout(mContext);// logo布局
		logoL.setGravity(Gravity.CENTER_HORIZONTAL);
		// Both branches give 17% of mHeight.
		int lHeight = 0;
		if (!isPortrait) {
			lHeight = (int) (mHeight * 0.17);
		} else if (isPortrait) {
			lHeight = (int) (mHeight * 0.17);
		}
		LinearLayout.LayoutParams upP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lHeight);
		// The logo row is pushed down by four margins.
		upP.topMargin = marginSize * 4;
		upP.bottomMargin = marginSize;

		mContainerLayout.addView(logoL, upP);
		ImageView logoView = new ImageView(mContext);
		logoView.setImageResource(EfunResourceUtil.findDrawableIdByName(
				mContext, "efun_ui_logo"));
		// Logo height is a table fraction of mHeight for this `index`, and width is that height
		// times another table entry.
		int height = (int) (mHeight * Constant.ViewSize.EFUN_LOGO_HEIGHT[index]);
		int width = (int) (height * Constant.ViewSize.EFUN_LOGIN_WIDTH[index]);
		LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(width, height);
		logoL.addView(logoView, logoParams);

		LinearLayout twoLogin = new LinearLayout(mContext);
		twoLogin.setOrientation(LinearLayout.VERTICAL);

		int twoHeight;
		if (isPortrait) {
			twoHeight = (int) (mHeight * 0.08);
		} else {
			twoHeight = (int) (mHeight * 0.12);
		}
		// Buttons are 5.69 times as wide as tall; e.g. portrait mHeight 1920 gives 153 and a width
		// of 870.
		int twoWidth = (int) (twoHeight * 5.69);// google、自由button的宽
		
		googleLoginBtn = new Button(mContext);
		googleLoginBtn.setBackgroundResource(EfunResourceUtil
				.findDrawableIdByName(mContext,
						"efun_ui_login_stack_google_btn"));

		freeLoginBtn = new Button(mContext);
		freeLoginBtn.setBackgroundResource(EfunResourceUtil
				.findDrawableIdByName(mContext, "efun_ui_login_stack_free_btn"));

		LinearLayout.LayoutParams googleP = new LinearLayout.LayoutParams(twoWidth, twoHeight);// google按钮
		googleP.bottomMargin = marginSize / 2;
		LinearLayout.LayoutParams freeP = new LinearLayout.LayoutParams(twoWidth, twoHeight);// 自由按钮

		twoLogin.addView(googleLoginBtn, googleP);
		twoLogin.addView(freeLoginBtn, freeP);
		LinearLayout.LayoutParams twoP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		twoP.gravity = Gravity.CENTER_HORIZONTAL;
		mContainerLayout.addView(twoLogin, twoP);

		// 其他登录方式
		BaseTextViewWithTwoLine third_login = new BaseTextViewWithTwoLine(mContext,
				(int) (twoWidth * 0.9));
		// Caption width is 90% of the button width.
		third_login
				.setText(EfunResourceUtil.findStringByName(mContext,
						"efun_ui_login_tv_notice"));
		third_login.setPadding(0, 0, 0, 0);
		third_login.setTextSize(EfunUITextSize.getTextSize(mContext,
				14.0f));
		LinearLayout.LayoutParams third_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		third_params.topMargin = (int) (marginSize * 2.5);
		third_params.bottomMargin = marginSize / 2;
		third_params.gravity = Gravity.CENTER_HORIZONTAL;
		mContainerLayout.addView(third_login, third_params);

		LinearLayout thirdbtn_layout = new LinearLayout(mContext);

		efunBtn = new ImageView(mContext);// efun 按钮
		efunBtn.setImageResource(EfunResourceUtil.findDrawableIdByName(mContext,
				"efun_ui_login_stack_efun"));
		fbBtn = new ImageView(mContext);
		fbBtn.setImageResource(EfunResourceUtil.findDrawableIdByName(mContext,
				"efun_ui_login_fb"));
		bahaBtn = new ImageView(mContext);
		bahaBtn.setImageResource(EfunResourceUtil.findDrawableIdByName(mContext,
				"efun_ui_login_baha"));

		// Square icons 17% of the button width; e.g. 870 gives 147. Weight 1 on each splits spare
		// row width evenly among the icons actually added.
		int iWidth = (int) (twoWidth * 0.17);
		int iHeight = iWidth;
		LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams(iWidth, iHeight,1.0f);// 第三方登录图标
		imagep.gravity = Gravity.CENTER_HORIZONTAL;

		thirdbtn_layout.addView(efunBtn, imagep);
		// A value of 0 means the icon is added; any other value leaves it out of the row.
		if(ThirdPlatformControl.instance().getIsFacebookBtnVisible() == 0){
			thirdbtn_layout.addView(fbBtn, imagep);
		}
		if(ThirdPlatformControl.instance().getIsBahaBtnVisible() == 0){
			thirdbtn_layout.addView(bahaBtn, imagep);
		}

		// The icon row is 70% of the button width, e.g. 609 for 870.
		LinearLayout.LayoutParams thirdP = new LinearLayout.LayoutParams((int) (twoWidth * 0.7), iHeight);// 按钮
		thirdP.gravity = Gravity.CENTER_HORIZONTAL;

		mContainerLayout.addView(thirdbtn_layout, thirdP);
	}

	@Override
	public BaseTitleView getTitleView() {
		return null;
	}

	public Button getGoogleLoginBtn() {
		return googleLoginBtn;
	}

	public void setGoogleLoginBtn(Button googleLoginBtn) {
		this.googleLoginBtn = googleLoginBtn;
	}

	public Button getFreeLoginBtn() {
		return freeLoginBtn;
	}

	public void setFreeLoginBtn(Button freeLoginBtn) {
		this.freeLoginBtn = freeLoginBtn;
	}

	public ImageView getEfunBtn() {
		return efunBtn;
	}

	public void setEfunBtn(ImageView efunBtn) {
		this.efunBtn = efunBtn;
	}

	public ImageView getFbBtn() {
		return fbBtn;
	}

	public void setFbBtn(ImageView fbBtn) {
		this.fbBtn = fbBtn;
	}

	public ImageView getBahaBtn() {
		return bahaBtn;
	}

	public void setBahaBtn(ImageView bahaBtn) {
		this.bahaBtn = bahaBtn;
	}

	/**
	 * Hides the facebook or baha icon when its flag is nonzero; it never sets an icon visible
	 * again or adds one that init left out.
	 */
	public void refreshLogin() {
		if (ThirdPlatformControl.instance().getIsFacebookBtnVisible() != 0) {
			fbBtn.setVisibility(View.GONE);
		}
		if (ThirdPlatformControl.instance().getIsBahaBtnVisible() != 0) {
			bahaBtn.setVisibility(View.GONE);
		}
	}
}
