/*
 * Handler that turns request-flow message codes into outcomes. Code 0 reports success to the
 * flow's listener, 1 reports failure, and 2 logs an error and shows the retry dialog. Any other
 * code is ignored.
 */
package com.meldelix.core;

import android.os.Handler;
import android.os.Message;

import com.meldelix.utils.MeldelixLog;

class LoginHandler extends Handler {

    final ApiRequest flow;

    LoginHandler(ApiRequest flow) {
        super();
        this.flow = flow;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                flow.listener.onSuccess();
                break;
            case 1:
                flow.listener.onFailure();
                break;
            case 2:
                MeldelixLog.e("网络繁忙");
                flow.showRetryDialog();
                break;
        }
    }
}
