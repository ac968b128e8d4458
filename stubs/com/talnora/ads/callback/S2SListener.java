/*
 * Stand-in for the ads service's listener interface, through which its background service calls
 * the game's S2S setup.
 */
package com.talnora.ads.callback;

import android.content.Context;
import android.content.Intent;

public interface S2SListener {
	void s2sRunEvery(Context context, Intent intent, int startId);

	void s2sonDestroy(Context context);

	void s2sonStopServic(Context context, Intent intent);

	void s2sResultRunOnlyOne(Context context);

	void onlyOnceForADS(Context context, Intent intent, int startId);
}
