/*
 * Draws one grey dashed line whose length is set by mWidth or mHeight; each setter repaints.
 */
package com.talnora.invite.ui.view.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

/** A dashed line: horizontal, mWidth long, when mHeight is 0; else vertical, mHeight long. */
public class DashedLineView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mHeight, mWidth;

	public DashedLineView(Context context) {
		super(context);
		paint.setColor(Color.rgb(0xb0, 0xb0, 0xb0));
		paint.setStrokeWidth(2);
		// Dashes of 8 pixels drawn, then 6 skipped.
		paint.setPathEffect(new DashPathEffect(new float[] { 8, 6 }, 0));
	}

	public void setmHeight(int mHeight) {
		this.mHeight = mHeight;
		invalidate();
	}

	public void setmWidth(int mWidth) {
		this.mWidth = mWidth;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Both lengths start at 0, so until set this draws a zero-length horizontal line;
		// horizontal lines sit at mid-height, vertical ones at mid-width.
		if (mHeight == 0) {
			canvas.drawLine(0, getHeight() / 2f, mWidth, getHeight() / 2f, paint);
		} else {
			canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, mHeight, paint);
		}
	}
}
