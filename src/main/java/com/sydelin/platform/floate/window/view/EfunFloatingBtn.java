/*
 * A floating image button that the user can drag. A touch that moves less than the touch slop
 * stays a tap and goes to ImageView's normal handling, so clicks still work. Once it moves past
 * the slop, and moving is allowed and a listener is set, each move sends the listener the offset
 * since the last report. On release, the listener gets the left or right screen edge to settle on.
 */
package com.sydelin.platform.floate.window.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.sydelin.platform.floate.window.listener.EfunViewMoveListener;

/**
 * The floating button: a tap clicks it; while moving is allowed a drag reports its moves and, on
 * release, the screen edge nearest to it.
 */
public class EfunFloatingBtn extends ImageView {
	private EfunViewMoveListener moveListener;
	/**
	 * moved is set by the first drag past the slop and reset on each press; it decides whether the
	 * release counts as a drag.
	 */
	private boolean allowMove = true, moved;
	private float lastX, lastY;
	/**
	 * The platform's touch slop in pixels, scaled for this display.
	 */
	private final int slop;

	public EfunFloatingBtn(Context context) {
		super(context);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void allowMove(boolean allowMove) {
		this.allowMove = allowMove;
	}

	public void setOnEfunMoveListener(EfunViewMoveListener listener) {
		moveListener = listener;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getRawX(), y = event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// After the slop is first passed, every later move is reported, even a small one.
			if (allowMove && moveListener != null && (moved || Math.abs(x - lastX) > slop || Math.abs(y - lastY) > slop)) {
				moved = true;
				// The pressed state is cleared so a drag does not show as a press.
				setPressed(false);
				// The offsets are relative to the last report, since lastX and lastY move with
				// each report. For example, going from 200 to 230 sends 30.
				moveListener.move(this, (int) (x - lastX), (int) (y - lastY), false);
				lastX = x;
				lastY = y;
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (moved) {
				int width = getResources().getDisplayMetrics().widthPixels;
				// The button settles on the nearer edge. On a screen 1080 wide, releasing at x 700
				// sends 1080, and releasing at x 300 sends 0; y is 0 with up set to true.
				moveListener.move(this, x < width / 2 ? 0 : width, 0, true);
				// The release is consumed, so a drag never fires a click.
				return true;
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}
