package com.talnora.tc.ui.view.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.talnora.tc.util.res.drawable.EfunUiScreenUtil;

/**
 * Base of the account screens' relative views (title bars, buttons): the screen's size,
 * orientation and margin, as in BaseLinearLayout, and whether the device is a phone.
 */
public class BaseRelativeLayout extends RelativeLayout {

	protected Context mContext;
	protected boolean isPortrait;
	protected boolean isPhone;
	protected int mWidth;
	protected int mHeight;
	/**
	 * A pixel size that subclasses multiply, e.g. marginSize 10 gives padding of 10 or 20.
	 */
	protected int marginSize;
	/** 0 landscape, 1 portrait: the slot of the Constant.ViewSize arrays. */
	protected int index;

	public BaseRelativeLayout(Context context) {
		super(context);
		init(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		// As in BaseLinearLayout, the cast throws when the context is not an Activity.
		EfunUiScreenUtil screen = new EfunUiScreenUtil((Activity) context);
		mWidth = screen.getPxWidth();
		mHeight = screen.getPxHeight();
		isPortrait = screen.isPortrait();
		marginSize = screen.getMarginSize();
		index = isPortrait ? 1 : 0;
		// Read by BaseButtonView to shrink its text on phones.
		isPhone = EfunScreenUtil.getInStance((Activity) context).isPhone(context);
	}

	/** The string resource of that name. */
	protected String createString(String name) {
		// The lookup is by resource name, so the name must match a string resource.
		return EfunResourceUtil.findStringByName(mContext, name);
	}
}
