/*
 * Carries the values that open the customer-service page as one serializable set of strings. Every
 * setter stores its argument without checks, so any field may be null or empty. toString lists all
 * eight fields under short names.
 */
package com.talnora.tc.bean;

import java.io.Serializable;

/**
 * What the customer-service page is opened with: the player, role and game, and optionally the
 * page's base URL (else the dynamic URL config's).
 */
public class EfunCustomerServiceBean implements Serializable {

	private String efunUserId;
	private String efunServerCode;
	private String efunRoleId;
	private String efunRoleName;
	/**
	 * The VIP level is kept as text and never parsed here, so whatever string the caller sets is
	 * handed on unchanged.
	 */
	private String efunViplvl;
	private String efunGameCode;
	private String efunLanguage;
	/**
	 * May stay null; this bean applies no fallback itself, so choosing the config's URL instead is
	 * left to the code that reads it.
	 */
	private String efunCustomerServicePreUrl;

	public String getEfunUserId() {
		return efunUserId;
	}

	public void setEfunUserId(String efunUserId) {
		this.efunUserId = efunUserId;
	}

	public String getEfunServerCode() {
		return efunServerCode;
	}

	public void setEfunServerCode(String efunServerCode) {
		this.efunServerCode = efunServerCode;
	}

	public String getEfunRoleId() {
		return efunRoleId;
	}

	public void setEfunRoleId(String efunRoleId) {
		this.efunRoleId = efunRoleId;
	}

	public String getEfunRoleName() {
		return efunRoleName;
	}

	public void setEfunRoleName(String efunRoleName) {
		this.efunRoleName = efunRoleName;
	}

	public String getEfunViplvl() {
		return efunViplvl;
	}

	public void setEfunViplvl(String efunViplvl) {
		this.efunViplvl = efunViplvl;
	}

	public String getEfunGameCode() {
		return efunGameCode;
	}

	public void setEfunGameCode(String efunGameCode) {
		this.efunGameCode = efunGameCode;
	}

	public String getEfunLanguage() {
		return efunLanguage;
	}

	public void setEfunLanguage(String efunLanguage) {
		this.efunLanguage = efunLanguage;
	}

	public String getEfunCustomerServicePreUrl() {
		return efunCustomerServicePreUrl;
	}

	public void setEfunCustomerServicePreUrl(String efunCustomerServicePreUrl) {
		this.efunCustomerServicePreUrl = efunCustomerServicePreUrl;
	}

	@Override
	public String toString() {
		// A null field prints as the text null: an unset role name gives "roleName=null", and
		// preUrl is included so the chosen base URL shows too.
		return "EfunCustomerServiceBean [userId=" + efunUserId + ", serverCode=" + efunServerCode + ", roleId=" + efunRoleId
				+ ", roleName=" + efunRoleName + ", viplvl=" + efunViplvl + ", gameCode=" + efunGameCode + ", language=" + efunLanguage
				+ ", preUrl=" + efunCustomerServicePreUrl + "]";
	}
}
