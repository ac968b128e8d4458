package com.talnora.tc.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container that a fragment stack shows its fragments in, made with its view id.
 */
public class ChildContent extends FrameLayout {

	public ChildContent(Context context, int id) {
		super(context);
		// Fragment transactions find their container by this id.
		setId(id);
	}

	public int getLayoutId() {
		return getId();
	}
}
