/*
 * Stores and parses the invite lists kept in the local key-value store: the saved JSON strings are
 * read and written whole under fixed keys, createJsonFromMap turns a uid-to-friends map into that
 * JSON, and getFriendListMapFromLocalJson turns it back into a map.
 */
package com.talnora.invite.utils;

import android.content.Context;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.invite.entity.FacebookFriend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The invited and Facebook friends kept on the device as JSON: {uid: [{fbid, name, invitecode}]}. */
public class DataUtils {

	public static String getInviteListJsonToLocalFriendList(Context context) {
		return EfunDatabase.getSimpleString(context, Constants.EFUN_INVITE_FILE, Constants.EFUN_INVITE_DB_KEY_LOCAL_INVITE_LIST_KEY);
	}

	/**
	 * Replaces the whole stored string; callers must merge before saving.
	 */
	public static void saveInviteListJsonToLocalFriendList(Context context, String json) {
		EfunDatabase.saveSimpleInfo(context, Constants.EFUN_INVITE_FILE, Constants.EFUN_INVITE_DB_KEY_LOCAL_INVITE_LIST_KEY, json);
	}

	public static void saveFriendListJsonToLocalFriendList(Context context, String json) {
		EfunDatabase.saveSimpleInfo(context, Constants.EFUN_INVITE_FILE, Constants.EFUN_INVITE_DB_KEY_LOCAL_FRIEND_LIST_KEY, json);
	}

	public static boolean friendListIsNULLOrEmpty(List<FacebookFriend> friends) {
		return friends == null || friends.isEmpty();
	}

	public static String createJsonFromMap(Map<String, List<FacebookFriend>> map) {
		JSONObject json = new JSONObject();
		try {
			for (Map.Entry<String, List<FacebookFriend>> entry : map.entrySet()) {
				JSONArray friends = new JSONArray();
				for (FacebookFriend friend : entry.getValue()) {
					// A null fbid, name or invitecode removes that key from the object, and it
					// reads back as null below.
					friends.put(new JSONObject().put("fbid", friend.getFbid()).put("name", friend.getName())
							.put("invitecode", friend.getInvitecode()));
				}
				json.put(entry.getKey(), friends);
			}
		} catch (JSONException e) {
			// Rethrown unchecked so callers need not catch it.
			throw new IllegalStateException(e);
		}
		return json.toString();
	}

	public static Map<String, List<FacebookFriend>> getFriendListMapFromLocalJson(String text) {
		Map<String, List<FacebookFriend>> map = new HashMap<String, List<FacebookFriend>>();
		try {
			// Null or empty text parses as an empty object, giving an empty map.
			JSONObject json = new JSONObject(EfunStringUtil.isEmpty(text) ? "{}" : text);
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				JSONArray array = json.getJSONArray(key);
				List<FacebookFriend> friends = new ArrayList<FacebookFriend>();
				for (int i = 0; i < array.length(); i++) {
					FacebookFriend friend = new FacebookFriend();
					// Missing fields become null rather than an empty string.
					friend.setFbid(array.getJSONObject(i).optString("fbid", null));
					friend.setName(array.getJSONObject(i).optString("name", null));
					friend.setInvitecode(array.getJSONObject(i).optString("invitecode", null));
					friends.add(friend);
				}
				map.put(key, friends);
			}
		} catch (JSONException e) {
			EfunLogUtil.logW("bad local friend list: " + e);
		}
		return map;
	}
}
