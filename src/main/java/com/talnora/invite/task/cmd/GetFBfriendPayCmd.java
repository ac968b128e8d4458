/*
 * Queries the invite server for a friends-pay promotion summary and its reward tiers, and stores
 * them in a GetFBFriendPayResponse returned by getFBFriendPayResponse. The constructor runs init
 * and then sets activityCode to gamecode followed by "FriendsPay". execute makes a fresh response
 * object, resolves the endpoint, posts the parameters and parses a non-empty body, catching and
 * printing any exception. The signature uses the "efunAppKey" string resource and
 * fullFriends.getUid() rather than the appkey and uid fields.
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
import com.talnora.invite.entity.FriendPayInfo;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.task.cmd.base.EfunBaseInviteCmd;
import com.talnora.invite.task.response.GetFBFriendPayResponse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFBfriendPayCmd extends EfunBaseInviteCmd{

	private static String TAG = "GetFBfriendPayCmd";

	private static String QUERY_FRIENDS_PAY_API = "fr_queryPromotionSurvey.shtml";

	protected String activityCode;

	public GetFBFriendPayResponse fbFriendPayResponse;

	public GetFBfriendPayCmd(Context _context, FullFriends _fullFriends,
			EfunCommandCallBack callback) {
		super(_context, _fullFriends, callback);
		init();
		// activityCode is assigned after init(), and both makeParams and makeSignature read it, so
		// it must be set before execute runs.
		activityCode = new StringBuilder(String.valueOf(gamecode)).append("FriendsPay").toString();
	}

	@Override
	public void execute() throws Exception {
		try {
			// A new response object is made on every execute. If the body is empty, all its fields
			// stay at their defaults.
			fbFriendPayResponse = new GetFBFriendPayResponse();
			EfunLogUtil.logI(TAG, "[ClaimReceivedGiftCmd execute]");
			if (EfunStringUtil.isEmpty(url))
				url = ConfigUtils.getConfigedInviteUrl(context);
			String site = new StringBuilder(String.valueOf(url)).append(QUERY_FRIENDS_PAY_API)
					.toString();
			EfunLogUtil.logI(TAG, "[GetFBfriendPayCmd  execute, site = " + site
					+ "]");
			response = HttpRequest.post(site, makeParams());
			if (!TextUtils.isEmpty(response)) {
				EfunLogUtil.logI(TAG,
						"[GetFBfriendPayCmd  execute, response = " + response
								+ "]");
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

		String activitycode = EfunResourceUtil.findStringByName(context,
				"efun_invite_cmd_rank_activitycode");
		// Both flags are "1" only when the resource string equals "SerialFbRank". Otherwise both
		// are "0".
		if (activitycode.equals("SerialFbRank")) {
			params.put("isQueryRoleId", "1");
		} else {
			params.put("isQueryRoleId", "0");
		}
		if (activitycode.equals("SerialFbRank")) {
			params.put("isSerial", "1");
		} else {
			params.put("isSerial", "0");
		}
		return params;

	}

	private void parseResponse(String response) {
		try {
			Log.i("efunmojin", response);
			if (!TextUtils.isEmpty(response)) {
				JSONObject jo = new JSONObject(response);
				String code = jo.optString("code");
				String countDownDay = jo.optString("countDownDay");
				String startTime = jo.optString("startTime");
				// optInt returns 0 and optBoolean returns false when a key is absent or cannot be
				// converted, so a missing countDown is read as 0.
				int countDown = jo.optInt("countDown");
				String endTime = jo.optString("endTime");
				String meassage = jo.optString("message");
				int promotionSurvey = jo.optInt("promotionSurvey");
				boolean isPreviousCycle = jo.optBoolean("isPreviousCycle");
				JSONArray dataSet = jo.optJSONArray("rewardSets");
				// A new list is built on each parse, so earlier tiers are replaced, not appended
				// to.
				List<FriendPayInfo> leaderBoardList = new ArrayList<FriendPayInfo>();
				if (dataSet != null) {
					for (int i = 0; i < dataSet.length(); i++) {
						FriendPayInfo friendPayInfo = new FriendPayInfo();
						// If a tier is not a JSON object, the exception skips all the setters
						// below. The response then keeps none of this reply's values, not even
						// code or message.
						JSONObject jObj = dataSet.getJSONObject(i);
						friendPayInfo.setDefaultReward(jObj
								.optInt("defaultReward"));
						friendPayInfo.setQuantityCount(jObj
								.optInt("quantity"));
						friendPayInfo
								.setRemarkInfo(jObj.optString("remark"));
						friendPayInfo
								.setRewardName(jObj.optString("reward"));
						leaderBoardList.add(friendPayInfo);
					}
				}
				fbFriendPayResponse.setCode(code);
				fbFriendPayResponse.setCountDown(countDown);
				fbFriendPayResponse.setCountDownDay(countDownDay);
				fbFriendPayResponse.setEndTime(endTime);
				fbFriendPayResponse.setFriendPayInfos(leaderBoardList);
				fbFriendPayResponse.setStartTime(startTime);
				fbFriendPayResponse.setPromotionSurvey(promotionSurvey);
				fbFriendPayResponse.setMessage(meassage);
				fbFriendPayResponse.setIsPreviousCycle(isPreviousCycle);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getResponse() {
		return response;
	}

	public GetFBFriendPayResponse getFBFriendPayResponse() {
		return fbFriendPayResponse;
	}

	private String makeSignature() {
		// The hash order is efunAppKey, timeStamp, activityCode, gamecode, then the uid taken from
		// fullFriends.
		String efunAppKey = EfunResourceUtil.findStringByName(context,
				"efunAppKey");
		return EfunStringUtil.toMd5(new StringBuilder(String.valueOf(efunAppKey))
				.append(timeStamp).append(activityCode).append(gamecode)
				.append(fullFriends.getUid()).toString(), false);
	}

}
