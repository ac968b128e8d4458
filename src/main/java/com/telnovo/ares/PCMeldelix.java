/*
 * Bridges string-named actions to the Meldelix SDK: doAction looks up a public method of the
 * single PCMeldelix instance by name and calls it with one string argument. Structured arguments
 * arrive as a JSON object string, and String2HashMap turns them into a string map before they
 * reach the account or share component. Results go back as strings, and SDK events reach
 * ares.meldelixCallback once init has been called.
 */
package com.telnovo.ares;

import android.util.Log;

import com.meldelix.basic.core.BasicSDK;
import com.meldelix.core.Meldelix;
import com.meldelix.core.MeldelixCallBacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PCMeldelix {
	Meldelix mst;
	/**
	 * Created eagerly when the class loads, so Meldelix.getInstance runs at that point.
	 */
	public static PCMeldelix pcMst=new PCMeldelix();
	private PCMeldelix(){
		mst = Meldelix.getInstance();
	}

    public static PCMeldelix getInstance(){
    	return pcMst;
    }
    
    /**
     * The top-level value must be a JSON object; for example, {"url":"x","type":"2"} gives url=x
     * and type=2. A JSON parse error is printed and the map built so far is returned, which is
     * empty if nothing was parsed.
     */
    public static HashMap<String, String> String2HashMap(String strData){
		HashMap<String, String> map = new HashMap<String, String>();
		JSONObject jsonObject;
		try {
			jsonObject = (JSONObject)new JSONTokener(strData).nextValue();
            Iterator<String> keys = jsonObject.keys();
	        while(keys.hasNext())
	         {
	          String key;
			try {
				key = keys.next();
				String value = jsonObject.getString(key);
				map.put(key, value);      //json的key和value都是string
			} catch (JSONException e) {
				e.printStackTrace();
			}
	         
	        }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
    }

	/**
	 * actionName must name a public method of PCMeldelix taking exactly one String. A missing
	 * method or a failed invocation is logged and gives "", as does a void or null result.
	 */
	public static String doAction(String actionName, String actionData) {
		Log.d("info", "action actionName="+actionName+"  actionData="+actionData);
		PCMeldelix mst_sdk = PCMeldelix.getInstance();
		Object ret = null;
		try {
			Method m = mst_sdk.getClass().getMethod(actionName, new Class[] { String.class });
			ret = m.invoke(mst_sdk, new Object[] { actionData });
			return ret == null ? "" : ret.toString();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		
		return "";
	}

	// 回调接口
	public void init(String arg){
		// The account and share components get their callbacks only once init has reported back,
		// and the init result itself is forwarded after both are set.
		mst.init(new MeldelixCallBacker() {
			
			// 根据回调状态码调用 lua 回调函数
			@Override
			public void finish(int callbackCode, String callbackMessage) {	
				// 账号回调设置
				mst.getMstAccountComp().setMcb(new MeldelixCallBacker() {
					
					@Override
					public void finish(int callbackCode, String callbackMessage) {
						ares.meldelixCallback(callbackCode, callbackMessage);
					}
				});
				
				// 分享回调设置
				mst.getMstShareComp().setMcb(new MeldelixCallBacker() {
					
					@Override
					public void finish(int callbackCode, String callbackMessage) {
						ares.meldelixCallback(callbackCode, callbackMessage);
					}
				});
				
				ares.meldelixCallback(callbackCode, callbackMessage);
			}
		});
	}

	public void login(String arg){
		mst.getMstAccountComp().login();
	}

	public void logout(String arg){
		mst.getMstAccountComp().logout();
	}

	public void switchUser(String arg){
		mst.getMstAccountComp().switchUser();
	}

	public void openForum(String arg){
		mst.getMstAccountComp().openForum();
	}

	public void openUserCenter(String arg){
		mst.getMstAccountComp().openUserCenter();
	}

	public void sendUserInfo(String arg){
		mst.getMstAccountComp().sendUserInfo(String2HashMap(arg));
	}

	public void charge(String arg){
		mst.getMstAccountComp().charge(String2HashMap(arg));
	}

	/**
	 * Returns "1" when either component supports the method, otherwise "", the same empty string
	 * doAction gives for failures.
	 */
	public String isMethodSupported(String arg){
		if (mst.getMstAccountComp().isMethodSupported(arg) || mst.getMstShareComp().isMethodSupported(arg)) {
			return "1";
		}
		return "";
	}

	public void loadUrl(String arg){
		HashMap<String, String> map = String2HashMap(arg);
		// The type defaults to 0 when the map has no "type" key, and a non-integer value makes
		// parseInt throw. The url is passed as is, and is null if absent.
		int type = 0;
		if (map.get("type") != null) {
			type = Integer.parseInt(map.get("type"));
		}
		BasicSDK.getInstance().loadUrl(mst.gameAct, map.get("url"), type);
	}

	public String getDeviceId(String arg){
		return BasicSDK.getInstance().getDeviceID();
	}

	public String getDeviceInfo(String arg){
		return BasicSDK.getInstance().getDeviceInfo();
	}

	public String getChannelInfo(String arg){
		return mst.getChannelInfo();
	}
	
	public void exitPop(String arg){
		mst.getMstAccountComp().exitPop();
	}
	
	public void share(String arg){
		Log.e("crius_log", "------------------>>>java deviceInfo = " + arg);
		mst.getMstShareComp().share(String2HashMap(arg));
	}
}
