/*
 * Service that registers a ConnectivityReceiver for connectivity-change broadcasts in onCreate and
 * unregisters it in onDestroy. broadcastNetworkState sets the given intent's action to
 * com.network.state.action, adds an integer network_state extra and sends it. DownLoadService
 * registers its DownloadManager for that action.
 */
package com.meldelix.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.meldelix.utils.MeldelixLog;

public class NetWrokServiceListener extends Service {

	private BroadcastReceiver networkReceiver = new ConnectivityReceiver(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	final void broadcastNetworkState(Context context, Intent intent, int state) {
		intent.setAction("com.network.state.action");
		intent.putExtra("network_state", state);
		context.sendBroadcast(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		MeldelixLog.d("NetWrokServiceListener onCreate");
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(networkReceiver, mFilter);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(networkReceiver);
	}

}
