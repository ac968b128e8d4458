/*
 * Shows a generic two-button prompt whose title, message and button labels all come from Intent
 * extras. The confirm button's listener receives isCancelBut and downloadUrl; the cancel button is
 * hidden when isCancelBut is false but still gets its text and listeners.
 */
package com.meldelix.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldelix.android.R;

public class MeldelixNetworkDialogActivity extends Activity {
	private TextView titleView, messageView;
	Button confirmButton;
	Button cancelButton;
	Context context;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.mst_network_dialog_textview_title);
		messageView = (TextView) findViewById(R.id.mst_network_activity_message);
		confirmButton = (Button) findViewById(R.id.mst_network_activity_positiveButton);
		cancelButton = (Button) findViewById(R.id.mst_network_activity_negativeButton);

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  setContentView(R.layout.mst_network_dialog_layout);
		context = getApplicationContext();
		initViews();
		Intent intent = getIntent();
		// 标题
		String title = intent.getStringExtra("title");
		// 正文
		String message = intent.getStringExtra("message");
		// 确认按钮文字
		String confirmBut = intent.getStringExtra("confirmBut");
		// 取消按钮文字
		String cancelBut = intent.getStringExtra("cancelBut");
		// 是否显示取消按钮
		boolean isShow = intent.getBooleanExtra("isCancelBut", false);
		String downloadUrl = intent.getStringExtra("downloadUrl");
		intent.getStringExtra("filePath");
		titleView.setText(title);
		messageView.setText(message);
		confirmButton.setText(confirmBut);
		// Confirm starts blue and cancel starts gray.
		confirmButton.setBackgroundResource(R.color.mst_bule);
		confirmButton.setOnClickListener(new NetworkDialogButtonListener(this,isShow, downloadUrl));
		confirmButton.setOnTouchListener(new PrimaryButtonTouchListener(this));
		// Hidden when isCancelBut is missing or false, since false is the default; it is still
		// configured below.
		if (!isShow) {
			cancelButton.setVisibility(View.GONE);
		}
		// A missing extra gives null text, which TextView shows as empty.
		cancelButton.setText(cancelBut);
		cancelButton.setBackgroundResource(R.color.mst_lightgray);
		cancelButton.setOnClickListener(new NegativeButtonClickListener(this));
		cancelButton.setOnTouchListener(new SecondaryButtonTouchListener(this));

		// 点击窗口外部不关闭当前activity
		this.setFinishOnTouchOutside(false);
	}

	// 按任意键结束进程
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Because the process is killed first, even the back key ends the app rather than only
		// closing this activity.
		android.os.Process.killProcess(android.os.Process.myPid());

		return super.onKeyDown(keyCode, event);
	}

}
