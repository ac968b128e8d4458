/*
 * Draws a pill-shaped gradient bar; each count setter repaints.
 */
package com.talnora.invite.ui.view.canvasprogr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

/** A progress bar: a rounded bar filled with a colour gradient up to currentCount / maxCount. */
public class SpringProgressView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Until set, both colours are 0, which is fully transparent.
	 */
	private int startColor, endColor;
	/**
	 * Both start at 0, so nothing is drawn until both are positive.
	 */
	private float maxCount, currentCount;

	public SpringProgressView(Context context) {
		super(context);
	}

	/**
	 * rgb needs at least three entries, read as red, green and blue.
	 */
	public void setStartColor(int[] rgb) {
		startColor = Color.rgb(rgb[0], rgb[1], rgb[2]);
	}

	public void setEndColor(int[] rgb) {
		endColor = Color.rgb(rgb[0], rgb[1], rgb[2]);
	}

	public void setMaxCount(float maxCount) {
		this.maxCount = maxCount;
		invalidate();
	}

	public void setCurrentCount(float currentCount) {
		this.currentCount = currentCount;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (maxCount <= 0 || currentCount <= 0) {
			return;
		}
		// The fill fraction is capped at 1: width 300 with current 1 of 2 gives right 150, while
		// current 5 of 2 still fills 300.
		float right = getWidth() * Math.min(1f, currentCount / maxCount);
		// The gradient spans only the filled part, so endColor always appears at the fill's end.
		paint.setShader(new LinearGradient(0, 0, right, 0, startColor, endColor, Shader.TileMode.CLAMP));
		// A radius of half the height rounds the ends into semicircles.
		canvas.drawRoundRect(new RectF(0, 0, right, getHeight()), getHeight() / 2f, getHeight() / 2f, paint);
	}
}
