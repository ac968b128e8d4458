/*
 * Reads the screen's pixel size and dpi once, in the constructor, and derives orientation, a side
 * margin and a size in inches from those fixed values. The stored values do not follow later
 * rotations, so a new instance is needed after the orientation changes.
 */
package com.talnora.tc.util.res.drawable;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * 屏幕大小获取工具
 * 1.获取屏幕分辨率，2.获取的是手机的屏幕尺寸
 *
 */
public class EfunUiScreenUtil {
	private int pxWidth;
	private int pxHeight;
	private float mxdpi;
	private float mydpi;
	public EfunUiScreenUtil(Activity activity){
		//获取屏幕分辨率
		DisplayMetrics dm = new DisplayMetrics();
		// Takes the metrics from the application resources. On newer platforms the pixel size read
		// here is overwritten below, while the dpi values are kept.
		dm = activity.getApplicationContext().getResources().getDisplayMetrics();
		pxWidth = dm.widthPixels;
		pxHeight = dm.heightPixels;
		mxdpi = dm.xdpi;
		mydpi = dm.ydpi;
		// JELLY_BEAN_MR1 is API 17, so API 18 and above use getRealSize. That size includes areas
		// such as the navigation bar, which widthPixels can leave out.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
			Display display = activity.getWindowManager().getDefaultDisplay();
			Point outSize = new Point();
			display.getRealSize(outSize);
			pxWidth = outSize.x;
			pxHeight = outSize.y;
		}
	}
	public int getPxWidth() {
		return pxWidth;
	}
	public int getPxHeight() {
		return pxHeight;
	}
	public int getMarginSize(){
		int mLeftMarginSize=0;
		if (isPortrait()) {
			
		    // Portrait uses a twentieth of the width and landscape a fiftieth, with integer
		    // division. A 1080x1920 screen gives 54, and a 1920x1080 screen gives 38.
		    mLeftMarginSize=getPxWidth()/20;
		}else {
			mLeftMarginSize=getPxWidth()/50;
		}
		return mLeftMarginSize;
	}
	
	/**
	 * 判断是否是竖屏（高不小于宽），是返回true
	 * @return
	 */
	public boolean isPortrait(){
		boolean isPortrait = false;
		// A square screen counts as portrait.
		if(this.pxHeight >= this.pxWidth){
			isPortrait = true;
		}else{
			if(this.pxHeight < this.pxWidth){
				isPortrait = false;
			}
		}
		return isPortrait;
	}
	/**
	 * 获取的是手机屏幕的尺寸，单位是英寸
	 * @return
	 */
	public float getInchWidth() {
		// Float division of pixels by dots per inch. For example, 1080 px at 360 dpi gives 3.0
		// inches.
		return pxWidth/mxdpi;
	}
	public float getInchHeight() {
		return pxHeight/mydpi;
	}

}
