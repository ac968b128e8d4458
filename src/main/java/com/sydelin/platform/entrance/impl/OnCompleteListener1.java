/*
 * Declares obeyed, a callback that receives a boolean result, a User and a list of FloatItemBean
 * menu items.
 */
package com.sydelin.platform.entrance.impl;

import com.sydelin.platform.floate.window.bean.FloatItemBean;
import com.sydelin.platform.support.account.bean.User;

import java.util.ArrayList;

/**
 * 
 * 返回值回调
 *
 */
public interface OnCompleteListener1 {

	public void obeyed(boolean isresult,User user,ArrayList<FloatItemBean> beans);

}
