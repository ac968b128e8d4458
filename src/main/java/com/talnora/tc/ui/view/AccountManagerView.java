/*
 * Builds an account-management page of four identically styled buttons inside the container
 * inherited from BaseFrameLayout, and supplies a grey title bar for it. The constructors call
 * init, which creates and styles the buttons through initButtonViews and setBtnStyle, then sizes
 * them from the inherited width, orientation and screen inches. It adds them in the order phone
 * auth, retrieve password, reset password, third-party bind. Callers attach click handling through
 * the getters.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

/**
 * @filename: AccountManagerView.java
 * @function: 账号管理页面布局
 */
public class AccountManagerView extends BaseFrameLayout {

	/**
	 * 账号管理页面的各个按钮
	 */
	private Button mAuthBtn, mResetBtn, mBindBtn,mRetrievePasswordbtn;


	public AccountManagerView(Context context) {
		super(context);
		init();
	}

	public AccountManagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// The buttons must exist before the addView calls below.
		initButtonViews();
		/**
		 * 把各自的控件放到mContainerLayout布局管理器中
		 */
		mContainerLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		int btnWidth, btnHeight;

		float screemInch = EfunUITextSize.getScreemInch(mContext);
		// 计算按钮的宽度
		if (isPortrait) {
			// Portrait starts at 85% of the width; above 6 inches only the first 6 inches keep
			// full weight and the rest count at 20%. For example, mWidth 1000 at 8 inches gives
			// 850, then 6*850/8 + 850*0.2*2/8 = 637.5 + 42.5 = 680.
			btnWidth = (int) (mWidth * 0.85);
			if (screemInch > 6) {
				double portions = 0.2;
				btnWidth = (int)(6 * btnWidth /screemInch + (btnWidth * portions * (screemInch - 6)) /screemInch);
			}
		} else {
			// Landscape uses 47.5% of the width and the same damping above 8 inches at 30%, e.g.
			// mWidth 2000 at 10 inches turns 950 into 760 + 57 = 817.
			btnWidth = (int) (mWidth * 0.475);
			if (screemInch > 8) {
				double portions = 0.3;
				btnWidth = (int)(8 * btnWidth /screemInch + (btnWidth * portions * (screemInch - 8)) /screemInch);
			}
		}
		// Height is 15% of the final width, e.g. 680 gives 102.
		btnHeight = (int) (btnWidth * 0.15);

		// 手机认证按钮
		params = new LinearLayout.LayoutParams(btnWidth, btnHeight);
		// Only the first button gets a top margin.
		params.topMargin = marginSize;
		params.bottomMargin = marginSize;
		mContainerLayout.addView(mAuthBtn, params);
		
		// 找回密码按钮
		params = new LinearLayout.LayoutParams(btnWidth, btnHeight);
		params.bottomMargin = marginSize;
		// This one params object is shared by the last three buttons, so they all get the same
		// size and only a bottom margin.
		mContainerLayout.addView(mRetrievePasswordbtn, params);

		// 重置密码按钮,沿用同一个params
		mContainerLayout.addView(mResetBtn, params);
		
		//第三方账号绑定
		mContainerLayout.addView(mBindBtn, params);
	
	}

	/**
	 * 初始化按钮控件
	 */
	private void initButtonViews() {
		
		//手机认证按钮
		mAuthBtn = new Button(mContext);
		mAuthBtn.setText(EfunResourceUtil.findStringIdByName(mContext,
				"efun_ui_manager_btn_phone_bind"));
		// Only this button turns off all-caps.
		mAuthBtn.setAllCaps(false);
		setBtnStyle(mAuthBtn);
		
		// 重置密码按钮
		mResetBtn = new Button(mContext);
		mResetBtn.setText(EfunResourceUtil.findStringIdByName(mContext,
				"efun_ui_manager_btn_reset_password"));
		setBtnStyle(mResetBtn);

		//第三方账号绑定
		mBindBtn = new Button(mContext);
		mBindBtn.setText(EfunResourceUtil.findStringIdByName(mContext,
				"efun_ui_manager_btn_third_bind"));
		setBtnStyle(mBindBtn);
		
		//找回密码按钮
		mRetrievePasswordbtn = new Button(mContext);
		mRetrievePasswordbtn.setText(EfunResourceUtil.findStringIdByName(mContext,
				"efun_ui_manager_btn_retrieve_password"));
		setBtnStyle(mRetrievePasswordbtn);
	}

	private void setBtnStyle(Button button) {
		button.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(
				mContext, "efun_ui_change_password_btn"));
		button.setTextColor(mContext.getResources().getColorStateList(
				EfunResourceUtil.findDrawableIdByName(mContext,
						"efun_ui_accountmanager_btn_color")));
		button.setTextSize(EfunUITextSize.getTextSize(mContext, 18));
		button.setPadding(0, 0, 0, 0);
	}

	@Override
	public BaseTitleView getTitleView() {
		// The anonymous title view keeps width and height as scratch fields that each size method
		// overwrites before returning a new array.
		return new BaseTitleView(mContext) {
			int width = 0;
			int height = 0;

			@Override
			public String titleName() {
				return "efun_ui_title_manager";
			}

			@Override
			public int[] getTitleSize() {
				// The height is a fraction of the inherited mHeight and the width a multiple of
				// that height, both ratios picked by index.
				height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
				width = (int) (height * Constant.ViewSize.TITLE_ACCOUNT_MANAGER_WIDTH[index]);
				return new int[] { width, height };

			}

			@Override
			public int[] getBackSize() {
				// The back button is 6% of the height in portrait or 9% in landscape and twice as
				// wide as tall, e.g. mHeight 1920 in portrait gives 115 by 230.
				height = (int) (isPortrait ? (mHeight * 0.06) : (mHeight * 0.09));
				width = height * 2;
				return new int[]{width, height};
			}


			@Override
			public int[] getSetSize() {
				height = (int) (mHeight * Constant.ViewSize.TITLE_SET_HEIGHT[index]);
				width = height;
				return new int[] { width, height };
			}

			@Override
			public boolean hasSetButton() {
				// No settings button is shown, though getSetSize still returns a size.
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
				return EfunResourceUtil.findStringByName(mContext,
						"efun_ui_manager_title");
			}

			@Override
			public float titleTextSize() {
				return EfunUITextSize.getTextSize(mContext, 20);
			}

		};
	}

	public Button getAuthBtn() {
		return mAuthBtn;
	}

	/**
	 * Like the other setters, this only replaces the reference the getter returns; the button
	 * already added to the layout stays in place.
	 */
	public void setAuthBtn(Button mAuthBtn) {
		this.mAuthBtn = mAuthBtn;
	}

	public Button getResetBtn() {
		return mResetBtn;
	}

	public void setResetBtn(Button mResetBtn) {
		this.mResetBtn = mResetBtn;
	}

	public Button getBindBtn() {
		return mBindBtn;
	}

	public void setBindBtn(Button mBindBtn) {
		this.mBindBtn = mBindBtn;
	}
    /**
     * 找回密码按钮
     */
	public Button getRetrievePasswordBtn() {
		return mRetrievePasswordbtn;
	}

	public void setRetrievePasswordBtn(Button mRetrievePasswordbtn) {
		this.mRetrievePasswordbtn = mRetrievePasswordbtn;
	}
}
