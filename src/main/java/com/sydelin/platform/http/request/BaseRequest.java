package com.sydelin.platform.http.request;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request's form fields are the fields its class declares; the type only routes it (Request's
 * REQ_ codes) and is not sent.
 */
public class BaseRequest implements Serializable {
	private int reqType;

	public void setReqType(int reqType) {
		this.reqType = reqType;
	}

	public int getReqType() {
		return reqType;
	}

	/** The fields clazz declares, by name, each value as text ("" for null). */
	public Map<String, String> buildPostParamsAfter6(Class<? extends BaseRequest> clazz) {
		// LinkedHashMap keeps the fields in the order getDeclaredFields returns them.
		Map<String, String> params = new LinkedHashMap<String, String>();
		// Only fields that clazz itself declares are read, so reqType from this class is never
		// sent. Pass the concrete request class.
		for (Field field : clazz.getDeclaredFields()) {
			// Static constants and synthetic fields are not form fields.
			if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
				continue;
			}
			try {
				field.setAccessible(true);
				Object value = field.get(this);
				params.put(field.getName(), value == null ? "" : value.toString());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return params;
	}
}
