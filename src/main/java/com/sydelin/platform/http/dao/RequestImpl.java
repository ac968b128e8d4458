/*
 * Turns each call on the Request interface into one HTTP exchange with a configured server and
 * wraps the reply in a typed BaseResponse. The constructor reads each base URL from SaveInstance,
 * using a key held in a string resource, and forces a trailing slash onto it. Most endpoint
 * methods then follow the same steps: look up a method path resource, reject it unless it ends in
 * ".shtml", build POST parameters from the request for a given request class, post to the chosen
 * base URL plus path, and hand the body to a new response of the matching type. The two text
 * methods fetch with GET instead and pass true to pares. The field mMethod is shared by these
 * calls and holds only the path of the latest one.
 */
package com.sydelin.platform.http.dao;

import android.content.Context;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.http.request.BaseRequest;
import com.sydelin.platform.http.request.BindEmailByVcodeRequest;
import com.sydelin.platform.http.request.BindPhoneRequest;
import com.sydelin.platform.http.request.CheckUnReadMsgRequest;
import com.sydelin.platform.http.request.CsAskRequest;
import com.sydelin.platform.http.request.CsNewOrOldReplyRequest;
import com.sydelin.platform.http.request.CsQuestionDetailRequest;
import com.sydelin.platform.http.request.CsReplyReAskRequest;
import com.sydelin.platform.http.request.CsReplyStatusRequest;
import com.sydelin.platform.http.request.FloatingRequest;
import com.sydelin.platform.http.request.GameInfosRequest;
import com.sydelin.platform.http.request.GetGiftAfterBindRequest;
import com.sydelin.platform.http.request.GetGiftSerialRequest;
import com.sydelin.platform.http.request.GetSigninRewardRequest;
import com.sydelin.platform.http.request.GiftListRequest;
import com.sydelin.platform.http.request.GiftNewStatusRequest;
import com.sydelin.platform.http.request.GiftSerialListRequest;
import com.sydelin.platform.http.request.GiftSerialNewStatusRequest;
import com.sydelin.platform.http.request.GiftSingleRequest;
import com.sydelin.platform.http.request.LimitedActivityRequest;
import com.sydelin.platform.http.request.MacBindEfunRequest;
import com.sydelin.platform.http.request.MemberInfoRequest;
import com.sydelin.platform.http.request.PicUploadToServerRequest;
import com.sydelin.platform.http.request.PlaformPointRequest;
import com.sydelin.platform.http.request.PlayerScoreCsReplyRequest;
import com.sydelin.platform.http.request.SendVcodeByEmailRequest;
import com.sydelin.platform.http.request.SendVcodeByPhoneRequest;
import com.sydelin.platform.http.request.UpLoadPicRequest;
import com.sydelin.platform.http.response.BaseResponse;
import com.sydelin.platform.http.response.BindPhoneResponse;
import com.sydelin.platform.http.response.CommonStatusResponse;
import com.sydelin.platform.http.response.CsReplyDetailResponse;
import com.sydelin.platform.http.response.CsReplyListResponse;
import com.sydelin.platform.http.response.CsReplyStatusResponse;
import com.sydelin.platform.http.response.FloatingResponse;
import com.sydelin.platform.http.response.GameInfosResponse;
import com.sydelin.platform.http.response.GetGiftRewardResponse;
import com.sydelin.platform.http.response.GetSigninRewardResponse;
import com.sydelin.platform.http.response.GetSpecialGiftRewardResponse;
import com.sydelin.platform.http.response.GiftListResponse;
import com.sydelin.platform.http.response.GiftNewStatusResponse;
import com.sydelin.platform.http.response.GiftSerialListResponse;
import com.sydelin.platform.http.response.GiftSerialNewStatusResponse;
import com.sydelin.platform.http.response.GiftSingleResponse;
import com.sydelin.platform.http.response.LimitedActivityResponse;
import com.sydelin.platform.http.response.MemberInfoResponse;
import com.sydelin.platform.http.response.PhoneAreaCodeResponse;
import com.sydelin.platform.http.response.PicUploadToServerResponse;
import com.sydelin.platform.http.response.PlatformConfigInfosResponse;
import com.sydelin.platform.http.response.PlatformPointResponse;
import com.sydelin.platform.http.response.SysInfoNewStatusResponse;
import com.sydelin.platform.utils.SaveInstance;

import java.util.Map;

/**
 * 
 * @实现的网路接口
 * 
 */
class RequestImpl implements Request {
	/**
	 * Kept for the endpoint methods, which use it for resource lookups and pass it to each
	 * response object before pares.
	 */
	private Context mContext;
	/**
	 * Platform base URL, ending in "/" after the constructor; most endpoint methods post here.
	 */
	private String mUrl;
	/**
	 * Game base URL; only floatControl and csGameInfos post to it.
	 */
	private String mGameUrl;
	/**
	 * Image upload base URL; only upLoadPicToServer posts to it.
	 */
	private String mImgUpLoadUrl;
	private String mFbUrl;
	private String mCDNUrl;
	private String prefix;
	/**
	 * Overwritten at the start of each POST endpoint, so it holds only the path of the most recent
	 * call, not a value any later call relies on.
	 */
	private String mMethod;
	/**
	 * Pay base URL; only getPlatformPoint posts to it.
	 */
	private String mPayUrl;
	/**
	 * Activity base URL; only limitedActivity posts to it.
	 */
	private String mActivityUrl;

	/**
	 * Each base URL is found in two steps: the string resource gives a key, and SaveInstance maps
	 * that key to a URL. Every lookup must return non-null, because checkUrl calls endsWith on the
	 * result and would throw a NullPointerException. The parameter context is used here, since
	 * mContext is not set until the end.
	 */
	public RequestImpl(Context context) {
		mUrl = SaveInstance.get().getPlatUrlByKey(context,
				EfunResourceUtil.findStringByName(context, "efun_pd_key_platform"));
		mGameUrl = SaveInstance.get().getPlatUrlByKey(context,
				EfunResourceUtil.findStringByName(context, "efun_pd_key_game"));
		mImgUpLoadUrl = SaveInstance.get().getPlatUrlByKey(context,
				EfunResourceUtil.findStringByName(context, "efun_pd_key_img_upload"));
		mFbUrl = SaveInstance.get().getPlatUrlByKey(context,
				EfunResourceUtil.findStringByName(context, "efun_pd_key_fb"));
		mPayUrl=SaveInstance.get().getPlatUrlByKey(context,
				EfunResourceUtil.findStringByName(context, "efun_pd_key_pay"));
		mActivityUrl=SaveInstance.get().getPlatUrlByKey(context,
				EfunResourceUtil.findStringByName(context, "efun_pd_key_activity"));

		// Normalising only after every lookup has run means a POST endpoint can join base and path
		// with plain concatenation and get exactly one separator.
		mUrl = checkUrl(mUrl);
		mGameUrl = checkUrl(mGameUrl);
		mImgUpLoadUrl = checkUrl(mImgUpLoadUrl);
		mFbUrl = checkUrl(mFbUrl);
		mPayUrl = checkUrl(mPayUrl);
		mActivityUrl = checkUrl(mActivityUrl);
		// Set last; nothing in the constructor reads the field, but every endpoint method does.
		mContext = context;
	}

	/**
	 * Adds a slash only when one is missing: a base ending in "api" becomes "api/", while one
	 * already ending in "api/" is returned unchanged, so the slash is never doubled.
	 */
	private String checkUrl(String url) {
		if (!url.endsWith("/")) {
			url = url + "/";
		}
		return url;
	}

	/**
	 * Rejects any path not ending in ".shtml"; for example "info.shtml" passes and "info.php"
	 * throws. IllegalAccessError is an Error, not an Exception, so a caller's catch (Exception)
	 * block will not stop it, and a null path throws a NullPointerException instead.
	 */
	private void checkMethod(String method) {
		if (!method.endsWith(".shtml")) {
			throw new IllegalAccessError("Method Illeagel");
		}
	}

	/**
	 * Template for the POST endpoints below: the path comes from a resource, is checked before any
	 * network work, and is joined to a base URL. HttpRequest.post returns the body as a String, so
	 * the method waits on the calling thread for the whole exchange. The body is then handed to a
	 * new response object, here a FloatingResponse, and the game base URL is used.
	 */
	@Override
	public BaseResponse<?> floatControl(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_btn_control_url");
		checkMethod(mMethod);
		// The class argument selects which request type's fields buildPostParamsAfter6 turns into
		// the POST map; every endpoint passes the request class that matches its path.
		Map<String, String> params = baseRequest.buildPostParamsAfter6(FloatingRequest.class);
		// Concatenation is enough because the constructor has already made sure the base ends in
		// "/", so base "game/" plus "ctrl.shtml" gives "game/ctrl.shtml".
		String respStr = HttpRequest.post(mGameUrl + mMethod, params);
		BaseResponse base = new FloatingResponse();
		base.setContext(mContext);
		// setContext runs first, so the response already holds the context when pares reads the
		// body. Every POST endpoint passes false as the last argument, while the two GET text
		// methods pass true.
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Fetches member details from the platform base and returns them as a MemberInfoResponse.
	 */
	@Override
	public BaseResponse<?> MemberInfo(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_user_info");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(MemberInfoRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new MemberInfoResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Sends head picture data built from UpLoadPicRequest to the platform base; the reply is read
	 * only as a CommonStatusResponse.
	 */
	@Override
	public BaseResponse<?> upLoadHeadPic(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_user_header_with_url");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(UpLoadPicRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new CommonStatusResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Asks the platform base to send a verification code to a phone; the result carries only a
	 * status.
	 */
	@Override
	public BaseResponse<?> sendVcodeByPhone(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_phone_send_vcode");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(SendVcodeByPhoneRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new CommonStatusResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Binds a phone on the platform base; the reply is a BindPhoneResponse rather than the common
	 * status type.
	 */
	@Override
	public BaseResponse<?> bindPhone(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_bind_phone");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(BindPhoneRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new BindPhoneResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Claims the bind gift from the platform base and wraps the reply in
	 * GetSpecialGiftRewardResponse.
	 */
	@Override
	public BaseResponse<?> getGiftAfterBind(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_get_bind_gift");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(GetGiftAfterBindRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new GetSpecialGiftRewardResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Binds an email using a code. A code from sendVcodeByEmail is presumably needed first, but
	 * this method sends whatever the request holds.
	 */
	@Override
	public BaseResponse<?> bindEmailByVcode(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_bind_email_by_vcode");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(BindEmailByVcodeRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new CommonStatusResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Asks the platform base to email a verification code; the reply is a status-only
	 * CommonStatusResponse.
	 */
	@Override
	public BaseResponse<?> sendVcodeByEmail(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_send_vcode_to_email");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(SendVcodeByEmailRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new CommonStatusResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Unlike the other endpoints, this one posts to the pay base URL and returns a
	 * PlatformPointResponse.
	 */
	@Override
	public BaseResponse<?> getPlatformPoint(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_person_point");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(PlaformPointRequest.class);
		String respStr = HttpRequest.post(mPayUrl + mMethod, params);
		BaseResponse base = new PlatformPointResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Posts MacBindEfunRequest fields to the platform base; the reply is read only as a status.
	 */
	@Override
	public BaseResponse<?> macBindEfun(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_mac_bind_efun");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(MacBindEfunRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new CommonStatusResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Claims the sign-in reward from the platform base; the reply is a GetSigninRewardResponse.
	 */
	@Override
	public BaseResponse<?> getSigninReward(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_get_signin_reward");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(GetSigninRewardRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new GetSigninRewardResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Fetches the gift list from the platform base as a GiftListResponse.
	 */
	@Override
	public BaseResponse<?> getGiftList(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_gift_list");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(GiftListRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new GiftListResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Requests a gift serial; the reply is wrapped in GetGiftRewardResponse, not a serial-specific
	 * type.
	 */
	@Override
	public BaseResponse<?> getGiftSerial(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_get_gift_serial");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(GetGiftSerialRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new GetGiftRewardResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Checks for new gifts on the platform base and returns a GiftNewStatusResponse.
	 */
	@Override
	public BaseResponse<?> giftNewStatus(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_new_gift_status");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(GiftNewStatusRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new GiftNewStatusResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Lists the user's gift serials, using the resource "efun_pd_method_gift_self_list", and
	 * returns a GiftSerialListResponse.
	 */
	@Override
	public BaseResponse<?> giftSerialList(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_gift_self_list");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(GiftSerialListRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new GiftSerialListResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Submits a customer service question; only a status comes back.
	 */
	@Override
	public BaseResponse<?> csAsk(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_cs_ask");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(CsAskRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new CommonStatusResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Fetches a customer service reply list; the request class decides which parameters reach the
	 * server, and the reply is a CsReplyListResponse.
	 */
	@Override
	public BaseResponse<?> newOrOldReplyList(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_cs_new_or_old_reply_qs_list");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(CsNewOrOldReplyRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new CsReplyListResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Fetches one question's detail as a CsReplyDetailResponse.
	 */
	@Override
	public BaseResponse<?> csQuestionDetail(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_cs_question_detail");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(CsQuestionDetailRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new CsReplyDetailResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Posts a follow-up question on an existing reply; only a status comes back.
	 */
	@Override
	public BaseResponse<?> csReplyReAsk(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_cs_reply_reask");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(CsReplyReAskRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new CommonStatusResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Sends the player's score for a customer service reply; only a status comes back.
	 */
	@Override
	public BaseResponse<?> playerScoreCsReply(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_player_score_cs_reply");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(PlayerScoreCsReplyRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new CommonStatusResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Checks for unread messages; the reply type is SysInfoNewStatusResponse.
	 */
	@Override
	public BaseResponse<?> checkUnReadMsg(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_check_unread_msg");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(CheckUnReadMsgRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new SysInfoNewStatusResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * The second method that uses the game base URL rather than the platform base.
	 */
	@Override
	public BaseResponse<?> csGameInfos(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_cs_get_gameInfos");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(GameInfosRequest.class);
		String respStr = HttpRequest.post(mGameUrl + mMethod, params);
		BaseResponse base = new GameInfosResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * The only method that posts to the image upload base; the reply is a
	 * PicUploadToServerResponse.
	 */
	@Override
	public BaseResponse<?> upLoadPicToServer(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_upload_pic_to_server");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(PicUploadToServerRequest.class);
		String respStr = HttpRequest.post(mImgUpLoadUrl + mMethod, params);
		BaseResponse base = new PicUploadToServerResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Sends no parameters from the request; the request is passed only to pares.
	 */
	@Override
	public BaseResponse<?> getPlatformConfigInfosOfText(
			BaseRequest baseRequest) {
		// The SaveInstance URL is fetched with GET exactly as stored, with no checkUrl normalising
		// and no ".shtml" check, and mMethod is left untouched.
		String respStr = HttpRequest.get(SaveInstance.get().getPlatUrlByKey(mContext, EfunResourceUtil.findStringByName(mContext, "efun_pd_key_platform_config")));
		BaseResponse base = new PlatformConfigInfosResponse();
		base.setContext(mContext);
		// true here, where every POST endpoint passes false.
		base.pares(baseRequest, respStr, true);
		return base;
	}

	/**
	 * The CDN base and the text path both come straight from string resources, with no
	 * SaveInstance lookup.
	 */
	@Override
	public BaseResponse<?> getPhoneAreaCodeOfText(BaseRequest baseRequest) {
		String cdnUrl = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_sdk_cdn_download_base");
		String method = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_text_phone_area_code");
		// Plain concatenation with no slash normalising, so the CDN base resource must itself end
		// with the separator, or the path will be glued onto the last segment.
		String respStr = HttpRequest.get(cdnUrl + method);
		BaseResponse base = new PhoneAreaCodeResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, true);
		return base;
	}

	/**
	 * Makes no request and returns null, so callers must handle a null result.
	 */
	@Override
	public BaseResponse<?> getPlayerAreaOfText(BaseRequest baseRequest) {
		return null;
	}

	/**
	 * The only method that posts to the activity base URL; the reply is a LimitedActivityResponse.
	 */
	@Override
	public BaseResponse<?> limitedActivity(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_limited_activity");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(LimitedActivityRequest.class);
		String respStr = HttpRequest.post(mActivityUrl + mMethod, params);
		BaseResponse base = new LimitedActivityResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Checks for new gift serials on the platform base; the reply is a
	 * GiftSerialNewStatusResponse.
	 */
	@Override
	public BaseResponse<?> giftSerialNewStatus(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_new_gift_serial_status");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(GiftSerialNewStatusRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new GiftSerialNewStatusResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * Checks for new customer service replies; the reply is a CsReplyStatusResponse.
	 */
	@Override
	public BaseResponse<?> csNewReplyStatus(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext,
				"efun_pd_method_new_reply_status");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(CsReplyStatusRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new CsReplyStatusResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr, false);
		return base;
	}

	/**
	 * The path resource name "efun_pd_mothod_single_gift" must match the resource exactly as
	 * spelled. The reply is a GiftSingleResponse from the platform base.
	 */
	@Override
	public BaseResponse<?> getGiftSingleItem(BaseRequest baseRequest) {
		mMethod = EfunResourceUtil.findStringByName(mContext, "efun_pd_mothod_single_gift");
		checkMethod(mMethod);
		Map<String, String> params = baseRequest.buildPostParamsAfter6(GiftSingleRequest.class);
		String respStr = HttpRequest.post(mUrl + mMethod, params);
		BaseResponse base = new GiftSingleResponse();
		base.setContext(mContext);
		base.pares(baseRequest, respStr,false);
		return base;
	}

}
