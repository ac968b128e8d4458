/*
 * Inflates the progress layout into this FrameLayout and finds the image and text views by
 * resource name. It starts the given frame animation on the image and shows the text. The text can
 * be replaced later through setContent, for example with an error message.
 */
package com.sydelin.platform.support.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * The loading overlay of a page: a frame animation over a line of text, which then tells an
 * error.
 */
public class CustomProgressDialog extends FrameLayout {
	private final TextView text;

	public CustomProgressDialog(Context context, String content, int animResId) {
		super(context);
		LayoutInflater.from(context).inflate(EfunResourceUtil.findLayoutIdByName(context, "efun_pd_common_progress_dialog"), this);
		ImageView image = (ImageView) findViewById(EfunResourceUtil.findViewIdByName(context, "loadingIv"));
		text = (TextView) findViewById(EfunResourceUtil.findViewIdByName(context, "loadingTv"));
		// With animResId 0, no background is set and no animation starts, so the image keeps
		// whatever the layout gives it.
		if (animResId != 0) {
			image.setBackgroundResource(animResId);
			((AnimationDrawable) image.getBackground()).start();
		}
		setContent(content);
	}

	/**
	 * Can be called again after construction; it only swaps the text and leaves the animation
	 * running.
	 */
	public void setContent(String content) {
		text.setText(content);
	}
}
