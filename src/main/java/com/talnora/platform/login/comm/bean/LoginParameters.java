/*
 * Mutable, serializable holder of every login-related field: commands fill the request fields
 * before EfunParamsBuilder turns them into a request map, and the same type carries the server's
 * code, message, sign, timestamp and userId back to the listener. No field has a default, so any
 * unset field is null; the builder sends null text fields as empty strings.
 */
package com.talnora.platform.login.comm.bean;

import java.io.Serializable;

/**
 * The fields of a login request (set by the commands) and of the server's answer (code, message,
 * sign, timestamp, userId; read by the callers).
 */
public class LoginParameters implements Serializable {

	/**
	 * Fixed so serialized instances stay readable as long as the fields do not change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * code, message and sign are answer fields; the builder never sends them.
	 */
	private String code;
	private String message;
	private String sign;
	/**
	 * Answer timestamp, boxed so an absent value stays null.
	 */
	private Long timestamp;
	/**
	 * A null or non-positive userId fails EfunBaseLoginDao.checkEfunUserId; the builder sends null
	 * as an empty string.
	 */
	private Long userId;
	private String userName;
	private String password;
	/**
	 * Sent and signed only by the change-password request, as its third signed field.
	 */
	private String newPassword;
	/**
	 * email is signed only by the forgot-password and bind-email requests; phone is never signed.
	 */
	private String email;
	private String phone;
	/**
	 * Sent under the key code; signed in the assist-bind request but not in registration.
	 */
	private String verifyCode;
	/**
	 * thirdPlateId goes out as loginid and, with thirdPlate, is signed in the bind and third-party
	 * requests.
	 */
	private String thirdPlateId;
	private String thirdPlate;
	private String fbId;
	/**
	 * Added only by buildThirdPlat2, outside the signature.
	 */
	private String businessIds;
	/**
	 * Sent as advertiser and partner, always unsigned; the has-bind check sends partner without
	 * advertiser.
	 */
	private String advertisersName;
	private String partnerName;
	/**
	 * platForm and appPlatform are separate request keys, both unsigned everywhere.
	 */
	private String platForm;
	/**
	 * Both are required: with either empty the builder returns null. appKey only enters the
	 * signature and is never sent itself.
	 */
	private String gameCode;
	private String appKey;
	/**
	 * Sent with every request, unsigned; null becomes an empty string.
	 */
	private String language;
	private String appPlatform;
	/**
	 * The device fields are sent only by login, registration, the two bind-with-account requests
	 * and the third-party login requests, and are never signed.
	 */
	private String mac;
	private String imei;
	private String androidId;
	private String ip;
	private String systemVersion;
	private String deviceType;

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getSign() { return sign; }
	public void setSign(String sign) { this.sign = sign; }
	public Long getTimestamp() { return timestamp; }
	public void setTimestamp(Long timestamp) { this.timestamp = timestamp; }
	public Long getUserId() { return userId; }
	public void setUserId(Long userId) { this.userId = userId; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getNewPassword() { return newPassword; }
	public void setNewPassword(String newPassword) { this.newPassword = newPassword; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getVerifyCode() { return verifyCode; }
	public void setVerifyCode(String verifyCode) { this.verifyCode = verifyCode; }
	public String getThirdPlateId() { return thirdPlateId; }
	public void setThirdPlateId(String thirdPlateId) { this.thirdPlateId = thirdPlateId; }
	public String getThirdPlate() { return thirdPlate; }
	public void setThirdPlate(String thirdPlate) { this.thirdPlate = thirdPlate; }
	public String getFbId() { return fbId; }
	public void setFbId(String fbId) { this.fbId = fbId; }
	public String getBusinessIds() { return businessIds; }
	public void setBusinessIds(String businessIds) { this.businessIds = businessIds; }
	public String getAdvertisersName() { return advertisersName; }
	public void setAdvertisersName(String advertisersName) { this.advertisersName = advertisersName; }
	public String getPartnerName() { return partnerName; }
	public void setPartnerName(String partnerName) { this.partnerName = partnerName; }
	public String getPlatForm() { return platForm; }
	public void setPlatForm(String platForm) { this.platForm = platForm; }
	public String getGameCode() { return gameCode; }
	public void setGameCode(String gameCode) { this.gameCode = gameCode; }
	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public String getLanguage() { return language; }
	public void setLanguage(String language) { this.language = language; }
	public String getAppPlatform() { return appPlatform; }
	public void setAppPlatform(String appPlatform) { this.appPlatform = appPlatform; }
	public String getMac() { return mac; }
	public void setMac(String mac) { this.mac = mac; }
	public String getImei() { return imei; }
	public void setImei(String imei) { this.imei = imei; }
	public String getAndroidId() { return androidId; }
	public void setAndroidId(String androidId) { this.androidId = androidId; }
	public String getIp() { return ip; }
	public void setIp(String ip) { this.ip = ip; }
	public String getSystemVersion() { return systemVersion; }
	public void setSystemVersion(String systemVersion) { this.systemVersion = systemVersion; }
	public String getDeviceType() { return deviceType; }
	public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
}
