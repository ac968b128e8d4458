package com.talnora.sdk.callback;

import android.os.Bundle;

import com.talnora.core.callback.EfunCallBack;

/**
 * Description： 关闭邀请回调
 */
public interface EfunInviteCallBack extends EfunCallBack {
    /**
     * @param bundle 关闭邀请信息#
     */
    void onCloseInvite(Bundle bundle);
}
