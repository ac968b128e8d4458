package com.talnora.tc.ui.view.cb;

import android.app.Dialog;

/**
 * 客服页面回调
 * 
 */
public interface CustomServiceCallback {
  /**
   * 显示了悬浮框
   * 
   * @param dialog
   */
  public void onShow(Dialog dialog);

  /**
   * 客服页面消失
   */
  public void finish();
}
