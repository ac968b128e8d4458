/*
 * RelativeLayout base that, in each constructor, reads the display into protected fields for
 * subclasses and offers name-based string and drawable lookups.
 */
package com.talnora.invite.ui.view.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.invite.utils.FBControls;

/** BaseLinearLayout's screen measures and lookups on a RelativeLayout. */
public class BaseRelativeLayout extends RelativeLayout {
	protected Context mContext;
	protected int mWidth, mHeight, marginSize;
	protected boolean isPortrait, isPhone;

	public BaseRelativeLayout(Context context) {
		super(context);
		readScreen(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readScreen(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readScreen(context);
	}

	private void readScreen(Context context) {
		mContext = context;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		Configuration config = context.getResources().getConfiguration();
		mWidth = dm.widthPixels;
		mHeight = dm.heightPixels;
		// Anything but landscape, including square or undefined, counts as portrait.
		isPortrait = config.orientation != Configuration.ORIENTATION_LANDSCAPE;
		// Phone means the screen-size class is below large: small, normal or undefined.
		isPhone = (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE;
		// Width 1080 in portrait gives 54; width 1920 in landscape gives 38, by integer division.
		marginSize = isPortrait ? mWidth / 20 : mWidth / 50;
	}

	protected String createString(String name) {
		// Strings are looked up through FBControls rather than directly from resources.
		return FBControls.instance().createString(mContext, name);
	}

	protected int createDrawable(String name) {
		return EfunResourceUtil.findDrawableIdByName(mContext, name);
	}
}
