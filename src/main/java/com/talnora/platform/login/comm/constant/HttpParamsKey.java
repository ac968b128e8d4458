/*
 * String constants for network request parameter names. Each value is the literal key text, so
 * changing a value changes the name put into a request, not only the Java identifier.
 */
package com.talnora.platform.login.comm.constant;

/**
 * 网络请求参数封装类的Key（不固定的参数）
 * 
 */
public class HttpParamsKey {
	/**
	 * EFUN参数列表
	 */
	public static final String params = "params";
	/**
	 * Device and environment keys with no Javadoc of their own; each value equals its field name.
	 */
	public static final String imei = "imei";
	public static final String mac = "mac";
	public static final String androidid = "androidid";
	public static final String advertiser = "advertiser";
	public static final String referrer = "referrer";
	public static final String systemVersion = "systemVersion";
	public static final String ip = "ip";
	public static final String language = "language";
	public static final String deviceType = "deviceType";
	/**
	 * EFUN用户名
	 */
	public static final String loginName = "loginName";
	/**
	 * EFUN用户密码
	 */
	public static final String loginPwd = "loginPwd";

	/**
	 * EFUN Email
	 */
	public static final String email = "email";
	/**
	 * EFUN Phone
	 */
	public static final String phone = "phone";
	/**
	 * EFUN新密码
	 */
	public static final String newPwd = "newPwd";
	/**
	 * 渠道
	 */
	public static final String appPlatform = "appPlatform";
	/**
	 * platForm and appPlatform differ in spelling and case and are separate keys, so they must not
	 * be merged.
	 */
	public static final String platForm = "platForm";
	/**
	 * loginid is all lowercase and is a separate key from userId.
	 */
	public static final String loginid = "loginid";
	/**
	 * code（获取验证码接口使用）
	 */
	public static final String code = "code";

	/**
	 * 第三方游戏编码(由Efun给出)
	 */
	public static final String gameCode = "gameCode";
	/**
	 * 俱乐部类型(第三方平台名字)
	 */
	public static final String thirdPlate = "thirdPlate";
	/**
	 * 俱乐部类型(SDK固定值)
	 */
	public static final String partner = "partner";
	/**
	 * 时间戳
	 */
	public static final String timestamp = "timestamp";
	/**
	 * 参数签名
	 */
	public static final String signature = "signature";
	/**
	 * 应用key(由Efun给出)
	 */
	public static final String appKey = "appKey";
	/**
	 * Efun用户ID（第三方帐号绑定/解绑接口使用）
	 */
	public static final String userId = "userId";
	/**
	 * FB business ids（第三方登录接口使用）
	 */
	public static final String businessIds = "businessIds";
}
