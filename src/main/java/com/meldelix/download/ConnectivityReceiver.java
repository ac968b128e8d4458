/*
 * Turns a connectivity broadcast into a numeric state for the listener. It reports -1 when the
 * connectivity service or the active network is missing, 1 for Wi-Fi and 2 for mobile data.
 */
package com.meldelix.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meldelix.utils.MeldelixLog;

class ConnectivityReceiver extends BroadcastReceiver 
{
	
	final NetWrokServiceListener listener;
	
	ConnectivityReceiver(NetWrokServiceListener paramNetWrokServiceListener)
	{
		listener = paramNetWrokServiceListener;
	}
	
	public void onReceive(Context context, Intent intent)
	{
		MeldelixLog.d("NetWrokServiceListener BroadcastReceiver");
		// "connectivity" is the value of Context.CONNECTIVITY_SERVICE, so the cast to
		// ConnectivityManager holds.
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
		if (connectivityManager == null)
			listener.broadcastNetworkState(context, intent, -1);
		else
		{
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null)
                listener.broadcastNetworkState(context, intent, -1);
            else
                switch (networkInfo.getType()) {
                // Network types other than mobile and Wi-Fi match no case, so the listener is not
                // called for them.
                case ConnectivityManager.TYPE_MOBILE:
                	listener.broadcastNetworkState(context, intent, 2);
                    break;
                case ConnectivityManager.TYPE_WIFI:
                	listener.broadcastNetworkState(context, intent, 1);
                    break;
                }
		}
	}
}
