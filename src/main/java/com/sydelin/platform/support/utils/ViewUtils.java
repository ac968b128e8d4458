/*
 * Builds two dialogs and binds their buttons by view id names resolved at runtime. The input
 * dialog hands back trimmed text on submit. The serial dialog reports which button closed it as a
 * number. Every button dismisses its dialog before calling the listener.
 */
package com.sydelin.platform.support.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * The platform's dialogs.
 */
public class ViewUtils {

	/**
	 * onSelect gets 1 for close and 2 for copy.
	 */
	public interface OnDialogSelect {
		/** 1: closed, 2: copy. */
		void onSelect(int position);
	}

	public interface OnDialogSelectStr {
		void onSelect(String content);
	}

	/**
	 * Resolves the id by name in the dialog's context. findViewById gives null when the set layout
	 * has no such view.
	 */
	private static View view(Dialog dialog, String id) {
		return dialog.findViewById(EfunResourceUtil.findViewIdByName(dialog.getContext(), id));
	}

	/** A dialog (layout with common_dialog_edit, submit, dialog_close) that hands back the text entered. */
	public static void showInputDialog(Context context, int layoutId, int styleId, final OnDialogSelectStr listener) {
		final Dialog dialog = new Dialog(context, styleId);
		dialog.setContentView(layoutId);
		final EditText edit = (EditText) view(dialog, "common_dialog_edit");
		view(dialog, "submit").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the listener runs, so the listener sees it
				// already closed.
				dialog.dismiss();
				// The text is trimmed and may be empty. Close dismisses without calling the
				// listener at all.
				listener.onSelect(edit.getText().toString().trim());
			}
		});
		view(dialog, "dialog_close").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/** Shows the serial of a gift just got, with a copy button. */
	public static void showGiftSerialDialog(Context context, String serial, final OnDialogSelect listener) {
		final Dialog dialog = new Dialog(context, EfunResourceUtil.findStyleIdByName(context, "CS_Dialog"));
		dialog.setContentView(EfunResourceUtil.findLayoutIdByName(context, "efun_pd_common_dialog"));
		((TextView) view(dialog, "dialog_gift_serial")).setText(serial);
		// choice and ids pair up by index: "dialog_close" reports 1 and "dialog_btn_copy" reports
		// 2.
		final int[] choice = {1, 2};
		String[] ids = {"dialog_close", "dialog_btn_copy"};
		for (int i = 0; i < ids.length; i++) {
			// Copied into a final local, because the anonymous listener cannot capture the
			// changing loop value.
			final int position = choice[i];
			view(dialog, ids[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					listener.onSelect(position);
				}
			});
		}
		dialog.show();
	}
}
