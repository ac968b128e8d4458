/*
 * Reads the host app's package name, version, label and an optional MST_CPS_SOURCE manifest
 * meta-data string once, in the constructor, and exposes them through getters. The CPS source can
 * be replaced later through its setter.
 */
package com.meldelix.basic.model;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meldelix.basic.core.Logger;

/**
 * 
 * App package info
 * 
 */
public class MeldelixPackage {

  private String packageName;

  private String versionName;

  private int versionCode;

  private ApplicationInfo appInfo;

  private String appName;

  private String cpsSource;

  public MeldelixPackage(Application application) {
    packageName = application.getPackageName();
    PackageManager pMgr = application.getPackageManager();
    // If the package lookup fails, the error is logged and every field except packageName keeps
    // its default: null objects and versionCode 0.
    try {
      PackageInfo packInfo = pMgr.getPackageInfo(packageName,
          PackageManager.GET_CONFIGURATIONS);
      versionName = packInfo.versionName;
      versionCode = packInfo.versionCode;
      appName = (String) packInfo.applicationInfo.loadLabel(pMgr);

      // A second lookup is needed because only GET_META_DATA fills metaData; the first call asked
      // for configurations.
      appInfo = pMgr.getApplicationInfo(packageName,
          PackageManager.GET_META_DATA);

      // With no meta-data entries the bundle is null, and cpsSource stays null.
      if (appInfo.metaData != null) {
        cpsSource = appInfo.metaData.getString("MST_CPS_SOURCE");
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      Logger.logError("get package info error");
    }

  }

  public ApplicationInfo getAppInfo() {
    return appInfo;
  }

  public String getAppName() {
    return appName;
  }

  public String getCpsSource() {
    return cpsSource;
  }

  public String getPackageName() {
    return packageName;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public String getVersionText() {
    return versionName;
  }

  public void setCpsSource(String cpustSource) {
    this.cpsSource = cpustSource;
  }

}
