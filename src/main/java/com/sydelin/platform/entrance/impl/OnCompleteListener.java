/*
 * Declares obeyed, a single no-argument callback method that implementers supply.
 */
package com.sydelin.platform.entrance.impl;

/**
 * 
 * 全局回调
 * 
 */
public interface OnCompleteListener {

	public void obeyed();

}
