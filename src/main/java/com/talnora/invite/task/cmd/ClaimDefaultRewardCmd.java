/*
 * Claims the default invite reward by posting a signed form to the invite server and copying the
 * JSON reply into giftResponse. The constructor runs init(), which takes the reward code from the
 * friends data and builds the activity code. execute() then resolves the server URL, posts the
 * form built from inherited fields and the current player, and parses any non-empty reply. Callers
 * read the parsed result from the public giftResponse field, or the raw body from getResponse().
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
import com.talnora.invite.task.response.ClaimReceivedGiftResponse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取默认奖励
 */
public class ClaimDefaultRewardCmd extends EfunBaseInviteCmd {
    private static String TAG = "ClaimDefaultRewardCmd";
    private static String CLAIM_DEFAULT_REWARD_API = "invite_receivedGiftPackage.shtml";
    /**
     * init() overwrites this with the code of fullFriends' default reward, so "N/A" stays only if
     * that assignment never runs.
     */
    private String rewardcode = "N/A";
    protected String activityCode;
    public ClaimReceivedGiftResponse giftResponse;

    public ClaimDefaultRewardCmd(Context _context, FullFriends _fullFriendList, EfunCommandCallBack callback) {
        super(_context, _fullFriendList, callback);
        init();
    }

    protected void init() {
        super.init();
        rewardcode = fullFriends.getDefaultReward().getRewardCode();
        // The activity code is the game code followed by a string resource. For example, game code
        // "g1" and resource "Invite" give "g1Invite". The same value goes into both the form and
        // the signature.
        activityCode = gamecode + EfunResourceUtil.findStringByName(context, "efun_invite_cmd_invite_activitycode");
    }

    @Override
    public void execute() throws Exception {
        try {
            // A new result object is made on each call, so a result from an earlier run is never
            // reported again.
            giftResponse = new ClaimReceivedGiftResponse();
            EfunLogUtil.logI(TAG, "[ClaimDefaultRewardCmd execute]");
            if (EfunStringUtil.isEmpty(url)) {
                // The URL is loaded from configuration only when it is empty; a URL that is
                // already set is reused, with the API path appended to it.
                url = ConfigUtils.getConfigedInviteUrl(context);
            }
            String site = url + CLAIM_DEFAULT_REWARD_API;
            EfunLogUtil.logI(TAG, "[ClaimDefaultRewardCmd  execute, site = " + site + "]");
            response = HttpRequest.post(site, makeParams());
            if (!TextUtils.isEmpty(response)) {
                EfunLogUtil.logI(TAG, "[ClaimDefaultRewardCmd  execute, response = " + response + "]");
                parseResponse(response);
            }

        } catch (Exception e) {
            // Every exception from building, posting or parsing is caught and printed here, so
            // execute() does not throw to its caller. A failure shows only as a giftResponse
            // without parsed fields.
            e.printStackTrace();
        }
    }

    private void parseResponse(String response) {
        try {
            Log.i("efunmojin", response);
            if (!EfunStringUtil.isEmpty(response)) {
                JSONObject jo = new JSONObject(response);
                // optString with a "" default stores a missing key as an empty string, never as
                // null.
                String code = jo.optString("code", "");
                String message = jo.optString("message", "");
                String serial = jo.optString("serial", "");
                giftResponse.setCode(code);
                giftResponse.setMessage(message);
                giftResponse.setSerialCode(serial);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getResponse() {
        return response;
    }

    private Map<String, String> makeParams() {
        params.put("signature", makeSignature());
        params.put("timestamp", timeStamp);
        params.put("gameCode", gamecode);
        params.put("serverCode", fullFriends.getMe().getServerid());
        params.put("activityCode", activityCode);
        params.put("roleid", fullFriends.getMe().getRoleid());
        params.put("userid", uid);
        params.put("rewardCode", rewardcode);
        params.put("language", language);
        params.put("inviteType", "FB");
        return params;
    }

    private String makeSignature() {
        // The signature is the MD5 of app key, timestamp, game code, server id and activity code,
        // joined with no separators. Changing the order of the pieces changes the hash.
        return EfunStringUtil.toMd5(appkey + timeStamp + gamecode + fullFriends.getMe().getServerid() + activityCode, false);
    }
}
