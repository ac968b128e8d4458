/*
 * Demo screen that wires one downloader to a progress bar and two buttons. onCreate sets the
 * download URL and a listener on downLoader; the download button then starts it and the pause
 * button pauses the same instance. Listener callbacks log the size and progress, resize the bar
 * and show a toast when the file is already downloading.
 */
package com.talnora;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.talnora.downloader.R;

public class MainActivity extends Activity {
	ProgressBar bar;
	/**
	 * One instance shared by both click handlers, so pause acts on the download that start began.
	 */
	com.talnora.download.EfunDownLoader downLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		bar = (ProgressBar) findViewById(R.id.progressBar);
		String saveDir = Environment.getExternalStorageDirectory().getPath()
				+ "/efundown/test";
		Log.i("efun", "saveDir:" + saveDir);
		downLoader = new com.talnora.download.EfunDownLoader();
		downLoader
				.setDownUrl("http://download.example/app/SprirtBlast.apk");
		// Callbacks left empty ignore those outcomes; only size, progress and the
		// already-downloading case reach the log or the user.
		downLoader
				.setDownLoadListener(new com.talnora.download.listener.EfunDownLoadListener() {

					@Override
					public void remoteFileNotFind() {

					}

					@Override
					public void finish(String downUrl, String saveFilePath) {
						Log.i("efun", "finish download");

					}

					@Override
					public void reachFile(int fileSize) {
						Log.i("efun", "fileSize:" + fileSize);

					}

					@Override
					public void lackStorageSpace() {

					}

					@Override
					public void unFinish() {

					}

					@Override
					public void update(int fileSize, int downLoadedSize) {
						Log.i("efun", "fileSize:" + fileSize
								+ " downLoadedSize:" + downLoadedSize);
						// Max is reset to the total on every update, so progress shows a fraction
						// of fileSize; e.g. fileSize 2000 and downLoadedSize 500 fills a quarter
						// of the bar.
						bar.setMax(fileSize);
						bar.setProgress(downLoadedSize);
					}

					@Override
					public void fileInDownloading() {
						// Tells the user this file is already being downloaded.
						Toast.makeText(MainActivity.this,
								"the file is downloading", Toast.LENGTH_SHORT)
								.show();

					}
				});
		findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				downLoader.startDownLoad(MainActivity.this);

			}
		});
		findViewById(R.id.pause).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				downLoader.pauseDownLoad(MainActivity.this);

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
