/*
 * Claims the reward for a successful invitation. The form names the current user, their Facebook
 * id and the Facebook id of the friend whose invitation is being rewarded, and it is signed over
 * those ids. init() builds the activity code from the game code and the invite activity code
 * resource, in the same way as the default-reward command. execute() posts to the invite-success
 * endpoint and keeps only code and message from the reply, in claimInviteGiftRespinse.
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
import com.talnora.invite.task.response.ClaimInviteGiftRespinse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**领取邀请函奖励
 */
public class ClaimInviteRewardCmd extends EfunBaseInviteCmd{
    private static String TAG = "ClaimInviteRewardCmd";
    private static String CLAIM_INVITE_REWARD_API="invite_inviteSucceed.shtml";
    protected String activityCode;
    public ClaimInviteGiftRespinse claimInviteGiftRespinse;

    public ClaimInviteRewardCmd(Context _context, FullFriends _fullFriendList, EfunCommandCallBack callback) {
        super(_context, _fullFriendList, callback);
        init();
    }

    @Override
    public void execute() throws Exception {
        try{
            // A new result object is made on each call, so earlier results are not carried over.
            claimInviteGiftRespinse = new ClaimInviteGiftRespinse();
            EfunLogUtil.logI(TAG, "[ClaimInviteRewardCmd execute]");
            if (EfunStringUtil.isEmpty(url)) {
                url = ConfigUtils.getConfigedInviteUrl(context);
            }
            String site = url + CLAIM_INVITE_REWARD_API;
            EfunLogUtil.logI(TAG, "[ClaimInviteRewardCmd  execute, site = " + site + "]");
            response = HttpRequest.post(site, makeParams());
            // An empty or null body is not parsed, so the result object keeps no code or message.
            if(!TextUtils.isEmpty(response)){
                EfunLogUtil.logI(TAG, "[ClaimInviteRewardCmd  execute, response = " + response + "]");
                parseResponse(response);
            }
        }catch (Exception e) {
            // Every exception is caught and printed, so execute() does not throw to its caller.
            e.printStackTrace();
        }
    }

    private void parseResponse(String response){
        try{
        	Log.i("efunmojin",response);
            if(!TextUtils.isEmpty(response)){
                JSONObject jo=new JSONObject(response);

                // No serial or reward code is read from this reply; only code and message are
                // kept.
                claimInviteGiftRespinse.setCode(jo.optString("code"));
                claimInviteGiftRespinse.setMessage(jo.optString("message"));
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getResponse() {
        return response;
    }

    @Override
    protected void init() {
        super.init();
        // For example, game code "g1" and resource "Invite" give "g1Invite".
        activityCode = gamecode+EfunResourceUtil.findStringByName(context, "efun_invite_cmd_invite_activitycode");
    }

    private Map<String,String> makeParams(){
        params.put("userid", uid);
        params.put("inviteid", fullFriends.getMe().getFbid());
        // Needs getInviteReward() and getFromFriend() to be non-null. A null here throws inside
        // execute()'s try block, so no request is sent.
        params.put("friendid", fullFriends.getInviteReward().getFromFriend().getFbid());
        params.put("gameCode",gamecode);
        params.put("timestamp", timeStamp);
        params.put("serverCode", fullFriends.getMe().getServerid());
        params.put("activityCode", activityCode);
        params.put("roleid", fullFriends.getMe().getRoleid());
        params.put("language", language);
        params.put("inviteType","FB");
        // The signature is computed from fields, not from the map, so it does not matter that it
        // is added last.
        params.put("signature", makeSignature());
        return params;
    }


    private String makeSignature(){
        // The signature is the MD5 of app key, user id, own Facebook id, inviting friend's
        // Facebook id, game code and timestamp, in that order. Activity, server and role are not
        // included.
        return EfunStringUtil.toMd5(appkey+uid+fullFriends.getMe().getFbid()+fullFriends.getInviteReward().getFromFriend().getFbid()+gamecode+timeStamp, false);
    }
}
