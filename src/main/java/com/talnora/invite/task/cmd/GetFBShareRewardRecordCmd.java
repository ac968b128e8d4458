/*
 * Fetches the current user's share-reward records from the invite server and collects them into a
 * RewardRecord returned by getResponseObj. init sets activityCode to gamecode followed by
 * "FbShare". execute makes a fresh record, resolves site and posts page "1". parseResponse then
 * appends each award to the record's list and, while the reply names a page, posts that page and
 * parses it recursively. getResult reads the site field and reuses the shared params map, so site
 * must be assigned before the first request.
 */
package com.talnora.invite.task.cmd;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.entity.Reward;
import com.talnora.invite.entity.RewardList;
import com.talnora.invite.task.cmd.base.EfunBaseInviteCmd;
import com.talnora.invite.task.response.RewardRecord;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFBShareRewardRecordCmd extends EfunBaseInviteCmd {

	private static String TAG = "GetLeaderBoardCmd";

	private static String SEARCH_AWARDS_API = "sh_searchAwards.shtml";

	private String rankingType;

	protected String activityCode;

	private RewardRecord responseObj;

	private String site = null;

	public GetFBShareRewardRecordCmd(Context _context) {
		super(_context);
		init();
	}

	public GetFBShareRewardRecordCmd(Context _context,
			FullFriends _fullFriendList, EfunCommandCallBack callback) {
		super(_context, _fullFriendList, callback);
		init();
	}

	@Override
	public void execute() throws Exception {
		try {
			responseObj = new RewardRecord();
			EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd execute]");
			if (EfunStringUtil.isEmpty(url))
				url = ConfigUtils.getConfigedInviteUrl(context);
			site = new StringBuilder(String.valueOf(url)).append(SEARCH_AWARDS_API)
					.toString();
			EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  execute, site = " + site
					+ "]");
			// Parsing runs only for a non-empty body. An empty first reply therefore leaves the
			// fresh record without the "2000" error code that setErrorResponse would set.
			response = getResult("1");
			if (!TextUtils.isEmpty(response)) {
				EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  execute, response = "
						+ response + "]");
				parseResponse(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String getResult(String page) {
		return HttpRequest.post(site, makeParams(page));
	}

	private Map<String, String> makeParams(String page) {

		params.put("gameCode", gamecode);

		// The signature does not include page, and timeStamp is read again for each page. The same
		// signature is sent on every page unless timeStamp changes between calls.
		params.put("signature", makeSignature());
		params.put("timestamp", timeStamp);
		params.put("userid", uid);
		params.put("activityCode", activityCode);
		params.put("language", language);

		params.put("packageName", packageName);
		params.put("appPlatform", appPlatform);
		params.put("versions", versions);

		String activitycode = EfunResourceUtil.findStringByName(context,
				"efun_invite_cmd_rank_activitycode");
		// Both isQueryRoleId and isSerial are "1" only when the resource string equals
		// "SerialFbRank". Otherwise both are "0".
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
		// Because the map is reused, each later request overwrites the previous page value.
		params.put("page", page);
		return params;

	}

	private String makeSignature() {
		// Hash order here is appkey, timeStamp, uid, gamecode, activityCode.
		return EfunStringUtil.toMd5(new StringBuilder(String.valueOf(appkey)).append(timeStamp)
				.append(uid).append(gamecode).append(activityCode).toString(),
				false);
	}

	@Override
	public String getResponse() {
		return response;
	}

	@Override
	protected void init() {
		super.init();
		rankingType = "all";
		activityCode = new StringBuilder(String.valueOf(gamecode)).append("FbShare").toString();
	}

	public RewardRecord getResponseObj() {
		return responseObj;
	}

	private void setErrorResponse(RewardRecord _response) {
		_response.setCode("2000");
		_response.setMessage("get null leader board!");
	}

	private void parseResponse(String responseStr) {
		EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  parseResponse]");
		if (EfunStringUtil.isEmpty(responseStr)) {
			setErrorResponse(responseObj);
		} else {
			try {
				JSONObject jsonObj = new JSONObject(responseStr);
				String code = jsonObj.optString("code");
				// Any code other than "1000" counts as an error, including a missing code, which
				// optString returns as "". On a later page this overwrites code and message, but
				// awards already added from earlier pages stay in the list.
				if (!code.equals("1000")) {
					setErrorResponse(responseObj);
				} else {
					String message = jsonObj.optString("message");
					String page = jsonObj.optString("page");
					// optJSONArray returns null when "awards" is absent or is not an array, so
					// that page adds nothing.
					JSONArray dataSet = jsonObj.optJSONArray("awards");
					// Each run starts a new RewardRecord with an empty list, which later pages add to.
					RewardList leaderBoardList = responseObj.getRewardList();
					if (dataSet != null) {
						for (int i = 0; i < dataSet.length(); i++) {
							Reward friend = new Reward();
							// If an element is not an object, a JSONException jumps to the catch
							// below. The code, message and next-page steps for that page are then
							// skipped.
							JSONObject jObj = dataSet.getJSONObject(i);
							String rewardCode = jObj.optString("rewardCode");
							String createTime = jObj.optString("createTime");
							String remarkcontent = jObj.optString("remark");
							String rewardTitle = jObj.optString("reward");
							friend.setCreateTime(createTime);
							friend.setRewardCode(rewardCode);
							friend.setRemarkContent(remarkcontent);
							friend.setRewardTilte(rewardTitle);
							leaderBoardList.getShareRewardList().add(friend);
						}
					}
					// These values are overwritten by each page, so after the last page they
					// reflect only that page.
					responseObj.setCode(code);
					responseObj.setMessage(message);
					responseObj.setRewardList(leaderBoardList);
					// A non-empty "page" triggers another request, whose awards are appended to
					// the same list in responseObj.
					if (!TextUtils.isEmpty(page)) {
						// Recursion depth equals the number of pages. For example, page 1 replies
						// with page "2" and page 2 replies with an empty page, giving two requests
						// and one nested call.
						String nextResponse = getResult(page);
						if (!TextUtils.isEmpty(nextResponse)) {
							parseResponse(nextResponse);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
