/*
 * Plain holder for device details: model, OS version, carrier, language, screen width and height,
 * and dpi, each with a getter and setter and no validation. Numbers default to 0 and strings to
 * null until set. Nothing here fills the fields, so whatever builds the object must call the
 * setters.
 */
package com.meldelix.model;

public class DeviceInfo {

  private String model;

  private int screenWidth;

  private String osVersion;

  private String carrier;

  private int screenHeight;

  private int dpi;

  private String language;

  public String getModel() {
    return model;
  }

  public void setScreenWidth(int screenWidth) {
    this.screenWidth = screenWidth;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public String getCarrier() {
    return carrier;
  }

  public void setCarrier(String carrier) {
    this.carrier = carrier;
  }

  public void setScreenHeight(int screenHeight) {
    this.screenHeight = screenHeight;
  }

  public String getLanguage() {
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setDpi(int dpi) {
    this.dpi = dpi;
  }

  public int getScreenWidth() {
    return screenWidth;
  }

  public void setOsVersion(String osVersion) {
    this.osVersion = osVersion;
  }

  public String getOsVersion() {
    return osVersion;
  }

  public int getScreenHeight() {
    return screenHeight;
  }

  public int getDpi() {
    return dpi;
  }
}
