package com.talnora.sdk.entrance.entity;

/**
 * 设置模块页面需要的参数#
 */
public final class EfunSettingEntity extends EfunBaseEntity {
	/**
	 * 序列化ID#
	 */
	private static final long serialVersionUID = 1L;
}
