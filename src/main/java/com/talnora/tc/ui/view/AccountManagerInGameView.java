/*
 * Lays out the in-game account menu as a centred column of text buttons inside the base layout's
 * container, and supplies its title bar and overall size. All five buttons are always created, but
 * each is added only when its condition holds. A link button is added when its
 * ThirdPlatformControl bean exists, the bind button for login types other than efun and eapp, and
 * logout when EfunUiHelper allows it. Getters expose all five so AccountManagerInGame can attach
 * handlers, including to buttons that are never shown.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.control.ThirdPlatformControl;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.util.res.drawable.EfunUITextSize;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

/**
 * 登入狀態下的帳號管理view
 */
public class AccountManagerInGameView extends BaseFrameLayout{
	private TextView guanWang;
	private TextView baha;
	private TextView facebook;
	private TextView bindAccount;
	private TextView logout;
	
	public AccountManagerInGameView(Context context) {
		super(context);
		init();
	}

	public AccountManagerInGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		initButtonViews();
		mContainerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		// Button size is a fraction of this view's layout size, picked by the base class's index.
		// For example, a layout height of 600 with a fraction of 0.1 gives 60 px.
		int height = (int) (getLayoutSize()[1] * Constant.ViewSize.EFUN_MANAGER_INGAME_BTN_HEIGHT[index]);
		int width = (int) (getLayoutSize()[0] * Constant.ViewSize.EFUN_MANAGER_INGAME_BTN_WIDTH[index]);
		// A single LayoutParams object is shared by every added button, so all of them get the
		// same size and margin.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, height);
		// Portrait layouts use half the margin between buttons.
		p.bottomMargin = isPortrait ? (marginSize / 2) : marginSize;
		
		if(ThirdPlatformControl.instance().getOfficialWebsiteBean() != null){
			mContainerLayout.addView(guanWang, p);
		}
		if(ThirdPlatformControl.instance().getBahaWebsiteBean() != null){
			mContainerLayout.addView(baha, p);
		}
		if(ThirdPlatformControl.instance().getFbWebsiteBean() != null){
			mContainerLayout.addView(facebook, p);
		}
		String loginType = EfunUiHelper.getLoginType(mContext);
		EfunLogUtil.logI("efun logintype ingame", loginType);
		// With the literal on the left, a null login type does not throw and leaves the bind
		// button shown.
		if(!("efun").equals(loginType) && !("eapp").equals(loginType)) {
			mContainerLayout.addView(bindAccount, p);
		}
		if(EfunUiHelper.isShowLogout(mContext)){
			mContainerLayout.addView(logout, p);
		}
		
	}

	/**
	 * All five buttons are built the same way, differing only in their text resource, whether or
	 * not init later adds them.
	 */
	private void initButtonViews() {
		guanWang = new TextView(mContext);
		guanWang.setText(EfunResourceUtil.findStringIdByName(mContext, "hint_manager_guanwang"));
		guanWang.setTextSize(EfunUITextSize.getTextSize(mContext, 20.0F));
		guanWang.setGravity(Gravity.CENTER);
		guanWang.getPaint().setFakeBoldText(true);
		guanWang.setTextColor(Color.WHITE);
		guanWang.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_text_accountmanager_shape_normal"));
		
		baha = new TextView(mContext);
		baha.setText(EfunResourceUtil.findStringIdByName(mContext, "hint_manager_baha"));
		baha.setTextSize(EfunUITextSize.getTextSize(mContext, 20.0F));
		baha.setGravity(Gravity.CENTER);
		baha.getPaint().setFakeBoldText(true);
		baha.setTextColor(Color.WHITE);
		baha.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_text_accountmanager_shape_normal"));
		
		facebook = new TextView(mContext);
		facebook.setText(EfunResourceUtil.findStringIdByName(mContext, "hint_manager_fb"));
		facebook.setTextSize(EfunUITextSize.getTextSize(mContext, 20.0F));
		facebook.setGravity(Gravity.CENTER);
		facebook.getPaint().setFakeBoldText(true);
		facebook.setTextColor(Color.WHITE);
		facebook.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_text_accountmanager_shape_normal"));
		
		bindAccount = new TextView(mContext);
		bindAccount.setText(EfunResourceUtil.findStringIdByName(mContext, "hint_manager_bind"));
		bindAccount.setTextSize(EfunUITextSize.getTextSize(mContext, 20.0F));
		bindAccount.setGravity(Gravity.CENTER);
		bindAccount.getPaint().setFakeBoldText(true);
		bindAccount.setTextColor(Color.WHITE);
		bindAccount.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_text_accountmanager_shape_normal"));
		
		logout = new TextView(mContext);
		logout.setText(EfunResourceUtil.findStringIdByName(mContext, "hint_manager_logout"));
		logout.setTextSize(EfunUITextSize.getTextSize(mContext, 20.0F));
		logout.setGravity(Gravity.CENTER);
		logout.getPaint().setFakeBoldText(true);
		logout.setTextColor(Color.WHITE);
		logout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_text_accountmanager_shape_normal"));
		
	}

	@Override
	public BaseTitleView getTitleView() {
		// Title bar with no set button, a light grey background and a grey back icon.
		return new BaseTitleView(mContext) {
			
			int width = 0;
			int height = 0;
			@Override
			public String titleName() {
				return "efun_ui_title_manager";
			}
			@Override
			public int[] getTitleSize() {
				// Width is derived from the height, so the title keeps the aspect ratio given by
				// the width constant.
				height = (int) (mHeight * Constant.ViewSize.TITLE_MANAGER_HEIGHT[index]);
		        width = (int) (height * Constant.ViewSize.TITLE_ACCOUNT_MANAGER_WIDTH[index]);
		        return new int[]{width, height};
			}

			@Override
			public int[] getBackSize() {
				height = (int) (mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
				// The back button is twice as wide as it is tall. For example, a height of 40
				// gives a width of 80.
				width = height * 2;
				return new int[]{width, height};
			}

			@Override
			public int[] getSetSize() {
				return new int[]{0, 0};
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
				return EfunResourceUtil.findStringByName(mContext, "efun_ui_manager_title");
			}
			@Override
			public float titleTextSize() {
				return EfunUITextSize.getTextSize(mContext, 20.0F);
			}
		};
	}

	/**
	 * Dialog size as fractions of mWidth and mHeight. init sizes the buttons from this, so
	 * changing these fractions also resizes the buttons.
	 */
	@Override
	protected int[] getLayoutSize() {
		return new int[]{(int) (mWidth * Constant.ViewSize.EFUN_MANAGER_DIALOG_WIDTH[index]), 
				(int) (mHeight * Constant.ViewSize.EFUN_MANAGER_DIALOG_HEIGHT[index])};
	}

	public TextView getGuanWang() {
		return guanWang;
	}

	public TextView getBaha() {
		return baha;
	}

	public TextView getFacebook() {
		return facebook;
	}

	public TextView getBindAccount() {
		return bindAccount;
	}

	public TextView getLogout() {
		return logout;
	}
	
}
