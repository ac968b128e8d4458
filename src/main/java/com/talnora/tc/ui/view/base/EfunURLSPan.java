package com.talnora.tc.ui.view.base;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link span that opens its URL when tapped, drawn in the text's colour with an underline.
 */
public class EfunURLSPan extends URLSpan {

	public EfunURLSPan(String url) {
		super(url);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setUnderlineText(true);
	}
}
