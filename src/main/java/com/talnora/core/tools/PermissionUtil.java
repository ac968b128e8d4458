package com.talnora.core.tools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * The request methods return true when every permission is already granted; otherwise they ask
 * for the missing ones (the answer comes to the activity's onRequestPermissionsResult with
 * requestCode) and return false.
 */
public class PermissionUtil {

	public static boolean requestPermissions_PHONE_STORAGE(Activity a, int requestCode) {
		return request(a, requestCode, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	public static boolean requestPermissions_PHONE_STORAGE_CONTACTS(Activity a, int requestCode) {
		return request(a, requestCode, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS);
	}

	public static boolean verifyPermissions(int[] grantResults) {
		// An empty result means the request was interrupted, so it counts as not granted.
		if (grantResults == null || grantResults.length == 0) {
			return false;
		}
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	private static boolean request(Activity a, int requestCode, String... permissions) {
		// Before Android 6, permissions are granted at install time.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}
		List<String> missing = new ArrayList<String>();
		for (String p : permissions) {
			// Storage permissions can't be granted from API 33 on, so they are asked for only below it.
			boolean storage = p.endsWith("_EXTERNAL_STORAGE");
			if (!(storage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && a.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
				missing.add(p);
			}
		}
		if (missing.isEmpty()) {
			return true;
		}
		// Only the missing ones are asked for, so grantResults covers these alone, not the full
		// list.
		a.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
		// False also means the dialog is up; the outcome arrives later, in
		// onRequestPermissionsResult.
		return false;
	}
}
