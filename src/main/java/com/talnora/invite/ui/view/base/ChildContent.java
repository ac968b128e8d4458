package com.talnora.invite.ui.view.base;

import android.content.Context;
import android.widget.FrameLayout;

/** The container that the invite screen's tab fragments are added to, under a fixed id. */
public class ChildContent extends FrameLayout {

	public ChildContent(Context context, int id) {
		super(context);
		setId(id);
	}

	public int getLayoutId() {
		return getId();
	}
}
