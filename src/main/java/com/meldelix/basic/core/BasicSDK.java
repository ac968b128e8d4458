package com.meldelix.basic.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.meldelix.basic.model.MeldelixDevice;
import com.meldelix.basic.model.MeldelixPackage;

/**
 * 
 * BasicSdk entry class
 * 
 */
public class BasicSDK {

  /**
   * Eagerly created singleton; the fields stay null until initApplication runs, so device getters
   * throw before then.
   */
  private static BasicSDK instance = new BasicSDK();

  private MeldelixPackage meldelixPackage;

  private MeldelixDevice meldelixDevice;

  /**
   * Static and shared by every web view page; it stays portrait unless initApplication finds a
   * landscape display.
   */
  public static int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

  public static BasicSDK getInstance() {
    return instance;
  }

  private BasicSDK() {

  }

  public String getDeviceID() {
    return meldelixDevice.getDeviceID();
  }
  
  public String getDeviceInfo(){
  	return meldelixDevice.getDeviceDetail();
  }
  
  public MeldelixDevice getMeldelixDevice(){
  	return meldelixDevice;
  }

  public MeldelixPackage getMeldelixPackage() {
    return meldelixPackage;
  }

  /**
   * sdk init: loads package and device info and changes the orientation
   * when the screen is wider than it is tall
   * 
   * @param application
   *          the application to read the info from
   */
  public void initApplication(Application application) {
    // Each object is built only once, so calling init again keeps the first package and device
    // info.
    if (meldelixPackage == null)
      meldelixPackage = new MeldelixPackage(application);

    if (meldelixDevice == null) {
      meldelixDevice = new MeldelixDevice(application);
    }
    
    DisplayMetrics m = application.getResources().getDisplayMetrics();
    // Only ever switches to USER, never back, so a later portrait init does not restore portrait.
    if (m.widthPixels > m.heightPixels) {
      screenOrientation = ActivityInfo.SCREEN_ORIENTATION_USER;
    }

  }
  
  /**
   * open url
   * 
   * @param activity
   *          current activity
   * @param url
   *          request url
   * @param type
   *          2 opens the system browser, 3 the full web view page, any
   *          other value the simple web view page
   */
  public void loadUrl(Activity activity, String url, int type) {
    // Null or empty url only logs and returns, opening nothing.
    if (url == null || "".equals(url)) {
      Logger.logError("url is empty");
      return;
    }
    // The browser intent starts from the calling thread, while web view pages go through
    // runOnUiThread.
    if (type == 2) {
      Uri uri = Uri
          .parse(url);
      Intent view = new Intent(Intent.ACTION_VIEW, uri);
      activity.startActivity(view);
    } else {
      activity.runOnUiThread(new ActivityLauncher(this, type, activity, url));
    }
  }
}
