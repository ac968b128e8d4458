package com.sydelin.platform.entrance.impl;

/**
 * The game's handler of floating-menu items that it serves itself ("fb").
 */
public interface OnEfunFloatBtnItemClickLinstener {
	/**
	 * type is the tapped item's type string.
	 */
	void onClick(String type);
}
