/*
 * Blocks back navigation on a csFragmentActivity during a fragment change and schedules BackTimer
 * to turn it on again 500 ms later on a Timer thread.
 */
package com.sydelin.platform.support.utils;

import android.app.Activity;

import com.sydelin.platform.support.cs.csFragmentActivity;

import java.util.Timer;

public class Transfer {


    /**
     * Back is turned off before goBack so that repeated presses during the pop are not acted on.
     */
    public static void finishFragment(Activity mAct) {
        ((csFragmentActivity) mAct).setCanOnBack(false);
        ((csFragmentActivity) mAct).getCurrentStackFragment().goBack();

        Timer time = new Timer();
        time.schedule(new BackTimer(mAct), 500);
    }

    /**
     * Does not change fragments itself; it only blocks back navigation for 500 ms around a
     * replacement the caller performs.
     */
    public static void replaceFragment(Activity mAct) {
        ((csFragmentActivity) mAct).setCanOnBack(false);
        Timer time = new Timer();
        time.schedule(new BackTimer(mAct), 500);
    }
}
