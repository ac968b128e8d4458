/*
 * Stand-in for the billing library's web pay order.
 */
package com.talnora.googlepay.bean;

public class WebOrderBean {
	public String userId, creditId, serverCode, roleId, efunLevel, efunRole, remark, levelType, cardData, payFrom, payType;

	public void setUserId(String v) { userId = v; }
	public void setCreditId(String v) { creditId = v; }
	public void setServerCode(String v) { serverCode = v; }
	public void setRoleId(String v) { roleId = v; }
	public void setEfunLevel(String v) { efunLevel = v; }
	public void setEfunRole(String v) { efunRole = v; }
	public void setRemark(String v) { remark = v; }
	public void setLevelType(String v) { levelType = v; }
	public void setCardData(String v) { cardData = v; }
	public void setPayFrom(String v) { payFrom = v; }
	public void setPayType(String v) { payType = v; }
}
