/*
 * Runs paired view-transition animations, where the outgoing view plays an exit animation and the
 * incoming view an enter animation, with one method for forward navigation and one for going back.
 * Both methods load their animations from the platform's AndroidScape.E_anim resources, so the
 * caller supplies a Context that can resolve them.
 */
package com.sydelin.platform.support.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sydelin.platform.AndroidScape;

public class AnimUtils {


 /**
  * Forward transition: fromView is animated out and then hidden with GONE, so it no longer takes
  * layout space, and toView is animated in and made VISIBLE.
  */
 public static void actAnimation_go(Context context, View fromView, View toView){

        Animation fromAnim = AnimationUtils.loadAnimation(
                context, AndroidScape.E_anim.efun_pd_exit_go);

        fromView.startAnimation(fromAnim);
        fromView.setVisibility(View.GONE);

        Animation toAnim = AnimationUtils.loadAnimation(
                context, AndroidScape.E_anim.efun_pd_enter_go);
        toView.startAnimation(toAnim);
        toView.setVisibility(View.VISIBLE);

    }


    /**
     * Mirror of actAnimation_go, using the back exit and enter animations instead.
     */
    public static void actAnimation_back(Context context, View fromView, View toView) {


        Animation fromAnim = AnimationUtils.loadAnimation(
                context, AndroidScape.E_anim.efun_pd_exit_back);

        fromView.startAnimation(fromAnim);
        fromView.setVisibility(View.GONE);

        Animation toAnim = AnimationUtils.loadAnimation(
                context, AndroidScape.E_anim.efun_pd_enter_back);
        toView.startAnimation(toAnim);
        toView.setVisibility(View.VISIBLE);
    }



}
