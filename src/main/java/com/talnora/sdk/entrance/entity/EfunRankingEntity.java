/*
 * Adds no fields of its own to the role parameters.
 */
package com.talnora.sdk.entrance.entity;

/**
 * 排行榜需要的参数#
 */
public class EfunRankingEntity extends EfunBaseEntity {
	private static final long serialVersionUID = 1L;
}
