/*
 * Reads a gift new-status reply into a fresh GiftNewStatusResult holding the code, the message and
 * a long result. getData is null until setValues runs.
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.support.person.bean.GiftNewStatusResult;

import org.json.JSONObject;

public class GiftNewStatusResponse extends BaseResponse<GiftNewStatusResult> {
    private GiftNewStatusResult mResponse;

    public GiftNewStatusResponse() {
    }

    @Override
    public GiftNewStatusResult getData() {
        return mResponse;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;

        mResponse = new GiftNewStatusResult();

        mResponse.setCode(jsonObject.optString("code"));
        mResponse.setMessage(jsonObject.optString("message"));
        // optLong gives 0 for a missing or non-numeric "result", and turns the string "15" into
        // 15.
        mResponse.setResult(jsonObject.optLong("result"));
    }
}
