/*
 * Implements the three share channels by delegating each one to a helper in the platform package.
 * Each helper is created on its first use and kept in a field, so later calls reuse the same
 * instance. The WeChat helper is bound to the Activity passed on the first shareWX call. That
 * Activity stays in use for its toasts and API even if later calls pass a different one.
 */
package com.talnora.gameshare.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.talnora.gameshare.iefun.IEfunGameShare;
import com.talnora.gameshare.platform.EfunShareLine;
import com.talnora.gameshare.platform.EfunShareSMS;
import com.talnora.gameshare.platform.EfunShareWX;

public class EfunGameShareImpl implements IEfunGameShare {
	private EfunShareWX efunShareWX;
	private EfunShareSMS efunShareSMS;
	private EfunShareLine efunShareLine;
	public EfunGameShareImpl(){
	}
	
	/* (non-Javadoc)
	 * @see com.talnora.gameshare.iefun.IEfunGameShare#shareLine(android.content.Context, java.lang.String)
	 */
	@Override
	public void shareLine(Context context, String shareMessage) {
		
		// Created lazily; later Line shares reuse this same stateless helper.
		if(efunShareLine == null){
			efunShareLine = new EfunShareLine();
		}
		efunShareLine.startShareLine(context, shareMessage);
	}
	
	/* (non-Javadoc)
	 * @see com.talnora.gameshare.iefun.IEfunGameShare#shareWX(android.app.Activity, java.lang.String, boolean)
	 */
	@Override
	public void shareWX(Activity activity, String shareMessage, boolean isMoments) {
		// Only the first call creates the helper, so the activity passed on later calls goes only
		// to the Toast and Play intent below.
		if(efunShareWX==null){
			efunShareWX=new EfunShareWX(activity);
		}
		// If WeChat is absent, the user sees a toast and the Google Play page for WeChat opens;
		// nothing is shared.
		if (!efunShareWX.isWXAppInstalled()) {
			Toast.makeText(activity, "此設備沒有安裝微信應用",
				Toast.LENGTH_SHORT).show();
			// 跳转到Google Play的微信下载页
			activity.startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.tencent.mm")));
		} else {
			// The app is registered again before every send, and then shareWXText picks the chat
			// or timeline scene from isMoments.
			efunShareWX.registerToWX();
			efunShareWX.shareWXText(shareMessage, isMoments);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.talnora.gameshare.iefun.IEfunGameShare#shareSMS(android.content.Context, java.lang.String)
	 */
	@Override
	public void shareSMS(Context context, String shareMessage) {
		if(efunShareSMS == null){
			efunShareSMS = new EfunShareSMS();
		}
		efunShareSMS.startShareSMS(context,shareMessage);
	}
	
	public EfunShareWX getEfunShareWX() {
		return efunShareWX;
	}

	/**
	 * Lets a caller inject a prebuilt helper, which then skips the lazy creation in shareWX.
	 */
	public void setEfunShareWX(EfunShareWX efunShareWX) {
		this.efunShareWX = efunShareWX;
	}
}
