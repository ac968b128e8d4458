/*
 * Adds the product id, credit id, remark and pay-card data to the role fields, all as strings with
 * no checks.
 */
package com.talnora.sdk.entrance.entity;

/**
 * 储值需要的参数#
 */
public class EfunPayEntity extends EfunBaseEntity {
	private static final long serialVersionUID = 1L;

	private String productId;
	private String creditId;
	private String remark;
	private String payCardData;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getCreditId() {
		return creditId;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPayCardData() {
		return payCardData;
	}

	public void setPayCardData(String payCardData) {
		this.payCardData = payCardData;
	}

	@Override
	public String toString() {
		// Appends its own fields after the base text, e.g. "EfunPayEntity [userId=u1, ...]
		// [productId=p1, creditId=null, remark=null, payCardData=null]". The pay-card data is
		// printed in full.
		return super.toString() + " [productId=" + productId + ", creditId=" + creditId + ", remark=" + remark
				+ ", payCardData=" + payCardData + "]";
	}
}
