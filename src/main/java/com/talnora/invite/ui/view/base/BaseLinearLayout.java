package com.talnora.invite.ui.view.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.invite.utils.FBControls;

/**
 * Base of the invite views built in code: the screen's size in pixels (mWidth, mHeight), its
 * orientation, whether it is a phone, a margin that scales with the width, and the string and
 * drawable lookups by name (strings with the invite language's prefix).
 */
public class BaseLinearLayout extends LinearLayout {
	protected Context mContext;
	protected int mWidth, mHeight, marginSize;
	protected boolean isPortrait, isPhone;

	public BaseLinearLayout(Context context) {
		super(context);
		readScreen(context);
	}

	public BaseLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readScreen(context);
	}

	private void readScreen(Context context) {
		mContext = context;
		// Read once in the constructor. Rotating later does not update these fields.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		Configuration config = context.getResources().getConfiguration();
		mWidth = dm.widthPixels;
		mHeight = dm.heightPixels;
		// Any orientation other than landscape, including undefined, counts as portrait.
		isPortrait = config.orientation != Configuration.ORIENTATION_LANDSCAPE;
		// Small and normal screen sizes count as a phone, while large and xlarge do not.
		isPhone = (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE;
		// A 1080 px width gives 54 in portrait, and a 1920 px width gives 38 in landscape, since
		// integer division drops 38.4 to 38.
		marginSize = isPortrait ? mWidth / 20 : mWidth / 50;
	}

	protected String createString(String name) {
		return FBControls.instance().createString(mContext, name);
	}

	protected int createDrawable(String name) {
		return EfunResourceUtil.findDrawableIdByName(mContext, name);
	}
}
