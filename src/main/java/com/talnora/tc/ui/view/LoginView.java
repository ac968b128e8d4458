/*
 * Builds the combined login and register screen: a logo strip, then a column with a two-tab radio
 * switcher above a ViewPager holding a LoginPager and a RegisterPager. The column width is
 * computed once from screen size and orientation and passed to both pages, so their contents match
 * the pager's width. The tabs and the pager stay in step both ways: selecting a page checks the
 * matching radio button, and clicking a radio button moves the pager. getTitleView supplies this
 * screen's title bar sizes and resources, and the getters expose the pages for callers to wire up.
 */
package com.talnora.tc.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.ui.view.base.BaseButtonView;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BaseInputView;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.util.res.drawable.EfunUITextSize;

import java.util.ArrayList;

/**
 * 登录和注册的LoginView
 *
 */
public class LoginView extends BaseFrameLayout {
	private RegisterPager registerPager;
	private BaseInputView mInputLayoutView;

	private LoginPager loginPager;

	private BaseButtonView bahaBtn;
	private BaseButtonView googleBtn;
	private BaseButtonView mFacebookBtn;
	private BaseButtonView mYahooBtn;
	private BaseButtonView mFreeBtn;
	private BaseButtonView mBigPlayerBtn;

	private ViewPager viewPager;

	private View registerIV;
	private View retriveIV;

	int i = 0;

	public LoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LoginView(Context context) {
		super(context);
		init();
	}

	private void init() {
		// 添加布局控件
		mContainerLayout.setBackgroundColor(Color.WHITE);

		LinearLayout logoL = new LinearLayout(mContext);

		LinearLayout loginL = new LinearLayout(mContext);
		loginL.setOrientation(LinearLayout.VERTICAL);
		loginL.setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams upP;
		LinearLayout.LayoutParams downP;
		// The logo strip is 17% of mHeight tall in portrait and has zero height in landscape.
		int lHeight = 0;
		if (!isPortrait) {
			lHeight = 0;
		} else if (isPortrait) {
			lHeight = (int) (mHeight * 0.17);
			logoL.setGravity(Gravity.CENTER_HORIZONTAL);
		}
		upP = new LinearLayout.LayoutParams(mWidth, lHeight);

		mContainerLayout.addView(logoL, upP);
		downP = new LinearLayout.LayoutParams(mWidth,
				LinearLayout.LayoutParams.MATCH_PARENT);
		downP.gravity = Gravity.CENTER_HORIZONTAL;

		mContainerLayout.addView(loginL, downP);

		ImageView logoView = new ImageView(mContext);
		logoView.setImageResource(EfunResourceUtil.findDrawableIdByName(
				mContext, "efun_ui_logo"));

		// Logo height is a per-screen-class fraction of mHeight, and its width is a multiple of
		// that height; both factors are chosen by the inherited index.
		int height = (int) (mHeight * Constant.ViewSize.EFUN_LOGO_HEIGHT[index]);
		int width = (int) (height * Constant.ViewSize.EFUN_LOGIN_WIDTH[index]);
		LinearLayout.LayoutParams logoParams;
		logoParams = new LinearLayout.LayoutParams(width, height);
		if (!isPortrait) {
			// In landscape the logo gets a bottom margin of half the height left over beside it.
			logoParams.bottomMargin = (mHeight - height) / 2;
		}
		logoL.addView(logoView, logoParams);

		RadioGroup rg = new RadioGroup(mContext);
		rg.setOrientation(LinearLayout.HORIZONTAL);

		RadioButton login = new RadioButton(mContext);
		// An empty BitmapDrawable replaces the radio circle, so only the selector background shows
		// the checked state.
		login.setButtonDrawable(new BitmapDrawable());

		login.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(
				mContext, "efun_ui_login_selecter"));
		RadioButton register = new RadioButton(mContext);
		register.setButtonDrawable(new BitmapDrawable());
		register.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(
				mContext, "efun_ui_register_selecter"));

		RadioGroup.LayoutParams rgp = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.MATCH_PARENT,
				RadioGroup.LayoutParams.MATCH_PARENT, 1.0f);
		// RadioGroup gives each RadioButton child an id when it is added, so check and the ids
		// array below read the ids only after both addView calls.
		rg.addView(login, rgp);
		rg.addView(register, rgp);
		rg.check(login.getId());

		float screeminch = EfunUITextSize.getScreemInch(mContext);
		// Column width is 85% of mWidth in portrait; screens over 6 inches scale it by (6 +
		// 0.2*(inch-6))/inch. For example, 1080 wide at 8 inches gives 918, then 918*6.4/8 = 734.
		if (isPortrait) {
			width = (int) (mWidth * 0.85);
			if (screeminch > 6) {
				width = (int) (width * 6 / screeminch + width * 0.2
						* (screeminch - 6) / screeminch);
			}
		} else {
			// Landscape uses 48% of mWidth, with the same shrink above 8 inches but a factor of
			// 0.3.
			width = (int) (mWidth * 0.48);
			if (screeminch > 8) {
				width = (int) (width * 8 / screeminch + width * 0.3
						* (screeminch - 8) / screeminch);
			}
		}
		// The tab strip is 70% of the column width, and its height is 12% of its own width; 734
		// gives 513 by 61.
		int rgWidth = (int) (width * 0.7);
		LinearLayout.LayoutParams lrParams;
		lrParams = new LinearLayout.LayoutParams(rgWidth,
				(int) (rgWidth * 0.12));
		lrParams.gravity = Gravity.CENTER_HORIZONTAL;
		lrParams.bottomMargin = marginSize;
		if (isPortrait) {
			lrParams.bottomMargin = marginSize / 2;
			lrParams.topMargin = marginSize;
		}

		loginL.addView(rg, lrParams);

		viewPager = new ViewPager(mContext);
		ArrayList<View> listViews = new ArrayList<View>();

		// Both pages get the same column width as the pager, so their contents fit it.
		loginPager = new LoginPager(mContext, width);
		registerPager = new RegisterPager(mContext, width);

		listViews.add(loginPager);
		listViews.add(registerPager);

		viewPager.setAdapter(new ViewPagerAdapter(listViews));
		// Maps page index to radio id, with page 0 for login and page 1 for register; this order
		// must match listViews.
		final int[] ids = new int[] { login.getId(), register.getId() };
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int paramInt) {
				EfunLogUtil.logI("onPageSelected --> "+paramInt);
				EfunLogUtil.logI("ids[paramInt] --> "+ids[paramInt]);
				EfunLogUtil.logI("rg.getCheckedRadioButtonId() --> "+rg.getCheckedRadioButtonId());
				// Keeps the tabs in step when the user swipes between pages; the logI lines only
				// log.
				rg.check(ids[paramInt]);
			}
		});

		login.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Moves only when another page is showing, so clicking the current tab does
				// nothing.
				if (viewPager.getCurrentItem() != 0) {
					viewPager.setCurrentItem(0);
				}

			}
		});

		register.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (viewPager.getCurrentItem() != 1) {
					viewPager.setCurrentItem(1);
				}

			}
		});
		LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(
				width, LinearLayout.LayoutParams.MATCH_PARENT);
		pagerParams.gravity = Gravity.CENTER_HORIZONTAL;

		loginL.addView(viewPager, pagerParams);
	}

	/**
	 * Serves the two prebuilt pages; each view is its own key, so pages are added and removed
	 * rather than recreated.
	 */
	private class ViewPagerAdapter extends PagerAdapter {

		ArrayList<View> mListViews;

		public ViewPagerAdapter(ArrayList<View> listviews) {
			mListViews = listviews;
		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// This identity check works because instantiateItem returns the page view itself as
			// the key.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(mListViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int arg1) {
			((ViewPager) container).addView(mListViews.get(arg1), 0);
			return mListViews.get(arg1);
		}
	}

	@Override
	public BaseTitleView getTitleView() {
		// Each size method recomputes height from mHeight and width from height, storing both in
		// the shared width and height fields before returning.
		return new BaseTitleView(mContext) {

			int width = 0;
			int height = 0;

			@Override
			public String titleName() {
				return "efun_ui_logo";
			}

			@Override
			public int[] getTitleSize() {
				// Portrait returns {0, 0} because a new int[2] is zero-filled. Landscape returns
				// twice and once 13% of mHeight, so 720 gives {186, 93}.
				height = (int) (mHeight * 0.13);
				width = height * 2;
				int[] i = null;
				if (isPortrait) {
					i = new int[2];
				} else {
					i = new int[] { width, height };
				}
				return i;
			}

			@Override
			public int[] getBackSize() {
				// Back size is 6% of mHeight in portrait and 9% in landscape, with the width
				// double the height; 720 in landscape gives {128, 64}.
				height = (int) (isPortrait ? mHeight * 0.06 : mHeight * 0.09);
				width = height * 2;
				return new int[] { width, height };
			}

			@Override
			public int[] getSetSize() {
				// Reads LoginView's own orientation flag explicitly; the width is 3.2 times the
				// height.
				if (LoginView.this.isPortrait) {
					height = (int) (mHeight * 0.05);
				} else {
					height = (int) (mHeight * 0.07);
				}
				width = (int) (height * 3.2);
				return new int[] { width, height };
			}

			@Override
			public boolean hasSetButton() {
				return true;
			}

			@Override
			public int backGroundColor() {
				return Color.WHITE;
			}

			@Override
			protected String getBackResName() {
				return "efun_ui_login_stack_back";
			}

		};
	}

	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}

	public BaseButtonView getFacebookBtn() {
		return mFacebookBtn;
	}

	public BaseButtonView getFreeBtn() {
		return mFreeBtn;
	}

	public BaseButtonView getBigPlayerBtn() {
		return mBigPlayerBtn;
	}

	public View getRetriveIV() {
		return retriveIV;
	}

	public View getRegisterIV() {
		return registerIV;
	}

	public BaseButtonView getYahooBtn() {
		return mYahooBtn;
	}

	public BaseButtonView getGoogleBtn() {
		return googleBtn;
	}

	public void setGoogleBtn(BaseButtonView googleBtn) {
		this.googleBtn = googleBtn;
	}

	public BaseButtonView getBahaBtn() {
		return bahaBtn;
	}

	public void setBahaBtn(BaseButtonView bahaBtn) {
		this.bahaBtn = bahaBtn;
	}

	public LoginPager getLoginPager() {
		return loginPager;
	}

	/**
	 * Only replaces the field; the pager keeps showing the page built in init, because its adapter
	 * holds the original list.
	 */
	public void setLoginPager(LoginPager loginPager) {
		this.loginPager = loginPager;
	}

	public RegisterPager getRegisterPager() {
		return registerPager;
	}

	/**
	 * Like setLoginPager, this only replaces the field and leaves the pager's register page
	 * unchanged.
	 */
	public void setRegisterPager(RegisterPager registerPager) {
		this.registerPager = registerPager;
	}

}
