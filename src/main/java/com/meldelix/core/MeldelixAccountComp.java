/*
 * Base account component: it stores the login API and the server's login answer, and reports each
 * step to the game through mcb with a MeldelixCallBacker code. By default, init reports success at
 * once, and login, forum, user center and charge details do nothing. loginVerify posts the
 * platform's login data to the game server; the answer comes back through loginSuccess, which
 * keeps the data for later charge checks. chargeSuccess asks the server to check the bill and
 * reports success to the game without waiting for the answer.
 */
package com.meldelix.core;

import com.meldelix.model.ApiResponse;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Account component: init, login with the game server's verify, user info and charge. Results
 * go to the game through mcb.
 */
public class MeldelixAccountComp extends MeldelixComponent {

    /**
     * Must be set through setLoginApi before loginVerify, because that is the URL the verify
     * request posts to.
     */
    private String loginApi;

    /** The game server's answer to the last login verify, kept until logout. */
    protected JSONObject loginInfo;

    public MeldelixAccountComp() {
        compType = "account";
    }

    public void init(MeldelixCallBacker mcb) {
        initSuccess(mcb);
    }

    public void setLoginApi(String loginApi) {
        this.loginApi = loginApi;
    }

    public void initSuccess(MeldelixCallBacker mcb) {
        mcb.finish(MeldelixCallBacker.INIT_SUCCESS, "");
    }

    public void initFail(MeldelixCallBacker mcb) {
        mcb.finish(MeldelixCallBacker.INIT_FAIL, "");
    }

    public void login() {
    }

    public void logout() {
        // The stored login is cleared before the game is told, so a charge made after logout sends
        // an empty userid.
        loginInfo = null;
        mcb.finish(MeldelixCallBacker.LOGOUT, "");
    }

    public void switchUser() {
        // The logout is reported first, then login starts again; the base login does nothing.
        logout();
        login();
    }

    public void openForum() {
    }

    public void openUserCenter() {
    }

    public void exitPop() {
        mcb.finish(MeldelixCallBacker.EXIT_NO_POP, "");
    }

    public void sendUserInfo(HashMap<String, String> userInfo) {
        // The role is stored on the shared Meldelix before the components are told, so they can
        // read it from there as well.
        mst.mstUser = userInfo;
        mst.userInfoChanged(userInfo);
    }

    public void charge(HashMap<String, String> orderParams) {
        chargeDetail(orderParams);
    }

    protected void chargeDetail(HashMap<String, String> orderParams) {
    }

    public void chargeSuccess(String billId) {
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("bill_id", billId);
        // The userid comes from the stored login answer, or is empty if no login was kept.
        p.put("userid", loginInfo == null ? "" : loginInfo.optString("userid"));
        mst.postRequestOnUi(MeldelixConfig.CHECK_BILL_API, p, new CheckBillCallback(this), false);
        // Success is reported at once; the bill check runs on its own, and CheckBillCallback
        // handles its answer.
        mcb.finish(MeldelixCallBacker.CHARGE_SUCCESS, billId);
    }

    public void chargeFail() {
        mcb.finish(MeldelixCallBacker.CHARGE_FAIL, "");
    }

    /** Posts the platform's login (its fields as they are) to the game server's login API. */
    public void loginVerify(JSONObject loginData) {
        HashMap<String, String> p = new HashMap<String, String>();
        for (Iterator<String> keys = loginData.keys(); keys.hasNext();) {
            String key = keys.next();
            // Every field is sent as a string; optString turns nested objects into their JSON
            // text.
            p.put(key, loginData.optString(key));
        }
        // This request shows the progress dialog, and the callback is built with true, so the
        // answer can be kept as the login.
        mst.postRequestOnUi(loginApi, p, new LoginVerifyCallback(this, true), true);
    }

    public void loginSuccess(ApiResponse response, boolean persist) {
        if (persist) {
            // Only a kept login feeds the userid used by chargeSuccess; otherwise the game still
            // gets the data.
            loginInfo = response.getData();
        }
        mcb.finish(MeldelixCallBacker.LOGIN_SUCCESS, response.getData().toString());
    }

    public void loginFail() {
        mcb.finish(MeldelixCallBacker.LOGIN_FAIL, "");
    }

    public void loginCancel() {
        mcb.finish(MeldelixCallBacker.LOGIN_CANCEL, "");
    }
}
