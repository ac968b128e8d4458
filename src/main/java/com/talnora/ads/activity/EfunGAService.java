/*
 * Bare service with no behaviour; onBind returns null, so clients cannot bind to it.
 */
package com.talnora.ads.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * GoogleAnalytics Service
 */
@Deprecated
public class EfunGAService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
