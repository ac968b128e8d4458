/*
 * Maps a gift-claim reply onto a new GetGiftRewardResult, one flat field per JSON key, with no
 * nested objects or arrays. getData returns null until setValues has run, and each call replaces
 * the result.
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.support.person.bean.GetGiftRewardResult;

import org.json.JSONObject;

public class GetGiftRewardResponse extends BaseResponse<GetGiftRewardResult> {
    private GetGiftRewardResult mResponse;

    public GetGiftRewardResponse() {
    }

    @Override
    public GetGiftRewardResult getData() {
        return mResponse;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;

        mResponse = new GetGiftRewardResult();

        mResponse.setCode(jsonObject.optString("code"));
        mResponse.setMessage(jsonObject.optString("message"));
        // Numeric fields default to 0 when absent, so a body without "addGold" records 0 gold
        // added.
        mResponse.setAddExp(jsonObject.optInt("addExp"));
        mResponse.setAddGold(jsonObject.optInt("addGold"));
        mResponse.setAwardDesc(jsonObject.optString("awardDesc"));
        mResponse.setChangeGold(jsonObject.optInt("changeGold"));
        mResponse.setGoldValue(jsonObject.optInt("goldValue"));
        // optBoolean yields false when the key is absent, and it also accepts the strings "true"
        // and "false".
        mResponse.setHasGotGift(jsonObject.optBoolean("hasGotGift"));
        // isSerial stays a string while hasGotGift is a boolean, so callers compare the two
        // differently.
        mResponse.setIsSerial(jsonObject.optString("isSerial"));
        mResponse.setLastCount(jsonObject.optInt("lastCount"));
        mResponse.setNeedGold(jsonObject.optInt("needGold"));
        mResponse.setSerial(jsonObject.optString("serial"));
    }
}
