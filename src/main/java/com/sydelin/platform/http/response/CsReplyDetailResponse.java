/*
 * Parses a reply-detail JSON object into one ReplyDetailResult that lives as long as the response
 * object. setValues copies the top-level code and message, then builds a ReplyDetail for each
 * element of "result" and stores the list, and getData returns that same object. Because the
 * result is created with the instance, getData returns an empty result before setValues runs, and
 * a later setValues call overwrites the fields of that same object.
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.support.cs.bean.ReplyDetail;
import com.sydelin.platform.support.cs.bean.ReplyDetailResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CsReplyDetailResponse extends BaseResponse<ReplyDetailResult> {
    private ReplyDetailResult mReplyDetailResult = new ReplyDetailResult();

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        mReplyDetailResult.setCode(jsonObject.optString("code"));
        mReplyDetailResult.setMessage(jsonObject.optString("message"));

        // A missing or non-array "result" makes optJSONArray return null, which the loop below
        // treats as no items.
        JSONArray jsonArray = jsonObject.optJSONArray("result");
        ArrayList<ReplyDetail> items = new ArrayList<>();
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            ReplyDetail item = new ReplyDetail();
            // Code and message were read before this line reuses the variable for each item, so
            // those top-level reads must stay above the loop.
            jsonObject = jsonArray.optJSONObject(i);
            item.setContent(jsonObject.optString("content"));
            item.setId(jsonObject.optString("id"));
            item.setImg(jsonObject.optString("img"));
            item.setReplyRole(jsonObject.optString("replyRole"));
            item.setReplyTime(jsonObject.optString("replyTime"));
            // optInt turns a numeric string into a number, so "score": "4" gives 4, and a missing
            // score gives 0.
            item.setScore(jsonObject.optInt("score"));
            item.setIcon(jsonObject.optString("icon"));
            items.add(item);
        }
        mReplyDetailResult.setmDetails(items);
    }

    @Override
    public ReplyDetailResult getData() {
        return mReplyDetailResult;
    }
}
