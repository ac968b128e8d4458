/*
 * Adds no fields; the role parameters from EfunBaseEntity are all it carries.
 */
package com.talnora.sdk.entrance.entity;

/**
 * 网页打开需要的参数#
 */
public class EfunWebPageEntity extends EfunBaseEntity {
	private static final long serialVersionUID = 1L;
}
