package com.talnora.sdk.entrance.entity;

/**
 * 登出页面需要的参数
 */
public final class EfunLogoutEntity extends EfunEntity {
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 1L;
}
