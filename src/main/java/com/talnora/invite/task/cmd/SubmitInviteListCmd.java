/*
 * Submits the friends chosen for a Facebook invite to the invite service. init joins the Facebook
 * ids in the invitable friends' submit list into a comma-separated string and sets inviteType to
 * "FB". It also derives activityCode from the invite resource instead of the rank resource used by
 * the other commands. execute posts these values together with the player's server, role and
 * Facebook id, all taken from fullFriends.getMe().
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

public class SubmitInviteListCmd extends EfunBaseInviteCmd {

    private static String TAG = "SubmitInviteListCmd";
    public static String SUBMIT_INVITE_LIST_API = "invite_writeFbfriends.shtml";
    /**
     * Built once in init and sent under the friendfbids key.
     */
    private String friendIds = "";
    private String inviteType = "";
    protected String activityCode;

    public SubmitInviteListCmd(Context _context) {
        super(_context);
        init();
    }

    public SubmitInviteListCmd(Context _context, FullFriends _fullFriends, EfunCommandCallBack callback) {
        super(_context, _fullFriends, callback);
        init();
    }

    @Override
    protected void init() {
        super.init();
        // Only the submit list of the invitable friends is sent, not the whole invitable set.
        for (FacebookFriend friend : fullFriends.getInvitableFriends().getSubmitList()) {
            EfunLogUtil.logI(TAG, "[SubmitInviteListCmd init] increase Fbid : " + friend.getFbid());
            friendIds += friend.getFbid() + ",";
        }
        // drop the trailing comma
        if (friendIds.length() > 0) {
            // Ids "11" and "22" first build "11,22,"; cutting the last character leaves "11,22".
            // An empty list skips the cut and leaves "".
            friendIds = friendIds.substring(0, friendIds.length() - 1);
        }
        EfunLogUtil.logI(TAG, "[SubmitInviteListCmd init] friendIds : " + friendIds);
        inviteType = "FB";
        // Uses the efun_invite_cmd_invite_activitycode resource, so this activityCode differs from
        // the one the rank-based commands build.
        activityCode = gamecode + EfunResourceUtil.findStringByName(context, "efun_invite_cmd_invite_activitycode");
    }

    @Override
    public String getResponse() {
        return response;
    }

    @Override
    public void execute() throws Exception {
        try {
            EfunLogUtil.logI(TAG, "[SubmitInviteListCmd execute]");
            if (EfunStringUtil.isEmpty(url))
                url = ConfigUtils.getConfigedInviteUrl(context);
            String site = url + SUBMIT_INVITE_LIST_API;
            EfunLogUtil.logI(TAG, "[SubmitInviteListCmd  execute, site = " + site + "]");

            response = HttpRequest.post(site, makeParams());

            if (!TextUtils.isEmpty(response)) {
                EfunLogUtil.logI(TAG, "[SubmitInviteListCmd  execute, response = " + response + "]");
                parseResponse(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void parseResponse(String response) {

    }

    private Map<String, String> makeParams() {

        params.put("signature", makeSignature());
        params.put("timestamp", timeStamp);
        params.put("gameCode", gamecode);
        // Server, role and Facebook id are read from fullFriends.getMe() when the parameters are
        // built, whereas the friend ids were fixed in init.
        params.put("serverCode", fullFriends.getMe().getServerid());
        params.put("activityCode", activityCode);
        params.put("userid", uid);
        params.put("roleid", fullFriends.getMe().getRoleid());
        params.put("invitefbid", fullFriends.getMe().getFbid());
        params.put("friendfbids", friendIds);
        params.put("language", language);
        params.put("inviteType", inviteType);
        return params;
    }


    private String makeSignature() {
        // Only appkey, timeStamp and uid are signed. For example, "k", "100" and "7" give "k1007",
        // so friend ids, activityCode and role are sent outside the signature.
        return EfunStringUtil.toMd5(appkey + timeStamp+uid, false);
    }
}
