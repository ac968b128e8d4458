package com.sydelin.platform.floate.window.bean;

import java.io.Serializable;

/**
 * One item of the floating menu: its type (person, cs, newsandactivity, fb, fhide) and label.
 */
public class FloatItemBean implements Serializable {
	/**
	 * The icon is chosen by type, and "newsandactivity" and "fhide" use different icon names.
	 */
	private String itemType, itemName;

	public String getItemType() { return itemType; }
	public void setItemType(String itemType) { this.itemType = itemType; }
	public String getItemName() { return itemName; }
	public void setItemName(String itemName) { this.itemName = itemName; }
}
