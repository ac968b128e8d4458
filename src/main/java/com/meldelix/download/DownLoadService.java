/*
 * Background service that downloads an update package. On start it checks that external storage is
 * mounted and the network is connected, then hands the source path to an EtagFetcher whose
 * listeners call back into this service. startDownload creates a DownloadManager, registers it for
 * network-state broadcasts, attaches a listener and a fresh notification, and starts it. The
 * progress fields, handler and dialog helpers are package-visible so those listeners and
 * DownloadHandler can use them. openInstaller launches the package installer on the file named in
 * preferences.
 */
package com.meldelix.download;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.meldelix.android.R;
import com.meldelix.basic.model.MeldelixPackage;
import com.meldelix.core.MeldelixConfig;
import com.meldelix.utils.MeldelixLog;
import com.meldelix.widgets.MeldelixNetworkDialogActivity;

import java.io.File;

@SuppressWarnings("deprecation")
public class DownLoadService extends Service {

	Context context;
	NotificationManager notificationManager = null;
	Notification notification = null;

	int progress = 0;
	int lastProgress = 0;
	int downloadedSize = 0;
	int fileSize = 0;
	boolean downloadFinished = false;

	Dialog dialog;

	private DownloadManager downloadManager;

	File downloadFile;

	String downloadDir;
	String sourcePath;

	int appId = 0;

	/**
	 * The handler gets this service so DownloadHandler can reach its fields. Message code 2 is
	 * sent to it when no network is connected.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new DownloadHandler(this);

	final void openInstaller() { // 弹出安装的对话框
		File dir = new File(downloadDir);
		// The file name is read from the downloadFileName preference, which DownloadWorker writes
		// after reading the ETag.
		File saveFile = new File(dir, DownloadPrefs.getInstance(context).prefs.getString("downloadFileName", ""));
		Intent i = new Intent(Intent.ACTION_VIEW);
		// A Service context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is required to start
		// an activity from it.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setAction(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(saveFile), "application/vnd.android.package-archive");
		startActivity(i);
	}

	final void showToast(int resId) {
		String toast = (String) context.getText(resId);
		Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
	}

	/**
	 * Resolves the four resource ids to text, then opens MeldelixNetworkDialogActivity in a new
	 * task. The extras carry that text, the download URL, the file path and whether to show a
	 * cancel button.
	 */
	final void showNetworkDialogActivity(int title, int msg, int sureBut, int cancelBut, String url, String path, boolean isCancelBut){

		String title2 = (String) context.getText(title);
		String msg2 = (String) context.getText(msg);
		String sureBut2 = (String) context.getText(sureBut);
		String cancelBut2 = (String) context.getText(cancelBut);

		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(this.getApplicationContext(), MeldelixNetworkDialogActivity.class);
		intent.putExtra("title", title2);
		intent.putExtra("message", msg2);
		intent.putExtra("confirmBut", sureBut2);
		intent.putExtra("cancelBut", cancelBut2);
		intent.putExtra("downloadUrl", url);
		intent.putExtra("filePath", path);
		intent.putExtra("isCancelBut", isCancelBut);
		startActivity(intent);
	}

	private void buildNotification() {
		notification = new Notification();
		notification.icon = android.R.drawable.stat_sys_download;// 这里也可将应用图标修改
		notification.when = System.currentTimeMillis();

		this.notification.tickerText = context.getString(R.string.mst_update_title);

		notification.contentView = new RemoteViews(getPackageName(), R.layout.mst_download_notification);
		notification.contentView.setImageViewResource(R.id.notificationImage, android.R.drawable.stat_sys_download);
		// The arguments are max, value and indeterminate: max comes from progress, which starts at
		// 0, and the value is 0, so the bar starts empty.
		notification.contentView.setProgressBar(R.id.probar, progress, 0, false);
		Intent intent = new Intent();
		// The content intent wraps an empty Intent, and FLAG_IMMUTABLE stops its holder from
		// changing it.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		notification.contentIntent = contentIntent;

	}

	public void startDownload(String url,String savePath){

		try{
			this.showToast(R.string.mst_download_background_hint);
			downloadManager = new DownloadManager(3, savePath, url, context);
			// Registers for the action that NetWrokServiceListener.broadcastNetworkState sends, so
			// the manager hears connectivity changes.
			DownloadUtils.registerNetworkReceiver(context, "com.network.state.action", downloadManager);
			downloadManager.setListener(new ServiceDownloadListener(this));
			// The notification is rebuilt so each download starts from a fresh progress view.
			this.buildNotification(); // 创建通知
			downloadManager.startDownload();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	boolean downloading = false;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is used only through start commands.
		return null;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate() {
		super.onCreate();
		// APP_ID must hold a decimal integer, or parseInt throws NumberFormatException and
		// onCreate fails.
		appId = Integer.parseInt(MeldelixConfig.APP_ID);
		mystPackage = new MeldelixPackage(this.getApplication());
		// context must be set before buildNotification runs, because that method reads it.
		context = getApplicationContext();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		this.buildNotification();


	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	MeldelixPackage mystPackage = null;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		try{
			// With no external storage mounted, the command only returns the default start mode.
			if (StorageUtils.isExternalStorageMounted()){
				// getExternalStorageDir already ends with a separator, so a root of /sdcard/ gives
				// /sdcard/download.
				this.downloadDir = StorageUtils.getExternalStorageDir() + "download";
				this.sourcePath = intent.getStringExtra("path");
				boolean isNetworkAtyLaunch = intent.getBooleanExtra("isNetworkAtyLaunch", false);
				this.downloadFile = new File(downloadDir + File.separator + DownloadPrefs.getInstance(context).prefs.getString("downloadFileName", ""));
				if (!DownloadUtils.isNetworkConnected(context)) {
					MeldelixLog.d("DownLoadService 网络没有连接");
					// When offline, the service sends message 2 to DownloadHandler instead of
					// contacting the server.
					Message msg = new Message();
					msg.what = 2;
					handler.sendMessage(msg);
				} else {
					// Constructing the fetcher is the whole call. Results come back through the
					// ETag listener, which also learns whether the network dialog activity
					// launched this start, and through the failure listener.
					new EtagFetcher(sourcePath, new ServiceEtagListener(this, isNetworkAtyLaunch), new ServiceNetworkFailureListener(this));
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return super.onStartCommand(intent, flags, startId);
	}

}
