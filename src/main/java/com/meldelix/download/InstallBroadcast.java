/*
 * Broadcast receiver for package events. Only ACTION_PACKAGE_CHANGED does anything: it shows a
 * short toast and stores false under isDownload in DownloadPrefs; the other package actions are
 * matched but do nothing. Two helpers build dialogs from string resources. One shows a
 * system-alert prompt offering to delete the install package. The other opens
 * MeldelixNetworkDialogActivity in a new task.
 */
package com.meldelix.download;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.Toast;

import com.meldelix.android.R;
import com.meldelix.widgets.MeldelixNetworkDialogActivity;

public class InstallBroadcast extends BroadcastReceiver {
	private Dialog dialog;

	private void showDeleteDialog(Context context) {
		AlertDialog.Builder promptBuilder = new AlertDialog.Builder(context);
		promptBuilder.setTitle(R.string.mst_delect_install_package);
		promptBuilder.setMessage(R.string.mst_delect_gamepackage);
		// Cancel uses EmptyClickListener, and confirm uses DeleteApkClickListener, which also
		// receives the context.
		promptBuilder.setNegativeButton(R.string.mst_cancel, new EmptyClickListener(this));
		promptBuilder.setPositiveButton(R.string.mst_delect, new DeleteApkClickListener(this, context));

		dialog = promptBuilder.create();
		// TYPE_SYSTEM_ALERT lets the dialog show from a receiver context that has no activity
		// window; it needs the system alert window permission.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	private void showNetworkDialog(Context context, int title, int msg, int sureBut, int cancelBut, boolean isCancelBut) {

		String title2 = (String) context.getText(title);
		String msg2 = (String) context.getText(msg);
		String sureBut2 = (String) context.getText(sureBut);
		String cancelBut2 = (String) context.getText(cancelBut);

		Intent intent = new Intent();
		// The receiver's context is not an activity, so NEW_TASK is needed to start one.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, MeldelixNetworkDialogActivity.class);
		intent.putExtra("title", title2);
		intent.putExtra("message", msg2);
		intent.putExtra("confirmBut", sureBut2);
		intent.putExtra("cancelBut", cancelBut2);
		context.startActivity(intent);

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {

		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {

		} else if (Intent.ACTION_PACKAGE_CHANGED.equals(intent.getAction())) {
			Toast.makeText(context, "更新成功", Toast.LENGTH_SHORT).show();

			DownloadPrefs.getInstance(context).put("isDownload", false);

		} else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {

		} else if (Intent.ACTION_PACKAGE_RESTARTED.equals(intent.getAction())) {

		}
	}
}
