/*
 * Runs the APK download screen: on launch it checks storage and network, asks EtagFetcher for the
 * server's ETag, and lets EtagResultListener decide whether to install, resume or restart.
 * updateProgress applies progress from Messages carrying downloadedSize, and onDownloadSuccess
 * enables the install button and opens the installer at once. Listeners in this package use its
 * package-private fields (handler, sourcePath, downloadDir, downloadFile, positiveButton)
 * directly, so onCreate sets them before starting the ETag request.
 */
package com.meldelix.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelix.android.R;
import com.meldelix.download.DownloadManager;
import com.meldelix.download.DownloadPrefs;
import com.meldelix.download.DownloadUtils;
import com.meldelix.download.EtagFetcher;
import com.meldelix.download.StorageUtils;
import com.meldelix.utils.MeldelixLog;

import java.io.File;

public class MeldelixDownloadDialogActivity extends Activity {

	private TextView titleView, messageView;
	/**
	 * Denominator in updateProgress; it must hold the total byte count before any progress message
	 * arrives.
	 */
	int totalSize = 0;
	private int downloadedSize = 0;
	ProgressBar progressBar;
	private TextView progressText;
	Button positiveButton;
	Context context;
	private DownloadManager downloader;
	long startTime, lastUpdateTime;
	String downloadDir, sourcePath;
	File downloadFile;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.mst_download_activity_dialog_textview_title);
		progressBar = (ProgressBar) findViewById(R.id.mst_download_activity_progressbar);
		progressText = (TextView) findViewById(R.id.mst_progress_text);
		messageView = (TextView) findViewById(R.id.mst_dowanload_activity_message);
		positiveButton = (Button) findViewById(R.id.mst_download_activity_positiveButton);
		// Disabled and gray until onDownloadSuccess enables it and turns it blue.
		positiveButton.setEnabled(false);
		positiveButton.setBackgroundResource(R.color.mst_lightgray);

	}

	/**
	 * Shows an alert whose confirm button starts the download.
	 * 
	 * @param msg
	 *            message resource
	 * @param button
	 *            confirm button text resource
	 * @param downloadUrl
	 *            download url
	 * @param downloadDir
	 *            download directory
	 * @param cancelBtn
	 *            whether a cancel button is shown
	 */
	final void showDialog(final int msg, final int button,
			final String downloadUrl, final String downloadDir,
			final boolean cancelBtn) {
		String message = (String) context.getText(msg);
		String confirm = (String) context.getText(button);
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		// Only the confirm button starts the download, through DownloadConfirmListener with the
		// given URL and directory; the optional cancel button gets EmptyDialogClickListener.
		builder.setPositiveButton(confirm, new DownloadConfirmListener(this,
				downloadUrl, downloadDir));
		if (cancelBtn) {
			builder.setNegativeButton(R.string.mst_cancel,new EmptyDialogClickListener(this));
		}
		builder.create().show();
	}
	
	final void updateProgress(Message msg) {
		downloadedSize = msg.getData().getInt("downloadedSize");
		// Multiplying by 100L does the math in long so large sizes don't overflow int: 30,000,000
		// of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 = 50.
		int progressPercent = (int) (downloadedSize * 100L / totalSize);
		progressBar.setProgress(progressPercent);
		progressText.setText(String.valueOf(progressPercent) + "%");
	}
	final void startDownload(String url, String path) {
		try {
			// Each call builds a new DownloadManager and passes it to registerNetworkReceiver with
			// the action string below before starting it.
			downloader = new DownloadManager(4, path, url, context);
			DownloadUtils.registerNetworkReceiver(context,
					"com.network.state.action",
					downloader);
			downloader.setListener(new DownloadProgressCallback(this));
			downloader.startDownload();
			progressBar.setIndeterminate(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		positiveButton.setOnClickListener(new InstallClickListener(this));
		positiveButton.setOnTouchListener(new ButtonTouchListener(this));
	}

	/**
	 * Created along with the instance, so it exists before onCreate and before any listener posts
	 * to it.
	 */
	Handler handler = new ActivityMessageHandler(this);
	
	final void onDownloadSuccess() {
		messageView.setText(R.string.mst_download_success);
		titleView.setText(R.string.mst_download_gamepackage_success);
		progressText.setText(R.string.mst_download_progress_end);
		progressBar.setProgress(100);
		positiveButton.setBackgroundResource(R.color.mst_bule);
		positiveButton.setEnabled(true);
		// The installer opens right away; the now-enabled button lets the user open it again.
		installApk();

	}
	
	final void installApk() {
		File savePath = new File(downloadDir);
		// The APK file name is whatever is saved under downloadFileName.
		File apkFile = new File(savePath, DownloadPrefs.getInstance(context)
				.prefs.getString("downloadFileName", ""));
		Intent appIntent = new Intent("android.intent.action.VIEW");
		appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appIntent.setAction(Intent.ACTION_VIEW);
		appIntent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		startActivity(appIntent);
	}
	
	final void exitApp() {
		finish();
		// Kills this app's whole process after finishing, not just this activity.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  setContentView(R.layout.mst_download_activity_dialog_layout);
		context = getApplicationContext();
		initViews();
		bindListeners();
		// 弹出下载dialog
		try {
			// If external storage isn't mounted, none of the download fields are set and no
			// request is made.
			if (StorageUtils.isExternalStorageMounted()) {
				// The name is appended with no separator, so the directory is the returned path
				// followed directly by download.
				downloadDir = StorageUtils.getExternalStorageDir()
						+ "download";
				sourcePath = getIntent().getStringExtra("path");
				downloadFile = new File(downloadDir + File.separator
						+ DownloadPrefs.getInstance(context)
								.prefs
								.getString("downloadFileName", ""));
				// Offline, the handler gets what=3; online, an EtagFetcher is built with the
				// source path and the two listeners that handle its result or failure.
				if (!DownloadUtils.isNetworkConnected(context)) {
					MeldelixLog.d("网络没有连接");
					Message msg = new Message();
					msg.what = 3;
					handler.sendMessage(msg);
				} else {
					MeldelixLog.d("网络处于连接状态");
					new EtagFetcher(sourcePath, new EtagResultListener(
							this), new NetworkErrorListener(this));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// 点击窗口外部不关闭当前activity
		this.setFinishOnTouchOutside(false);
	}

	// 监听手机返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key's down event is consumed, so back can't leave this screen; other keys
		// get default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			return true;
		} else {
			return false;
		}
	}

}
