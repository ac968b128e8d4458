/*
 * Adds no fields; the role parameters from EfunBaseEntity are all it carries.
 */
package com.talnora.sdk.entrance.entity;

/**
 * 论坛页面需要的参数#
 */
public class EfunFormEntity extends EfunBaseEntity {
	private static final long serialVersionUID = 1L;
}
