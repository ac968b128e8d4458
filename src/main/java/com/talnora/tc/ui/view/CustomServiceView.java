/*
 * Shows a full-screen customer service page: a title bar with one close button, above a WebView
 * that loads a service page whose query string carries the player's user, role, server, login and
 * device values. The constructor runs initView, which sets up the WebView and registers a
 * JavaScript bridge. It then calls checkParams to gather and normalise those values into fields,
 * and makeInfo to pack the same values as JSON in serviceInfo. Only after that does it build and
 * load the URL. Pages read the JSON back through the bridge's gameInfo, which answers only while
 * the last started page matches the base URL's host and has a matching or https scheme. Closing,
 * from the button or from script, and showing alert dialogs are handed to the callback, and
 * activity results are passed on to the chrome client.
 */
package com.talnora.tc.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnora.core.component.EfunWebChromeClient;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.bean.EfunCustomerServiceBean;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.ui.view.base.BaseFrameLayout;
import com.talnora.tc.ui.view.base.BaseTitleView;
import com.talnora.tc.ui.view.cb.CustomServiceCallback;
import com.talnora.tc.util.res.drawable.EfunDynamicHelper;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 自助客服界面
 */
public class CustomServiceView extends BaseFrameLayout {

    // ----DATA-------------
    public static final String EFUN_JS_ANDROID_SERVICE = "EFUN_JS_ANDROID_SERVICE";
    /**
     * JSON text of the session values, set by makeInfo and handed to page scripts by gameInfo;
     * null until makeInfo has run.
     */
    private String serviceInfo;
    // 地址
    private String preUrl;
    private String spaUrl;

    /**
     * Session values filled in by checkParams; rolename ends up URL-encoded, and most of these are
     * only logged, not replaced, when empty.
     */
    private String userid;
    private String servercode;
    private String roleid;
    private String rolename;
    private String vipLevel;
    private String loginType;
    private String loginTimeStamp;
    private String loginSign;
    private String gameCode;
    private String language;
    private String deviceinfo;
    /**
     * Written in onPageStarted on the WebView's thread and read by gameInfo on the JavaScript
     * bridge thread, hence volatile.
     */
    private volatile String currentPageUrl;

    // ---callback--------
    private CustomServiceCallback serviceCallback;

    // --------view--------
    private WebView efunWebView = null;
    /**
     * Kept as a field so onActivityResult can forward results to it.
     */
    private ServiceWebChromeClient chromeClient;
    /**
     * Must really be an Activity, because initView casts it when creating the chrome client.
     */
    private Context mActivity;
    private EfunCustomerServiceBean bean;

    /**
     * Building the view loads the service page at once, so serviceBean must be non-null:
     * checkParams reads it during construction.
     */
    public CustomServiceView(Context activity, EfunCustomerServiceBean serviceBean, CustomServiceCallback mCallback) {
        super(activity);
        this.mActivity = activity;
        this.serviceCallback = mCallback;
        this.bean = serviceBean;
        initView();
    }

    private void initView() {
        getSetBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's set button acts as the close button and leaves it to the callback to
                // finish the screen.
                serviceCallback.finish();
            }
        });
        efunWebView = new WebView(mContext);
        // ---------------------------------------
        WebSettings settings = efunWebView.getSettings();
        // JavaScript is needed both by the service pages and by the bridge registered below.
        settings.setJavaScriptEnabled(true);
        
        // 设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        
        // 以概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        
        // ---------------------------------------

        chromeClient = new ServiceWebChromeClient((Activity) mActivity);
        efunWebView.setWebChromeClient(chromeClient);
        efunWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                EfunLogUtil.logD("shouldOverrideUrlLoading:" + url);
                // Every link opens inside this same WebView instead of being handed to another
                // app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records which page is loading so gameInfo can check its origin before returning
                // session data.
                currentPageUrl = url;
                EfunLogUtil.logD("onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                EfunLogUtil.logD("onPageFinished url:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d("efunLog", "onReceivedError  errorCode:" + errorCode);
                // Replaces the failed page with a short plain-text message in the same view.
                view.loadData("Page not find , Please try again later", "text/html", "utf-8");
            }
        });

        // 添加JS接口 --->
        // --------------------------
        efunWebView.addJavascriptInterface(new EfunAndroidJS(), EFUN_JS_ANDROID_SERVICE);
        // --------------------------

        // 解析信息地址
        checkParams();
        // Must follow checkParams, since the JSON is built from the fields that checkParams fills.
        makeInfo();

        // 拼接地址
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(preUrl + "cs_gameService.shtml?").append("fromType=app")
                .append("&uid=").append(userid).append("&sign=").append(loginSign).append("&timestamp=")
                .append(loginTimeStamp).append("&gameCode=").append(gameCode).append("&serverCode=").append(servercode)
                .append("&roleid=").append(roleid).append("&loginType=").append(loginType).append("&roleName=")
                .append(rolename).append("&viplvl=").append(vipLevel).append("&deviceinfo=").append(deviceinfo)
                .append("&language=").append(language);
        // Logs the base page only, without the query that carries the sign.
        Log.d("efunLog", "customer url:" + preUrl + "cs_gameService.shtml");
        efunWebView.loadUrl(stringBuilder.toString());
        mContainerLayout.addView(efunWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    }

    @Override
    protected int getTitleHeight() {
        // Title height is a fraction of the view height, taken from a size table at the current
        // index.
        return (int) (mHeight * Constant.ViewSize.SERVICE_TITLE_HEIGHT[index]);
    }

    @Override
    protected int getTitleMargins() {
        return 0;
    }

    @Override
    public BaseTitleView getTitleView() {
        // The title bar holds only the set button, used for closing: its title text is empty and
        // the title and back slots are zero-sized.
        return new BaseTitleView(mContext) {
            int width = 0;
            int height = 0;

            @Override
            public String titleName() {
                return "";
            }

            @Override
            public int[] getTitleSize() {
                return new int[2];
            }

            @Override
            public int[] getBackSize() {
                return new int[2];
            }

            @Override
            public int[] getSetSize() {
                // Button height is 5% of the view height in portrait and 6% in landscape, and its
                // width is 3.2 times that height; for example, mHeight 1000 in portrait gives 50
                // high by 160 wide.
                if (isPortrait) {
                    this.height = (int) (mHeight * 0.05);
                } else {
                    this.height = (int) (mHeight * 0.06);
                }
                this.width = (int) (this.height * 3.2);
                return new int[] { this.width, this.height };
            }

            @Override
            public boolean hasSetButton() {
                return true;
            }

            @Override
            public String getSetResName() {
                return "efun_ui_service_close";
            }

            @Override
            public String getSetBgName() {
                return "efun_ui_service_close";
            }

            @Override
            public String getSetTextName() {
                return "efun_ui_cs_title_set";
            }

            @Override
            public int backGroundColor() {
                return Color.WHITE;
            }

            @Override
            public String getTextColorName() {
                return "efun_ui_text_csreturn_color";
            }
        };
    }

    /**
     * Each value is logged when empty, but only gameCode, language and preUrl get fallbacks.
     * gameCode and language fall back to the resource configuration. preUrl tries the dynamic
     * preferred URL first, then the efunServiceUrl string resource.
     */
    private void checkParams() {
        // 参数解析
        EfunLogUtil.logI("EfunCustomerServiceBean --> " + bean.toString());

        userid = bean.getEfunUserId();
        if (TextUtils.isEmpty(userid)) {
            EfunLogUtil.logE("userid is empty");
        }
        servercode = bean.getEfunServerCode();
        if (TextUtils.isEmpty(servercode)) {
            EfunLogUtil.logE("servercode is empty");
        }
        roleid = bean.getEfunRoleId();
        if (TextUtils.isEmpty(roleid)) {
            EfunLogUtil.logE("roleid is empty");
        }
        rolename = bean.getEfunRoleName();
        if (TextUtils.isEmpty(rolename)) {
            EfunLogUtil.logE("rolename is empty");
        }

        try {
            // A null rolename is left as it is, since URLEncoder.encode does not accept null.
            if (rolename != null) {
                // Encoded here because the name goes straight into the query string, so the JSON
                // from makeInfo also carries the encoded form.
                rolename = URLEncoder.encode(rolename, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        vipLevel = bean.getEfunViplvl();
        if (TextUtils.isEmpty(vipLevel)) {
            EfunLogUtil.logE("vipLevel is empty");
        }
        loginType = EfunUiHelper.getLoginType(mContext);
        if (TextUtils.isEmpty(loginType)) {
            EfunLogUtil.logE("loginType is empty");
        }
        loginTimeStamp = EfunUiHelper.getLoginTimeStamp(mContext);
        if (TextUtils.isEmpty(loginTimeStamp)) {
            EfunLogUtil.logE("loginTimeStamp is empty");
        }
        loginSign = EfunUiHelper.getLoginSign(mContext);
        if (TextUtils.isEmpty(loginSign)) {
            EfunLogUtil.logE("loginSign is empty");
        }

        gameCode = bean.getEfunGameCode();
        if (TextUtils.isEmpty(gameCode)) {
            gameCode = EfunResConfiguration.getGameCode(mContext);
        }
        language = bean.getEfunLanguage();
        if (TextUtils.isEmpty(language)) {
            language = EfunResConfiguration.getLanguage(mContext);
        }
        String manufacturer = Build.MANUFACTURER;
        String modle = Build.MODEL;
        String osVersion = EfunLocalUtil.getOsVersion();
        // For example, manufacturer M, model X and OS version 12 give android_M_X_12.
        deviceinfo = "android_" + manufacturer + "_" + modle + "_" + osVersion;
        preUrl = bean.getEfunCustomerServicePreUrl();
        EfunLogUtil.logI("preUrl ---> " + preUrl);
        if (TextUtils.isEmpty(preUrl)) {
            preUrl = EfunDynamicHelper.getEfunPlatFormQuestionPreferredUrl(mContext);
        }
        // 如果pretUrl为空，或者选取去URL失败，做兼容处理
        if(TextUtils.isEmpty(preUrl)) {
            preUrl = EfunResourceUtil.findStringByName(mContext,    "efunServiceUrl");
        }

        // Adds a trailing slash so the page name becomes a path segment, turning .../cs into
        // .../cs/; preUrl must not be null by this point.
        if (!preUrl.endsWith("/")) {
            preUrl = preUrl + "/";
        }
    }

    /**
     * Keys mirror the query string built in initView. With the platform's JSONObject, putting a
     * null value removes that key, so empty lookups that returned null are simply absent from the
     * JSON.
     */
    private String makeInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fromType", "app");
            jsonObject.put("uid", userid);
            jsonObject.put("timestamp", loginTimeStamp);
            jsonObject.put("gameCode", gameCode);
            jsonObject.put("serverCode", servercode);
            jsonObject.put("roleid", roleid);
            jsonObject.put("loginType", loginType);
            jsonObject.put("roleName", rolename);
            jsonObject.put("viplvl", vipLevel);
            jsonObject.put("deviceinfo", deviceinfo);
            jsonObject.put("language", language);
            jsonObject.put("sign", loginSign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stored so gameInfo can return it without rebuilding; the return value is this same
        // string.
        serviceInfo = jsonObject.toString();
        EfunLogUtil.logI("service info ---> uid=" + userid + " gameCode=" + gameCode + " serverCode=" + servercode);
        return serviceInfo;
    }

    private boolean isServicePage(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(preUrl)) {
            return false;
        }
        Uri base = Uri.parse(preUrl);
        Uri page = Uri.parse(url);
        String baseHost = base.getHost();
        if (baseHost == null || !baseHost.equalsIgnoreCase(page.getHost())) {
            return false;
        }
        String pageScheme = page.getScheme();
        return pageScheme != null && (pageScheme.equalsIgnoreCase(base.getScheme()) || "https".equalsIgnoreCase(pageScheme));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the chrome client uses activity results, and it is null until initView has run.
        if (chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Destroys the WebView and drops the reference, so a second call does nothing and the page
     * cannot be used afterwards.
     */
    public void onDestroy() {
        if (efunWebView != null) {
            efunWebView.destroy();
            efunWebView = null;
        }
    }

    public final class EfunAndroidJS {

        @JavascriptInterface
        public String gameInfo() {
            // Pages whose host or scheme does not match get an empty string instead of the session
            // JSON.
            if (!isServicePage(currentPageUrl)) {
                return "";
            }
            // Rebuilds the JSON lazily if it has not been built yet.
            if (TextUtils.isEmpty(serviceInfo)) {
                makeInfo();
            }
            return serviceInfo;
        }

        @JavascriptInterface
        public void close() {
            // Lets the page close the screen the same way the title's close button does.
            serviceCallback.finish();
        }
    }

    public final class ServiceWebChromeClient extends EfunWebChromeClient {

        public ServiceWebChromeClient(Activity activity) {
            super(activity);
        }

        // 处理Alert事件 自助客服使用

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            EfunLogUtil.logD("onJsAlert:  url-->" + url + "   message-->" + message);
            // Builds an alert that cannot be cancelled, with a single button that confirms the
            // JsResult; the page script waits until confirm is called, so that button is the only
            // way out.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("提示").setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            // The dialog is not shown here but passed to the callback's onShow; returning true
            // tells the WebView this class has handled the alert.
            serviceCallback.onShow(dialog);
            return true;
        }
    }
}
