/*
 * Reads this device's identity and a short description of its hardware and settings from the
 * Android framework through the Application passed in. getDeviceID returns the secure-settings
 * ANDROID_ID. getDeviceDetail packs the model, the screen size in pixels, the OS release, the
 * network operator name, the screen density and the default locale into one JSON string.
 */
package com.meldelix.basic.model;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Device id and info
 * 
 */
public class MeldelixDevice {

  private Application application;

  public MeldelixDevice(Application application) {
    this.application = application;
  }

  /** The ANDROID_ID of this device and user. */
  public String getDeviceID() {
    // ANDROID_ID is read through the application's content resolver, so no activity is needed to
    // call this.
    return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /** Model, screen, OS version, carrier, dpi and language, as JSON. */
  public String getDeviceDetail() {
    // The width and height are in raw pixels and the dpi is the density bucket, all taken from the
    // application's resources.
    DisplayMetrics m = application.getResources().getDisplayMetrics();
    TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
    try {
      return new JSONObject().put("model", android.os.Build.MODEL).put("screenWidth", m.widthPixels)
          .put("screenHeight", m.heightPixels).put("osVersion", android.os.Build.VERSION.RELEASE)
          .put("carrier", tm.getNetworkOperatorName()).put("dpi", m.densityDpi)
          .put("language", Locale.getDefault().toString()).toString();
    } catch (JSONException e) {
      // A JSONException from put falls back to an empty JSON object, so callers always get
      // parseable JSON.
      return "{}";
    }
  }
}
