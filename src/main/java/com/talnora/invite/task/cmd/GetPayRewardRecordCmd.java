/*
 * Requests one page of reward records from the invite server's award search and stores them as
 * Reward objects in a GetPayFriendPayResponse. execute resolves the base URL into the site field,
 * getResult posts the parameters from makeParams to it, and parseResponse fills a new response
 * object from any non-empty reply. Only page "1" is ever requested. Any failure is printed, and
 * callers read the outcome from getResponseObj.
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
import com.talnora.invite.task.response.GetPayFriendPayResponse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPayRewardRecordCmd extends EfunBaseInviteCmd{

	private  static String TAG = "GetPayRewardRecordCmd";
	private static String SEARCH_AWARDS_API = "sh_searchAwards.shtml";
	protected  String activityCode;
	private String rankingType ;
	/**
	 * Holds the full endpoint address that getResult posts to; it stays null until execute has set
	 * it.
	 */
	private String site = null;
	private GetPayFriendPayResponse responseObj;
	public GetPayRewardRecordCmd(Context context) {
		super(context);
		init();
	}
	
	public GetPayRewardRecordCmd(Context _context, FullFriends _fullFriendList, EfunCommandCallBack callback) {
		super(_context, _fullFriendList, callback);
		init();
	}

	@Override
	public void execute() throws Exception {
		try {
		    responseObj = new GetPayFriendPayResponse();
			EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd execute]");
			if (EfunStringUtil.isEmpty(url)){
				url = ConfigUtils.getConfigedInviteUrl(context);
			}
			
			// site must be set before getResult runs, because getResult reads this field rather
			// than taking the address as an argument.
			site = url  + SEARCH_AWARDS_API;
			EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  execute, site = " + site + "]");
		    // Only the first page is fetched; the "page" value the server returns is read in
		    // parseResponse but not used for further requests.
		    response = getResult("1");
			if(!TextUtils.isEmpty(response)){
				EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  execute, response = " + response + "]");
				parseResponse(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取返回值
	 * @return
	 */
	private String getResult(String page){
		// Posts the parameters built for the given page to site and returns the raw reply text.
		return HttpRequest.post(site,makeParams(page));
	}
	/**
	 * 组装参数
	 * @return
	 */
	private Map<String, String> makeParams(String page) {
		params.put("gameCode", gamecode);
		params.put("signature", makeSignature());
		params.put("timestamp", timeStamp);
		params.put("userid", uid);
		params.put("activityCode", activityCode);
		params.put("language", language);
		params.put("packageName", packageName);
		params.put("appPlatform", appPlatform);
		params.put("versions", versions);
		params.put("page", page);
		// The "efun_invite_cmd_rank_activitycode" resource is read again on each call. When it
		// equals "SerialFbRank", both isQueryRoleId and isSerial are "1"; any other value sends
		// "0" for both.
		String activitycode = EfunResourceUtil.findStringByName(context, "efun_invite_cmd_rank_activitycode");
		if (activitycode.equals("SerialFbRank")){
		    params.put("isQueryRoleId", "1");
		}else{
		    params.put("isQueryRoleId", "0");
		}
		if(activitycode.equals("SerialFbRank")){
		    params.put("isSerial","1");
		}else{
		    params.put("isSerial", "0");
		}
		return params;
	}
	
	/**
	 * 生成sgn
	 * @return
	 */
	private String makeSignature() {
		// Uses the same concatenation as the leaderboard command, appkey + timeStamp + uid +
		// gamecode + activityCode, but here activityCode ends in "FriendsPay".
		return EfunStringUtil.toMd5(appkey + timeStamp + uid +gamecode  + activityCode,false);
	}

	@Override
	public String getResponse() {
		return response;
	}

	@Override
	protected void init() {
		super.init();
		rankingType = "all";
		// Unlike the other commands, this activity code comes from a fixed suffix rather than a
		// resource; for example, gamecode "abc" gives "abcFriendsPay".
		activityCode = gamecode + "FriendsPay";
	}

	public GetPayFriendPayResponse getResponseObj() {
		return responseObj;
	}
	
	private void setErrorResponse(GetPayFriendPayResponse _response) {
	    // Sets code "2000" and the same message the leaderboard command uses.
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
                    // A non-"1000" code throws away the server's own code and message and reports
                    // the fixed "2000" error instead.
                    if (!code.equals("1000")) { //非正常返回码
                        //非正常返回码
                        setErrorResponse(responseObj);
                    } else {
                        String message = jsonObj.optString("message");
                        String page = jsonObj.optString("page");
                        // A missing "awards" array leaves the reward list empty but still reports
                        // code "1000" with the server message.
                        JSONArray dataSet = jsonObj.optJSONArray("awards");
                        RewardList leaderBoardList = new RewardList();
                        if (dataSet != null) {
                            for (int i = 0; i < dataSet.length(); i++) {
                                Reward friend = new Reward();
                                JSONObject jObj = dataSet.getJSONObject(i);
                                String rewardCode = jObj.optString("rewardCode");
                                String createTime = jObj.optString("createTime");
                                String remarkcontent = jObj.optString("remark");
                                String rewardTitle = jObj.optString("reward");
                                friend.setCreateTime(createTime);
                                friend.setRewardCode(rewardCode);
                                friend.setRemarkContent(remarkcontent);
                                friend.setRewardTilte(rewardTitle);
                                // Each record goes into the list returned by getPayRewardList,
                                // which assumes a new RewardList supplies that list.
                                leaderBoardList.getPayRewardList().add(friend);
                           }
                        }
                        // These setters run only after every record has parsed; a malformed
                        // element throws JSONException first, and the response keeps its initial
                        // values.
                        responseObj.setCode(code);
                        responseObj.setMessage(message);
                        responseObj.setRewardList(leaderBoardList);
                    }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
