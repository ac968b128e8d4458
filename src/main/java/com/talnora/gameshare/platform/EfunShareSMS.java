/*
 * Opens the system SMS composer with the message prefilled, after a device identifier check.
 */
package com.talnora.gameshare.platform;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunStringUtil;

public class EfunShareSMS {
	public void startShareSMS(Context activity,String shareMessage){
		// An empty identifier is taken to mean the device is not a phone, so the user gets a toast
		// instead of an intent.
		String imeiAddress = EfunLocalUtil.getLocalImeiAddress(activity);
		if(EfunStringUtil.isEmpty(imeiAddress)){
			Toast.makeText(activity,"此設備不是手機，沒有短信發送功能!", Toast.LENGTH_SHORT).show();
		}else{
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.putExtra("sms_body", shareMessage);
			it.setType("vnd.android-dir/mms-sms");
			// If no app handles the intent, the exception is caught here and shown as a second,
			// more general toast.
			try{
				activity.startActivity(it);
                
			}catch(Exception e){
                e.printStackTrace();
                Toast.makeText(activity,"此設備沒有短信發送功能!", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
