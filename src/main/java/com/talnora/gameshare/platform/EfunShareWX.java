/*
 * Wraps the WeChat open SDK for sending plain text. The constructor creates the IWXAPI with the
 * app id from the string resource "efunWeChatAppId". Callers are expected to call registerToWX
 * before shareWXText, as EfunGameShareImpl does. shareWXText wraps the message in a WXTextObject
 * inside a WXMediaMessage. It then sends a SendMessageToWX request aimed at either a chat or the
 * timeline.
 */
package com.talnora.gameshare.platform;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

public class EfunShareWX{
	
	// 微信支持朋友圈的最低API版本
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	
	private Activity activity;
	private IWXAPI api;
	
	public EfunShareWX(Activity activity){
		this.activity = activity;
		// The app id comes from a resource looked up by name at runtime, so the host app must
		// define efunWeChatAppId or the lookup fails here.
		api= WXAPIFactory.createWXAPI(activity, activity.getResources().getString(EfunResourceUtil.findStringIdByName(activity, "efunWeChatAppId"),false));
	}

    public void handleIntent(Activity mActivity,IWXAPIEventHandler iwxapiEventHandler) {
    	// Hands the intent of the activity stored by the constructor to the API along with the
    	// handler.
    	api.handleIntent(activity.getIntent(), iwxapiEventHandler);
    }
    
    /**
     *  向微信註冊本app
     */
    public void registerToWX(){
    	// Registration happens only when WeChat is installed; otherwise it only logs, and nothing
    	// is thrown.
    	if(api!=null){
	        if(isWXAppInstalled()){
	            // 將該app注冊到微信
	        	api.registerApp(activity.getResources().getString(EfunResourceUtil.findStringIdByName(activity, "efunWeChatAppId"),false));
	        }else{
	        	Log.d("efun","WX is unInstall");
	        }
    	}else{
        	Log.d("efun","IWXAPI is null");
        }
    }
    
    /**
     * unRegistApp到微信
     */
    public void unregisterToWX(){
    	api.unregisterApp();
    }

    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }
    public boolean openWXApp() {
        return api.openWXApp();
    }
    public boolean isWXAppSupportAPI() {
        return api.isWXAppSupportAPI();
    }
    /**
     * Compares the API level WeChat reports against TIMELINE_SUPPORTED_VERSION. An installed
     * WeChat at or above that constant can post to the timeline.
     */
    public boolean isTimeLineSupported() {
        int wxSdkVersion = api.getWXAppSupportAPI();
        return wxSdkVersion >= TIMELINE_SUPPORTED_VERSION;
    }
    
    /**
     * 微信文本分享
     * @param message
     * @param isTimeline
     */
    public void shareWXText(String message,boolean isTimeline){
    	// If WeChat is not installed, this returns silently without sending anything or showing a
    	// toast.
    	if(isWXAppInstalled()){
    		// A timeline share on an older WeChat shows a toast and sends nothing; a chat share is
    		// never blocked by this check.
    		if (isTimeline && !isTimeLineSupported()) {    
        		Toast.makeText(activity,"不支持发送到朋友圈", Toast.LENGTH_LONG).show();
        	}else{
        		// 初始化一个WXTextObject对象
            	WXTextObject textObj = new WXTextObject();
            	textObj.text = message;
            	// 用WXTextObject对象初始化一个WXMediaMessage对象
            	WXMediaMessage msg = new WXMediaMessage();
            	msg.mediaObject = textObj;
            	// The same text is used for both the object body and the message description.
            	msg.description = message;

            	// 构造一个Req
            	SendMessageToWX.Req req = new SendMessageToWX.Req();
            	// At current time 12345 ms, this yields "text12345", so two requests made in the
            	// same millisecond get the same id.
            	req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
            	req.message = msg;
            	// true selects WXSceneTimeline (moments), false selects WXSceneSession (chat).
            	req.scene = isTimeline? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            	// 调用api接口，发送数据到微信
            	api.sendReq(req);
        	}
    	}
    }
    
    private String buildTransaction(final String type) {
        // A null type yields only the millisecond timestamp; otherwise the type is prefixed to it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
