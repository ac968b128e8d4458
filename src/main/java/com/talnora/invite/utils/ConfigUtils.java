/*
 * Resolves the base address for invite requests by falling back through three sources: the dynamic
 * UrlBean's preferred address, then its spare address, then the string resource
 * efunFbPreferredUrl. getCdnurl handles the first two, and getConfigedInviteUrl adds the resource
 * fallback.
 */
package com.talnora.invite.utils;

import android.content.Context;
import android.util.Log;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.core.url.EfunDynamicUrl;

/**
 * <p>
 * cmd配置url工具类
 * </p>
 */
public class ConfigUtils {

    /**
     * key of the bind facebook id url
     */
    public static String EFUN_INVITE_URL_BIND_FBID = "efun_invite_url_bind_fbid";

    /**
     * returns the configured invite url
     * 
     * @param activity
     *            current context
     * @return invite url, empty if none is configured
     */
    public static String getConfigedInviteUrl(Context activity) {
        String cdn = "";
        // The exception thrown for an empty resource value is caught just below. The caller then
        // gets whatever the resource lookup returned rather than an error.
        try {
            //获取新的配置域名
            cdn = getCdnurl(activity);
            if (!EfunStringUtil.isNotEmpty(cdn)) {
                // 取配置文件中的地址
                cdn = EfunResourceUtil.findStringByName(activity,
                        "efunFbPreferredUrl");
                if (EfunStringUtil.isEmpty(cdn)) {
                    throw new RuntimeException("claim reward url null");
                }
            }
        } catch (Exception e) {

        }
        return cdn;
    }

    /**
     * Returns the preferred address if it is set, otherwise the spare one. It returns null when
     * both are empty or when reading the bean throws, after printing the stack trace, so that
     * getConfigedInviteUrl tries the resource.
     */
    public static String getCdnurl(Context context) {
        try {
            // 返回bean
            UrlBean bean = EfunDynamicUrl.getUrlBean(context);
            // 被访问的url
            String preferredUrl = bean.getEfunFbPreferredUrl();
            // 备份的url
            String sparedUrl = bean.getEfunFbSpareUrl();
            Log.i("ConfigUtils", "preferredUrl:"+preferredUrl+",  sparedUrl:"+sparedUrl);
            // 当被访问的url不为空，直接返回
            if (!EfunStringUtil.isEmpty(preferredUrl)) {
                return preferredUrl;
            }
            // 当被访问的url为空，返回备份的url，
            else if (!EfunStringUtil.isEmpty(sparedUrl)) {
                return sparedUrl;
            }

            // 都为空时返回null，由调用方取配置文件中的地址
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
