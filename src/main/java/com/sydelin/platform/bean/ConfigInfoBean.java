package com.sydelin.platform.bean;

import java.io.Serializable;

/**
 * One page of the platform's configuration: its kind (see ProcessDatasUtils), title and URL.
 */
public class ConfigInfoBean implements Serializable {
	/**
	 * The fields are immutable. Serializable lets a bean travel in an Intent or Bundle.
	 */
	private final String type, title, url;

	public ConfigInfoBean(String type, String title, String url) {
		this.type = type;
		this.title = title;
		this.url = url;
	}

	public String getType() { return type; }
	public String getTitle() { return title; }
	public String getUrl() { return url; }
}
