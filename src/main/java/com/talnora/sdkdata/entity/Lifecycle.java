package com.talnora.sdkdata.entity;

/**
 * A reported lifecycle call, by name ("onResume"...).
 */
public class Lifecycle {
	/**
	 * Null until setName is called.
	 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
