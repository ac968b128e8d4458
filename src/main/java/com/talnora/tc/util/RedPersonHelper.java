/*
 * Posts a signed role-synchronization request for a user on a server without blocking the caller.
 * synchronizeRole reads the game code, app key and both base URLs from EfunResConfiguration, signs
 * the fields, completes the URLs with checkUrl and hands everything in one map to
 * SynchronizeRoleTask. The task posts to the preferred URL, falls back to the spare one, and only
 * logs the response.
 */
package com.talnora.tc.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;

import java.util.HashMap;
import java.util.Map;

public class RedPersonHelper {

  /**
   * Holds the most recently started task; each synchronizeRole call replaces it.
   */
  private static SynchronizeRoleTask mTask;

  public static void synchronizeRole(Context context, String userID, String serverCode) {
    String preferredUrl = EfunResConfiguration.getFBPreferredUrl(context);
    String spareUrl = EfunResConfiguration.getFBSpareUrl(context);
    String urlAction = "rp_synchronousRoles.shtml";
    String gameCode = EfunResConfiguration.getGameCode(context);
    String key = EfunResConfiguration.getAppKey(context);
    String timestamp = System.currentTimeMillis() + "";
    // The signature is the MD5 of key, timestamp, game code, server code and user id concatenated
    // in exactly this order, so reordering the parts changes the signature.
    String signStr = key + timestamp + gameCode + serverCode + userID;
    String signature = EfunStringUtil.toMd5(signStr, false);
    Map<String, String> params = new HashMap<String, String>();
    params.put("gameCode", gameCode);
    params.put("userid", userID);
    params.put("serverCode", serverCode);
    params.put("timestamp", timestamp);
    params.put("signature", signature);
    preferredUrl = checkUrl(preferredUrl, urlAction);
    spareUrl = checkUrl(spareUrl, urlAction);
    // The URLs ride in the same map only so the background task can read them; doInBackground
    // copies just the five signed fields into the posted parameters.
    params.put("preferredUrl", preferredUrl);
    params.put("spareUrl", spareUrl);
    mTask = new SynchronizeRoleTask();
    mTask.execute(params);
  }

  /**
   * Appends the action to a base URL, adding a slash only when it is missing, so 'base/api' and
   * 'base/api/' both give 'base/api/rp_synchronousRoles.shtml'; a null or empty base gives an
   * empty string, which makes doInBackground skip that URL.
   */
  public static String checkUrl(String url, String action) {
    String u = "";
    if (TextUtils.isEmpty(url)) {
      return u;
    } else {
      if (!url.endsWith("/")) {
        url = url + "/";
      }
      return url + action;
    }
  }

  private static class SynchronizeRoleTask extends AsyncTask<Map<String, String>, Integer, String> {
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
      super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(Map<String, String>... params) {
      EfunLogUtil.logI("SynchronizeRoleTask---->doInBackground");
      String result = "";
      String preferredUrl = params[0].get("preferredUrl");
      String spareUrl = params[0].get("spareUrl");
      Map<String, String> urlparams = new HashMap<String, String>();
      urlparams.put("gameCode", params[0].get("gameCode"));
      urlparams.put("userid", params[0].get("userid"));
      urlparams.put("serverCode", params[0].get("serverCode"));
      urlparams.put("timestamp", params[0].get("timestamp"));
      urlparams.put("signature", params[0].get("signature"));
      // Each post runs only when its URL is non-empty; the spare URL is used only when the
      // preferred one is absent or returned an empty result.
      if (!TextUtils.isEmpty(preferredUrl)) {
        EfunLogUtil.logI("preferredUrl:" + preferredUrl + "  urlparams:" + urlparams);
        result = HttpRequest.post(preferredUrl, urlparams);
      }
      if (TextUtils.isEmpty(result) && !TextUtils.isEmpty(spareUrl)) {// 首选链接无结果时使用备用链接
        EfunLogUtil.logI("spareUrl:" + spareUrl + "  urlparams:" + urlparams);
        result = HttpRequest.post(spareUrl, urlparams);
      }
      EfunLogUtil.logI("result:" + result);
      Log.i("efun", "result:" + result);
      return result;
    }
  }
}
