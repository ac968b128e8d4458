/*
 * Registers one broadcast receiver for connectivity changes and, on each broadcast, writes the
 * active network's state into the ares activity's networkStatus field. startListening and
 * stopListening are synchronized and guarded by mListening, so repeated calls are ignored and the
 * receiver is registered at most once, then removed through the same context.
 */
package com.telnovo.ares;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity while listening and keeps the game's networkStatus: "none", "wifi" or
 * "mobile".
 */
public class NetworkConnectivityListener {

	private Context mContext;
	private boolean mListening;

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			// Only an ares context is updated; with any other context the broadcast arrives but
			// nothing is stored.
			if (mContext instanceof ares) {
				((ares) mContext).networkStatus = info == null || !info.isConnected() ? "none"
						: info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
			}
		}
	};

	public synchronized void startListening(Context context) {
		if (!mListening) {
			mContext = context;
			context.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			mListening = true;
		}
	}

	public synchronized void stopListening() {
		if (mListening) {
			mContext.unregisterReceiver(mReceiver);
			mListening = false;
		}
	}
}
