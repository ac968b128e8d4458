/*
 * Configuration contract made of two boolean switches plus the int array returned by
 * controllRequest.
 */
package com.sydelin.platform.support.callback;

public interface PageConfig {

    boolean autoControlDoor();

    boolean loadImmediately();

    int[] controllRequest();
}
