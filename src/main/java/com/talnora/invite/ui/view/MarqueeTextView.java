package com.talnora.invite.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/** A one-line text that scrolls when too long (it counts as focused so that the marquee runs). */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context) {
		super(context);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// A limit of -1 repeats the marquee forever.
		setMarqueeRepeatLimit(-1);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
