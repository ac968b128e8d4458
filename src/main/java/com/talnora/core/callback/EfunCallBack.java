package com.talnora.core.callback;

/**
 * Marker for the SDK's listener interfaces.
 */
public interface EfunCallBack {
}
