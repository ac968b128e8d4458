/*
 * Shared base of the invite-server commands: a constructor stores the context, the friends data
 * and the completion callback, and init() reads the common request fields from the game
 * configuration, FBControls and the friends data, after which subclasses use url, params and
 * response.
 */
package com.talnora.invite.task.cmd.base;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.utils.FBControls;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the invite server. Subclasses call init() after this constructor; it fills the
 * fields every request sends. An empty url means the configured invite url.
 */
public abstract class EfunBaseInviteCmd extends EfunCommand {
	private static final long serialVersionUID = 1L;

	/**
	 * Both are transient, so serializing the command skips them and a deserialized copy holds null
	 * here.
	 */
	protected transient Context context;
	protected transient FullFriends fullFriends;
	protected String response;
	protected String url = "";
	protected Map<String, String> params = new HashMap<String, String>();
	protected String gamecode, uid, appkey, language, timeStamp, packageName, appPlatform, versions, thirdPlate;

	/** With the invite screen's friends. */
	public EfunBaseInviteCmd(Context context) {
		// Takes the friends data from the invite screen's static field at construction time, with
		// no callback.
		this(context, InviteActivity.fullFriends, null);
	}

	public EfunBaseInviteCmd(Context context, FullFriends fullFriends, EfunCommandCallBack callback) {
		this.context = context;
		this.fullFriends = fullFriends;
		setCallback(callback);
	}

	protected void init() {
		gamecode = EfunResConfiguration.getGameCode(context);
		appkey = EfunResConfiguration.getAppKey(context);
		// fullFriends must be non-null before init() runs, or this line throws.
		uid = fullFriends.getUid();
		language = FBControls.instance().getLanguageBean();
		// Milliseconds at the time init() runs, not at the time the request is sent.
		timeStamp = String.valueOf(System.currentTimeMillis());
		packageName = context.getPackageName();
		appPlatform = FBControls.instance().getEfunAppPlatform();
		// FBControls' platform wins; the configured one is used only when it is null or empty.
		if (TextUtils.isEmpty(appPlatform)) {
			appPlatform = EfunResConfiguration.getEfunAppPlatform(context);
		}
		versions = EfunLocalUtil.getVersionCode(context);
		thirdPlate = "FB";
	}
}
