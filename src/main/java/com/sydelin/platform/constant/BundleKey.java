/*
 * String key names for values passed in an Android Bundle; each constant's value is exactly its
 * own name, so keys can't collide.
 */
package com.sydelin.platform.constant;

public class BundleKey {
    public static final String KEY_STRING_URL = "KEY_STRING_URL";
    public static final String KEY_STRING_TITLE = "KEY_STRING_TITLE";
    public static final String KEY_FROM = "KEY_FROM";
    public static final String KEY_TO_FRAGMENT = "KEY_TO_FRAGMENT";

	public static final String KEY_COLLECTION = "KEY_COLLECTION";

}
