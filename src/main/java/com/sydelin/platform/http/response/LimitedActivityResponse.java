/*
 * Parses a limited-time activity listing into a LimitedResultBean. setValues copies the code and
 * message, then builds a LimitedItemBean for each "result" element and stores the list in array
 * order. Each item carries the activity code, name and URL, its start and end times, the game code
 * and two flags. Each call replaces the bean, and getData returns null until the first call.
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.support.summary.bean.LimitedItemBean;
import com.sydelin.platform.support.summary.bean.LimitedResultBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LimitedActivityResponse extends BaseResponse<LimitedResultBean> {

    private static final long serialVersionUID = 1L;
    private LimitedResultBean mResponse;

    @Override
    public void setValues(Object object) {

        JSONObject jsonObject = (JSONObject) object;
        mResponse = new LimitedResultBean();

        mResponse.setCode(jsonObject.optString("code"));
        mResponse.setMessage(jsonObject.optString("message"));

        // A missing "result" leaves the list empty.
        JSONArray jsonarray = jsonObject.optJSONArray("result");
        ArrayList<LimitedItemBean> mList = new ArrayList<LimitedItemBean>();
        for (int i = 0; jsonarray != null && i < jsonarray.length(); i++) {
            LimitedItemBean item = new LimitedItemBean();
            // Code and message were taken before this reassignment, so they must be read ahead of
            // the loop.
            jsonObject = jsonarray.optJSONObject(i);
            item.setActivityCode(jsonObject.optString("activityCode"));
            item.setActivityName(jsonObject.optString("activityName"));
            item.setActivityUrl(jsonObject.optString("activityUrl"));
            // Start and end times are kept as text exactly as received, with no parsing.
            item.setEndTime(jsonObject.optString("endTime"));
            item.setGameCode(jsonObject.optString("gameCode"));
            item.setIsOpen(jsonObject.optString("isOpen"));
            // isPayactivity is read as an int that defaults to 0, while isOpen stays a string, so
            // callers test the two flags differently.
            item.setIsPayactivity(jsonObject.optInt("isPayactivity"));
            item.setStartTime(jsonObject.optString("startTime"));
            mList.add(item);
        }
        mResponse.setResults(mList);
    }

    @Override
    public LimitedResultBean getData() {
        return mResponse;
    }
}
