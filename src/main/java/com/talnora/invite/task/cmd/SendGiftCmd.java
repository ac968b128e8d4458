/*
 * Sends a gift from the current player to one chosen friend through the invite service and keeps
 * the reply's code and message. The constructor runs init, which takes the sender and the
 * recipient from the FullFriends data and derives activityCode. execute then posts both players'
 * fields with a signature and parses the reply into sgResponse. Sender and recipient are read only
 * in init, so a different recipient needs a new command.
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
import com.talnora.invite.entity.FacebookFriend;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.task.cmd.base.EfunBaseInviteCmd;
import com.talnora.invite.task.response.SendGiftResponse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendGiftCmd extends EfunBaseInviteCmd {

    /**
     * Replaced by execute on every run; it stays without code or message when the post fails or
     * the reply is empty.
     */
    public SendGiftResponse sgResponse;
    private FacebookFriend me;
    private FacebookFriend to;
    private static String TAG = "SendGiftCmd";
    private static String GET_SENDGIFT_API = "rank_givingPresents.shtml";
    protected String activityCode;

    public SendGiftCmd(Context _context, FullFriends _fullFriendList, EfunCommandCallBack callback) {
        super(_context, _fullFriendList, callback);
        init();
    }

    @Override
    public String getResponse() {
        return response;
    }

    @Override
    public void execute() throws Exception {
        try {
            sgResponse = new SendGiftResponse();
            EfunLogUtil.logI(TAG, "[SendGiftCmd execute]");
            if (EfunStringUtil.isEmpty(url))
                url = ConfigUtils.getConfigedInviteUrl(context);

            String site = url + GET_SENDGIFT_API;
            EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  execute, site = " + site + "]");

            response = HttpRequest.post(site, makeParams());

            if (!TextUtils.isEmpty(response)) {
                EfunLogUtil.logI(TAG, "[SendGiftCmd  execute, response = " + response + "]");
                parseResponse(response);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void parseResponse(String response) {
        try{
            Log.i("efunmojin",response);
            // An empty reply sets nothing. A reply that is not valid JSON throws JSONException,
            // which is caught below.
            if(!TextUtils.isEmpty(response)){
                JSONObject jo = new JSONObject(response);
                sgResponse.setCode(jo.optString("code"));
                sgResponse.setMessage(jo.optString("message"));
            }
        }catch(JSONException e){
            e.printStackTrace();
        }

    }

    private String makeSignature() {
        // Signs with the sender's efunuid from me rather than the uid field, in the order appkey,
        // timeStamp, efunuid, gamecode, activityCode.
        return EfunStringUtil.toMd5(appkey + timeStamp + me.getEfunuid() + gamecode + activityCode, false);
    }

    @Override
    protected void init() {
        super.init();
        // me and to are read only here. makeParams and makeSignature dereference both, so
        // fullFriends must hold them when the command is built.
        me=fullFriends.getMe();
        to=fullFriends.getGiftToFriend();

        EfunLogUtil.logI(TAG, "[SendGiftCmd init] me: " + me);
        EfunLogUtil.logI(TAG, "[SendGiftCmd init] to: "+to);

        activityCode = gamecode + EfunResourceUtil.findStringByName(context, "efun_invite_cmd_rank_activitycode");
    }


    private Map<String, String> makeParams() {

        // Sender fields go under invite* keys and recipient fields under friend* keys. All of them
        // go into the shared params map.
        params.put("inviteId", me.getFbid());
        params.put("inviteRoleId", me.getRoleid());
        params.put("inviteUserId", me.getEfunuid());
        params.put("inviteRoleName", me.getRolename());
        params.put("inviteServerCode", me.getServerid());
        params.put("friendid", to.getFbid());
        params.put("friendServerCode", to.getServerid());
        params.put("friendRoleId", to.getRoleid());
        params.put("friendUserId", to.getEfunuid());

        params.put("gameCode", gamecode);
        params.put("activityCode", activityCode);
        params.put("signature", makeSignature());
        params.put("language", language);
        params.put("timestamp", timeStamp);

        return params;
    }
}
