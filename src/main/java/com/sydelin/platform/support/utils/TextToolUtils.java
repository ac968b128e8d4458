package com.sydelin.platform.support.utils;

import android.text.TextUtils;

public class TextToolUtils {


    /**
     * 字符串是否长度合法 介于大于等于最小长度到小于最大长度之间
     * 返回true为介于限制长度之间 否则为不介于之间
     */
    public static boolean isStringLimited(String mStr, int minLenth, int maxLenth) {
        // Half-open range: with min 6 and max 16, lengths 6 to 15 pass and 16 fails. Null or empty
        // input is always false.
        if (!TextUtils.isEmpty(mStr) && (mStr.length() >= minLenth
                && mStr.length() < maxLenth)) {
            return true;
        }
        return false;
    }


    /**
     * 以字母开头返回true 不是以字母开头则为false
     */
    public static boolean isStringLimited(String mStr) {
        if (!TextUtils.isEmpty(mStr) ) {

            char chars [] = mStr.toCharArray();

            // Only the ASCII letters pass: 65-90 is 'A'-'Z' and 97-122 is 'a'-'z'. Digits, symbols
            // and non-ASCII letters are rejected.
            if ((chars[0] > 64 && chars[0] < 91) || (chars[0] > 96 && chars[0] < 123) )
                return true;
        }
        return false;
    }

}
