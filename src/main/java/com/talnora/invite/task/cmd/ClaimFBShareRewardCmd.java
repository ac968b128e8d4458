/*
 * Claims the Facebook share reward. execute() posts a signed form to the share-awards endpoint and
 * copies code, reward code and message from the JSON reply into a ClaimFBShareGiftRespinse, which
 * callers read through getResponseFBShareGiftRespinse(). init(), run from the constructor, fixes
 * the activity code as the game code plus "FbShare". The two serial flags in the form depend on
 * the rank activity code string resource, not on this command's own activity code.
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
import com.talnora.invite.task.response.ClaimFBShareGiftRespinse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**领取FB分享奖励
 */
public class ClaimFBShareRewardCmd extends EfunBaseInviteCmd{
    private static String TAG="ClaimFBShareRewardCmd";
    private static String CLAIM_FB_SHARE_REWARD_API="sh_shareAwards.shtml";
    protected String activityCode;
    private String rewardcode;
    private ClaimFBShareGiftRespinse claimFBShareGiftRespinse;
    public ClaimFBShareRewardCmd(Context _context, FullFriends _fullFriendList,EfunCommandCallBack callback) {
        super(_context, _fullFriendList,callback);
        init();
    }
    protected void init(){
        super.init();
        // For example, game code "g1" gives "g1FbShare". This value is used in both the form and
        // the signature.
        activityCode=gamecode+"FbShare";
    }
    @Override
    public String getResponse() {
        return response;
    }
    /**
     * Returns the result parsed by the last execute(). It is null until execute() has run, because
     * only execute() assigns it.
     */
    public ClaimFBShareGiftRespinse getResponseFBShareGiftRespinse() {
        return claimFBShareGiftRespinse;
    }
    @Override
    public void execute() throws Exception {
        try{
            claimFBShareGiftRespinse=new ClaimFBShareGiftRespinse();
            EfunLogUtil.logI(TAG, "[ClaimFBShareRewardCmd execute]");
            if (EfunStringUtil.isEmpty(url)) {
                url =ConfigUtils.getConfigedInviteUrl(context);
            }
            String site = url+CLAIM_FB_SHARE_REWARD_API;
            EfunLogUtil.logI(TAG, "[ClaimRewardCmd  execute, site = " + site + "]");
            // response keeps the raw body for getResponse(), whether or not the body later parses.
            response = HttpRequest.post(site, makeParams());
            if(!TextUtils.isEmpty(response)){
                EfunLogUtil.logI(TAG, "[ClaimFBShareRewardCmd  execute, response = " + response + "]");
                parseResponse(response);
            }
        }catch (Exception e) {
            // Every exception is printed and swallowed, so a failed post or parse leaves a result
            // object without the parsed fields.
            e.printStackTrace();
        }
    }
    private void parseResponse(String response){
        try{	
        	Log.i("efunmojin",response);
			if(!TextUtils.isEmpty(response)){
                JSONObject jo=new JSONObject(response);
                claimFBShareGiftRespinse.setCode(jo.optString("code"));
                // The reply's rewardCode key, not a key named serial, is what gets stored as the
                // serial.
                claimFBShareGiftRespinse.setSerial(jo.optString("rewardCode"));
                claimFBShareGiftRespinse.setMessage(jo.optString("message"));
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private String makeSignature(){
        // The signature is the MD5 of app key, timestamp, activity code, game code and user id, in
        // that order. Server and role are sent in the form but are not signed.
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
        params.put("inviteType", "FB");
        String activitycode=EfunResourceUtil.findStringByName(context, "efun_invite_cmd_rank_activitycode");
        // Both flags are "1" only when the resource equals "SerialFbRank" exactly, case included.
        // Any other value sends "0" for both.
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
