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
	
	public void onReceive(Context meContext, Intent meIntent)
	{
		MeldelixLog.d("NetWrokServiceListener BroadcastReceiver");
		ConnectivityManager meCM = (ConnectivityManager)meContext.getSystemService("connectivity");
		if (meCM == null)
			listener.broadcastNetworkState(meContext, meIntent, -1);
		else
		{
			NetworkInfo meNI = meCM.getActiveNetworkInfo();
            if (meNI == null)
                listener.broadcastNetworkState(meContext, meIntent, -1);
            else
                switch (meNI.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                	listener.broadcastNetworkState(meContext, meIntent, 2);
                    break;
                case ConnectivityManager.TYPE_WIFI:
                	listener.broadcastNetworkState(meContext, meIntent, 1);
                    break;
                }
		}
	}
}
