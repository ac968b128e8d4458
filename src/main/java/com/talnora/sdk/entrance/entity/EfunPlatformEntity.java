/*
 * Adds a credit id, a remark and an int state code to the role fields.
 */
package com.talnora.sdk.entrance.entity;

/**
 * 悬浮平台需要的参数#; platformStatu is one of the states below (for efunPlatformByStatu).
 */
public class EfunPlatformEntity extends EfunBaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * The eight state codes run from 1 to 8. A new entity's platformStatu is 0, which matches none
	 * of them until setPlatformStatu is called.
	 */
	public static final int LoginSuccess = 1;
	public static final int LogoutChangeServer = 2;
	public static final int LogoutChangeRole = 3;
	public static final int ToBackgroundByHome = 4;
	public static final int ToGameFromBackground = 5;
	public static final int ExitGameApp = 6;
	public static final int LoginSuccessChangeServer = 7;
	public static final int LoginSuccessChangeRole = 8;

	private String creditId;
	private String remark;
	private int platformStatu;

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

	public int getPlatformStatu() {
		return platformStatu;
	}

	/**
	 * Accepts any int; nothing here limits it to the constants above.
	 */
	public void setPlatformStatu(int platformStatu) {
		this.platformStatu = platformStatu;
	}
}
