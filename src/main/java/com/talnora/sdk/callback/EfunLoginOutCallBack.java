package com.talnora.sdk.callback;

import android.os.Bundle;

import com.talnora.core.callback.EfunCallBack;

/**
 * Description： 登出回调#
 */
public interface EfunLoginOutCallBack extends EfunCallBack {
    /**
     * @param bundle 登出成功回调信息
     */
    void onLoginOutSuccess(Bundle bundle);

    /**
     * @param bundle 登出失败回调信息
     */
    void onLoginOutFail(Bundle bundle);
}
