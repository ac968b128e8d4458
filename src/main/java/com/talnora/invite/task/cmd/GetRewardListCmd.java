/*
 * Fetches the player's invite rewards and gift definitions from the invite server and turns them
 * into a RewardList inside a GetRewardListResponse. execute resolves the base URL, posts
 * parameters built from the player's own entry in fullFriends, and passes a non-empty reply to
 * parseResponse. The reply's "data" array becomes the invite rewards, and only "gifts" entries
 * whose isDefault is "F" become default rewards. The request and its signature both read the
 * shared fullFriends object, so it must be populated before execute runs.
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
import com.talnora.invite.entity.Reward;
import com.talnora.invite.entity.RewardList;
import com.talnora.invite.task.cmd.base.EfunBaseInviteCmd;
import com.talnora.invite.task.response.GetRewardListResponse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRewardListCmd extends EfunBaseInviteCmd {

	private static final long serialVersionUID = 1L;
	private static String TAG = "GetRewardListCmd";
	private static String GET_REWARDLIST_API = "invite_findAllGiftsAndfriends.shtml";
	/**
	 * Built in init as gamecode followed by the "efun_invite_cmd_invite_activitycode" string
	 * resource.
	 */
	protected String activityCode;
	private GetRewardListResponse responseObj;
	
	public GetRewardListCmd(Context _context, FullFriends _fuFullFriends, EfunCommandCallBack callback) {
		super(_context, _fuFullFriends, callback);
		init();
	}
	
	@Override
	protected void init() {
		super.init();
		activityCode = gamecode + EfunResourceUtil.findStringByName(context, "efun_invite_cmd_invite_activitycode");
	}

	@Override
	public String getResponse() {
		return response;
	}
	
	public GetRewardListResponse getResponseObj(){
		return responseObj;
	}

	@Override
	public void execute() throws Exception {
		EfunLogUtil.logI(TAG, "[GetRewardListCmd execute]");
		// URL resolution sits outside the try, so an exception here leaves execute, while failures
		// in the request or parsing are only logged.
		if (EfunStringUtil.isEmpty(url)){
			url = ConfigUtils.getConfigedInviteUrl(context);
		}
		String site = url  + GET_REWARDLIST_API;
		EfunLogUtil.logI(TAG, "[GetRewardListCmd  execute, site = " + site + "]");
		// responseObj is replaced on each run, so a parse that stops early never leaves data from
		// an earlier call behind.
		try {
			responseObj = new GetRewardListResponse();
			response = HttpRequest.post(site, makeParams());
			if(!TextUtils.isEmpty(response)){
				EfunLogUtil.logI(TAG, "[GetRewardListCmd  execute, response = " + response + "]");
				parseResponse(response);
			}
		} catch (Exception e) {
			EfunLogUtil.logI(TAG, "[GetRewardListCmd  execute, exception: " + e + "]");
		}
		
	}
	
	/**
	 * Does nothing, so an empty reply or a non-"1000" code leaves the freshly constructed response
	 * untouched.
	 */
	private void setErrorResponse(GetRewardListResponse _response) {
	}
	
	private void parseResponse(String response) {
		EfunLogUtil.logI(TAG, "[GetRewardListCmd  parseResponse]" + ">>>>>>>>>" +response );
		if (EfunStringUtil.isEmpty(response)){
		    setErrorResponse(responseObj);
		}else{
	      try {
	          JSONObject jsonObj = new JSONObject(response);
	          String code = jsonObj.optString("code");
	          // Only code "1000" leads to parsing; any other code reaches the error path and sets
	          // neither the code nor the message.
	          if (!code.equals("1000")){ //非正常返回码
	              //非正常返回码
	              setErrorResponse(responseObj);
	          }else{
	
              RewardList rewardList = new RewardList();
              // optInt gives 0 when cycleTimes or invitedCount is missing, and these counts are
              // copied into the RewardList as they are.
              int cycleTimes = jsonObj.optInt("cycleTimes");
              int invitedCount = jsonObj.optInt("invitedCount");
              String fbids = jsonObj.optString("invitedFbids");
              String message = jsonObj.optString("message");

              JSONArray data = jsonObj.optJSONArray("data");
              if (data != null){
                  for (int i = 0; i<data.length(); i++){
                      JSONObject job = data.getJSONObject(i);
                      String friendfbid = job.optString("friendfbid");
                      String serial = job.optString("serial");
                      String status = job.optString("status");
                      Reward reward = new Reward();
                      FacebookFriend fromFriend = new FacebookFriend(); 
                      fromFriend.setFbid(friendfbid);
                      reward.setRewardType(Reward.REWARDTYPE_REWARD_INVITE);
                      reward.setSeria(serial);
                      reward.setFromFriend(fromFriend);
                      // Only status "1" means not yet received; any other value, including an
                      // empty string for a missing field, counts as received.
                      if (status.equals("1")){
                          //未领
                          reward.setReceiveState(false);
                      }else{
                          reward.setReceiveState(true);
                      }
                      rewardList.getInviteRewardlist().add(reward);
                  }
             }
             // A missing "gifts" array is skipped, and the result still reports success with
             // whatever invite rewards were parsed.
             JSONArray gifts = jsonObj.optJSONArray("gifts");
             if(gifts != null){
                 for (int i =0;i<gifts.length();i++){
                     JSONObject job = gifts.getJSONObject(i);
                     String isDefault = job.optString("isDefault");
                     String received = job.optString("received");
                     String rewardCode = job.optString("rewardCode");
                     int rewardConCount = job.optInt("rewardConCount");
                     String rewardCondition = job.optString("rewardCondition");
                     String rewardContent = job.optString("rewardContent");
                     String rewardName = job.optString("rewardName");
                     // Entries whose isDefault is anything other than "F" are dropped and do not
                     // appear in any list.
                     if(isDefault.equals("F")){
                         //默认礼包
                         Reward reward = new Reward();
                         reward.setRewardType(Reward.REWARDTYPE_REWARD_DEFAULT);
                         // received "F" marks the gift as not received; every other value marks it
                         // as received.
                         if(received.equals("F")){
                             reward.setReceiveState(false);
                         }else{
                             reward.setReceiveState(true);
                         }
                         reward.setRewardCode(rewardCode);
                         reward.setRewardCount(rewardConCount);
                         reward.setRewardCondition(rewardCondition);
                         reward.setRewardContent(rewardContent);
                         reward.setRewardName(rewardName);
                         rewardList.getDefaultRewardlist().add(reward);
                     }
                 }
             }
             EfunLogUtil.logD("cycleTimes: "+ cycleTimes +", code: "+code+ ", gifts:"+ gifts);
             // The list-level values are attached only after both arrays have parsed, so a
             // JSONException partway through leaves responseObj without a code or list.
             rewardList.setCycleTimes(cycleTimes);
             rewardList.setInviteCount(invitedCount);
             rewardList.setInviteFbIds(fbids);
             responseObj.setCode(code);
             responseObj.setMessage(message);
             responseObj.setRewardList(rewardList);
	          }
	        } catch (JSONException e) {
	        	e.printStackTrace();
	        }
		}
	}

	private Map<String, String> makeParams() {
		params.put("signature", makeSignature());
		params.put("timestamp", timeStamp);
		params.put("gameCode",gamecode);
		// serverCode, roleid and invitefbid all come from fullFriends.getMe(), so fullFriends and
		// its own entry must be set before the request is built.
		params.put("serverCode", fullFriends.getMe().getServerid());
		params.put("activityCode", activityCode);
		params.put("userid", uid);
		params.put("roleid", fullFriends.getMe().getRoleid());
		params.put("invitefbid", fullFriends.getMe().getFbid());
		params.put("language", language);
		params.put("inviteType", "FB");
		return params;
	}
	
	/**
	 * 生成sgn
	 * @return
	 */
	private String makeSignature() {
		// The MD5 input here is appkey + timeStamp + activityCode + fullFriends.getUid(), in a
		// different order from the other commands and using fullFriends' uid rather than the
		// inherited uid field.
		return EfunStringUtil.toMd5(appkey + timeStamp + activityCode + fullFriends.getUid() ,false);
	}

}
