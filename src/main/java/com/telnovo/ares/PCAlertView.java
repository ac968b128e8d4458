/*
 * Builds an AlertDialog on the shared ares object's UI thread with a title, a message and one or
 * two buttons; pressing a button calls ares.nativeExecuteFunctionByHandler with that button's
 * handler id. alert and alertWithOneButton are shortcuts that pass a null second label, so they
 * show only one button.
 */
package com.telnovo.ares;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public class PCAlertView{
	public static void alert(final String message, final String title){
		alertWithTwoButton(message, title, "OK", -1, null, -1);
	}

	public static void alertWithOneButton(final String message, final String title, 
											final String lable1, final int luaHandler1){
		alertWithTwoButton(message, title, lable1, luaHandler1, null, -1);
	}

	public static void alertWithTwoButton(final String messageText, final String titleText, 
											final String label1Text, final int luaHandler1, 
											final String label2Text, final int luaHandler2){
		
		// Message, title and first label must be non-null, because toCharArray is called on them
		// here on the calling thread; only the second label may be null.
		final String message = String.copyValueOf(messageText.toCharArray());
		final String title = String.copyValueOf(titleText.toCharArray());
		final String label1 = String.copyValueOf(label1Text.toCharArray());
		final String negativeLabel;
		if (label2Text != null){
			negativeLabel = String.copyValueOf(label2Text.toCharArray());
		}
		else{
			negativeLabel = null;
		}
		ares.getSharedAres().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				AlertDialog.Builder  builder = new AlertDialog.Builder(
												ares.getSharedAres())
												.setTitle(title)
												.setMessage(message)
												.setPositiveButton(label1,  new  DialogInterface.OnClickListener () {		
													@Override
													public void onClick(DialogInterface dialog, int whichButton) {
														// A handler of zero or less, such as the -1 that
														// alert passes, makes the button just close the
														// dialog.
														if (luaHandler1 > 0){
															ares.nativeExecuteFunctionByHandler(luaHandler1);
														}
													}
												});
				if (negativeLabel != null){
					builder.setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int whichButton) {
											if (luaHandler2 > 0){
												ares.nativeExecuteFunctionByHandler(luaHandler2);
											}
										}
									});
				}
				final Dialog  dialog = builder.create();
				dialog.show();
		    }
			
		});
	}
}
