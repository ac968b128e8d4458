/*
 * Claims the reward tied to friends' payments. execute() posts a signed form to the receive-reward
 * endpoint and maps the JSON reply into a ClaimFacebookPayGiftResponse, which is exposed both as a
 * public field and through getClaimFacebookPayGiftResponse(). init() fixes the activity code as
 * the game code plus "FriendsPay", and that code feeds both the form and the signature. Besides
 * this code and the endpoint, the form differs from the share-reward commands only by an extra
 * invitationType of "SDK".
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
import com.talnora.invite.task.response.ClaimFacebookPayGiftResponse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**领取充值分享奖励
 */
public class ClaimFacebookPayRewardCmd extends EfunBaseInviteCmd{
    private static String TAG="ClaimFacebookPayRewardCmd";
    private static String CLAIM_REWARD_API="fr_receiveReward.shtml";
    protected String activityCode;
    private String rewardcode;
    public ClaimFacebookPayGiftResponse claimFacebookPayGiftResponse;

    public ClaimFacebookPayRewardCmd(Context _context, FullFriends _fullFriendList,EfunCommandCallBack callback) {
        super(_context, _fullFriendList,callback);
        init();
    }

    protected void init(){
        super.init();
        // For example, game code "g1" gives "g1FriendsPay".
        activityCode=gamecode+"FriendsPay";
    }
    @Override
    public String getResponse() {
        return response;
    }
    @Override
    public void execute() throws Exception {
        try{
            // A new result object is made on each call, so a result from an earlier run is never
            // reported again.
            claimFacebookPayGiftResponse=new ClaimFacebookPayGiftResponse();
            EfunLogUtil.logI(TAG, "[ClaimRewardCmd execute]");
            EfunLogUtil.logI(TAG, "[ClaimFBShareRewardCmd execute]");
            if (EfunStringUtil.isEmpty(url)) {
                // The URL is loaded from configuration only when it is empty; a URL that is
                // already set gets the API path appended as is.
                url = ConfigUtils.getConfigedInviteUrl(context);
            }
            String site = url+CLAIM_REWARD_API;
            EfunLogUtil.logI(TAG, "[ClaimRewardCmd  execute, site = " + site + "]");
            response = HttpRequest.post(site, makeParams());
            // An empty or null body skips parsing, so the result object keeps no code or message.
            if(!TextUtils.isEmpty(response)){
                EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  execute, response = " + response + "]");
                parseResponse(response);
            }
        }catch (Exception e) {
            // Every exception is printed and swallowed, so execute() does not throw to its caller.
            e.printStackTrace();
        }
    }
    private void parseResponse(String response){
    	Log.i("efunmojin",response);
        try{
            if(!TextUtils.isEmpty(response)){
                JSONObject jo=new JSONObject(response);
                claimFacebookPayGiftResponse.setCode(jo.optString("code"));
                claimFacebookPayGiftResponse.setMessage(jo.optString("message"));
                // The reply's rewardCode key is stored as the serial code.
                claimFacebookPayGiftResponse.setSerialCode(jo.optString("rewardCode"));
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the result from the last execute(). It is null before the first call, because only
     * execute() assigns it.
     */
    public ClaimFacebookPayGiftResponse getClaimFacebookPayGiftResponse() {
        return claimFacebookPayGiftResponse;
    }

    private String makeSignature(){
        // The signature is the MD5 of app key, timestamp, activity code, game code and user id.
        // With game code "g1", the hashed text is appkey + timestamp + "g1FriendsPay" + "g1" +
        // uid.
        return EfunStringUtil.toMd5(appkey+ timeStamp+activityCode+ gamecode +uid, false);
    }

    private Map<String, String> makeParams() {
        params.put("signature", makeSignature());
        params.put("timestamp", timeStamp);
        params.put("gameCode", gamecode);
        params.put("activityCode", activityCode);
        params.put("serverCode", fullFriends.getMe().getServerid());
        params.put("roleid", fullFriends.getMe().getRoleid());
        params.put("userid", uid);
        params.put("language", language);
        // This field is sent alongside inviteType, which is still "FB".
        params.put("invitationType","SDK");
        params.put("inviteType","FB");
        String activitycode=EfunResourceUtil.findStringByName(context, "efun_invite_cmd_rank_activitycode");
        // Both flags become "1" only for an exact, case-sensitive match with "SerialFbRank";
        // otherwise both are "0".
        if(activitycode.equals("SerialFbRank")){
            params.put("isQueryRoleId", "1");
        }else{
            params.put("isQueryRoleId", "0");
        }
        if(activitycode.equals("SerialFbRank")){
            params.put("isSerial", "1");
        }else{
            params.put("isSerial", "0");
        }
        return params;
    }

}
