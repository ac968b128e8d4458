package com.sydelin.platform.floate.window.listener;

import com.sydelin.platform.floate.window.view.EfunFloatingBtn;

/**
 * Called while the button is dragged with the moves since the last call, and on release (up)
 * with the absolute x of the screen edge it settles on.
 */
public interface EfunViewMoveListener {
	/**
	 * While dragging, x and y are pixel deltas. On release, x is 0 or the screen width and y is 0.
	 */
	void move(EfunFloatingBtn view, int x, int y, boolean up);
}
