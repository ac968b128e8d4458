/*
 * Runnable that creates the progress dialog on Meldelix.instance's game activity. It then posts an
 * init request with no parameters, and the outcome goes to an InitCallback that holds this
 * runnable's instance and callback.
 */
package com.meldelix.core;

import com.meldelix.widgets.ProgressDialogHelper;

import java.util.HashMap;

class InitRunnable implements Runnable {
    final Meldelix meldelix;

    final MeldelixCallBacker callBacker;

    InitRunnable(Meldelix meldelix, MeldelixCallBacker mcb) {
        this.meldelix = meldelix;
        this.callBacker = mcb;
    }

    @Override
    public void run() {
        Meldelix.instance.mstPd = new ProgressDialogHelper(Meldelix.instance.gameAct);

        HashMap<String, String> p = new HashMap<String, String>();
        meldelix.postRequestOnUi(MeldelixConfig.INIT_API, p, new InitCallback(this), true);
    }

}
