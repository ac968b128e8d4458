/*
 * Answers the equipment-info action with a JSON object string. It holds build fields (hardware,
 * device, model, manufacturer and SDK level), the WiFi MAC address and the telephony device id,
 * read through the shared ares activity's system services.
 */
package com.telnovo.ares;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolGetEquipInfo implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        JSONObject ret = new JSONObject();

        ret.put("hardware", android.os.Build.HARDWARE);
        ret.put("device", android.os.Build.DEVICE);
        ret.put("model", android.os.Build.MODEL);
        ret.put("manufacturer", android.os.Build.MANUFACTURER);
        ret.put("version", android.os.Build.VERSION.SDK);
        ret.put("mac_address", ((WifiManager)(ares.getSharedAres().getSystemService(Context.WIFI_SERVICE))).getConnectionInfo().getMacAddress());
        TelephonyManager tm = (TelephonyManager)ares.getSharedAres().getSystemService(Context.TELEPHONY_SERVICE);
        // Concatenating onto an empty literal turns a null device id into the text "null" rather
        // than leaving the key out.
        String	tmDevice = "" + tm.getDeviceId();
        ret.put("imei", tmDevice);

        return ret.toString();
    }
}
