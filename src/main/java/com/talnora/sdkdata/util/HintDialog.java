/*
 * Shows an alert with a scrollable text message and optional confirm and cancel buttons. The
 * constructor creates an AlertDialog.Builder, a ScrollView and a TextView once, and show fills
 * them and displays the dialog.
 */
package com.talnora.sdkdata.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnora.sdkdata.entity.params.ParamsBuilder;

public class HintDialog {

    private ScrollView scrollView;
    public AlertDialog.Builder dialog;
    TextView textView;
    public HintDialog(Context ctx) {
        dialog = new AlertDialog.Builder(ctx);
        scrollView = new ScrollView(ctx);
        textView = new TextView(ctx);
    }

    public interface OnCancelListener {
        public void OnCancel();
    }

    public interface OnConfirmListener {
        public void OnConfirm();
    }

    public void show(String msg, final OnConfirmListener confirm, final OnCancelListener cancel) {
        dialog.setTitle("EfunTest-温馨提示(" + ParamsBuilder.ACTION_KEY + ")");
        // The dialog can be cancelled without a button only when neither listener is given; with
        // either listener, the user has to press a button.
        if (confirm == null && cancel == null) {
            dialog.setCancelable(true);
        } else {
            dialog.setCancelable(false);
        }
        textView.setText(msg);
        // -1 is MATCH_PARENT, so the text fills the scroll view in both directions.
        scrollView.addView(textView, -1, -1);
        dialog.setView(scrollView);
        if (confirm != null) {
            // Confirm uses the neutral button slot with the label "确定", and cancel uses the
            // positive slot with "取消". Each button is added only when its listener is non-null.
            dialog.setNeutralButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirm.OnConfirm();
                }
            });
        }
        if (cancel != null) {
            dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancel.OnCancel();
                }
            });
        }
        dialog.create().show();
    }

}
