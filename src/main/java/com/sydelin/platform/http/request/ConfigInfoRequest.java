/*
 * Declares no fields or constructor of its own, so it carries only what BaseRequest holds.
 */
package com.sydelin.platform.http.request;

public class ConfigInfoRequest extends BaseRequest {
}
