/*
 * Stand-in for the platform app's AIDL interface, through which the game reads the account that
 * the platform app signed in (encrypted name and password, login type).
 */
package com.talnora.platform.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface StartGame extends IInterface {
	String getPfAName() throws RemoteException;

	String getPfPCode() throws RemoteException;

	String getPfLType() throws RemoteException;

	abstract class Stub extends android.os.Binder implements StartGame {
		public static StartGame asInterface(IBinder obj) {
			// A binder from another process gives null here, unlike generated AIDL code, which
			// wraps it in a proxy.
			return obj instanceof StartGame ? (StartGame) obj : null;
		}

		public IBinder asBinder() {
			return this;
		}
	}
}
