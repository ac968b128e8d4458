/*
 * Builds new display options on each call. The default square icon shows while loading, on failure
 * and for an empty URL. Images are cached in memory and on disk and get rounded corners. The url
 * and view are then handed to the shared ImageLoader, which must already be configured.
 */
package com.sydelin.platform.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sydelin.platform.AndroidScape;

/**
 * Shows a picture from a URL with rounded corners, through the image loader that
 * PlatformManager sets up.
 */
public class ImageManager {
	public static final int IMAGE_SQUARE = 0;

	/**
	 * roundPx is the corner radius passed to RoundedBitmapDisplayer; 0 gives square corners.
	 */
	public static void displayImage(String url, ImageView view, int shapeType, int roundPx) {
		int placeholder = AndroidScape.E_drawable.efun_pd_default_square_icon;
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(placeholder)
				.showImageOnFail(placeholder).showImageForEmptyUri(placeholder).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(roundPx)).build();
		ImageLoader.getInstance().displayImage(url, view, options);
	}
}
