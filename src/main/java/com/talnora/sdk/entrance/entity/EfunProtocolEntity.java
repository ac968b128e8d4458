package com.talnora.sdk.entrance.entity;

/**
 * 用户协议/免责声明/等页面打开需要的参数#
 */
public final class EfunProtocolEntity extends EfunBaseEntity {
	/**
	 * 序列化ID#
	 */
	private static final long serialVersionUID = 1L;
}
