/*
 * Holds process-wide invite settings in one lazily created instance: the Facebook proxy that
 * FBUtils calls for every request, the show flags, the app platform and an assigned language.
 * createString uses that language to pick localized string resources, so setAssignLanguage must
 * run before labels are built for it to take effect.
 */
package com.talnora.invite.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.tools.EfunResourceUtil;
import com.facebook.efun.EfunFacebookProxy;

public class FBControls {
    private static FBControls control;
    private boolean isFBshow = true;
    private boolean isLineShow = true;

    private EfunFacebookProxy efunFacebookProxy;

    public EfunFacebookProxy getEfunFacebookProxy() {
        return efunFacebookProxy;
    }

    public void setEfunFacebookProxy(EfunFacebookProxy efunFacebookProxy) {
        this.efunFacebookProxy = efunFacebookProxy;
    }

    public boolean isLineShow() {
        return isLineShow;
    }

    public void setLineShow(boolean isLineShow) {
        this.isLineShow = isLineShow;
    }

    public boolean isFBshow() {
        return isFBshow;
    }

    public void setFBshow(boolean isFBshow) {
        this.isFBshow = isFBshow;
    }

    /**
     * The instance is created on first use; every caller afterwards shares this one object and its
     * settings.
     */
    public static FBControls instance() {
        if (control == null) {
            control = new FBControls();
        }
        return control;
    }
    private String efunAppPlatform;
    public String getEfunAppPlatform() {
        return efunAppPlatform;
    }

    public void setEfunAppPlatform(String efunAppPlatform) {
        this.efunAppPlatform = efunAppPlatform;
    }

    private String assignLanguage="";

    public String getLanguageBean() {
        return assignLanguage;
    }

    public String setLanguageBean() {
        return assignLanguage;
    }

    public void setAssignLanguage(String assignLanguage) {
        this.assignLanguage = assignLanguage;
    }

    /**
     * Prefixes the lower-cased language to the name, so language EN and name ok look up en_ok. An
     * empty language looks up the name as given.
     */
    public String createString(Context mContext, String filename) {
        String slang = instance().getLanguageBean().toLowerCase();
        if (TextUtils.isEmpty(slang)) {
            return EfunResourceUtil.findStringByName(mContext, filename);
        }
        slang += "_" + filename;
        return EfunResourceUtil.findStringByName(mContext, slang);
    }
}
