/*
 * Reads a reply-status reply into a new NewReplyBean on each setValues call, taking only the code
 * and the count. The count becomes 0 when it is missing or not numeric, and getData returns null
 * before the first call.
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.support.cs.bean.NewReplyBean;

import org.json.JSONObject;

public class CsReplyStatusResponse extends BaseResponse<NewReplyBean> {
    private NewReplyBean mResponse;

    public CsReplyStatusResponse() {
    }

    @Override
    public NewReplyBean getData() {
        return mResponse;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;

        mResponse = new NewReplyBean();

        mResponse.setCode(jsonObject.optString("code"));
        mResponse.setCount(jsonObject.optInt("count"));
    }
}
