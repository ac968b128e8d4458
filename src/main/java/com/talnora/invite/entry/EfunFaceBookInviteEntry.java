/*
 * Starts the Facebook invite flow from a game. It shows a loading dialog and asks
 * EfunDynamicUrl.initInviteConfig for the invite configuration, using the game code and two URL
 * resource strings. In the callback it closes the dialog. If the returned bean reports the feature
 * open for this platform, version code, package and useName, it opens InviteActivity with the
 * player's details; otherwise it opens EfunFansActivity flagged "NoOpen". The overload that takes
 * an EfunFBCallBack stores it in FbInviteFeedCallback first and then runs the same flow.
 */
package com.talnora.invite.entry;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.beans.InviteConfigBean;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunInviteConfigCmd;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.invite.activity.EfunFansActivity;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.invite.listener.FbInviteFeedCallback;
import com.talnora.invite.utils.FBControls;

public class EfunFaceBookInviteEntry {
	
	private static EfunFaceBookInviteEntry fbInviteEntry;
	
	/**
	 * Creates the instance on the first call and reuses it afterwards. Both startFbInvite methods
	 * are static and do not use it.
	 */
	public static EfunFaceBookInviteEntry getInstance(){
		if(fbInviteEntry == null){
			fbInviteEntry = new EfunFaceBookInviteEntry();
		}
		return fbInviteEntry;
	}

	public static void startFbInvite(final Context _context, final String _uid, final String _language, final String _roleid, 
			final String _rolename, final String _servercode, final String useName) {
		
		// 设置显示语言
		FBControls.instance().setAssignLanguage(_language);
		
		
		final String gameCode = EfunResConfiguration.getGameCode(_context);
		// The preferred and spare URLs are read from string resources named "efunDynamicPreUrl"
		// and "efunDynamicSpaUrl" and passed to initInviteConfig in that order.
		final String dynamicPreferredUrl= EfunResourceUtil.findStringByName(_context, "efunDynamicPreUrl");
		final String dynamicSpareUrl= EfunResourceUtil.findStringByName(_context, "efunDynamicSpaUrl");

	 // The back button can cancel the dialog, but a touch outside it cannot. Cancelling only hides
	 // the dialog: the config request still finishes, and the callback still starts an activity.
	 final 	ProgressDialog dialog=new ProgressDialog(_context);
	 	dialog.setMessage("Loading...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		dialog.show();

		EfunDynamicUrl.initInviteConfig(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand cmd) {
				// The cast assumes the finished command is an EfunInviteConfigCmd. The dialog is
				// dismissed before the null check, so it closes on every path.
				InviteConfigBean bean = ((EfunInviteConfigCmd)cmd).getResult();
			    dialog.dismiss();
				if(bean != null){
					bean.getJumpUrl();
					String appPlatform =FBControls.instance().getEfunAppPlatform();
					String version = EfunLocalUtil.getVersionCode(_context);
					
					// A platform set on FBControls takes precedence. When it is null or empty, the
					// value from the resource configuration is used.
					if(TextUtils.isEmpty(appPlatform)) {
						appPlatform=EfunResConfiguration.getEfunAppPlatform(_context);
					} 
					String packageName = _context.getPackageName();
			        Log.i("efun", "useName:" + useName + ",appPlatform:" + appPlatform + ",version:" + version+ ",packageName:" + packageName
							+ ",JumpUrl:" + bean.getJumpUrl() + ",ShareContent:" + bean.getFbShareContent() + ",FbShareUrl:" + bean.getFbShareUrl() + ",FbLikeUrl:" + bean.getFbLikeUrl()
							+ ",isOpen:" + bean.isOpen(appPlatform, version, packageName,useName));
					// 判断当前版本  是否 可以邀请好友
					if(bean.isOpen(appPlatform, version, packageName,useName)){
						// InviteActivity receives an empty bundle plus five string extras under
						// the keys "uid", "language", "roleid", "rolename" and "servercode"; the
						// two sides must keep these keys in step.
						Intent it = new Intent(_context,InviteActivity.class);
						Bundle bundle = new Bundle();
						
						it.putExtras(bundle);
						it.putExtra("uid", _uid);
						it.putExtra("language", _language);
						it.putExtra("roleid", _roleid);
						it.putExtra("rolename", _rolename);
						it.putExtra("servercode", _servercode);
						
						_context.startActivity(it);
					}
					else{
						Intent intent = new Intent(_context,EfunFansActivity.class);
						Bundle b = new Bundle();
						b.putString("isFlag", "NoOpen");
						intent.putExtras(b);
						_context.startActivity(intent);
					}
				}
				else{
					// A missing bean is handled like a closed feature: the same fans screen with
					// isFlag "NoOpen", followed by a warning log.
					Intent intent = new Intent(_context,EfunFansActivity.class);
					Bundle b = new Bundle();
					b.putString("isFlag", "NoOpen");
					intent.putExtras(b);
					_context.startActivity(intent);
					EfunLogUtil.logW("InviteConfigBean is null in response");
				}
			}
		},_context, gameCode, dynamicPreferredUrl, dynamicSpareUrl, "Fb");
		
	}

	/**
	 * 打开FB一键邀请
	 * 
	 * @param _context
	 * @param _uid 玩家UID
	 * @param _language 当前使用的语言
	 * @param _roleid 当前角色id
	 * @param _rolename 当前角色名字
	 * @param _servercode 服务器code
	 * @param useName
	 * @param efunFBCallBack
	 */
	public static void startFbInvite(final Context _context, final String _uid, final String _language, final String _roleid, 
			final String _rolename, final String _servercode, final String useName,FbInviteFeedCallback.EfunFBCallBack efunFBCallBack) {
		// The callback is registered before the flow starts, so it is already in place when
		// InviteActivity is launched.
		FbInviteFeedCallback.getInstance().setEfunFBCallBack(efunFBCallBack);
		startFbInvite( _context,  _uid,  _language,  _roleid, 
				 _rolename,  _servercode,  useName);

	}
}
