package com.talnora.sdk.entrance.entity;

/**
 * 公告模块打开需要的参数#
 */
public class EfunNoteEntity extends EfunBaseEntity {
	/**
	 * 序列化ID#
	 */
	private static final long serialVersionUID = 1L;

}
