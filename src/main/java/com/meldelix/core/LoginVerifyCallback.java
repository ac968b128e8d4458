/*
 * Forwards a login verification result to the account component. Success passes the response and
 * the persist flag to loginSuccess. Both an error response and a failure with no response call
 * loginFail.
 */
package com.meldelix.core;

import com.meldelix.model.ApiResponse;

class LoginVerifyCallback implements RequestCallback {

    final MeldelixAccountComp accountComp;
    final boolean persist;

    LoginVerifyCallback(MeldelixAccountComp accountComp, boolean persist) {

        this.accountComp = accountComp;
        this.persist = persist;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        accountComp.loginSuccess(response, persist);
    }

    @Override
    public void onError(ApiResponse response) {
        accountComp.loginFail(); // 登录失败...
    }

    @Override
    public void onFail() {
        accountComp.loginFail(); // 登录失败...
    }
}
