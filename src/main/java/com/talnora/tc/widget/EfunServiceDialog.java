/*
 * Shows a customer-service screen as a dialog. onCreate builds a CustomServiceView from the
 * context and bean given to the constructor and makes it fill the dialog's window. The view
 * reports back through its callback. That callback can open another dialog on top while this one
 * is still visible, or close this dialog by posting dismiss to the activity's UI thread.
 */
package com.talnora.tc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.tc.bean.EfunCustomerServiceBean;
import com.talnora.tc.ui.view.CustomServiceView;
import com.talnora.tc.ui.view.cb.CustomServiceCallback;

public class EfunServiceDialog extends Dialog {
    private Context context;
    private CustomServiceView layout;
    private EfunCustomerServiceBean bean;

    public EfunServiceDialog(Context context, int theme, EfunCustomerServiceBean mBean) {
        super(context, theme);
        this.context = context;
        this.bean = mBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EfunLogUtil.logI("efunServiceDialog onCreate");

        layout = new CustomServiceView(context, bean, new CustomServiceCallback() {
            @Override
            public void onShow(Dialog dialog) {
                // only show the given dialog while this dialog is still showing
                if (EfunServiceDialog.this != null && EfunServiceDialog.this.isShowing()) {
                    // A null dialog from the view is ignored rather than shown.
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }

            @Override
            public void finish() {
                // dismiss this dialog on the UI thread
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }
        });
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDetachedFromWindow() {
        EfunLogUtil.logI("efunServiceDialog onDetachedFromWindow");
        super.onDetachedFromWindow();
    }
}
