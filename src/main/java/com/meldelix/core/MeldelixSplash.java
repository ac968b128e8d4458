/*
 * Shows the start-up logos in a full-screen dialog over the game activity. The constructor shows
 * the dialog and the first logo. Each step posts a SplashTicker on a main-thread Handler after
 * STEP_MILLIS. A step number past the last logo dismisses the dialog.
 */
package com.meldelix.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.widget.ImageView;

import com.meldelix.android.R;

/**
 * The logos shown over the game as it starts, one per step (SplashTicker), then gone.
 */
class MeldelixSplash {
    /**
     * With one logo here, the splash lasts one step of STEP_MILLIS.
     */
    static final int[] LOGOS = { R.drawable.mst_logo1 };
    static final long STEP_MILLIS = 1500;

    int step;
    private final Dialog dialog;
    private final ImageView logo;
    /**
     * Created with no looper argument, so it posts to the thread that built the splash, which is
     * the activity's UI thread in Meldelix.onCreate.
     */
    private final Handler handler = new Handler();

    MeldelixSplash(Activity activity) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        logo = new ImageView(activity);
        dialog.setContentView(logo);
        dialog.show();
        showStep(0);
    }

    /**
     * The step number is used as given; this method does not write the step field.
     */
    void showStep(int step) {
        if (step < LOGOS.length) {
            logo.setImageResource(LOGOS[step]);
            handler.postDelayed(new SplashTicker(this), STEP_MILLIS);
        } else {
            dialog.dismiss();
        }
    }
}
