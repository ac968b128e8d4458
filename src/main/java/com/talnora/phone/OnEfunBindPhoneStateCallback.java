package com.talnora.phone;

/**
 * 
 * 检查手机号绑定回调
 *
 * OnEfunBindPhoneStateCallback
 */
public interface OnEfunBindPhoneStateCallback
{
	/**当前用户未绑定手机*/
	public static final String NOT_BIND = "NOT_BIND";
	/**当前用户绑定手机号*/
	public static final String ALRESDY_BIND = "ALRESDY_BIND";
	/**请求失败*/
	public static final String REQUERT_ERROR = "REQUERT_ERROR";
	/**
	 * 
	 * 绑定手机回调
	 * stateCallback(绑定手机回调)                                                                                                        
	 * @param state
	 * void
	 */
	public void stateCallback(String state);
	
}
