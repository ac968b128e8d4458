/*
 * Declares callBack, a single no-argument method that implementers supply.
 */
package com.sydelin.platform.entrance.impl;

/**绑定手机号码的回调
* 
* 
*/
public interface OnEfunBindPhoneCallBack {
	
	public void callBack();
}
