package com.talnora.tc.ui.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talnora.tc.util.res.drawable.EfunUiScreenUtil;

/**
 * Base of the account screens' linear views: the screen's size, orientation and margin, read
 * when the view is made (the context is the Activity that shows it).
 */
public class BaseLinearLayout extends LinearLayout {

	protected Context mContext;
	protected boolean isPortrait;
	protected int mWidth;
	protected int mHeight;
	protected int marginSize;
	/** 0 landscape, 1 portrait: the slot of the Constant.ViewSize arrays. */
	protected int index;

	public BaseLinearLayout(Context context) {
		super(context);
		init(context);
	}

	public BaseLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		// The cast throws ClassCastException for a context that is not an Activity, such as the
		// application.
		EfunUiScreenUtil screen = new EfunUiScreenUtil((Activity) context);
		mWidth = screen.getPxWidth();
		mHeight = screen.getPxHeight();
		isPortrait = screen.isPortrait();
		marginSize = screen.getMarginSize();
		// Set only here, so a view made before a rotation keeps the old slot.
		index = isPortrait ? 1 : 0;
	}

	/** Results of activities that the view starts, forwarded by its host. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
