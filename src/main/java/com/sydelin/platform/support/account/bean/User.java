package com.sydelin.platform.support.account.bean;

import java.io.Serializable;

/**
 * A member as the member-info answer gives it: code ("1000" is success), token for later
 * requests, level and daily sign-in (base info) and profile (user info).
 */
public class User implements Serializable {
	/**
	 * sign and timestamp are kept but have no getter here.
	 */
	private String code, message, sign, timestamp, token;
	/**
	 * baseInfo and userInfo stay null until set.
	 */
	private MemberBaseInfo baseInfo;
	private MemberUserInfo userInfo;

	public void setCode(String code) { this.code = code; }
	public String getCode() { return code; }
	public void setMessage(String message) { this.message = message; }
	public void setSign(String sign) { this.sign = sign; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
	public void setToken(String token) { this.token = token; }
	/**
	 * CsAskFragment sends this token with the picture upload and the question.
	 */
	public String getToken() { return token; }
	public void setBaseInfo(MemberBaseInfo baseInfo) { this.baseInfo = baseInfo; }
	public MemberBaseInfo getBaseInfo() { return baseInfo; }
	public void setUserInfo(MemberUserInfo userInfo) { this.userInfo = userInfo; }
	public MemberUserInfo getUserInfo() { return userInfo; }
}
