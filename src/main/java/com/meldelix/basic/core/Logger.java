/*
 * Thin wrappers over android.util.Log, one per log level, that tag every message with the fixed
 * tag BasicSDK.
 */
package com.meldelix.basic.core;

import android.util.Log;

public class Logger {
  static final String TAG = "BasicSDK";

  public static void logError(String msg) {
    Log.e(TAG, msg);
  }

  public static void logInfo(String msg) {
    Log.i(TAG, msg);
  }

  public static void logDebug(String msg) {
    Log.d(TAG, msg);
  }

  public static void logWarn(String msg) {
    Log.w(TAG, msg);
  }
}
