/*
 * Tracking event: a parent event name, a child event name and an optional Bundle of extra data.
 * Both names start as empty strings; the Bundle starts null.
 */
package com.talnora.sdk.entrance.entity;

import android.os.Bundle;

public class EfunTrackingEventEntity extends EfunBaseEntity {

	private static final long serialVersionUID = 1L;

	private String parentEvent = "";

	private String childEvent = "";

	private Bundle bundle;

	public EfunTrackingEventEntity() {
		super();
	}

	/**
	 * getEvent and setEvent read and write parentEvent, so setEvent overwrites what setParentEvent
	 * stored.
	 */
	public String getEvent() {
		return parentEvent;
	}

	public void setEvent(String event) {
		this.parentEvent = event;
	}

	public String getParentEvent() {
		return parentEvent;
	}

	public void setParentEvent(String event) {
		this.parentEvent = event;
	}

	public String getChildEvent() {
		return childEvent;
	}

	public void setChildEvent(String childEvent) {
		this.childEvent = childEvent;
	}

	public Bundle getBundle() {
		return bundle;
	}

	/**
	 * Keeps the reference, not a copy, so later changes to the caller's Bundle show through
	 * getBundle.
	 */
	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}
}
