/*
 * Dialog button handler that logs a message and calls request() on the flow again, regardless of
 * which button was pressed.
 */
package com.meldelix.core;

import android.content.DialogInterface;

import com.meldelix.utils.MeldelixLog;

class RetryClickListener implements DialogInterface.OnClickListener {
    final ApiRequest flow;

    RetryClickListener(ApiRequest flow) {
        this.flow = flow;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MeldelixLog.d("重新进行请求");
        flow.request();
    }
}
