/*
 * Keeps one static action-name-to-listener map shared by every instance. The static block fills it
 * once, and addActionListener can add more entries at any time. doAction parses the request text,
 * reads its "action" string and returns the matching listener's reply. The reflective path and any
 * parse failure return an empty string.
 */
package com.telnovo.ares;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Dispatches JSON action requests by their "action" name to registered listeners, or else by
 * reflection to PCMeldelix.
 */
public class BasePlatformTool {
    /**
     * A second registration under the same name replaces the first.
     */
    private static HashMap<String, BasePlatformToolActionListener> eventMap = new HashMap<String, BasePlatformToolActionListener>();

    public ares sharedAres;

    public static void addActionListener(String action, BasePlatformToolActionListener listener) {
        eventMap.put(action, listener);
    }

    /**
     * Returns null for a name that was never registered.
     */
    public static BasePlatformToolActionListener getActionListener(String action) {
        return eventMap.get(action);
    }

    static {
        // 这里设置action对应的具体执行对象, 从而来执行具体得操作
        addActionListener("BasePlatformToolAddActionListener", new BasePlatformToolAddActionListener());
        addActionListener("BasePlatformToolOpenURL", new BasePlatformToolOpenURL());
        addActionListener("BasePlatformToolWebView", new BasePlatformToolWebView());
        addActionListener("BasePlatformToolGetExternalStoragePath", new BasePlatformToolGetExternalStoragePath());
        addActionListener("BasePlatformToolQuitGame", new BasePlatformToolQuitGame());
        addActionListener("BasePlatformToolSetBackButtonAction", new BasePlatformToolSetBackButtonAction());
        addActionListener("BasePlatformToolSetBackButtonCallback", new BasePlatformToolSetBackButtonCallback());
        addActionListener("BasePlatformToolSetOpenURLBeforeQuit", new BasePlatformToolSetOpenURLBeforeQuit());
        addActionListener("BasePlatformToolShowLoading", new BasePlatformToolShowLoading());
        addActionListener("BasePlatformToolShowToastText", new BasePlatformToolShowToastText());
        addActionListener("BasePlatformToolSwitchToBackground", new BasePlatformToolSwitchToBackground());
        addActionListener("BasePlatformToolGetEquipInfo", new BasePlatformToolGetEquipInfo());
        // This key breaks the naming pattern of the others, so callers must send exactly
        // PlatformTool_GetMac.
        addActionListener("PlatformTool_GetMac", new BasePlatformToolGetMac());
    }

    public String doAction(String actionInfo) {
        try {
            // The app_key check only changes what gets logged: the regex blanks every "app_key"
            // string value, so "app_key":"abc" is logged as "app_key":"".
            if (actionInfo.indexOf("app_key") == -1) {
                Log.d("ares", "PlatformTool.doAction: \n" + actionInfo);
            } else {
                Log.d("ares", "PlatformTool.doAction: \n" + actionInfo.replaceAll("\"app_key\":\".*?\"", "\"app_key\":\"\""));
            }
            JSONObject action = (JSONObject) new JSONTokener(actionInfo).nextValue();
            // A request without an "action" key throws JSONException here, and the outer catch
            // turns it into an empty result.
            String type = action.getString("action");

            String ret = "";
            // A registered listener always wins: a name in the map never reaches PCMeldelix, even
            // if a method of that name exists.
            BasePlatformToolActionListener listener = eventMap.get(type);
            if (null != listener) {
                ret = listener.run(action);
            } else {
                PCMeldelix mst_sdk = PCMeldelix.getInstance();
                try {
                    // getMethod finds only a public method taking one JSONObject. The invoke
                    // result is discarded, so this branch returns "", and any lookup or invocation
                    // failure is printed and also gives "".
                    Method m = mst_sdk.getClass().getMethod(type, JSONObject.class);
                    try {
                        m.invoke(mst_sdk, action);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }

            return ret;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }
}
