/*
 * Singleton that drives a test mode for reporting SDK calls. getActionKey checks whether one of
 * three role packages is installed, fetches an action key over HTTP, stores it with the role and
 * time in ParamsBuilder statics, and asks the user to enable the mode. Confirming sets
 * EfunSDKData.isOpen, copies the key to the clipboard, loads parameter-name arrays into Constant,
 * and runs a manifest check that posts a config report when nothing is wrong. Each submission
 * parses the entity into JSON and posts it. A non-empty validation message from the server is
 * shown in a dialog. Posting is only done from the main thread.
 */
package com.talnora.sdkdata.entrance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.task.EfunRequestAsyncTask;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.googlepay.bean.EfunWalletBean;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdkdata.constants.Constant;
import com.talnora.sdkdata.entity.params.ParamsBuilder;
import com.talnora.sdkdata.entity.params.ParamsParse;
import com.talnora.sdkdata.util.AndroidManifestCheckUtil;
import com.talnora.sdkdata.util.HintDialog;
import com.talnora.sdkdata.util.ParamUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKDataManager {

    /**
     * volatile is what makes the double-checked locking in getInstance correct, so another thread
     * cannot see a partly constructed instance.
     */
    private static volatile SDKDataManager instance = null;

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both passed the outer check from creating two instances.
     */
    public static SDKDataManager getInstance() {
        if (instance == null) {
            synchronized (SDKDataManager.class) {
                if (instance == null) {
                    instance = new SDKDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * With no role package installed this sets isOpen false without any network call; otherwise
     * the key is fetched in the background and the result is handled in onPostExecute.
     */
    public void getActionKey(final Context context){
        final String role = checkRole(context);
        if (!TextUtils.isEmpty(role)) {
            new EfunRequestAsyncTask() {
                @Override
                protected String doInBackground(String... params) {
                    String requestUrl = "http://sdk-assist.vendor.example/actionkey";
                    Log.i("msj", "requestUrl:" + requestUrl);
                    return HttpRequest.get(requestUrl);
                }

                @Override
                protected void onPostExecute(String response) {
                    Log.i("msj", "response:"+response);
                    // Key, role and fetch time are written to ParamsBuilder statics before the
                    // emptiness check, so an empty response still overwrites a previously stored
                    // key.
                    ParamsBuilder.ACTION_KEY = response;
                    ParamsBuilder.ROLE = role;
                    ParamsBuilder.TIME = System.currentTimeMillis();

                    // A non-empty key leaves isOpen unchanged until the user answers the dialog.
                    if(!TextUtils.isEmpty(ParamsBuilder.ACTION_KEY))
                        showActionKey(context);
                    else
                        EfunSDKData.isOpen = false;
                }
            }.asyncExcute();
        }else {
            EfunSDKData.isOpen = false;
        }
    }



    /**
     * The confirm path is the only place that sets isOpen true; cancelling turns it off again.
     */
    private void showActionKey(final Context context) {
        HintDialog dialog = new HintDialog(context);
        dialog.show("是否开启测试模式\n" + "action_key:" + ParamsBuilder.ACTION_KEY, new HintDialog.OnConfirmListener() {
            @Override
            public void OnConfirm() {
                EfunSDKData.isOpen = true;
                // isOpen is already true when copy runs, so the manifest check and config post
                // that follow happen with reporting enabled.
                copy(context);
            }
        }, new HintDialog.OnCancelListener() {
            @Override
            public void OnCancel() {
                EfunSDKData.isOpen = false;
            }
        });
    }

    @SuppressLint("NewApi")
    private void copy(Context context) {
        // HONEYCOMB is API 11, so 12 and above use the ClipData-based ClipboardManager, while 11
        // and below use the older text ClipboardManager.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            c.setPrimaryClip(ClipData.newPlainText("action_key", ParamsBuilder.ACTION_KEY));
        } else {
            android.text.ClipboardManager c = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            c.setText(ParamsBuilder.ACTION_KEY);
        }
        Toast.makeText(context, "action_key已经复制到剪切板", Toast.LENGTH_SHORT).show();
        // These parameter-name arrays are loaded into Constant only here, which means they are
        // filled only after the user confirms test mode.
        Constant.EN_PARAMS_NAME = context.getResources().getStringArray(EfunResourceUtil.findArrayIdByName(context, "en_params_name"));
        Constant.CN_PARAMS_NAME = context.getResources().getStringArray(EfunResourceUtil.findArrayIdByName(context, "cn_params_name"));
        // Passing true lets a clean manifest check post a config report; the public entry point
        // passes false.
        checkAndroidManifest(context,true);
    }

    /**
     * method must hold at least one element, because method[0] selects how ParamUtils turns the
     * entity into a JSON array. There is no isOpen check here, so callers must apply it.
     */
    public void submit(Context context, Object entity, String[] method, String type, boolean hasTAGSUCCESS , String msgOther) {
        JSONArray params = null;
        params = ParamUtils.parseJsonStr(method[0], entity);
        SDKDataManager.getInstance().requestPost(context, "http://sdk-assist.vendor.example/save", ParamsBuilder.builderPost(context, method, type ,hasTAGSUCCESS, msgOther, params));
    }
    /**
     * Sends a config entity built by ParamsBuilder from the message under GAME_CONFIG, going
     * through submit, which bypasses the isOpen gate.
     */
    private void submitConfig(Context context, String msg){
        SDKDataManager.getInstance().submit(context,ParamsBuilder.builderGameConfig(context,msg) ,Constant.GAME_CONFIG,"other",false,"已接入");
    }
    /**
     * A wallet with error type 1 sends nothing, and a null wallet sends an empty message.
     * Otherwise the message is the error description, a newline, then an order-number label
     * followed by the order id.
     */
    public void submitPay(Context context, Object entity,EfunWalletBean efunWalletBean){
        if (EfunSDKData.isOpen) {
            String msg = "";
            if (null != efunWalletBean) {

                if (efunWalletBean.getErrorType() == 1) {
                    return;
                }

                msg = "" + efunWalletBean.getErrorDesc() + "\n" + "订单号：" + efunWalletBean.getEfunOrderId();
            }

            SDKDataManager.getInstance().submit(context, entity, Constant.PAY, "main", true, msg);
        }
    }
    /**
     * Packs the third-party result into one message; platform "gp", code "0" and msg "ok" give the
     * prefix followed by "type=gp,code=0,msg=ok".
     */
    public void submitThirdPay(Context context, EfunPayEntity entity,String code,String msg,String platform) {
        if (EfunSDKData.isOpen) {
            String msgStr = "" + "第三方储值结果：" + "type=" + platform + ",code=" + code + ",msg=" + msg;
            SDKDataManager.getInstance().submit(context, entity, Constant.PAY, "main", true, msgStr);
        }
    }

    /**
     * Packages are checked in the fixed order it, pm, cp and the first one found wins; when none
     * is installed the empty string is returned, which callers treat as no test access.
     */
    private String checkRole(Context context) {
        String role = "";
        if (checkApkExist(context, "com.talnora.it")) {
            role = "it";
        } else if (checkApkExist(context, "com.talnora.pm")) {
            role = "pm";
        } else if (checkApkExist(context, "com.talnora.cp")) {
            role = "cp";
        }
        return role;
    }

    /**
     * Runs the check only when a role package is installed, and never posts a config report.
     */
    public void checkAndroidManifest(final Context context) {
        String role = checkRole(context);
        if (!TextUtils.isEmpty(role)) {
            checkAndroidManifest(context, false);
        }
    }

    /**
     * Seven resource string arrays name the expected manifest entries. The util returns a map from
     * each checked name to a result flag, and each name is sorted into one of four lists by its
     * flag.
     */
    private void checkAndroidManifest(Context context,boolean isPost){
        String[] activityName = context.getResources().getStringArray(
                EfunResourceUtil.findArrayIdByName(context, "activity"));
        String[] receiverName = context.getResources().getStringArray(
                EfunResourceUtil.findArrayIdByName(context, "receiver"));
        String[] serviceName = context.getResources().getStringArray(
                EfunResourceUtil.findArrayIdByName(context, "service"));
        String[] permissionName = context.getResources().getStringArray(
                EfunResourceUtil.findArrayIdByName(context, "uses_permission"));
        String[] featureName = context.getResources().getStringArray(
                EfunResourceUtil.findArrayIdByName(context, "uses_feature"));
        String[] metaDataName = context.getResources().getStringArray(
                EfunResourceUtil.findArrayIdByName(context, "metadata"));
        String[] providerName = context.getResources().getStringArray(
                EfunResourceUtil.findArrayIdByName(context, "provider"));
        LinkedHashMap<String, Integer> checkAllConfig = AndroidManifestCheckUtil
                .getInstance().checkAllConfig(context, activityName, receiverName,
                        serviceName, permissionName, featureName, metaDataName,
                        providerName);

        StringBuilder notFoundNames = new StringBuilder();
        StringBuilder wrongOrientationNames = new StringBuilder();
        StringBuilder requiredFeatureNames = new StringBuilder();
        StringBuilder diffThemeName = new StringBuilder();
        // A non-empty result map always shows a dialog; only a null or empty map can lead to the
        // config post.
        if (null != checkAllConfig && checkAllConfig.size() > 0) {

            for (Map.Entry<String, Integer> entry : checkAllConfig.entrySet()) {

                EfunLogUtil.logD("component name --> " + entry.getKey());
                EfunLogUtil.logD("component value --> " + entry.getValue());
                if (entry.getValue() == AndroidManifestCheckUtil.FLAG_COMPONENT_NOT_FOUND) {
                    notFoundNames.append(entry.getKey().toString() + ";" + "\n");
                } else if (entry.getValue() == AndroidManifestCheckUtil.FLAG_ORIENTATION_INCORRECT) {
                    wrongOrientationNames.append(entry.getKey().toString() + ";"
                            + "\n ");
                } else if (entry.getValue() == AndroidManifestCheckUtil.FLAG_REQUIRED_INCORRECT) {
                    requiredFeatureNames.append(entry.getKey().toString() + ";" + "\n ");
                } else if (entry.getValue() == AndroidManifestCheckUtil.FLAG_THEME_INCORRECT) {
                    diffThemeName.append(entry.getKey().toString() + ";"
                            + "\n ");
                }
            }
            // Sections are added in a fixed order (missing entries, orientation, uses_feature,
            // theme), and each one only when its list is non-empty.
            StringBuilder msg = new StringBuilder();
            if (!TextUtils.isEmpty(notFoundNames.toString())) {// 未添加的配置

                msg.append("未添加配置:" + "\n" + notFoundNames.toString());
            }
            if (!TextUtils.isEmpty(wrongOrientationNames.toString())) {// 屏幕方向不正确

                msg.append("\n" + "屏幕方向不对:" + "\n"
                        + wrongOrientationNames.toString());
            }
            if (!TextUtils.isEmpty(requiredFeatureNames.toString())) {

                msg.append("\n" + " uses_feature值为true:" + "\n"
                        + requiredFeatureNames.toString());
            }
            if (!TextUtils.isEmpty(diffThemeName.toString())) {// 不能包含theme标签

                msg.append("\n" + " 请去除以下组件中的theme属性:" + "\n"
                        + diffThemeName.toString());
            }
            Log.d("efuncheckutils", msg.toString());
            HintDialog dialog = new HintDialog(context);
            dialog.show(msg.toString(), new HintDialog.OnConfirmListener() {
                @Override
                public void OnConfirm() {
                }
            }, null);
        } else {
            // Only reached from copy with isPost true; this is the sole path that reports a
            // correct configuration.
            if (isPost)
                submitConfig(context,"配置正确");
        }
    }

    /**
     * GET_UNINSTALLED_PACKAGES also lets packages whose data was kept after uninstall count as
     * present; NameNotFoundException means the package is absent.
     */
    private boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Fires a GET in the background and only logs the response.
     */
    private void requestGet(final String url) {
        new EfunRequestAsyncTask() {
            @Override
            protected String doInBackground(String... params) {
                return HttpRequest.get(url);
            }

            @Override
            protected void onPostExecute(String response) {
                Log.i("msj", "response:"+response);
            }

        }.asyncExcute();
    }
    /**
     * The request body is logged first. When called off the main thread, nothing is sent and
     * isMainLooper shows a warning dialog instead.
     */
    private void requestPost(final Context context, final String urlStr, final JSONObject jsonObject) {
        Log.i("msj", urlStr + jsonObject.toString());

        if (isMainLooper(context))
            new EfunRequestAsyncTask() {
                @Override
                protected String doInBackground(String... params) {
                    return HttpRequest.postJsonObject(urlStr, jsonObject);
                }

                @Override
                protected void onPostExecute(String response) {
                    Log.i("msj", "response:"+response);

                    // An empty parsed message means nothing is shown. Otherwise the dialog shows
                    // the first element of the posted "params" array above the validation result,
                    // and params stays empty if reading it throws JSONException.
                    String msg2 = ParamsParse.parseResponse(response);
                    if(!TextUtils.isEmpty(msg2)) {
                        String params = "";
                        try {
                            params = jsonObject.optJSONArray("params").get(0).toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        msg2 = "厂商传入参数：\n" + params + "\n\n" + "参数验证结果：\n" + msg2;

                        HintDialog dialog = new HintDialog(context);
                        dialog.show(msg2, new HintDialog.OnConfirmListener() {
                            @Override
                            public void OnConfirm() {
                            }
                        }, null);
                    }

                }
            }.asyncExcute();
    }

    /**
     * Compares the current Looper with the main one. Off the main thread, the context must be an
     * Activity, since it is cast so that the warning dialog can be posted to the UI thread, and
     * false is returned.
     */
    public boolean isMainLooper(final Context context){
        if(Looper.myLooper() != Looper.getMainLooper()){
            Log.i("msj","非主线程");
            final Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HintDialog dialog = new HintDialog(context);
                    dialog.show("请在主线程中调用此功能接口", null, null);
                }
            });
            return false;
        }else{
            Log.i("msj","主线程");
            return true;
        }
    }
}
