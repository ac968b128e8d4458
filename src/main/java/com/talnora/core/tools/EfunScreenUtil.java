/*
 * Measures the screen through the activity given to getInStance, which makes a new instance at
 * each call. Sizes are read from the default display at every getter call. isPortrait and isPhone
 * use the context passed to them instead.
 */
package com.talnora.core.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen size of the activity passed to getInStance.
 */
public class EfunScreenUtil {

	private final Activity activity;

	private EfunScreenUtil(Activity activity) {
		this.activity = activity;
	}

	public static EfunScreenUtil getInStance(Activity activity) {
		return new EfunScreenUtil(activity);
	}

	private DisplayMetrics metrics() {
		DisplayMetrics dm = new DisplayMetrics();
		// getMetrics gives the display area available to the app, which may leave out system bars.
		// Its width and height swap when the device rotates.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public int getPxWidth() {
		return metrics().widthPixels;
	}

	public int getPxHeight() {
		return metrics().heightPixels;
	}

	public boolean isPortrait(Activity a) {
		return a.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/** Not a tablet: the screen layout size is below "large". */
	public boolean isPhone(Context c) {
		// The mask keeps only the size bits (small, normal, large or xlarge), and small or normal
		// counts as a phone.
		int size = c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size < Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
