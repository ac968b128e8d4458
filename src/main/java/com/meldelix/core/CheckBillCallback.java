/*
 * Receives the outcome of a request for the account component: a successful response is only
 * logged, and error and failure outcomes do nothing.
 */
package com.meldelix.core;

import com.meldelix.model.ApiResponse;
import com.meldelix.utils.MeldelixLog;

class CheckBillCallback implements RequestCallback {
    final MeldelixAccountComp accountComp;

    CheckBillCallback(MeldelixAccountComp accountComp) {
        this.accountComp = accountComp;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        MeldelixLog.d(response.toString());
    }

    @Override
    public void onError(ApiResponse response) {
    }

    @Override
    public void onFail() {
    }
}
