package com.talnora.tc.util.res.drawable;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/** bitmap工具类 */
public class BitmapUtil {

  /**
   * 创建图资源
   * 
   * @param ctx 上下文
   * @param bitName 图资源名称
   * @return 图资源
   */
  public static int createDrawable(Context ctx, String bitName) {
    // Returns the drawable resource id found by name, not a bitmap.
    int id = EfunResourceUtil.findDrawableIdByName(ctx, bitName);
    return id;
  }
}
