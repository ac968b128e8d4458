/*
 * Entry point for the host game: a lazily created single instance that opens the bind-phone screen
 * through PlatformManager and forwards bind-state queries straight to EfunCheckBindPhone. The
 * callback passed to efunStartBindPhone is stored here and fetched later through
 * getBindPhoneCallBack.
 */
package com.talnora.phone;

import android.content.Context;

import com.talnora.core.tools.EfunLogUtil;
import com.sydelin.platform.entrance.PlatformManager;
import com.sydelin.platform.entrance.impl.OnEfunBindPhoneCallBack;

/**
 * 
 *		对外提供的绑定手机账号的方法<br>
 *	外设SDK紧接口
 *EfunSDKBindPhone
 */
public class EfunSDKBindPhone {

	private static EfunSDKBindPhone mSDK ;
	private OnEfunBindPhoneCallBack mCallBack ;

	private EfunSDKBindPhone()
	{}
	
	public static EfunSDKBindPhone getInstance()
	{
		if (mSDK  == null ) {
			mSDK = new EfunSDKBindPhone();
		}
		
		return mSDK;
	}
	
	/**
	 * 
	 * 开始绑定手机号界面
	 * efunStartBindPhone(开始绑定手机号界面)                                                                                                        
	 * @param context
	 * void
	 */
	public void efunStartBindPhone(Context context, OnEfunBindPhoneCallBack callBack)
	{
		// Stored before the view is started so that getBindPhoneCallBack can return it.
		mCallBack = callBack;
		PlatformManager.getInstance().startBindPhoneView(context);
	}
	
	/**
	 * 
	 * 查询手机绑定状态
	 * efunCheckBindPhoneState(查询手机绑定状态)                                                                                                        
	 * @param context
	 * @param userid
	 * @param callback
	 * void
	 */
	public void efunCheckBindPhoneState(Context context, String userid, OnEfunBindPhoneStateCallback callback)
	{
		EfunCheckBindPhone.checkBainPhone(context, userid, callback);
	}

	public OnEfunBindPhoneCallBack getBindPhoneCallBack()
	{
		// With no registered callback, a placeholder that only logs is created and kept, so this
		// never returns null.
		if(mCallBack == null)
		{
			mCallBack = new OnEfunBindPhoneCallBack()
			{
				
				@Override
				public void callBack()
				{
					EfunLogUtil.logI("OnEfunBindPhoneCallBack is null");
				}
			};
		}
		return mCallBack ;
	}

	public void setmCallBack(OnEfunBindPhoneCallBack mCallBack)
	{
		this.mCallBack = mCallBack;
	}

}
