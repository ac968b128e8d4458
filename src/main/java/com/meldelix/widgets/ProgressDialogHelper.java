/*
 * Wraps one ProgressDialog made for the given activity. It shows it as a non-cancelable wait
 * dialog with the current message and dismisses it only while it is showing. The message starts as
 * the mst_wait string and can be replaced before the next show.
 */
package com.meldelix.widgets;

import android.app.Activity;
import android.app.ProgressDialog;

import com.meldelix.android.R;

public class ProgressDialogHelper {
    private ProgressDialog progressDialog;
    private String waitMessage = "";

    public ProgressDialogHelper(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        waitMessage = activity.getString(R.string.mst_wait);
    }

    public void showProgress() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            // Neither back nor an outside touch can dismiss the dialog, so hideProgress must be
            // called to remove it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(waitMessage);
            progressDialog.show();
        }
    }

    public void setWaitMessage(String waitMessage) {
        this.waitMessage = waitMessage;
    }

    public void hideProgress() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
