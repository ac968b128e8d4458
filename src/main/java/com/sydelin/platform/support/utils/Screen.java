/*
 * Computes screen-derived sizes: a usable area scaled from the screen height, the tablet or phone
 * classification, and a font size scaled by the physical screen diagonal. The methods that use
 * EfunScreenUtil cast the Context to Activity, so a non-Activity context throws
 * ClassCastException.
 */
package com.sydelin.platform.support.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.talnora.core.tools.EfunScreenUtil;

public class Screen {

    /**
     * Returns {width, height} in pixels. Integer division truncates, so a phone with a height of
     * 1080 gets Y=864 and X=864*19/10=1641.
     */
    public static int[] getAvailableScreen(Context context) {
        EfunScreenUtil manager = EfunScreenUtil.getInStance((Activity)context);

        boolean isPhone;

        isPhone = !isTablet(context);


        manager.isPortrait((Activity)context);
        int _screen_X = 0;
        int _screen_Y = 0;

        _screen_X = manager.getPxWidth();

        _screen_Y = manager.getPxHeight();


        // width is derived from the scaled height, not from the screen width
        if (isPhone) {
            _screen_Y = (_screen_Y * 8) / 10;
            _screen_X = _screen_Y * 19 / 10;
        } else {

            // On a tablet 90% of the height is kept, and the width is 1.5 times that: a height of
            // 1600 gives Y=1440 and X=2160.
            _screen_Y = (_screen_Y * 9) / 10;

            _screen_X = (_screen_Y * 150) / 100;

        }
        return new int[]{_screen_X, _screen_Y};
    }

    public static boolean isPortrait(Context context) {
        EfunScreenUtil manager = EfunScreenUtil.getInStance((Activity)context);
        return manager.isPortrait((Activity)context);
    }

    /**
     * 是否是平板：(true：平板，false：手机)
     *
     * @param context
     * @return
     */
    @SuppressLint("NewApi")
    public static boolean isTablet(Context context) {
        // True for the LARGE and XLARGE size buckets, since XLARGE has a higher value than LARGE.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 适配字体大小
     */
    public static int countTextSize(Context context, float originTextSize) {
        // The diagonal pixel length divided by 160*density gives inches: 1080x1920 at density 3
        // gives about 4.59, so originTextSize 5 returns 22 after truncation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float heightPx = dm.heightPixels;
        float widthPx = dm.widthPixels;
        double diagonalPx = Math.sqrt(heightPx * heightPx + widthPx * widthPx);
        double diagonalInches = diagonalPx / (160 * dm.density);
        return (int) (originTextSize * diagonalInches);

    }
}
