/*
 * Returns the MAC address from the current WiFi connection info, taken from the shared ares
 * activity's WifiManager; the request's fields are never read.
 */
package com.telnovo.ares;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolGetMac implements BasePlatformToolActionListener  {
    @Override
    public String run(JSONObject action) throws JSONException {
        WifiManager wifi = (WifiManager)ares.getSharedAres().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo = wifi.getConnectionInfo();
        return wInfo.getMacAddress();
    }
}
