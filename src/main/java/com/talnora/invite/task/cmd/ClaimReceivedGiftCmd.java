/*
 * Claims the reward for an accepted invitation through the rank receive-reward endpoint. The form
 * identifies the inviting player, the friend (by both Facebook id and user id, taken from the
 * received-reward data) and the device, through a unique code. Unlike the other commands here, the
 * signature uses the efunAppKey string resource and fullFriends.getUid() instead of the inherited
 * appkey and uid. Callers read the parsed code and message through getResponseReceived() or the
 * public field.
 */
package com.talnora.invite.task.cmd;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.task.cmd.base.EfunBaseInviteCmd;
import com.talnora.invite.task.response.ClaimReceivedGiftResponse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**接受邀请奖励
 */
public class ClaimReceivedGiftCmd extends EfunBaseInviteCmd{
    private static String TAG="ClaimReceivedGiftCmd";
    private static String CLAIM_RECEIVED_REWARD_API="rank_receiveReward.shtml";
    protected String activityCode;
    public ClaimReceivedGiftResponse claimReceivedGiftResponse;
    public ClaimReceivedGiftCmd(Context _context,FullFriends _fullFriends,EfunCommandCallBack callback){
        super(_context,_fullFriends,callback);
        init();
        // The activity code is set after init() returns, from the game code and the rank activity
        // code resource. For example, "g1" and "Rank" give "g1Rank".
        activityCode=gamecode+EfunResourceUtil.findStringByName(context,"efun_invite_cmd_rank_activitycode");
    }
    @Override
    public void execute() throws Exception {
        try{
            // A new result object is made on each call, so earlier results are not carried over.
            claimReceivedGiftResponse=new ClaimReceivedGiftResponse();
            EfunLogUtil.logI(TAG, "[ClaimReceivedGiftCmd execute]");
            if (EfunStringUtil.isEmpty(url)) {
                url =ConfigUtils.getConfigedInviteUrl(context);
            }
            String site = url + CLAIM_RECEIVED_REWARD_API;
            EfunLogUtil.logI(TAG, "[ClaimReceivedGiftCmd  execute, site = " + site + "]");
            response = HttpRequest.post(site, makeParams());
            // makeParams() runs a second time for logging. It puts the same keys again into the
            // shared params map, with values taken from the same fields.
            EfunLogUtil.logUrl(site, makeParams());
            if(!TextUtils.isEmpty(response)){
                EfunLogUtil.logI(TAG, "[ClaimReceivedGiftCmd  execute, response = " + response + "]");
                // Parsing runs only for a non-empty body.
                parseResponse(response);
            }
        }catch(Exception e){
            // Every exception is printed and swallowed, so execute() does not throw to its caller.
            e.printStackTrace();
        }
    }
    private Map<String,String> makeParams(){
        params.put("activityCode", activityCode);
        params.put("gameCode", gamecode);
        params.put("friendid", fullFriends.getReceivedReward().getFriendFbId());
        params.put("inviteUserId", fullFriends.getMe().getEfunuid());
        params.put("friendUserId", fullFriends.getReceivedReward().getFriendUserId());
        params.put("roleid", fullFriends.getMe().getRoleid());
        params.put("serverCode", fullFriends.getMe().getServerid());
        params.put("language", language);
        // The device's local MAC address, as returned by EfunLocalUtil, is sent as the unique
        // code.
        params.put("uniqueCode", EfunLocalUtil.getLocalMacAddress(context));
        params.put("timestamp", timeStamp);
        params.put("signature", makeSignature());
        params.put("inviteType","FB");
        return params;
    }
    private void parseResponse(String response){
        try{
        	Log.i("efunmojin",response);
            if(!TextUtils.isEmpty(response)){
                JSONObject jo=new JSONObject(response);
                claimReceivedGiftResponse.setCode(jo.optString("code"));
                // Only code and message are read; any serial in the reply is ignored.
                claimReceivedGiftResponse.setMessage(jo.optString("message"));
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public String getResponse() {
        return response;
    }
    public ClaimReceivedGiftResponse getResponseReceived() {
        // Returns the result of the last execute(). It is null before the first call, because only
        // execute() assigns it.
        return claimReceivedGiftResponse;
    }
    private String makeSignature() {
        String efunAppKey = EfunResourceUtil.findStringByName(context, "efunAppKey");
        // The signature is the MD5 of the efunAppKey resource, timestamp, activity code, game
        // code, server id and fullFriends.getUid(), in that order. Changing the order or the
        // source of any piece changes the hash.
        return EfunStringUtil.toMd5(efunAppKey + timeStamp+ activityCode + gamecode +fullFriends.getMe().getServerid()+fullFriends.getUid(), false);
    }
}
