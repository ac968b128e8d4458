/*
 * Turns a LoginParameters into the field map of one login request. Each public builder names its
 * fields as key/value pairs in signing order, says how many leading values are signed and whether
 * device fields are added, and build() does the rest; later pairs are sent but unsigned. Callers
 * get a fresh HashMap they may change, or null that they must handle.
 */
package com.talnora.platform.login.comm.efun;

import static com.talnora.platform.login.comm.constant.HttpParamsKey.*;

import com.talnora.core.tools.EfunStringUtil;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.utils.LoinStringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Request parameters of the login interfaces. Each request carries gameCode, language, timestamp and
 * signature = md5(appKey + timestamp + the signed fields in order + gameCode); null (no request)
 * when the game code or app key is not configured.
 */
public class EfunParamsBuilder {

	/**
	 * Signs account and password; advertiser, partner, platform and appPlatform go out unsigned,
	 * with device fields.
	 */
	public static Map<String, String> buildLogin(LoginParameters p) {
		return build(p, true, 2, loginName, p.getUserName(), loginPwd, p.getPassword(), advertiser, p.getAdvertisersName(),
				partner, p.getPartnerName(), platForm, p.getPlatForm(), appPlatform, p.getAppPlatform());
	}

	/**
	 * The verify code is sent under the key code; as in login, only account and password are
	 * signed.
	 */
	public static Map<String, String> buildRegister(LoginParameters p) {
		return build(p, true, 2, loginName, p.getUserName(), loginPwd, p.getPassword(), email, p.getEmail(), phone, p.getPhone(),
				code, p.getVerifyCode(), advertiser, p.getAdvertisersName(), partner, p.getPartnerName(), platForm, p.getPlatForm(),
				appPlatform, p.getAppPlatform());
	}

	/**
	 * All three values are signed, with no device fields.
	 */
	public static Map<String, String> buildChagePwd(LoginParameters p) {
		return build(p, false, 3, loginName, p.getUserName(), loginPwd, p.getPassword(), newPwd, p.getNewPassword());
	}

	public static Map<String, String> buildForgetPwd(LoginParameters p) {
		return build(p, false, 2, loginName, p.getUserName(), email, p.getEmail());
	}

	public static Map<String, String> buildAssistRetrievePassword(LoginParameters p) {
		// Only the account name is signed.
		return build(p, false, 1, loginName, p.getUserName(), email, p.getEmail(), phone, p.getPhone());
	}

	public static Map<String, String> buildBind(LoginParameters p) {
		// Signs loginid, thirdPlate, account and password, in that order.
		return build(p, true, 4, loginid, p.getThirdPlateId(), thirdPlate, p.getThirdPlate(), loginName, p.getUserName(),
				loginPwd, p.getPassword(), email, p.getEmail(), advertiser, p.getAdvertisersName(), partner, p.getPartnerName(),
				platForm, p.getPlatForm(), appPlatform, p.getAppPlatform());
	}

	public static Map<String, String> buildAssistBind(LoginParameters p) {
		return build(p, false, 2, loginName, p.getUserName(), code, p.getVerifyCode(), phone, p.getPhone(), email, p.getEmail());
	}

	public static Map<String, String> buildBindEmail(LoginParameters p) {
		return build(p, false, 3, loginName, p.getUserName(), loginPwd, p.getPassword(), email, p.getEmail());
	}

	public static Map<String, String> buildUserBindMessager(LoginParameters p) {
		return build(p, false, 2, loginName, p.getUserName(), loginPwd, p.getPassword(), email, p.getEmail());
	}

	public static Map<String, String> buildVerificationCode(LoginParameters p) {
		return build(p, false, 2, loginName, p.getUserName(), loginPwd, p.getPassword(), phone, p.getPhone(), email, p.getEmail());
	}

	public static Map<String, String> buildHasBindBind(LoginParameters p) {
		// Signs loginid and thirdPlate; partner is sent unsigned, with no device fields.
		return build(p, false, 2, loginid, p.getThirdPlateId(), thirdPlate, p.getThirdPlate(), partner, p.getPartnerName());
	}

	public static Map<String, String> buildBind_third_urgentLogin(LoginParameters p) {
		return build(p, true, 4, loginid, p.getThirdPlateId(), thirdPlate, p.getThirdPlate(), loginName, p.getUserName(),
				loginPwd, p.getPassword(), advertiser, p.getAdvertisersName(), partner, p.getPartnerName(), platForm, p.getPlatForm());
	}

	public static Map<String, String> buildThirdPlat(LoginParameters p) {
		return build(p, true, 2, loginid, p.getThirdPlateId(), thirdPlate, p.getThirdPlate(), advertiser, p.getAdvertisersName(),
				partner, p.getPartnerName(), platForm, p.getPlatForm(), appPlatform, p.getAppPlatform());
	}

	/**
	 * businessIds is added after signing, so the signature does not cover it; a null result passes
	 * through unchanged.
	 */
	public static Map<String, String> buildThirdPlat2(LoginParameters p) {
		Map<String, String> params = buildThirdPlat(p);
		if (params != null) {
			params.put(businessIds, Objects.toString(p.getBusinessIds(), ""));
		}
		return params;
	}

	public static Map<String, String> build_third_bindThird(LoginParameters p) {
		// A null userId becomes an empty string and is signed together with loginid and
		// thirdPlate.
		return build(p, false, 3, userId, Objects.toString(p.getUserId(), ""), loginid, p.getThirdPlateId(), thirdPlate, p.getThirdPlate());
	}

	public static Map<String, String> build_third_unbindThird(LoginParameters p) {
		// Unbind sends exactly the bind fields.
		return build_third_bindThird(p);
	}

	/** keyValues: name, value, ...; the first signedCount values are signed; device adds the device fields. */
	private static Map<String, String> build(LoginParameters p, boolean device, int signedCount, String... keyValues) {
		// The check comes before any field is read, so an unconfigured game gets no request map.
		if (LoinStringUtil.isEmpty(p.getGameCode()) || LoinStringUtil.isEmpty(p.getAppKey())) {
			return null;
		}
		Map<String, String> params = new HashMap<String, String>();
		// One millisecond time feeds both the timestamp field and the signature, keeping them
		// equal.
		String time = String.valueOf(System.currentTimeMillis());
		StringBuilder signed = new StringBuilder(p.getAppKey()).append(time);
		// keyValues must have even length; an odd count throws at keyValues[i + 1].
		for (int i = 0; i < keyValues.length; i += 2) {
			// Null values become empty strings in both the map and the signed text.
			String value = Objects.toString(keyValues[i + 1], "");
			params.put(keyValues[i], value);
			// Example: signedCount 2 with pairs (name, u), (pwd, p), (advertiser, a): i 0 and 2
			// are below 4, i 4 is not, so the signed text is appKey + time + u + p, and gameCode
			// is appended below.
			if (i < signedCount * 2) {
				signed.append(value);
			}
		}
		// The fixed fields are put after the pairs, so a pair using the same key name would be
		// overwritten.
		params.put(gameCode, p.getGameCode());
		params.put(language, Objects.toString(p.getLanguage(), ""));
		params.put(timestamp, time);
		params.put(signature, EfunStringUtil.toMd5(signed.append(p.getGameCode()).toString(), false));
		// Device fields are never signed; null ones are sent as empty strings.
		if (device) {
			params.put(mac, Objects.toString(p.getMac(), ""));
			params.put(imei, Objects.toString(p.getImei(), ""));
			params.put(androidid, Objects.toString(p.getAndroidId(), ""));
			params.put(ip, Objects.toString(p.getIp(), ""));
			params.put(systemVersion, Objects.toString(p.getSystemVersion(), ""));
			params.put(deviceType, Objects.toString(p.getDeviceType(), ""));
		}
		return params;
	}
}
