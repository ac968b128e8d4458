/*
 * Collects the state shared by the login commands in this package. A subclass constructor fills
 * the protected parameters and may add extra fields, and a caller may set the two URLs. execute()
 * then adds the game settings and device details, hands everything to the dao in one batch and
 * keeps its answer for getResponse(). Any setter or map change must come before execute(), because
 * the URL fields and the map are read only once there.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.dao.impl.EfunBaseLoginDao;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs one login request (dao) with the parameters its subclass sets, the game's settings and this
 * device's details; getResponse() is the server's JSON answer (or the request's own error answer).
 */
public abstract class EfunBaseLoginCmd extends EfunCommand {

	private static final long serialVersionUID = 1L;

	/**
	 * Both fields are transient, so a serialized command carries neither the context nor the dao,
	 * and after deserialization both are null.
	 */
	private final transient Context context;
	private final transient EfunBaseLoginDao dao;
	protected final LoginParameters parameters = new LoginParameters();
	/**
	 * getListenerParameters() hands out this same map, not a copy, so entries put through it by a
	 * subclass or caller are sent as extra request fields.
	 */
	private final HashMap<String, String> listenerParameters = new HashMap<String, String>();
	private String preferredUrl;
	private String sparedUrl;
	private String response;

	protected EfunBaseLoginCmd(Context context, EfunBaseLoginDao dao) {
		this.context = context;
		this.dao = dao;
	}

	@Override
	public void execute() throws Exception {
		// These are set at run time rather than in the constructor, so they hold the values
		// current when the request runs and overwrite anything a subclass put in the same fields.
		parameters.setGameCode(EfunResConfiguration.getGameCode(context));
		parameters.setAppKey(EfunResConfiguration.getAppKey(context));
		parameters.setLanguage(EfunResConfiguration.getLanguage(context));
		parameters.setAppPlatform(EfunResConfiguration.getAppPlatform(context));
		parameters.setMac(EfunLocalUtil.getLocalMacAddress(context));
		parameters.setImei(EfunLocalUtil.getLocalImeiAddress(context));
		parameters.setAndroidId(EfunLocalUtil.getLocalAndroidId(context));
		parameters.setIp(EfunLocalUtil.getLocalIpAddress(context));
		parameters.setSystemVersion(EfunLocalUtil.getOsVersion());
		parameters.setDeviceType(EfunLocalUtil.getDeviceType());
		// The dao receives the parameters, both URLs and the extra map before the request; a URL
		// that was never set is passed as null.
		dao.setParameters(parameters);
		dao.setPreferredUrl(preferredUrl);
		dao.setSpareUrl(sparedUrl);
		dao.setExtraParameters(listenerParameters);
		response = dao.efunRequestServer();
	}

	@Override
	public String getResponse() {
		// This is null until execute() has assigned it, and it stays so if execute() throws before
		// the request returns.
		return response;
	}

	public void setPreferredUrl(String preferredUrl) {
		this.preferredUrl = preferredUrl;
	}

	public void setSparedUrl(String sparedUrl) {
		this.sparedUrl = sparedUrl;
	}

	/** Extra fields to send with the request. */
	public Map<String, String> getListenerParameters() {
		return listenerParameters;
	}
}
