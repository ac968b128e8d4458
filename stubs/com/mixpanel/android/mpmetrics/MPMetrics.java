/*
 * Stand-in for Mixpanel's analytics client (one per token): it records events and people updates
 * with the super properties and identity, and a flush writes them to the log. No network.
 */
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MPMetrics {
	private static final Map<String, MPMetrics> instances = new HashMap<String, MPMetrics>();
	private final String token;
	private final JSONObject superProperties = new JSONObject();
	private String distinctId;
	private final List<JSONObject> events = new ArrayList<JSONObject>();
	private final List<JSONObject> people = new ArrayList<JSONObject>();

	private MPMetrics(String token) {
		this.token = token;
	}

	/**
	 * The context argument is ignored here, while Mixpanel's own client uses it to reach the app's
	 * storage.
	 */
	public static synchronized MPMetrics getInstance(Context context, String token) {
		MPMetrics api = instances.get(token);
		if (api == null) {
			api = new MPMetrics(token);
			instances.put(token, api);
		}
		return api;
	}

	public synchronized void registerSuperProperties(JSONObject properties) {
		copy(properties, superProperties);
	}

	public synchronized void identify(String distinctId) {
		this.distinctId = distinctId;
	}

	public synchronized void track(String eventName, JSONObject properties) {
		JSONObject props = copy(properties, copy(superProperties, new JSONObject()));
		events.add(json("event", eventName, "properties", props, "distinct_id", distinctId));
	}

	public synchronized void set(JSONObject properties) {
		people.add(json("$set", copy(properties, new JSONObject()), "distinct_id", distinctId));
	}

	public void set(String property, Object value) {
		set(json(property, value));
	}

	public synchronized void increment(String property, long value) {
		people.add(json("$add", json(property, value), "distinct_id", distinctId));
	}

	public synchronized void flushEvents() {
		flush("events", events);
	}

	public synchronized void flushPeople() {
		flush("people", people);
	}

	public void flushAll() {
		flushEvents();
		flushPeople();
	}

	private static JSONObject json(Object... keysAndValues) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			try {
				o.put((String) keysAndValues[i], keysAndValues[i + 1]);
			} catch (JSONException e) {
				throw new IllegalArgumentException(e);
			}
		}
		return o;
	}

	private static JSONObject copy(JSONObject from, JSONObject to) {
		if (from != null) {
			for (Iterator<String> keys = from.keys(); keys.hasNext();) {
				String key = keys.next();
				try {
					to.put(key, from.opt(key));
				} catch (JSONException e) {
					throw new IllegalArgumentException(e);
				}
			}
		}
		return to;
	}

	/**
	 * Mixpanel's own client sends the queued records to its servers; here each record is only
	 * logged and the queue is then cleared.
	 */
	private void flush(String kind, List<JSONObject> queue) {
		for (JSONObject o : queue) {
			Log.i("MPMetrics", token + " " + kind + ": " + o);
		}
		queue.clear();
	}
}
