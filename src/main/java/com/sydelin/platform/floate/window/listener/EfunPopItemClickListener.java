package com.sydelin.platform.floate.window.listener;

import com.sydelin.platform.floate.window.bean.FloatItemBean;

/** Called with the menu item tapped. */
public interface EfunPopItemClickListener {
	/**
	 * bean is the item the menu was built from.
	 */
	void itemClicked(FloatItemBean bean);
}
