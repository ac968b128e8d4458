/*
 * Each run advances the splash's step counter by one and shows the new step.
 */
package com.meldelix.core;

class SplashTicker implements Runnable {
    final MeldelixSplash splash;

    SplashTicker(MeldelixSplash splash) {
        this.splash = splash;
    }
    @Override
    public void run() {
        splash.step += 1;
        splash.showStep(splash.step);
    }
}
