/*
 * Stand-in for the Facebook SDK wrapper (sign-in, business id, feed share, friends and invites).
 * No Facebook service is reached: the signed-in user and the friends are what a test or the
 * launcher sets here, and each call answers from them on the main thread.
 */
package com.facebook.efun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EfunFacebookProxy {

	/** The user that signs in; null: the user cancels the sign-in. */
	public static String signedInUserId;
	/** Friends who play the game, id → name. */
	public static final Map<String, String> FRIENDS = new LinkedHashMap<String, String>();
	/** Friends who can be invited, invite token → name. */
	public static final Map<String, String> INVITABLE = new LinkedHashMap<String, String>();
	/** What was shared or invited, in order, for a test or the launcher to read. */
	public static final List<String> SENT = new ArrayList<String>();

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public EfunFacebookProxy(Context context) {
	}

	public void initFbSdk(Activity activity) {
	}

	public void fbLogin(Activity activity, final EfunFbLoginCallBack callBack) {
		final String id = signedInUserId;
		MAIN.post(new Runnable() {
			public void run() {
				if (id == null) {
					callBack.onCancel();
				} else {
					callBack.onSuccess(new User(id));
				}
			}
		});
	}

	public void fbLogout(Activity activity) {
		signedInUserId = null;
	}

	public void requestBusinessId(Activity activity, final EfunFbBusinessIdCallBack callBack) {
		final String id = signedInUserId;
		MAIN.post(new Runnable() {
			public void run() {
				if (id == null) {
					callBack.onError();
				} else {
					callBack.onSuccess("business_" + id);
				}
			}
		});
	}

	public void fbShare(Activity activity, final EfunFbShareCallBack callBack, String name, String description,
			String linkUrl, String pictureUrl) {
		final boolean signedIn = signedInUserId != null;
		if (signedIn) {
			SENT.add("share " + name + " " + linkUrl);
		}
		MAIN.post(new Runnable() {
			public void run() {
				if (signedIn) {
					callBack.onSuccess();
				} else {
					callBack.onCancel();
				}
			}
		});
	}

	public void requestMyFriends(Activity activity, final EfunFbMyFriendsCallBack callBack) {
		final JSONArray data = new JSONArray();
		final JSONObject graph = new JSONObject();
		try {
			for (Map.Entry<String, String> friend : FRIENDS.entrySet()) {
				data.put(new JSONObject().put("id", friend.getKey()).put("name", friend.getValue()));
			}
			graph.put("data", data);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		MAIN.post(new Runnable() {
			public void run() {
				callBack.onSuccess(data, graph);
			}
		});
	}

	public void requestInviteFriends(Activity activity, Bundle params, final EfunFbGetInviteFriendsCallBack callBack) {
		final List<InviteFriend> friends = new ArrayList<InviteFriend>();
		for (Map.Entry<String, String> friend : INVITABLE.entrySet()) {
			InviteFriend inviteFriend = new InviteFriend();
			inviteFriend.setId(friend.getKey());
			inviteFriend.setName(friend.getValue());
			friends.add(inviteFriend);
		}
		MAIN.post(new Runnable() {
			public void run() {
				callBack.onSuccess(new JSONObject(), friends);
			}
		});
	}

	public void inviteFriends(Activity activity, List<InviteFriend> friends, String content,
			final EfunFbInviteFriendsCallBack callBack) {
		final List<String> ids = new ArrayList<String>();
		for (InviteFriend friend : friends) {
			if (INVITABLE.containsKey(friend.getId())) {
				ids.add(friend.getId());
			}
		}
		SENT.add("invite " + ids + " " + content);
		MAIN.post(new Runnable() {
			public void run() {
				if (ids.isEmpty()) {
					callBack.onCancel();
				} else {
					callBack.onSuccess("request_" + ids.hashCode(), ids);
				}
			}
		});
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public void onDestroy(Activity activity) {
	}

	public static class User {
		private final String userId;

		public User(String userId) {
			this.userId = userId;
		}

		public String getUserId() {
			return userId;
		}
	}

	public interface EfunFbLoginCallBack {
		void onSuccess(User user);

		void onError(String message);

		void onCancel();
	}

	public interface EfunFbBusinessIdCallBack {
		void onSuccess(String businessId);

		void onError();
	}

	public interface EfunFbShareCallBack {
		void onSuccess();

		void onError(String message);

		void onCancel();
	}

	public interface EfunFbMyFriendsCallBack {
		void onSuccess(JSONArray objects, JSONObject graphObject);

		void onError();
	}

	public interface EfunFbGetInviteFriendsCallBack {
		void onSuccess(JSONObject graphObject, List<InviteFriend> inviteFriends);

		void onError();
	}

	public interface EfunFbInviteFriendsCallBack {
		void onSuccess(String requestId, List<String> ids);

		void onError(String message);

		void onCancel();
	}
}
