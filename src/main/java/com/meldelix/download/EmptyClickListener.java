/*
 * Dialog button handler that does nothing; it keeps a reference to the broadcast but never reads
 * it.
 */
package com.meldelix.download;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {

	final InstallBroadcast broadcast;

	EmptyClickListener(InstallBroadcast broadcast) {
		this.broadcast = broadcast;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
