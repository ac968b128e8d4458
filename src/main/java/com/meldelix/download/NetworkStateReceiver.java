/*
 * Receives the numeric network state broadcast, stores it in DownloadUtils.currentNetworkState and
 * notifies the shared listener.
 */
package com.meldelix.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.utils.MeldelixLog;

final class NetworkStateReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		if (intent != null) {
             
			// A missing extra reads as -1 and is treated like no network. The values match those
			// ConnectivityReceiver reports.
			DownloadUtils.currentNetworkState = intent.getIntExtra("network_state", -1);
			// Other values are stored but trigger no callback. DownloadUtils.networkStateListener
			// must be set before a broadcast arrives, or the call throws.
			switch (DownloadUtils.currentNetworkState) {
			case -1:
			{
				MeldelixLog.d("NetWorkUtils 网络更改为 无网络  CURRENT_NETWORK_STATE ="+ DownloadUtils.currentNetworkState);
				DownloadUtils.networkStateListener.onDisconnected();
				break;
			}
			case 1:
			{
				MeldelixLog.d("NetWorkUtils 网络更改为 WIFI网络  CURRENT_NETWORK_STATE ="+ DownloadUtils.currentNetworkState);
				// Wi-Fi and mobile both report onConnected, so listeners cannot tell them apart.
				DownloadUtils.networkStateListener.onConnected();
				break;
			}
			case 2:
			{
				MeldelixLog.d("NetWorkUtils 网络更改为 移动网络  CURRENT_NETWORK_STATE ="+ DownloadUtils.currentNetworkState);
				DownloadUtils.networkStateListener.onConnected();
				break;
			}
			}
		}
	}

}
