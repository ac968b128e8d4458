/*
 * Stand-in for the WeChat SDK (libammsdk, com.tencent.mm.sdk.openapi): no WeChat is reached. WeChat
 * counts as installed when the package com.tencent.mm is, and the messages it is sent are kept in
 * WXAPIFactory.SENT for a test or the launcher to read.
 */
package com.tencent.mm.sdk.openapi;

/** Receives what WeChat sends back to the app; the stand-in sends nothing back. */
public interface IWXAPIEventHandler {
}
