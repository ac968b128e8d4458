/*
 * Dialog button handler that deletes the stored downloaded package, if it exists, from the
 * external download directory and confirms with a toast.
 */
package com.meldelix.download;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteApkClickListener implements DialogInterface.OnClickListener {
	final InstallBroadcast broadcast;
	final Context context;

	DeleteApkClickListener(InstallBroadcast broadcast, Context context) {
		this.broadcast = broadcast;
		this.context = context;
	}

	public void onClick(DialogInterface dialog, int which) {
		try {
			if (StorageUtils.isExternalStorageMounted()) {
				// "download" is appended with no separator, so the directory depends on how
				// getExternalStorageDir ends.
				String str = StorageUtils.getExternalStorageDir() + "download";
				File localFile2 = new File(str + File.separator + DownloadPrefs.getInstance(this.context).prefs.getString("downloadFileName", ""));
				if (localFile2.exists()) {
					localFile2.delete();
					Toast.makeText(this.context, "成功删除该游戏包", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
