/*
 * Holds fixed configuration strings: a Weibo app key and app id, the scope list requested from it,
 * and the addresses used for login, password recovery and redirects.
 */
package com.telnovo.ares;

public class Constants {

	// Weibo app key and app id
	public static final String appKey = "YOUR_APP_KEY";
	public static final String appId = "YOUR_APP_ID";

	/**
	 * SCOPE is a single comma-separated string with no spaces; the concatenation only splits it
	 * across source lines.
	 */
	public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";
	
	//安致登陆url地址
	public static final String anzhiLoginUrl = "http://android.game.example/vms/index.php?mod=api";
	
	//安致忘记密码url地址
	public static final String anzhiForgetUrl = "http://android.game.example/vms/forgetPwd.php";
	
	public static final String redirectUrl = "http://redirect.example";
}
