/*
 * Adds a VIP level, kept as an unchecked string, to the role fields.
 */
package com.talnora.sdk.entrance.entity;

/**
 * 客服页面需要的参数#
 */
public class EfunCustomerServiceEntity extends EfunBaseEntity {
	private static final long serialVersionUID = 1L;

	private String vipLevel;

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
}
