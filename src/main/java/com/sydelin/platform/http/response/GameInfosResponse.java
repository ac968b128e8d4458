/*
 * Parses a game and server lookup into a GameInfoBean. setValues copies the code, game name and
 * server name, then turns each element of the "list" array into a RoleBean with level, name and
 * role id, in array order. Each call replaces the previous bean, and getData is null until
 * setValues runs.
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.support.cs.bean.GameInfoBean;
import com.sydelin.platform.support.cs.bean.RoleBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameInfosResponse extends BaseResponse<GameInfoBean> {
    private GameInfoBean mResponse;

    public GameInfosResponse() {
    }

    @Override
    public GameInfoBean getData() {
        return mResponse;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;

        mResponse = new GameInfoBean();

        mResponse.setCode(jsonObject.optString("code"));
        mResponse.setGameName(jsonObject.optString("gameName"));
        mResponse.setServerName(jsonObject.optString("serverName"));

        // Unlike the paged parsers there is no has() guard; a missing "list" leaves the role
        // list empty.
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        ArrayList<RoleBean> roles = new ArrayList<RoleBean>();
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            RoleBean role = new RoleBean();
            // The three top-level strings were copied before this reassignment, which is why they
            // must stay above the loop.
            jsonObject = jsonArray.optJSONObject(i);
            // Level is read as a string, so a numeric 12 in the JSON arrives as "12".
            role.setLevel(jsonObject.optString("level"));
            role.setName(jsonObject.optString("name"));
            role.setRoleid(jsonObject.optString("roleid"));
            roles.add(role);
        }
        mResponse.setRoles(roles);
    }
}
