/*
 * Keeps one process-wide holder, created lazily on the first get(), for two string maps: platform
 * parameters and platform URLs. URL lookups pass the stored value through UrlUtils.checkUrl before
 * returning it.
 */
package com.sydelin.platform.utils;

import android.content.Context;

import java.util.HashMap;

public class SaveInstance {

    private static SaveInstance instance;

    private HashMap<String, String> platParamMaps = new HashMap<>();
    private HashMap<String, String> platUrlMaps = new HashMap<>();

    public static SaveInstance get() {
        if (instance == null) {
            instance = new SaveInstance();
        }
        return instance;
    }

    public HashMap<String, String> getPlatParamMaps() {
        return platParamMaps;
    }

    public void setPlatParamMaps(HashMap<String, String> platParamMaps) {
        // This swaps the held reference, so the caller's map itself becomes the shared one.
        this.platParamMaps = platParamMaps;
    }

    /**
     * A missing key makes HashMap.get return null, and that null is still passed to checkUrl
     * together with the key.
     */
    public String getPlatUrlByKey(Context context, String key){
        String url = platUrlMaps.get(key);
        url = UrlUtils.checkUrl(context, key, url);
        return url;
    }

    public void setPlatUrlMaps(HashMap<String, String> platUrlMaps) {
        this.platUrlMaps = platUrlMaps;
    }
}
