/*
 * Stand-in for the billing library's Google Play order: what the game buys for whom.
 */
package com.talnora.googlepay.bean;

public class GoogleOrderBean {
	public String userId, creditId, serverCode, sku, remark, efunLevel, efunRole, roleId;

	public void setUserId(String v) { userId = v; }
	public void setCreditId(String v) { creditId = v; }
	public void setServerCode(String v) { serverCode = v; }
	public void setSku(String v) { sku = v; }
	public void setRemark(String v) { remark = v; }
	public void setEfunLevel(String v) { efunLevel = v; }
	public void setEfunRole(String v) { efunRole = v; }
	public void setRoleId(String v) { roleId = v; }
}
