/*
 * A single process-wide holder of what the game passed for the current role, the member the
 * platform returned, the configuration and the phone areas. It also holds the game's callbacks and
 * some status flags. PersonFragment stores the member user here and reads it back for tokens.
 * ProcessDatasUtils and PersonFragment read the configuration and the areas. The values are plain
 * fields with no copies or checks, so every reader sees the last one set.
 */
package com.sydelin.platform.utils;

import com.sydelin.platform.bean.ConfigInfoBean;
import com.sydelin.platform.entrance.impl.OnEfunBindPhoneCallBack;
import com.sydelin.platform.entrance.impl.OnEfunFloatBtnItemClickLinstener;
import com.sydelin.platform.support.account.bean.User;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the game passed to the platform for the current role, the member it got back and the
 * platform's configuration, kept for the process.
 */
public class GameToPlatformParamsSaveUtil {
	/**
	 * Created eagerly when the class loads, so getInstanse never returns null.
	 */
	private static final GameToPlatformParamsSaveUtil INSTANCE = new GameToPlatformParamsSaveUtil();

	/**
	 * Login and role values the game supplies. PersonFragment sends uid, sign, timestamp,
	 * gameCode, serverCode, roleId and loginType with the member request.
	 */
	private String uid, gameCode, serverCode, roleId, roleLevel, sign, timestamp, payFrom, loginType;
	/**
	 * Replaced whenever PersonFragment gets a member response with code "1000", and read for every
	 * request token.
	 */
	private User user;
	private OnEfunFloatBtnItemClickLinstener floatBtnItemClickLinstener;
	private OnEfunBindPhoneCallBack bindPhoneCallBack;
	/**
	 * ProcessDatasUtils scans this list by type on every call; null counts as no pages.
	 */
	private ArrayList<ConfigInfoBean> configInfos;
	/**
	 * PersonFragment cycles through these for the area code; null or empty leaves it blank.
	 */
	private ArrayList<String> phoneAreas;
	/**
	 * Write-only within this class: it has a setter but no getter.
	 */
	private HashMap<String, String> iPlatUrlMaps;
	/**
	 * These flags default to false and have setters only.
	 */
	private boolean newGiftStatus, newStatusOfGiftSelf, newSysInfoStatus, newCsReplyStatus;

	/**
	 * The method name is spelled this way and is called so throughout.
	 */
	public static GameToPlatformParamsSaveUtil getInstanse() {
		return INSTANCE;
	}

	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getGameCode() { return gameCode; }
	public void setGameCode(String gameCode) { this.gameCode = gameCode; }
	public String getServerCode() { return serverCode; }
	public void setServerCode(String serverCode) { this.serverCode = serverCode; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getSign() { return sign; }
	public void setSign(String sign) { this.sign = sign; }
	public String getTimestamp() { return timestamp; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
	public String getPayFrom() { return payFrom; }
	public void setPayFrom(String payFrom) { this.payFrom = payFrom; }
	public String getLoginType() { return loginType; }
	public void setLoginType(String loginType) { this.loginType = loginType; }
	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }
	public OnEfunFloatBtnItemClickLinstener getOnEfunFloatBtnItemClickLinstener() { return floatBtnItemClickLinstener; }
	public void setOnEfunFloatBtnItemClickLinstener(OnEfunFloatBtnItemClickLinstener l) { this.floatBtnItemClickLinstener = l; }
	public OnEfunBindPhoneCallBack getBindPhoneCallBack() { return bindPhoneCallBack; }
	public void setBindPhoneCallBack(OnEfunBindPhoneCallBack bindPhoneCallBack) { this.bindPhoneCallBack = bindPhoneCallBack; }
	/**
	 * Returns the stored list itself, not a copy.
	 */
	public ArrayList<ConfigInfoBean> getConfigInfos() { return configInfos; }
	public void setConfigInfos(ArrayList<ConfigInfoBean> configInfos) { this.configInfos = configInfos; }
	public ArrayList<String> getPhoneAreas() { return phoneAreas; }
	public void setPhoneAreas(ArrayList<String> phoneAreas) { this.phoneAreas = phoneAreas; }
	public void setIPlatUrlMaps(HashMap<String, String> iPlatUrlMaps) { this.iPlatUrlMaps = iPlatUrlMaps; }
	public void setNewGiftStatus(boolean newGiftStatus) { this.newGiftStatus = newGiftStatus; }
	public void setNewStatusOfGiftSelf(boolean newStatusOfGiftSelf) { this.newStatusOfGiftSelf = newStatusOfGiftSelf; }
	public void setNewSysInfoStatus(boolean newSysInfoStatus) { this.newSysInfoStatus = newSysInfoStatus; }
	public void setNewCsReplyStatus(boolean newCsReplyStatus) { this.newCsReplyStatus = newCsReplyStatus; }
}
