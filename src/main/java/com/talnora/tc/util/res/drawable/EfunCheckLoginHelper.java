/*
 * Turns two server responses into visibility and link settings on the ThirdPlatformControl
 * singleton. checkLoginWays reads a comma-separated list of login way keys and shows or hides both
 * the login and the bind button for each of five ways. checkManagerFunctions parses a JSON array
 * of button entries into EfunFunctionBean objects, then stores or clears three website beans from
 * them. Both methods return early and leave the singleton untouched when their input yields
 * nothing usable.
 */
package com.talnora.tc.util.res.drawable;

import android.text.TextUtils;
import android.view.View;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.tc.bean.EfunFunctionBean;
import com.talnora.tc.control.ThirdPlatformControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 登录功能检查 */
public class EfunCheckLoginHelper {

  /**
   * 登录方式检查
   * 
   * @param ways
   *        从接口获取的登录方式
   */
  public static void checkLoginWays(String ways) {
    if (TextUtils.isEmpty(ways)) {
      EfunLogUtil.logE("check loginways result is null !!");
      return;
    }
    // Treats the list as empty unless some token is non-empty; a response such as ",," splits into
    // no tokens, so the loop never runs and the method returns without changing any button.
    boolean isEmpty = true;
    String[] array = ways.split(",");
    if (array != null && array.length > 0) {
      for (String string : array) {
        EfunLogUtil.logD("efun ways", string);
        if (!TextUtils.isEmpty(string)) {
          isEmpty = false;
          break;
        }
      }
    }
    if (isEmpty) {
      return;
    }
    // Matching is exact and case-sensitive on the raw tokens, so "fb, google" shows the fb buttons
    // but hides the google ones because of the leading space. All five ways are set on every call
    // that gets this far, so a way absent from the list is hidden even if an earlier call showed
    // it.
    List<String> list = Arrays.asList(array);
    EfunLogUtil.logI("login list: " + list.toString());
    // The login button and its bind counterpart are set to the same visibility for each of the
    // five ways.
    if (!list.contains("mac")) { // 如果不包含Mac登录方式,设置为不可用
      ThirdPlatformControl.instance().setIsMacBtnVisible(View.GONE);
      ThirdPlatformControl.instance().setIsBindMacBtnVisible(View.GONE);
    } else {
      ThirdPlatformControl.instance().setIsMacBtnVisible(View.VISIBLE);
      ThirdPlatformControl.instance().setIsBindMacBtnVisible(View.VISIBLE);
    }
    if (!list.contains("fb")) { // 如果不包含facebook登录方式,设置为不可用
      ThirdPlatformControl.instance().setIsFacebookBtnVisible(View.GONE);
      ThirdPlatformControl.instance().setIsBindFacebookBtnVisible(View.GONE);
    } else {
      ThirdPlatformControl.instance().setIsFacebookBtnVisible(View.VISIBLE);
      ThirdPlatformControl.instance().setIsBindFacebookBtnVisible(View.VISIBLE);
    }
    if (!list.contains("google")) { // 如果不包含google登录方式,设置为不可用
      ThirdPlatformControl.instance().setIsGoogleBtnVisible(View.GONE);
      ThirdPlatformControl.instance().setIsBindGoogleBtnVisible(View.GONE);
    } else {
      ThirdPlatformControl.instance().setIsGoogleBtnVisible(View.VISIBLE);
      ThirdPlatformControl.instance().setIsBindGoogleBtnVisible(View.VISIBLE);
    }
    if (!list.contains("baha")) { // 如果不包含Baha登录方式,设置为不可用
      ThirdPlatformControl.instance().setIsBahaBtnVisible(View.GONE);
      ThirdPlatformControl.instance().setIsBindBahaBtnVisible(View.GONE);
    } else {
      ThirdPlatformControl.instance().setIsBahaBtnVisible(View.VISIBLE);
      ThirdPlatformControl.instance().setIsBindBahaBtnVisible(View.VISIBLE);
    }
    if (!list.contains("yahoo")) { // 如果不包含Yahoo登录方式,设置为不可用
      ThirdPlatformControl.instance().setIsYahooBtnVisible(View.GONE);
      ThirdPlatformControl.instance().setIsBindYahooBtnVisible(View.GONE);
    } else {
      ThirdPlatformControl.instance().setIsYahooBtnVisible(View.VISIBLE);
      ThirdPlatformControl.instance().setIsBindYahooBtnVisible(View.VISIBLE);
    }
  }

  /**
   * 客服功能检查
   * 
   * @param button
   *        接口返回
   */
  public static void checkManagerFunctions(String button) {
    List<EfunFunctionBean> list = new ArrayList<EfunFunctionBean>();
    try {
      // Only this constructor throws JSONException, so unparsable input leaves the list empty
      // after the stack trace is printed.
      JSONArray mJSONArray = new JSONArray(button);
      for (int i = 0; i < mJSONArray.length(); i++) {
        JSONObject mJSONObject = mJSONArray.optJSONObject(i);
        EfunLogUtil.logI("efun buttonControl" + i, mJSONObject.toString());
        String status = mJSONObject.optString("status");
        EfunFunctionBean bean = new EfunFunctionBean();
        bean.setButtonKey(mJSONObject.optString("buttonKey"));
        bean.setCondition(mJSONObject.optString("condition"));
        bean.setRemark(mJSONObject.optString("remark"));
        bean.setStatus(status);
        list.add(bean);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // An empty array or unparsable input ends here, leaving the website beans as an earlier call
    // set them.
    if (list.size() < 1) {
      EfunLogUtil.logE("check buttonControl result is null !!");
      return;
    }
    // Only the keys officialWebsite, fbWebsite and bahaWebsite are acted on; others are ignored. A
    // status of exactly "1" stores the bean, and any other value, empty included, stores null. If
    // a key appears twice, the later entry wins because each one overwrites the setter's value.
    for (EfunFunctionBean efunFunctionBean : list) {
      if ("officialWebsite".equals(efunFunctionBean.getButtonKey())) {
        if ("1".equals(efunFunctionBean.getStatus())) {
          ThirdPlatformControl.instance().setOfficialWebsiteBean(efunFunctionBean);
        } else {
          ThirdPlatformControl.instance().setOfficialWebsiteBean(null);
        }
      } else if ("fbWebsite".equals(efunFunctionBean.getButtonKey())) {
        if ("1".equals(efunFunctionBean.getStatus())) {
          ThirdPlatformControl.instance().setFbWebsiteBean(efunFunctionBean);
        } else {
          ThirdPlatformControl.instance().setFbWebsiteBean(null);
        }
      } else if ("bahaWebsite".equals(efunFunctionBean.getButtonKey())) {
        if ("1".equals(efunFunctionBean.getStatus())) {
          ThirdPlatformControl.instance().setBahaWebsiteBean(efunFunctionBean);
        } else {
          ThirdPlatformControl.instance().setBahaWebsiteBean(null);
        }
      }
    }
  }
}
