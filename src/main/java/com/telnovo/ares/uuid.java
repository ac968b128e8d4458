package com.telnovo.ares;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Static helper that reads the telephony device id. setContext must be called before getUUID.
 */
public class uuid extends Cocos2dxActivity {
	static {
	        System.loadLibrary("game");
	    }
	   
	private static Context context;
    
    public static void setContext(Context context){
        uuid.context = context;
    }
        
    public static String getUUID(){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
        // A null device id falls back to the Android id; prefixing with "" keeps the result
        // non-null instead of throwing an exception.
        String tmDevice = tm.getDeviceId();
        if (tmDevice == null) {
            tmDevice = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return tmDevice;
    }
}
