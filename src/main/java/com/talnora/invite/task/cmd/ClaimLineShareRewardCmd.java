/*
 * Claims the Line share reward through the same share-awards endpoint as the Facebook share
 * command. Only the activity code (game code plus "LineShare") and an inviteType of "Line" set it
 * apart. The constructor runs init() to fix that activity code. execute() posts the signed form
 * and parses code, reward code and message into a ClaimLineShareGiftRespinse, which callers read
 * through getResponseLineShareGiftRespinse(). The serial flags come from the rank activity code
 * resource.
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
import com.talnora.invite.task.response.ClaimLineShareGiftRespinse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**领取Line分享奖励
 */
public class ClaimLineShareRewardCmd extends EfunBaseInviteCmd{
    private static String TAG="ClaimFBShareRewardCmd";
    private static String CLAIM_FB_SHARE_REWARD_API="sh_shareAwards.shtml";
    protected String activityCode;
    private String rewardcode;
    private ClaimLineShareGiftRespinse claimLineShareGiftRespinse;
    public ClaimLineShareRewardCmd(Context _context, FullFriends _fullFriendList,EfunCommandCallBack callback) {
        super(_context, _fullFriendList,callback);
        init();
    }
    protected void init(){
        super.init();
        // For example, game code "g1" gives "g1LineShare". This is the value the server receives
        // and that goes into the signature.
        activityCode=gamecode+"LineShare";
    }
    @Override
    public String getResponse() {
        return response;
    }
    public ClaimLineShareGiftRespinse getResponseLineShareGiftRespinse() {
        // Returns the result of the last execute(). It is null until execute() has run, because
        // only execute() assigns it.
        return claimLineShareGiftRespinse;
    }
    @Override
    public void execute() throws Exception {
        try{
            // A new result object is made on each call, so a result from an earlier run is never
            // reported again.
            claimLineShareGiftRespinse=new ClaimLineShareGiftRespinse();
            EfunLogUtil.logI(TAG, "[ClaimFBShareRewardCmd execute]");
            if (EfunStringUtil.isEmpty(url)) {
                // The URL is filled from configuration only when it is empty; otherwise the
                // existing URL is reused.
                url =ConfigUtils.getConfigedInviteUrl(context);
            }
            String site = url+CLAIM_FB_SHARE_REWARD_API;
            EfunLogUtil.logI(TAG, "[ClaimRewardCmd  execute, site = " + site + "]");
            response = HttpRequest.post(site, makeParams());
            if(!TextUtils.isEmpty(response)){
                EfunLogUtil.logI(TAG, "[ClaimFBShareRewardCmd  execute, response = " + response + "]");
                parseResponse(response);
            }
        }catch (Exception e) {
            // Every exception is printed and swallowed, leaving a result object without the parsed
            // fields.
            e.printStackTrace();
        }
    }
    private void parseResponse(String response){
        try{	
        	Log.i("efunmojin",response);
			if(!TextUtils.isEmpty(response)){
                JSONObject jo=new JSONObject(response);
                claimLineShareGiftRespinse.setCode(jo.optString("code"));
                // The reply's rewardCode key is stored as the serial.
                claimLineShareGiftRespinse.setSerial(jo.optString("rewardCode"));
                claimLineShareGiftRespinse.setMessage(jo.optString("message"));
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private String makeSignature(){
        // The signature is the MD5 of app key, timestamp, activity code, game code and user id.
        // Apart from the activity code, this is the same recipe as the Facebook share signature.
        return EfunStringUtil.toMd5(appkey+timeStamp+ activityCode + gamecode + uid, false);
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
        // Along with the activity code, this is what sets a Line share apart from a Facebook share
        // on the same endpoint.
        params.put("inviteType", "Line");
        String activitycode=EfunResourceUtil.findStringByName(context, "efun_invite_cmd_rank_activitycode");
        // Both flags become "1" only for an exact, case-sensitive match with "SerialFbRank"; any
        // other value gives "0" for both.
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
