package com.talnora.gameshare.iefun;

import android.app.Activity;
import android.content.Context;

/**
 * @Description: 分享接口
 */
public interface IEfunGameShare {
	/**
	 * 调用WX分享
	 * @param activity
	 * @param message
	 * @param timelineSupported
	 */
	public void shareWX(Activity activity, String message, boolean timelineSupported);
	
	/**
	 * 调用SMS分享
	 * @param activity
	 * @param message
	 */
	public void shareSMS(Context activity, String message);
	
	/**
	 * 调用Line分享
	 * @param activity
	 * @param message
	 */
	public void shareLine(Context activity, String message);
}
