/*
 * Receives the binder of the platform's StartGame service and reads an account name, a password
 * and a login type from it. When both credentials are non-empty and no login type is stored
 * locally yet, it AES-decrypts them with the class key and stores them through
 * EfunUiHelper.saveAccountInfo. That stored pair is what selectLoginActivity later uses to choose
 * auto login. After reading, it asks EfunUIFunction to unbind, even when a RemoteException
 * interrupted the reads.
 */
package com.talnora.tc.util.res.drawable;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.talnora.core.cipher.AESCipher;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.aidl.StartGame;
import com.talnora.tc.entrance.EfunUIFunction;

/**
 * 从平台服务获取账号密码的 connection 回调类型
 *
 */
public class StartGameConnection implements ServiceConnection {
	/**
	 * Set on connect and cleared on disconnect.
	 */
	private StartGame mStartGame;
	private Context context;
    public StartGameConnection(Context con) {
    	context = con;
	}
	@Override
	public void onServiceConnected(ComponentName comp, IBinder service) {
		EfunLogUtil.logI("pt login onServiceConnected");
		mStartGame = StartGame.Stub.asInterface(service);
		String accountName=null;
		String password=null;
		String lType=null;
		try {
			accountName = mStartGame.getPfAName();
			password = mStartGame.getPfPCode();
			// The returned login type is only logged and does not affect what is stored.
			lType = mStartGame.getPfLType();
			
			EfunLogUtil.logI("登陆类型 ---》 "+lType+" ///用户名："+accountName);
			String loginType = EfunUiHelper.getLoginType(context);
			// Fills local credentials only when no login has been recorded on this device, so an
			// existing login type keeps the platform's account from replacing the stored one.
			if (!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(password) && TextUtils.isEmpty(loginType)) {
				EfunUiHelper.saveAccountInfo(context, AESCipher.decrypt(accountName, AES_ENCRYPT_KEY), AESCipher.decrypt(password, AES_ENCRYPT_KEY));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		EfunLogUtil.logI("登陆类型 ---》 "+lType+" ///用户名："+accountName);
		//取完数据后解绑服务
		EfunUIFunction.unBindConnection(context);
	}
	@Override
	public void onServiceDisconnected(ComponentName paramComponentName) {
		EfunLogUtil.logI("pt login onServiceDisconnected");
		mStartGame = null;
	}
	
	//平台传给游戏的账号密码的 AES 解密密钥
	private static final String AES_ENCRYPT_KEY = "__EFUN_PF_TO_GAME_KEY__";
}
