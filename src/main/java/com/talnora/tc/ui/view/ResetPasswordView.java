/*
 * Builds a password-change form with account, old-password and new-password fields and a centred
 * confirm button, sized from the screen width and the physical screen diagonal. It also supplies a
 * title bar with a grey back button and no set button. Callers prefill the account with
 * setAccount, attach the confirm action through getConfirmBtn and read the input with
 * getTextContent.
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
import com.talnora.tc.ui.view.base.BaseUnderlineInputView;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

public class ResetPasswordView extends BaseFrameLayout {

	private BaseUnderlineInputView accountLayout, oldPasswordLayout, newPasswordLayout;
	private Button confirm;

	public ResetPasswordView(Context context) {
		super(context);
		init();
	}

	public ResetPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// 初始化参数
		int width;
		float screeminch = EfunUITextSize.getScreemInch(mContext);
		if (isPortrait) {
			width = (int) (mWidth * 0.85);
			// On portrait screens over 6 inches the width grows more slowly than the diagonal; for
			// example, a width of 1000 at 8 inches becomes 1000*6/8 + 0.2*1000*2/8 = 750 + 50 =
			// 800.
			if(screeminch > 6.0f){
				width =(int) (( width*6)/screeminch +width*0.2*(screeminch-6.0f)/screeminch );
			}
		} else {
			width = (int) (mWidth * 0.475);
			// Landscape uses an 8-inch threshold and a 0.3 factor; a width of 1000 at 10 inches
			// becomes 800 + 60 = 860.
			if (screeminch > 8.0f) {
				width = (int) ((width * 8) / screeminch + width * 0.3 * (screeminch - 8.0f) / screeminch);
			}
		}

		// The fields and the confirm button all share this height, which is 12% of the form width.
		int height = (int) (width * 0.12);

		accountLayout = new BaseUnderlineInputView(mContext, height, width);
		accountLayout.setHintText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_hint_account"));
		accountLayout.setTextSize(EfunUITextSize.getTextSize(mContext, 16f));
		accountLayout.setInputTextSize(EfunUITextSize.getTextSize(mContext,15f));

		oldPasswordLayout = new BaseUnderlineInputView(mContext, height, width);
		oldPasswordLayout.setHintText(EfunResourceUtil.findStringByName(mContext, "efun_ui_resetpass_hint_old"));
		oldPasswordLayout.setTextSize(EfunUITextSize.getTextSize(mContext, 16f));
		oldPasswordLayout.setInputTextSize(EfunUITextSize.getTextSize(mContext,15f));
		oldPasswordLayout.setHasEye();

		newPasswordLayout = new BaseUnderlineInputView(mContext, height, width);
		newPasswordLayout.setHintText(EfunResourceUtil.findStringByName(mContext, "efun_ui_resetpass_hint_new"));
		newPasswordLayout.setTextSize(EfunUITextSize.getTextSize(mContext, 16f));
		newPasswordLayout.setInputTextSize(EfunUITextSize.getTextSize(mContext,15f));
		newPasswordLayout.setHasEye();

		// The first field gets a top margin only in landscape. The two password fields share the
		// lp params, with a half margin in portrait and a full margin in landscape.
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(width, height);
		if(!isPortrait){
			lp1.topMargin = marginSize;
		}
		lp1.gravity = Gravity.CENTER_HORIZONTAL;

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
		lp.topMargin = isPortrait?marginSize/2:marginSize;
		lp.gravity = Gravity.CENTER_HORIZONTAL;

		mContainerLayout.addView(accountLayout, lp1);
		mContainerLayout.addView(oldPasswordLayout, lp);
		mContainerLayout.addView(newPasswordLayout, lp);

		confirm = new Button(mContext);
		confirm.setText(EfunResourceUtil.findStringByName(mContext, "efun_ui_login_btn_confirm"));
		confirm.setPadding(0, 0, 0, 0);
		confirm.setTextColor(Color.WHITE);
		confirm.setTextSize(EfunUITextSize.getTextSize(mContext, 18f));
		confirm.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,"efun_ui_confirm_btn"));
		// The confirm button is half the field width, with a double margin above it.
		int cWidth = (int) (width * 0.5);
		LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(cWidth,height);
		cp.gravity = Gravity.CENTER_HORIZONTAL;
		cp.topMargin = marginSize * 2;
		mContainerLayout.addView(confirm, cp);
	}

	@Override
	public BaseTitleView getTitleView() {
		// Both size methods assign the shared width and height fields before returning them, so
		// their results do not depend on the order of the calls.
		return new BaseTitleView(mContext) {
			int width=0;
			int height=0;
			@Override
			public String titleName() {
				return "efun_ui_title_manager";
			}

			@Override
			public int[] getTitleSize() {
				height = (int) (mHeight*Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
				width=(int)(height*Constant.ViewSize.TITLE_RESETPASSWORD_WIDTH[index]);
				return new int[]{width,height};
			}

			@Override
			public int[] getBackSize() {
				height=(int) ((isPortrait)?mHeight*0.06:mHeight*0.09);
				width=height*2;
				return new int[]{width,height};
			}
			
			@Override
			public int[] getSetSize(){
				// Returns a zero-filled size, matching hasSetButton returning false.
				return new int[2];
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
				return EfunResourceUtil.findStringByName(mContext, "efun_ui_manager_btn_reset_password");
			}

			@Override
			public float titleTextSize() {
				return EfunUITextSize.getTextSize(mContext, 20f);
			}

		};
	}

	public String[] getTextContent() {
		String account = accountLayout.getEditTextContent();
		String oldP = oldPasswordLayout.getEditTextContent();
		String newP = newPasswordLayout.getEditTextContent();
		// The new password fills both the third and fourth slots, so a caller that reads a fourth
		// entry gets the same value again.
		String[] s = { account, oldP, newP, newP };
		return s;
	}

	public Button getConfirmBtn() {
		return confirm;
	}

	/**
	 * Writes straight into the account field's input view, so the form opens with that account
	 * already filled in.
	 */
	public void setAccount(String account) {
		accountLayout.getInputView().setText(account);
	}

}
