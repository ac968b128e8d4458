package com.talnora.sdk.entrance.entity;

import java.io.Serializable;

/**
 * 用户信息# (what getEfunUser hands back).
 */
public class EfunUser implements Serializable {
	/**
	 * No fields; EfunSDK.getEfunUser returns null unless a subclass overrides it.
	 */
	private static final long serialVersionUID = 1L;
}
