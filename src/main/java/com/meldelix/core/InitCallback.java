/*
 * Handles the init request's response. It starts the ad-stat component and checks the update
 * status. Unless an update is forced, it passes the game server URL to the account component and
 * the callback to the account, ad-stat and share components. An error response shows its
 * description in a toast, and both errors and failures report account init as failed.
 */
package com.meldelix.core;

import android.widget.Toast;

import com.meldelix.model.ApiResponse;

import org.json.JSONObject;

class InitCallback implements RequestCallback {
    final InitRunnable task;

    InitCallback(InitRunnable runnable) {
        task = runnable;
    }

    @Override
    public void onSuccess(ApiResponse response) {

        task.meldelix.adstatComp.init();

        JSONObject ld = response.getData();

        // optInt returns 0 when the key is absent, so a missing status counts as no update and
        // setup continues.
        int status = ld.optInt("update_status");

        if (1 == status) { // 建议更新

            // A suggested update shows a dialog that can be dismissed, then falls through to the
            // normal setup below.
            task.meldelix.showUpdateDialog(ld.optString("update_msg"), ld.optString("update_url"), false);

        } else if (2 == status) { // 强制更新

            task.meldelix.showUpdateDialog(ld.optString("update_msg"), ld.optString("update_url"), true);
            // A forced update stops here, so the account component never gets its login API or its
            // init call.
            return;

        }

        task.meldelix.accountComp.setLoginApi(ld.optString("game_server_url"));

        task.meldelix.accountComp.init(task.callBacker);

        task.meldelix.accountComp.setMcb(task.callBacker);

        task.meldelix.adstatComp.setMcb(task.callBacker);

        task.meldelix.shareComp.setMcb(task.callBacker);

    }

    @Override
    public void onError(ApiResponse response) {
        Toast.makeText(Meldelix.instance.gameAct, response.getDescription(), Toast.LENGTH_LONG).show();

        task.meldelix.accountComp.initFail(task.callBacker);
    }

    @Override
    public void onFail() {
        task.meldelix.accountComp.initFail(task.callBacker);
    }

}
