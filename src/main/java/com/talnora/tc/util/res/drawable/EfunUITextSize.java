/*
 * Scales text sizes by the screen diagonal in inches, measured once through EfunUiScreenUtil and
 * cached in a static field. getInch casts the Context to Activity.
 */
package com.talnora.tc.util.res.drawable;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EfunUITextSize {
	private static float inch = 0;
	private static float getInch(Context mContext) {
		EfunUiScreenUtil mScreenUtil = new EfunUiScreenUtil((Activity)mContext);
		float w=mScreenUtil.getInchWidth();
		float h=mScreenUtil.getInchHeight();
		float in =(float)Math.sqrt(w*w+h*h);
		Log.i("efun","screem inch:"+in);
		return in;		
	}
	public static float getScreemInch(Context mContext){
		if(inch == 0){
			inch =  getInch(mContext);
		}
		return inch;
	}
	public static float getTextSize(Context mContext, final float size){
		return getTextSize(mContext, size, 1.2f);
	}
	public static float getTextSize(Context mContext, final float size, final float Scale){
		float result = 0;
		if(inch == 0){
			inch = getInch(mContext);
		}
		if(inch!=0){
			// With size 14 and scale 1.2, a 10-inch diagonal gives 14+12-6=20; any result above
			// size+8 is capped at size+8, and a result of 5 or less, including an unmeasured 0,
			// falls back to size.
			result =  size+inch*Scale-5*Scale;
		}
		if(result>size+8){
			result = size+8;
		}else if(!(result>5)){
			result = size;
		}
		return result;
	}
}
