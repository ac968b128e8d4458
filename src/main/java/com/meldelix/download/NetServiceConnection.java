/*
 * Service connection whose callbacks only log connect and disconnect; the binder passed in is
 * ignored.
 */
package com.meldelix.download;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.meldelix.utils.MeldelixLog;

final class NetServiceConnection implements ServiceConnection
{

	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
        MeldelixLog.d("NetWorkUtils startNetService onServiceConnected");
        
	}

	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		MeldelixLog.d("NetWorkUtils startNetService onServiceDisconnected");
	}

}
