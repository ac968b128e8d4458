/*
 * Fetches a leaderboard from the invite server, turns each entry into a FacebookFriend, and counts
 * how many entries match the player's own Facebook friend list. execute resolves the base URL,
 * posts the parameters from makeParams, and hands any non-empty reply to parseResponse, which
 * fills a fresh GetLeaderBoardResponse. The signature and the "timestamp" parameter both read the
 * inherited timeStamp field, so they always agree within one request. Callers read the parsed
 * result through getResponseObj and the raw text through getResponse once execute has returned.
 */
package com.talnora.invite.task.cmd;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.invite.entity.FacebookFriend;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.task.cmd.base.EfunBaseInviteCmd;
import com.talnora.invite.task.response.GetLeaderBoardResponse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLeaderBoardCmd extends EfunBaseInviteCmd{
	private  static String TAG = "GetLeaderBoardCmd";
	private static String GET_LEADERBOARD_API = "rank_billboard.shtml";
	/**
	 * Built in init as gamecode followed by the "efun_invite_cmd_rank_activitycode" string
	 * resource, and used both as a request parameter and inside the signature.
	 */
	protected  String activityCode;
	private String rankingType ;
	
	private GetLeaderBoardResponse responseObj;
	public GetLeaderBoardCmd(Context context) {
		super(context);
		init();
	}
	
	public GetLeaderBoardCmd(Context _context, FullFriends _fullFriendList, EfunCommandCallBack callback) {
		super(_context, _fullFriendList, callback);
		init();
	}

	/**
	 * Never lets an exception escape: everything runs inside the try, so a network, URL or parsing
	 * failure is only printed, and responseObj stays as it was when constructed.
	 */
	@Override
	public void execute() throws Exception {
		try {
		    responseObj = new GetLeaderBoardResponse();
			EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd execute]");
			// An empty url is filled from the configured invite URL, and the value is kept in the
			// inherited field for later calls on this instance.
			if (EfunStringUtil.isEmpty(url)){
				url = ConfigUtils.getConfigedInviteUrl(context);
			}
			
			String site = url  + GET_LEADERBOARD_API;
			EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  execute, site = " + site + "]");
			response = HttpRequest.post(site,makeParams());
			// An empty reply skips parsing entirely, so the caller sees a GetLeaderBoardResponse
			// with none of its fields set by this command.
			if(!TextUtils.isEmpty(response)){
				EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  execute, response = " + response + "]");
				parseResponse(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 组装参数
	 * @return
	 */
	private Map<String, String> makeParams() {
		// Writes into the inherited params map rather than a new one, so each key replaces any
		// value left from an earlier call.
		params.put("gameCode", gamecode);
		params.put("signature", makeSignature());
		params.put("timestamp", timeStamp);
		params.put("userid", uid);
		params.put("activityCode", activityCode);
		params.put("language", language);
		// rankingType is always "all" here because init sets it and nothing else changes it; the
		// key is sent spelled exactly as "ranKingType".
		params.put("ranKingType", rankingType);
		// 第三方壳子
		params.put("thirdPlate", thirdPlate);
		params.put("packageName", packageName);
		params.put("appPlatform", appPlatform);
		params.put("versions", versions);
		
		return params;
	}
	
	/**
	 * 生成sgn
	 * @return
	 */
	private String makeSignature() {
		// The MD5 input is the plain concatenation appkey + timeStamp + uid + gamecode +
		// activityCode, with no separators, so changing any of these fields or their order changes
		// the signature.
		return EfunStringUtil.toMd5(appkey + timeStamp + uid +gamecode  + activityCode,false);
	}

	@Override
	public String getResponse() {
		return response;
	}

	@Override
	protected void init() {
		super.init();
		// super.init runs first so that activityCode is built from whatever gamecode value the
		// base initialisation leaves in place.
		rankingType = "all";
		activityCode = gamecode + EfunResourceUtil.findStringByName(context, "efun_invite_cmd_rank_activitycode");
	}

	public GetLeaderBoardResponse getResponseObj() {
		return responseObj;
	}
	
	private void setErrorResponse(GetLeaderBoardResponse _response) {
	    // Marks the response with code "2000"; it is only reached when parseResponse receives
	    // empty text.
	    _response.setCode(2000+"");
        _response.setMessage("get null leader board!");
    }
	
	private void parseResponse(String responseStr) {
	    EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  parseResponse]");
	    if (EfunStringUtil.isEmpty(responseStr)){
           setErrorResponse(responseObj);
        }else{
            try {
                JSONObject jsonObj = new JSONObject(responseStr);
                String code = jsonObj.optString("code");
                String message = jsonObj.optString("message");
                    // Any code other than "1000" copies the server's code and message as they are
                    // and skips the list and counters.
                    if (!code.equals("1000")) { //非正常返回码
                        //非正常返回码
                        responseObj.setCode(code);
                        responseObj.setMessage(message);
                    } else {
                        // This local string is the reply's "context" field and hides the inherited
                        // Android context inside this block.
                        String context  = jsonObj.optString("context");
                        String limit = jsonObj.optString("limit");
                        String jointMessAge  = jsonObj.optString("jointMessAge");
                        String remark  = jsonObj.optString("remark");
                        // A missing or non-array "allData" gives null, which leaves the
                        // leaderboard list empty but still reports success.
                        JSONArray dataSet = jsonObj.optJSONArray("allData");
                        List<FacebookFriend> leaderBoardList = new ArrayList<FacebookFriend>();
                        if (dataSet != null) {
                            for (int i = 0; i < dataSet.length(); i++) {
                                FacebookFriend friend = new FacebookFriend();
                                JSONObject jObj = dataSet.getJSONObject(i);
                        
                                String fbid = jObj.optString("fbid");
                                String gameCode = jObj.optString("gameCode");
                                String roleName = jObj.optString("roleName");
                                String roleid = jObj.optString("roleid");
                                String serverName = jObj.optString("serverName");
                                String serial = jObj.optString("serial");
                                // optInt returns 0 for absent or non-numeric fields, and optString
                                // returns an empty string, so a sparse entry still yields a
                                // FacebookFriend.
                                int score = jObj.optInt("score");
                                int score1 = jObj.optInt("score1");
                                int score2 = jObj.optInt("score2");
                                int score3 = jObj.optInt("score3");
                                int score4 = jObj.optInt("score4");
                                String servercode = jObj.optString("serverCode");
                                String userid = jObj.optString("userid");
                                int drawStatus = jObj.optInt("drawStatus");
                                int presenterStatus = jObj.optInt("presenterStatus");
                                int rebateStatus = jObj.optInt("rebateStatus");
                        
                                friend.setFbid(fbid);
                                friend.setGamecode(gameCode);
                                friend.setRolename(roleName);
                                friend.setRoleid(roleid);
                                friend.setScore(score);
                                friend.setServerName(serverName);
                                friend.setScore1(score1);
                                friend.setScore2(score2);
                                friend.setScore3(score3);
                                friend.setScore4(score4);
                                friend.setServerid(servercode);
                                friend.setEfunuid(userid);
                                friend.setSerial(serial);
                                friend.setDrawStatus(drawStatus);
                                friend.setPresenterStatus(presenterStatus);
                                friend.setRebateStatus(rebateStatus);
                                EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd parseResponse] friend: " + friend.toString());
                                leaderBoardList.add(friend);
                            }
                        }
                        // Compares every leaderboard entry with every friend by fbid, so a
                        // duplicated fbid in either list is counted more than once. Example: an
                        // entry with fbid "a", rebateStatus 0 and drawStatus 3, matched by one
                        // friend "a", adds 1 to sendCount and 1 to drawCount.
                        for (int g = 0; g < leaderBoardList.size(); g++){
                            for (int j = 0; j < fullFriends.getFbFriends().getFriendlist().size(); j++){
                                if (leaderBoardList.get(g).getFbid().equals(fullFriends.getFbFriends().getFriendlist().get(j).getFbid())){
                                    //该好友已发送
                                    if (leaderBoardList.get(g).getRebateStatus() == 3 || leaderBoardList.get(g).getRebateStatus() == 0){
                                        responseObj.sendCount++;
                                    }
                                    if (leaderBoardList.get(g).getDrawStatus() == 3){
                                        //该好友已领取
                                        responseObj.drawCount++;
                                    }
                                }
                            }
                        }
                        
                        // The result fields are set only after the matching loop, so a failure
                        // there (for example, fullFriends with no friend list) leaves code and
                        // list unset.
                        responseObj.setCode(code);
                        responseObj.setContext(context);
                        responseObj.setJointMessAge(jointMessAge);
                        responseObj.setLimit(limit);
                        responseObj.setMessage(message);
                        responseObj.setRemark(remark);
                        responseObj.setLeaderboardList(leaderBoardList);
                    }
               }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
