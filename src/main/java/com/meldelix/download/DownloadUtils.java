package com.meldelix.download;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.File;

/**
 * Network state for downloads: a running download pauses when the network goes and goes on when
 * it comes back (NetWrokServiceListener watches, NetworkStateReceiver hears its broadcast).
 */
public class DownloadUtils {

	interface NetworkStateListener {
		void onConnected();

		void onDisconnected();
	}

	/** -1 no network, 1 WiFi, 2 mobile. */
	static int currentNetworkState = -1;

	static NetworkStateListener networkStateListener;

	private static Context receiverContext;

	public static void registerNetworkReceiver(Context context, String action, final DownloadManager manager) {
		// Each call replaces the listener, so the latest manager receives network changes.
		networkStateListener = new NetworkStateListener() {
			@Override
			public void onConnected() {
				// Only a paused download resumes; any other state is left alone.
				if (manager.worker.state == DownloadState.Pause) {
					manager.startDownload();
				}
			}

			@Override
			public void onDisconnected() {
				// A finished download keeps the Downloading state: only one still running pauses.
				if (manager.worker.state == DownloadState.Downloading && manager.downloadedSize < manager.totalSize) {
					manager.pause();
				}
			}
		};
		// The receiver and service are registered once per context. Calling again with the same
		// context only swaps the listener.
		if (receiverContext != context) {
			receiverContext = context;
			// The flag exists from API 33. Not exported means other apps' broadcasts of the action
			// are not delivered.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(new NetworkStateReceiver(), new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(new NetworkStateReceiver(), new IntentFilter(action));
			}
			context.bindService(new Intent(context, NetWrokServiceListener.class), new NetServiceConnection(), Context.BIND_AUTO_CREATE);
		}
	}

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no network, the active info is null.
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** Forgets the download: its records, its settings and the file. */
	public static void clearDownloadCache(Context context) {
		// The name is read before the settings are cleared, because the file's name comes from
		// them.
		String name = DownloadPrefs.getInstance(context).prefs.getString("downloadFileName", "");
		if (name.length() > 0) {
			new File(StorageUtils.getExternalStorageDir() + "download", name).delete();
		}
		// All download records are dropped, not just this file's.
		new DownloadDbHelper2(context).getWritableDatabase().delete("download_info", null, null);
		DownloadPrefs.getInstance(context).clear();
	}
}
