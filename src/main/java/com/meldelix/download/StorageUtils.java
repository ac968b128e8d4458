/*
 * Static helpers for storage paths and free space; the private constructor throws, so the class
 * cannot be instantiated.
 */
package com.meldelix.download;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

	private StorageUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	@SuppressLint("NewApi")
	public static long getAvailableBytes(String path){
		String storageDir = "";

		// Paths under the external storage root are measured on that volume. Any other path is
		// measured on the data partition.
		if(path.startsWith(getExternalStorageDir())){
			storageDir = getExternalStorageDir();
		}else{
			storageDir = Environment.getDataDirectory().getAbsolutePath();
		}

		StatFs statFs = new StatFs(storageDir);
		long count = statFs.getAvailableBlocksLong();
		long size = statFs.getBlockSizeLong();
		// Free space is the available block count times the block size, kept in long so large
		// volumes do not overflow.
		long availableBytes = size*count;
		return availableBytes;
	}

	public static boolean isExternalStorageMounted(){
		String status = Environment.getExternalStorageState();
		return status.equals(Environment.MEDIA_MOUNTED);
	}

	public static String getExternalStorageDir() {
		// The trailing separator lets callers append a name directly, as DownLoadService does with
		// download.
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator;
	}

	@SuppressLint("NewApi")
	public static long getExternalAvailableBytes(){
		// Returns 0 when external storage is not mounted.
		long availableBytes = 0;
		if(isExternalStorageMounted()){
			StatFs statFs = new StatFs(getExternalStorageDir());
			long count = statFs.getAvailableBlocksLong();
			long size = statFs.getBlockSizeLong();
			availableBytes = size*count;
		}
		return availableBytes;
	}

	public static String getRootDirPath() {
		return Environment.getRootDirectory().getAbsolutePath();
	}

}
