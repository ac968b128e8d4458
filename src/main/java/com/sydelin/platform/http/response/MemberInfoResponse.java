/*
 * Builds a User from a member-info reply by flattening nested JSON into three parts. setValues
 * creates a new User and copies the code and message. Only when "result" is an object does it read
 * the session fields sign, timestamp and token. It then fills a MemberBaseInfo from the
 * "memberInfo" sections and a MemberUserInfo from "userInfo" and its sections. Each nested object
 * is optional, and an absent section leaves its setters uncalled. getData returns the User from
 * the last call, or null before any call.
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.support.account.bean.MemberBaseInfo;
import com.sydelin.platform.support.account.bean.MemberUserInfo;
import com.sydelin.platform.support.account.bean.User;

import org.json.JSONObject;

public class MemberInfoResponse extends BaseResponse<User> {
    private User mResponse;

    public MemberInfoResponse() {
    }

    @Override
    public User getData() {
        return mResponse;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;

        // A fresh User per call keeps data from an earlier reply out of a later one.
        mResponse = new User();

        mResponse.setCode(jsonObject.optString("code"));
        mResponse.setMessage(jsonObject.optString("message"));

        // has() is true even for a JSON null "result", so the object itself is checked for null
        // instead.
        if (jsonObject.optJSONObject("result") != null) {
            // Repeats the lookup from the guard to get the object for reading.
            JSONObject jsonResult = jsonObject.optJSONObject("result");
            // sign, timestamp and token are copied as strings, so a numeric timestamp 1000 arrives
            // as "1000".
            mResponse.setSign(jsonResult.optString("sign"));
            mResponse.setTimestamp(jsonResult.optString("timestamp"));
            mResponse.setToken(jsonResult.optString("token"));

            // Unlike the check on "result", only has() guards this key, so the base info is built
            // whenever the key exists.
            if (jsonResult.has("memberInfo")) {
                JSONObject jsonMemberInfo = jsonResult.optJSONObject("memberInfo");

                // One MemberBaseInfo collects the daily login, level, status and security
                // sections, so fields from four different JSON objects end up side by side on one
                // bean.
                MemberBaseInfo memberBaseInfo = new MemberBaseInfo();

                // Each section is independent: a reply with only "memberLevelInfo" fills the level
                // and gold fields and never calls the sign-in setters.
                if (jsonMemberInfo.has("dailyLoginInfo")) {
                    JSONObject jsonDailyLoginInfo = jsonMemberInfo.optJSONObject("dailyLoginInfo");
                    memberBaseInfo.setGotExp(jsonDailyLoginInfo.optInt("gotExp"));
                    memberBaseInfo.setGotGold(jsonDailyLoginInfo.optInt("gotGold"));
                    // Boolean keys default to false when absent, so a missing "isGetSigninGift" is
                    // stored as false.
                    memberBaseInfo.setGetSigninGift(jsonDailyLoginInfo.optBoolean("isGetSigninGift"));
                    memberBaseInfo.setIsSendLoginAward(jsonDailyLoginInfo.optString("isSendLoginAward"));
                    memberBaseInfo.setSignin(jsonDailyLoginInfo.optBoolean("isSignin"));
                    memberBaseInfo.setTodayHasSigninGift(jsonDailyLoginInfo.optBoolean("isTodayHasSigninGift"));
                    memberBaseInfo.setLastSigninDay(jsonDailyLoginInfo.optString("lastSigninDay"));
                    memberBaseInfo.setNextGotExp(jsonDailyLoginInfo.optInt("nextGotExp"));
                    memberBaseInfo.setNextGotGold(jsonDailyLoginInfo.optInt("nextGotGold"));
                    memberBaseInfo.setSigninDays(jsonDailyLoginInfo.optInt("signinDays"));
                }

                if (jsonMemberInfo.has("memberLevelInfo")) {
                    JSONObject jsonMemberLevelInfo = jsonMemberInfo.optJSONObject("memberLevelInfo");
                    memberBaseInfo.setCurrentExp(jsonMemberLevelInfo.optInt("currentExp"));
                    // expPercentage is read as an int, so a value of 62.5 is truncated to 62.
                    memberBaseInfo.setExpPercentage(jsonMemberLevelInfo.optInt("expPercentage"));
                    memberBaseInfo.setExperienceValue(jsonMemberLevelInfo.optInt("experienceValue"));
                    memberBaseInfo.setGoldValue(jsonMemberLevelInfo.optInt("goldValue"));
                    memberBaseInfo.setLevelupExp(jsonMemberLevelInfo.optInt("levelupExp"));
                    memberBaseInfo.setMemberLevel(jsonMemberLevelInfo.optInt("memberLevel"));
                    memberBaseInfo.setRango(jsonMemberLevelInfo.optString("rango"));
                    memberBaseInfo.setRangoIcon(jsonMemberLevelInfo.optString("rangoIcon"));

                }

                if (jsonMemberInfo.has("memberStatusInfo")) {
                    JSONObject jsonMemberStatusInfo = jsonMemberInfo.optJSONObject("memberStatusInfo");
                    // Counts such as csReplyCount and unreadMsgCount are ints that default to 0
                    // when missing.
                    memberBaseInfo.setCsReplyCount(jsonMemberStatusInfo.optInt("csReplyCount"));
                    memberBaseInfo.setFinishedCompInfo(jsonMemberStatusInfo.optBoolean("isFinishedCompInfo"));
                    memberBaseInfo.setFinishedVipCompInfo(jsonMemberStatusInfo.optBoolean("isFinishedVipCompInfo"));
                    memberBaseInfo.setGetBindPhoneAward(jsonMemberStatusInfo.optBoolean("isGetBindPhoneAward"));
                    memberBaseInfo.setGetBindPhoneGift(jsonMemberStatusInfo.optBoolean("isGetBindPhoneGift"));
                    memberBaseInfo.setGetCompInfoAward(jsonMemberStatusInfo.optBoolean("isGetCompInfoAward"));
                    memberBaseInfo.setSettedSecurityAnswers(jsonMemberStatusInfo.optBoolean("isSettedSecurityAnswers"));
                    memberBaseInfo.setSettedSecurityPassword(jsonMemberStatusInfo.optBoolean("isSettedSecurityPassword"));
                    memberBaseInfo.setVip(jsonMemberStatusInfo.optBoolean("isVip"));
                    memberBaseInfo.setUnreadMsgCount(jsonMemberStatusInfo.optInt("unreadMsgCount"));
                }

                if (jsonMemberInfo.has("securityInfo")) {
                    JSONObject jsonSecurityInfo = jsonMemberInfo.optJSONObject("securityInfo");
                    memberBaseInfo.setSecurityAnswers(jsonSecurityInfo.optString("securityAnswers"));
                }

                // Attached even when none of the four sections were present, which gives a
                // MemberBaseInfo with no setters called.
                mResponse.setBaseInfo(memberBaseInfo);

            }

            if (jsonResult.has("userInfo")) {
                JSONObject jsonUserInfo = jsonResult.optJSONObject("userInfo");

                // MemberUserInfo takes the flat profile fields plus the address, email, phone and
                // status sections in one object.
                MemberUserInfo memberUserInfo = new MemberUserInfo();
                memberUserInfo.setAccountName(jsonUserInfo.optString("accountName"));
                memberUserInfo.setBirthday(jsonUserInfo.optString("birthday"));
                memberUserInfo.setFavoriteGames(jsonUserInfo.optString("favoriteGames"));
                memberUserInfo.setHobby(jsonUserInfo.optString("hobby"));
                memberUserInfo.setIcon(jsonUserInfo.optString("icon"));
                memberUserInfo.setIdCard(jsonUserInfo.optString("idCard"));
                memberUserInfo.setLine(jsonUserInfo.optString("line"));
                memberUserInfo.setProfession(jsonUserInfo.optString("profession"));
                memberUserInfo.setRealName(jsonUserInfo.optString("realName"));
                // sex is copied as a string, so a numeric 1 arrives as "1".
                memberUserInfo.setSex(jsonUserInfo.optString("sex"));
                memberUserInfo.setUid(jsonUserInfo.optString("uid"));
                memberUserInfo.setUsername(jsonUserInfo.optString("username"));
                memberUserInfo.setWechat(jsonUserInfo.optString("wechat"));

                // As with the base info, each nested section is optional and sets only its own
                // fields.
                if (jsonUserInfo.has("addressInfo")) {
                    JSONObject jsonAddressInfo = jsonUserInfo.optJSONObject("addressInfo");
                    memberUserInfo.setAddress(jsonAddressInfo.optString("address"));
                    memberUserInfo.setArea(jsonAddressInfo.optString("area"));
                    memberUserInfo.setCity(jsonAddressInfo.optString("city"));
                }

                if (jsonUserInfo.has("emailInfo")) {
                    JSONObject jsonEmailInfo = jsonUserInfo.optJSONObject("emailInfo");
                    memberUserInfo.setEmail(jsonEmailInfo.optString("email"));
                    memberUserInfo.setEncryptEmail(jsonEmailInfo.optString("encryptEmail"));
                    // isAuthEmail and, below, isAuthPhone default to false when absent.
                    memberUserInfo.setAuthEmail(jsonEmailInfo.optBoolean("isAuthEmail"));
                }

                if (jsonUserInfo.has("phoneInfo")) {
                    JSONObject jsonPhoneInfo = jsonUserInfo.optJSONObject("phoneInfo");
                    memberUserInfo.setAreaCode(jsonPhoneInfo.optString("areaCode"));
                    memberUserInfo.setPhone(jsonPhoneInfo.optString("phone"));
                    memberUserInfo.setTelecomOperator(jsonPhoneInfo.optString("telecomOperator"));
                    memberUserInfo.setAuthPhone(jsonPhoneInfo.optBoolean("isAuthPhone"));
                }

                if (jsonUserInfo.has("statusInfo")) {
                    JSONObject jsonStatusInfo = jsonUserInfo.optJSONObject("statusInfo");
                    memberUserInfo.setBindEfunAccount(jsonStatusInfo.optBoolean("isBindEfunAccount"));
                }

                // Attached whenever "userInfo" exists, whether or not "memberInfo" was present.
                mResponse.setUserInfo(memberUserInfo);
            }
        }
    }
}
