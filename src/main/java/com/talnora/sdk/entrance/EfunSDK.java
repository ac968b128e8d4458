/*
 * Declares every call a game can make to the SDK as an overridable method with a default body.
 * Fourteen defaults forward the same arguments to the shared EfunSDKData object: the seven
 * lifecycle methods from onStart to onDestroy (onActivityResult among them), plus login, ads,
 * platform state, share, invitation, web page and tracking. The rest do nothing, or for
 * getEfunUser return null. Because EfunSDKData is itself an EfunSDK, its calls can reach these
 * same defaults, and reporter() keeps that forwarding from looping back into itself.
 */
package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.core.tools.PermissionUtil;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunFormEntity;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunProtocolEntity;
import com.talnora.sdk.entrance.entity.EfunRankingEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunUser;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;
import com.talnora.sdk.entrance.impl.EfunSDKImpl;
import com.talnora.sdkdata.entrance.EfunSDKData;
import com.talnora.tc.constant.PermissionConstant;

/**
 * The SDK's entry for games: getInstance() gives the implementation (EfunSDKImpl). Its overrides call
 * these first, and the calls that test mode reports are passed on here to EfunSDKData, which reports
 * them once a tester has opened test mode (EfunSDKData.isOpen).
 */
public abstract class EfunSDK {

	/**
	 * Created on the first getInstance() call and then reused, so every later call returns the
	 * same EfunSDKImpl object.
	 */
	private static EfunSDK instance;
	/**
	 * Built when this class is loaded, before any getInstance() call, and used by every instance
	 * as the one forwarding target.
	 */
	private static final EfunSDK DATA = new EfunSDKData();

	protected EfunSDK() {
	}

	/**
	 * Takes no context or arguments; the implementation class is always EfunSDKImpl.
	 */
	public static EfunSDK getInstance() {
		if (instance == null) {
			instance = new EfunSDKImpl();
		}
		return instance;
	}

	/** The test-mode reporter, or null when this is the reporter itself (its super-calls end here). */
	private EfunSDK reporter() {
		// Compares by identity. Example: if EfunSDKImpl's onResume calls super.onResume, that
		// default calls DATA.onResume. If DATA's override then calls super.onResume, reporter()
		// returns null there, so the chain ends after one hop instead of recursing.
		return this == DATA ? null : DATA;
	}

	/** Asks for the phone-state and storage permissions; the answer goes to the activity. */
	protected void efunRequestPermission(Activity activity) {
		// The request code lets the activity's permission-result callback tell which request an
		// answer belongs to.
		PermissionUtil.requestPermissions_PHONE_STORAGE(activity, PermissionConstant.REQUEST_PERMISSIONS_STATE_REQUEST_CODE);
	}

	/**
	 * Unlike onStart and the other lifecycle methods, this one is not forwarded to the test-mode
	 * reporter.
	 */
	public void onCreate(Activity activity, Bundle savedInstanceState) {
	}

	public void onStart(Activity activity) {
		// Each forwarding default below works the same way: the arguments go unchanged to DATA,
		// and nothing else happens before or after.
		if (reporter() != null) reporter().onStart(activity);
	}

	public void onRestart(Activity activity) {
		if (reporter() != null) reporter().onRestart(activity);
	}

	public void onResume(Activity activity) {
		if (reporter() != null) reporter().onResume(activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (reporter() != null) reporter().onActivityResult(activity, requestCode, resultCode, data);
	}

	public void onPause(Activity activity) {
		if (reporter() != null) reporter().onPause(activity);
	}

	public void onStop(Activity activity) {
		if (reporter() != null) reporter().onStop(activity);
	}

	public void onDestroy(Activity activity) {
		if (reporter() != null) reporter().onDestroy(activity);
	}

	public void efunLogin(Context context, EfunLoginEntity efunLoginEntity) {
		if (reporter() != null) reporter().efunLogin(context, efunLoginEntity);
	}

	/**
	 * Logout and the other empty defaults are not forwarded, so a subclass that does not override
	 * them gets neither behaviour nor a report from this class.
	 */
	public void efunLogout(Context context, EfunLogoutEntity efunLogoutEntity) {
	}

	public void efunPay(Context context, EfunPayEntity efunPayEntity) {
	}

	public void efunCustomerService(Context context, EfunCustomerServiceEntity efunCustomerServiceEntity) {
	}

	public void efunAds(Activity activity) {
		if (reporter() != null) reporter().efunAds(activity);
	}

	public void efunShowPlatform(Context context, EfunPlatformEntity efunPlatformEntity) {
	}

	public void efunPlatformByStatu(Context context, EfunPlatformEntity efunPlatformEntity) {
		if (reporter() != null) reporter().efunPlatformByStatu(context, efunPlatformEntity);
	}

	public void efunHiddenPlatform(Context context) {
	}

	public void efunResumePlatform(Context context) {
	}

	public void efunDestoryPlatform(Context context) {
	}

	public void efunShare(Context context, EfunShareEntity efunShareEntity) {
		if (reporter() != null) reporter().efunShare(context, efunShareEntity);
	}

	public void efunInvitation(Context context, EfunInvitationEntity efunInvitationEntity) {
		if (reporter() != null) reporter().efunInvitation(context, efunInvitationEntity);
	}

	public void efunRanking(Context context, EfunRankingEntity efunRankingEntity) {
	}

	public void efunChannelType(Context context, EfunChannelType efunChannelType) {
	}

	public void efunForum(Context context, EfunFormEntity efunFormEntity) {
	}

	public void efunProtocol(Context context, EfunProtocolEntity efunProtocolEntity) {
	}

	/**
	 * Returns null unless overridden, so callers of the default must handle null.
	 */
	public EfunUser getEfunUser(Context context) {
		return null;
	}

	public void efunSystemSetting(Context context, EfunSettingEntity efunSettingEntity) {
	}

	public void efunOpenWebPage(Context context, EfunWebPageEntity efunWebPageEntity) {
		if (reporter() != null) reporter().efunOpenWebPage(context, efunWebPageEntity);
	}

	public void efunTrackingEvent(Context context, EfunTrackingEventEntity efunTrackingEventEntity) {
		if (reporter() != null) reporter().efunTrackingEvent(context, efunTrackingEventEntity);
	}

	/* Google Play Games: not part of this build, so these do nothing. */
	public void showGoogleGameAchievement(Activity activity) {
	}

	public void showGoogleGameAllLeaderboaders(Activity activity) {
	}

	public void showGoogleGameLeaderboader(Activity activity, String leaderboaderId) {
	}

	public void submitGoogleGameScore(Activity activity, String scoreName, long value) {
	}

	public void unlockGoogleGameAchievementNoStep(Activity activity, String achieveName) {
	}

	public void unlockGoogleGameAchievementYesStep(Activity activity, String achieveName) {
	}
}
