/*
 * Each reported call is a two-element array. Index 0 is the method or report name, which
 * ParamsBuilder.builderPost puts in the report's method field, and index 1 is the Chinese
 * description, which goes in its description field.
 */
package com.talnora.sdkdata.constants;

/**
 * The reported calls: {method name, description}. The parameter names' translations are loaded
 * from the arrays en_params_name / cn_params_name when test mode opens.
 */
public class Constant {
	public static final String[] LOGIN = {"efunLogin", "登录"};
	public static final String[] SHARE = {"efunShare", "分享"};
	public static final String[] INVITATION = {"efunInvitation", "邀请"};
	public static final String[] PAY = {"efunPay", "储值"};
	/**
	 * LIFECYCLE and GAME_CONFIG name report kinds rather than SDK methods.
	 */
	public static final String[] LIFECYCLE = {"lifecycle", "生命周期"};
	public static final String[] OPEN_WEB_PAGE = {"efunOpenWebPage", "打开网页"};
	public static final String[] TRACKING_EVENT = {"efunTrackingEvent", "事件追踪"};
	public static final String[] GAME_CONFIG = {"gameConfig", "游戏配置"};
	/**
	 * The eight platform entries are listed in the same order as EfunPlatformEntity's state codes
	 * 1 to 8.
	 */
	public static final String[] PLATFORMLOGINSUCCESS = {"platformLoginSuccess", "创建登陆成功"};
	public static final String[] PLATFORMLOGOUTCHANGESERVER = {"platformLogoutChangeServer", "登出切换服务器"};
	public static final String[] PLATFORMLOGOUTCHANGEROLE = {"platformLogoutChangeRole", "登出切换角色"};
	public static final String[] PLATFORMTOBACKGROUNDBYHOME = {"platformToBackgroundByHome", "点击home后台运行"};
	public static final String[] PLATFORMTOGAMEFROMBACKGROUND = {"platformToGameFromBackground", "打开后台运行的游戏"};
	public static final String[] PLATFORMEXITGAMEAPP = {"platformExitGameApp", "退出app"};
	public static final String[] PLATFORMLOGINSUCCESSCHANGESERVER = {"platformLoginSuccessChangeServer", "切换服务器登入"};
	public static final String[] PLATFORMLOGINSUCCESSCHANGEROLE = {"platformLoginSuccessChangeRole", "切换角色登入"};

	/**
	 * These are not final and stay null until test mode fills them, so any read before then gets
	 * null.
	 */
	public static String[] EN_PARAMS_NAME;
	public static String[] CN_PARAMS_NAME;
}
