/*
 * Callback with two outcomes, agree or cancel, adding no data to either beyond the shared callback
 * type.
 */
package com.talnora.sdk.callback;

import com.talnora.core.callback.EfunCallBack;

public interface ProtocolCompleteListener extends EfunCallBack{
    public void onAgree();
    public void onCancel();
}
