/*
 * Reports newly added friends to the invite service. init joins the Facebook ids of the increased
 * friend list into one comma-separated string. execute posts that string with a signature that
 * covers it. The reply is only logged and kept for getResponse; nothing here parses it.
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
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

public class SubmitFriendListCmd extends EfunBaseInviteCmd {

    private static String TAG = "efun_efun_" + "SubmitFriendListCmd";
    private static String SUBMIT_FRIENDS_API = "rank_savaEstablishFriends.shtml";
    protected String activityCode;
    /**
     * Starts empty so init can append to it, and stays empty when the increased list has no
     * entries.
     */
    private String friendId = "";

    public SubmitFriendListCmd(Context _context, FullFriends _fullFriends, EfunCommandCallBack callback) {
        super(_context, _fullFriends, callback);
        init();
    }

    @Override
    protected void init() {
        super.init();
        for (FacebookFriend friend : fullFriends.getIncreasedFriendList()) {
            EfunLogUtil.logI(TAG, "[SubmitFriendListCmd init] increase Fbid : " + friend.getFbid());
            // Each id is followed by a comma. Ids "11" and "22" build "11,22," here, which becomes
            // "11,22" below.
            friendId += friend.getFbid() + ",";
        }
        // drop the trailing comma
        if (friendId.length() > 0) {
            // The length check stops an empty list from calling substring(0, -1), which would
            // throw.
            friendId = friendId.substring(0, friendId.length() - 1);
        }
        EfunLogUtil.logI(TAG, "[SubmitFriendListCmd init] friendId : " + friendId);
        activityCode = gamecode + EfunResourceUtil.findStringByName(context, "efun_invite_cmd_rank_activitycode");
    }

    @Override
    public String getResponse() {
        return response;
    }

    @Override
    public void execute() throws Exception {
        try {
            if (EfunStringUtil.isEmpty(url))
                url = ConfigUtils.getConfigedInviteUrl(context);

            String site = url + SUBMIT_FRIENDS_API;
            EfunLogUtil.logI(TAG, "[SubmitFriendListCmd  execute, site = " + site + "]");
            // Failures are caught and printed below. The reply is kept only as the raw string in
            // response.
            response = HttpRequest.post(site, makeParams());
            if (!TextUtils.isEmpty(response)) {
                EfunLogUtil.logI(TAG, "[SubmitFriendListCmd  execute, response = " + response + "]");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private Map<String, String> makeParams() {
        params.put("gameCode", gamecode);
        params.put("signature", makeSignature());
        params.put("timestamp", timeStamp);
        params.put("userid", uid);
        params.put("language", language);
        params.put("friendids", friendId);
        params.put("thirdPlate", thirdPlate);
        return params;
    }

    private String makeSignature() {
        // friendId sits between uid and gamecode in the signed string. For example, "k", "100",
        // "7", "11,22" and "g" give "k100711,22g", so any change to the ids changes the signature.
        return EfunStringUtil.toMd5(appkey + timeStamp + uid + friendId + gamecode, false);
    }

}
