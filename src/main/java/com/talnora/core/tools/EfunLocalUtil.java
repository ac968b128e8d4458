/*
 * Collects device and app details: network addresses and ids from Android system services, the OS
 * release and model from Build, and version info from the package manager. Most getters catch
 * failures and return null, or "" for the two version getters, instead of throwing.
 */
package com.talnora.core.tools;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device details; the address and id getters give null when the value is unavailable.
 */
public class EfunLocalUtil {

	public static String getLocalMacAddress(Context ctx) {
		try {
			WifiManager wifi = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			// Any exception here, such as a SecurityException or a null service, is turned into
			// null.
			return wifi.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getLocalImeiAddress(Context ctx) {
		try {
			// getDeviceId needs READ_PHONE_STATE. Without it the SecurityException is caught and
			// null is returned.
			return ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getLocalAndroidId(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The first non-loopback IPv4 address. */
	public static String getLocalIpAddress(Context ctx) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					// A 4-byte address is IPv4, so 16-byte IPv6 addresses are skipped. Interfaces
					// are visited in the order the system lists them, and the first match wins.
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			// The failure is logged and the method falls through to null.
			EfunLogUtil.logW("no ip address: " + e);
		}
		return null;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceType() {
		return Build.MODEL;
	}

	public static String getVersionName(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getVersionCode(Context ctx) {
		try {
			// versionCode is an int turned into text, e.g. 42 becomes "42". On failure the method
			// gives "" rather than null, unlike the address getters.
			return String.valueOf(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode);
		} catch (Exception e) {
			return "";
		}
	}
}
