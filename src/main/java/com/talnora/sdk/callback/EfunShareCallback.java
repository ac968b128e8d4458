package com.talnora.sdk.callback;

import android.os.Bundle;

import com.talnora.core.callback.EfunCallBack;

/**
 * 分享回调接口Callback#
 */
public interface EfunShareCallback extends EfunCallBack {
    /**
     * @param bundle 分享成功回调数据
     */
    void onShareSuccess(Bundle bundle);

    /**
     * @param bundle 分享失败
     */
    void onShareFail(Bundle bundle);
}
