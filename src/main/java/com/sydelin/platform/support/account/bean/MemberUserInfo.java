/*
 * Holds a member's profile as text fields plus three flags, filled through setters. Only icon,
 * sex, uid, username, area code, phone, the phone-auth flag and the bound-account flag can be read
 * back here. The area code and the phone number are kept as separate fields.
 */
package com.sydelin.platform.support.account.bean;

import java.io.Serializable;

/**
 * A member's profile with its address, email, phone and account status.
 */
public class MemberUserInfo implements Serializable {
	/**
	 * Each text field is null until its setter runs, so callers of getPhone, getAreaCode and the
	 * other getters must handle null.
	 */
	private String accountName, birthday, favoriteGames, hobby, icon, idCard, line, profession, realName, sex, uid, username, wechat, address, area, city, email, encryptEmail, areaCode, phone, telecomOperator;
	/**
	 * The flags default to false, so a profile never filled reads as phone not authenticated and
	 * no bound account.
	 */
	private boolean isAuthEmail, isAuthPhone, isBindEfunAccount;

	public void setAccountName(String accountName) { this.accountName = accountName; }
	public void setBirthday(String birthday) { this.birthday = birthday; }
	public void setFavoriteGames(String favoriteGames) { this.favoriteGames = favoriteGames; }
	public void setHobby(String hobby) { this.hobby = hobby; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getIcon() { return icon; }
	public void setIdCard(String idCard) { this.idCard = idCard; }
	public void setLine(String line) { this.line = line; }
	public void setProfession(String profession) { this.profession = profession; }
	public void setRealName(String realName) { this.realName = realName; }
	public void setSex(String sex) { this.sex = sex; }
	public String getSex() { return sex; }
	public void setUid(String uid) { this.uid = uid; }
	public String getUid() { return uid; }
	public void setUsername(String username) { this.username = username; }
	public String getUsername() { return username; }
	public void setWechat(String wechat) { this.wechat = wechat; }
	public void setAddress(String address) { this.address = address; }
	public void setArea(String area) { this.area = area; }
	public void setCity(String city) { this.city = city; }
	public void setEmail(String email) { this.email = email; }
	public void setEncryptEmail(String encryptEmail) { this.encryptEmail = encryptEmail; }
	public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
	public String getAreaCode() { return areaCode; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getPhone() { return phone; }
	public void setTelecomOperator(String telecomOperator) { this.telecomOperator = telecomOperator; }
	public void setAuthEmail(boolean isAuthEmail) { this.isAuthEmail = isAuthEmail; }
	/**
	 * The accessors drop the field's "is" prefix: setAuthPhone writes isAuthPhone, and
	 * isAuthPhone() reads it.
	 */
	public void setAuthPhone(boolean isAuthPhone) { this.isAuthPhone = isAuthPhone; }
	public boolean isAuthPhone() { return isAuthPhone; }
	public void setBindEfunAccount(boolean isBindEfunAccount) { this.isBindEfunAccount = isBindEfunAccount; }
	public boolean isBindEfunAccount() { return isBindEfunAccount; }
}
