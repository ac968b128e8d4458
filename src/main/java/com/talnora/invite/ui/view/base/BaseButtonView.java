package com.talnora.invite.ui.view.base;

import android.content.Context;

import com.talnora.invite.utils.FBControls;

/**
 * The account screens' BaseButtonView, with its label looked up as the rest of invite does it:
 * the name with the language prefix.
 */
public class BaseButtonView extends com.talnora.tc.ui.view.base.BaseButtonView {

	public BaseButtonView(Context context) {
		super(context);
	}

	@Override
	protected String createString(String name) {
		return FBControls.instance().createString(mContext, name);
	}
}
