package com.talnora.tc.ui.view.base;

import android.text.style.URLSpan;

/**
 * A link span that opens its URL when tapped.
 */
public class EfunURLSPan extends URLSpan {

	/**
	 * Behaves as URLSpan; only the type sets it apart.
	 */
	public EfunURLSPan(String url) {
		super(url);
	}
}
