/*
 * Requests a friend-help value from the invite server and stores it, together with the reply's
 * code and message, in a getFacebookIdResponse returned by getFacebookObj. The constructor runs
 * init and then sets activityCode to gamecode followed by "FriendsPay", the same code the
 * friends-pay query uses. execute makes a fresh response object, resolves the endpoint, posts the
 * parameters and parses a non-empty body, catching and printing any exception.
 */
package com.talnora.invite.task.cmd;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.task.cmd.base.EfunBaseInviteCmd;
import com.talnora.invite.task.response.getFacebookIdResponse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFacebookIdCmd extends EfunBaseInviteCmd {

	private static String TAG = "getFacebookIdCmd";

	private static String FRIEND_HELP_API = "fr_friendHelp.shtml";

	protected String activityCode;

	public getFacebookIdResponse facebookIdResponse;

	public GetFacebookIdCmd(Context _context, FullFriends _fullFriends,
			EfunCommandCallBack callback) {
		super(_context, _fullFriends, callback);
		init();
		// activityCode must be assigned before execute because both the activityCode parameter and
		// the signature include it.
		activityCode = new StringBuilder(String.valueOf(gamecode)).append("FriendsPay")
				.toString();
	}

	@Override
	public void execute() throws Exception {
		try {
			// A new response object is made per execute. If the body is empty, its fields are
			// never set.
			facebookIdResponse = new getFacebookIdResponse();
			EfunLogUtil.logI(TAG, "[ClaimReceivedGiftCmd execute]");
			if (EfunStringUtil.isEmpty(url))
				url = ConfigUtils.getConfigedInviteUrl(context);
			String site = new StringBuilder(String.valueOf(url))
					.append(FRIEND_HELP_API).toString();
			EfunLogUtil.logI(TAG, "[ClaimReceivedGiftCmd  execute, site = "
					+ site + "]");
			response = HttpRequest.post(site, makeParams());
			if (!TextUtils.isEmpty(response)) {
				EfunLogUtil.logI(TAG,
						"[ClaimReceivedGiftCmd  execute, response = "
								+ response + "]");
				parseResponse(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private Map<String, String> makeParams() {
		params.put("activityCode", activityCode);
		params.put("gameCode", gamecode);
		params.put("userid", uid);
		params.put("language", language);
		params.put("timestamp", timeStamp);
		params.put("signature", makeSignature());
		// invitationType is always sent as the fixed value "SDK".
		params.put("invitationType", "SDK");

		return params;

	}

	private void parseResponse(String response) {
		try {
			Log.i("efunmojin", response);
			if (!TextUtils.isEmpty(response)) {
				JSONObject jo = new JSONObject(response);
				// optString gives "" for absent keys, so a reply without "friendHelp" stores an
				// empty id rather than null.
				facebookIdResponse.setCode(jo.optString("code"));
				facebookIdResponse.setMessage(jo.optString("message"));
				facebookIdResponse.setFacebookid(jo.optString("friendHelp"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getResponse() {
		return response;
	}

	public getFacebookIdResponse getFacebookObj() {
		return facebookIdResponse;
	}

	private String makeSignature() {
		// The hash is built from the "efunAppKey" resource, timeStamp, activityCode, gamecode and
		// fullFriends.getUid(), in that order. This is the same recipe the friends-pay query uses.
		String efunAppKey = EfunResourceUtil.findStringByName(context,
				"efunAppKey");
		return EfunStringUtil.toMd5(new StringBuilder(String.valueOf(efunAppKey))
				.append(timeStamp).append(activityCode).append(gamecode)
				.append(fullFriends.getUid()).toString(), false);
	}

}
