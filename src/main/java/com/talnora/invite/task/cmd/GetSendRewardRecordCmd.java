/*
 * Fetches reward records from the invite service and turns the JSON reply into a RewardRecord.
 * execute creates a fresh RewardRecord, resolves the base URL and stores the endpoint in site. It
 * then posts page "1" through getResult and passes any non-empty reply to parseResponse. getResult
 * and makeParams reuse the site field and the inherited params map, so execute must run before
 * either is reached. Callers read the parsed result with getResponseObj and the raw reply string
 * with getResponse.
 */
package com.talnora.invite.task.cmd;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.entity.Reward;
import com.talnora.invite.entity.RewardList;
import com.talnora.invite.task.cmd.base.EfunBaseInviteCmd;
import com.talnora.invite.task.response.RewardRecord;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSendRewardRecordCmd extends EfunBaseInviteCmd {

    private static String TAG = "GetSendRewardRecordCmd";
    private static String SEARCH_AWARDS_API = "sh_searchAwards.shtml";
    /**
     * Null until execute sets it; getResult posts to whatever value it holds.
     */
    private String site = null;

    protected String activityCode;
    private String rankingType;

    @Override
    public void execute() throws Exception {
        try {
            // A new RewardRecord on every run, so a repeated execute never carries over code,
            // message or list from an earlier run.
            responseObj = new RewardRecord();
            EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd execute]");
            // The configured invite URL is used only when no URL is already set. The API file name
            // is then appended with no separator added between them.
            if (EfunStringUtil.isEmpty(url))
                url = ConfigUtils.getConfigedInviteUrl(context);
            site = url + SEARCH_AWARDS_API;
            EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  execute, site = " + site + "]");
            // Always asks for the first page; any further request depends on the page value the
            // reply returns.
            response = getResult("1");
            if (!TextUtils.isEmpty(response)) {
                EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  execute, response = " + response + "]");
                parseResponse(response);
            }
        }catch (Exception e){
            // Request and parse failures stop here and are not rethrown, so responseObj can be
            // left without code, message or list.
            e.printStackTrace();
        }
    }


    /**
     * Both constructors call init after the base constructor, so activityCode is computed once per
     * command, at construction.
     */
    public GetSendRewardRecordCmd(Context _context) {
        super(_context);
        init();
    }

    public GetSendRewardRecordCmd(Context _context, FullFriends _fullFriendList, EfunCommandCallBack callback) {
        super(_context, _fullFriendList, callback);
        init();
    }

    private RewardRecord responseObj;

    public RewardRecord getResponseObj() {
        return responseObj;
    }

    /**
     * Marks a failed lookup with code "2000"; parseResponse treats only "1000" as success.
     */
    private void setErrorResponse(RewardRecord _response) {
        _response.setCode("2000");
        _response.setMessage("get null leader board!");
    }

    private String getResult(String page) {
        return HttpRequest.post(site, makeParams(page));
    }

    private void parseResponse(String responseStr) {
        EfunLogUtil.logI(TAG, "[GetLeaderBoardCmd  parseResponse]");
        if (EfunStringUtil.isEmpty(responseStr)) {
            setErrorResponse(responseObj);
        } else {
            try {
                JSONObject jsonObj = new JSONObject(responseStr);

                String code = jsonObj.optString("code");
                // A code other than "1000", including a missing one (optString returns an empty
                // string), counts as failure and leaves the reward list unset.
                if (!code.equals("1000")) {
                    setErrorResponse(responseObj);
                } else {
                    String message = jsonObj.optString("message");
                    String page = jsonObj.optString("page");
                    JSONArray dataSet = jsonObj.optJSONArray("awards");

                    RewardList leaderBoardList = new RewardList();

                    // A missing or non-array awards field still produces an empty RewardList
                    // rather than null.
                    if (dataSet != null) {
                        for (int i = 0; i < dataSet.length(); i++) {
                            Reward friend = new Reward();
                            // If an entry is not a JSON object, getJSONObject throws
                            // JSONException. That ends the whole parse, so code, message and list
                            // are all left unset.
                            JSONObject jObj = dataSet.getJSONObject(i);

                            // Each field is read with optString, so a missing key yields an empty
                            // string instead of an error.
                            String rewardCode = jObj.optString("rewardCode");
                            String createTime = jObj.optString("createTime");
                            String remarkcontent = jObj.optString("remark");
                            String rewardTitle = jObj.optString("reward");
                            String friendFbId = jObj.optString("friendFbId");
                            String friendUserId = jObj.optString("friendUserId");
                            String drawStatus = jObj.optString("drawStatus");


                            friend.setCreateTime(createTime);
                            friend.setRewardCode(rewardCode);
                            friend.setRemarkContent(remarkcontent);
                            friend.setRewardTilte(rewardTitle);
                            friend.setFriendFbId(friendFbId);
                            friend.setFriendUserId(friendUserId);
                            friend.setDrawStatus(drawStatus);
                            leaderBoardList.getSendRewardList().add(friend);
                        }
                    }

                    responseObj.setCode(code);
                    responseObj.setMessage(message);
                    responseObj.setRewardList(leaderBoardList);

                    // A non-empty page in the reply triggers another post for that page, reusing
                    // the same params map with only its page entry replaced.
                    if (!TextUtils.isEmpty(page)) {
                        getResult(page);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes into the inherited params map, so values from an earlier call are overwritten in
     * place rather than collected in a new map.
     */
    private Map<String, String> makeParams(String page) {
        params.put("gameCode", gamecode);
        params.put("signature", makeSignature());
        params.put("timestamp", timeStamp);
        params.put("userid", uid);
        params.put("activityCode", activityCode);
        params.put("language", language);
        params.put("packageName", packageName);
        params.put("appPlatform", appPlatform);
        params.put("versions", versions);
        params.put("page", page);
        return params;
    }

    private String makeSignature() {
        // The signed string joins appkey, timeStamp, uid, gamecode and activityCode in that order.
        // For example, "k", "100", "7", "g" and "gR" give "k1007ggR" before hashing.
        String signatureSource = appkey + timeStamp + uid + gamecode + activityCode;
        return EfunStringUtil.toMd5(signatureSource, false);
    }

    @Override
    public String getResponse() {
        return response;
    }

    @Override
    protected void init() {
        super.init();
        rankingType = "all";
        // Joins gamecode with the string resource efun_invite_cmd_rank_activitycode; gamecode "g"
        // and a resource value "R" give "gR".
        activityCode = gamecode + EfunResourceUtil.findStringByName(context, "efun_invite_cmd_rank_activitycode");
    }

}
