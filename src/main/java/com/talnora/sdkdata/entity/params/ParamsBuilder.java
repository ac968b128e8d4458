package com.talnora.sdkdata.entity.params;

import android.content.Context;

import com.talnora.core.res.EfunResConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the test-mode reports: the action key a tester opened test mode with, the tester's role
 * and the time, with the reported call and its parameters.
 */
public class ParamsBuilder {
	/**
	 * Set when test mode opens; before that they are null and 0, and every report carries those
	 * values.
	 */
	public static String ACTION_KEY;
	public static String ROLE;
	public static long TIME;

	/** method = {name, description}; params = a one-element array of the call's parameters. */
	public static JSONObject builderPost(Context context, String[] method, String type, boolean hasTAGSUCCESS,
			String msgOther, JSONArray params) {
		try {
			// method needs two elements or this throws ArrayIndexOutOfBoundsException; a null
			// value such as ACTION_KEY, msgOther or params removes its key from the object.
			return new JSONObject().put("actionKey", ACTION_KEY).put("role", ROLE).put("time", TIME)
					.put("gameCode", EfunResConfiguration.getGameCode(context)).put("packageName", context.getPackageName())
					.put("method", method[0]).put("description", method[1]).put("type", type)
					.put("hasTagSuccess", hasTAGSUCCESS).put("msgOther", msgOther).put("params", params);
		} catch (JSONException e) {
			// put throws only for a null name or a non-finite number, which cannot happen with
			// these literal keys and values, so the exception is rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}

	/** The game's settings, reported once its manifest passes the check. */
	public static Object builderGameConfig(Context context, String msg) {
		return new GameConfig(EfunResConfiguration.getGameCode(context), EfunResConfiguration.getAppKey(context),
				EfunResConfiguration.getAppPlatform(context), EfunResConfiguration.getLanguage(context), msg);
	}

	public static class GameConfig {
		private final String gameCode, appKey, appPlatform, language, msg;

		GameConfig(String gameCode, String appKey, String appPlatform, String language, String msg) {
			this.gameCode = gameCode;
			this.appKey = appKey;
			this.appPlatform = appPlatform;
			this.language = language;
			this.msg = msg;
		}

		public String getGameCode() {
			return gameCode;
		}

		public String getAppKey() {
			return appKey;
		}

		public String getAppPlatform() {
			return appPlatform;
		}

		public String getLanguage() {
			return language;
		}

		public String getMsg() {
			return msg;
		}
	}
}
