/*
 * Drives the member screen, which shows the head icon, uid, name, points, sign-in state and the
 * phone-binding form. initDatas picks a default area code and calls requestMember. onSuccess
 * routes each response by request type: a member response with code "1000" is stored in
 * GameToPlatformParamsSaveUtil and drawn by show. A sign-in, or a bind that answers "1000", calls
 * requestMember again so the screen reflects the server. Button requests take their token from the
 * user stored by that member response.
 */
package com.sydelin.platform.support.person.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.sydelin.platform.http.dao.Request;
import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.base.ControlBaseFragment;
import com.sydelin.platform.http.request.BindPhoneRequest;
import com.sydelin.platform.http.request.GetSigninRewardRequest;
import com.sydelin.platform.http.request.MemberInfoRequest;
import com.sydelin.platform.http.request.SendVcodeByPhoneRequest;
import com.sydelin.platform.http.response.BaseResponse;
import com.sydelin.platform.http.response.CommonStatusResponse;
import com.sydelin.platform.http.response.GetGiftRewardResponse;
import com.sydelin.platform.http.response.MemberInfoResponse;
import com.sydelin.platform.image.ImageManager;
import com.sydelin.platform.support.account.bean.MemberBaseInfo;
import com.sydelin.platform.support.account.bean.MemberUserInfo;
import com.sydelin.platform.support.account.bean.User;
import com.sydelin.platform.support.utils.ToastUtils;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;

import java.util.ArrayList;

/**
 * 个人信息：头像、账号、积分、每日签到，及绑定手机
 */
public class PersonFragment extends ControlBaseFragment {
	/**
	 * View references filled by initView. Every other method here uses them, so initView must run
	 * before initDatas, initListeners or show.
	 */
	private ImageView headIcon;
	private TextView uid, nickName, integral, signinDays, signinBtn, areaCode, getVcodeBtn, confirmBindBtn, hasBindPhone;
	private EditText phone, vcode;
	private View bindPhoneBody;

	@Override
	protected int LayoutId() {
		// The layout is looked up by resource name at runtime through EfunResourceUtil, not by a
		// generated id.
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pd_person_person");
	}

	@Override
	public boolean loadImmediately() {
		return true;
	}

	@Override
	public boolean autoControlDoor() {
		return true;
	}

	/** Button requests answer with a toast rather than the page's overlay. */
	@Override
	public int[] controllRequest() {
		return new int[] {Request.REQ_SIGNIN_GETREWARD, Request.REQ_SEND_PHONE_VCODE, Request.REQ_BIND_PHONE};
	}

	@Override
	public void initView(View view) {
		headIcon = (ImageView) view.findViewById(AndroidScape.E_id.person_head_icon);
		uid = (TextView) view.findViewById(AndroidScape.E_id.person_uid);
		nickName = (TextView) view.findViewById(AndroidScape.E_id.person_nick_name);
		integral = (TextView) view.findViewById(AndroidScape.E_id.person_integral);
		signinDays = (TextView) view.findViewById(AndroidScape.E_id.person_signin_days);
		signinBtn = (TextView) view.findViewById(AndroidScape.E_id.person_signin_btn);
		bindPhoneBody = view.findViewById(AndroidScape.E_id.person_bind_phone_body);
		areaCode = (TextView) view.findViewById(AndroidScape.E_id.person_area_code);
		phone = (EditText) view.findViewById(AndroidScape.E_id.person_ed_phone);
		vcode = (EditText) view.findViewById(AndroidScape.E_id.person_ed_phone_vcode);
		getVcodeBtn = (TextView) view.findViewById(AndroidScape.E_id.person_btn_phone_get_vcode);
		confirmBindBtn = (TextView) view.findViewById(AndroidScape.E_id.person_btn_phone_confirm_bind);
		hasBindPhone = (TextView) view.findViewById(AndroidScape.E_id.person_has_bind_phone);
	}

	@Override
	public void initDatas() {
		ArrayList<String> areas = GameToPlatformParamsSaveUtil.getInstanse().getPhoneAreas();
		// Takes the first configured area as the default. With no areas the text is empty, and
		// checkPhone then rejects both phone buttons.
		areaCode.setText(areas == null || areas.isEmpty() ? "" : areas.get(0));
		requestMember();
	}

	@Override
	public void initListeners() {
		signinBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sign-in reward request carries the stored user's token and the literal
				// "signin".
				GetSigninRewardRequest request = new GetSigninRewardRequest(token(), "signin");
				request.setReqType(Request.REQ_SIGNIN_GETREWARD);
				requestData(request);
			}
		});
		areaCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> areas = GameToPlatformParamsSaveUtil.getInstanse().getPhoneAreas();
				if (areas != null && !areas.isEmpty()) {
					// Each tap moves to the next area and wraps at the end. With areas
					// ["886","852","86"], text "852" is index 1 and becomes "86". Text "86" gives
					// (2+1)%3=0, so it becomes "886". Text not in the list gives indexOf -1, so it
					// becomes index 0.
					areaCode.setText(areas.get((areas.indexOf(areaCode.getText().toString()) + 1) % areas.size()));
				}
			}
		});
		getVcodeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkPhone()) {
					// The phone goes out as "area-number" from fullPhone. "1" and the saved game
					// code are passed as given.
					SendVcodeByPhoneRequest request = new SendVcodeByPhoneRequest(token(), fullPhone(), "1",
							GameToPlatformParamsSaveUtil.getInstanse().getGameCode());
					request.setReqType(Request.REQ_SEND_PHONE_VCODE);
					requestData(request);
				}
			}
		});
		confirmBindBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!checkPhone()) {
					return;
				}
				// Binding also needs a non-empty trimmed code; sending a code needs only
				// checkPhone.
				if (EfunStringUtil.isEmpty(vcode.getText().toString().trim())) {
					ToastUtils.toast(getActivity(), getString(AndroidScape.E_string.efun_pd_toast_empty_vcode));
					return;
				}
				// The third argument is passed as an empty string. The code is trimmed just as in
				// the check above.
				BindPhoneRequest request = new BindPhoneRequest(token(), fullPhone(), "", vcode.getText().toString().trim());
				request.setReqType(Request.REQ_BIND_PHONE);
				requestData(request);
			}
		});
	}

	@Override
	public void onSuccess(int requestType, BaseResponse<?> baseResponse) {
		// The base class handles the response first; the branches below then act by request type.
		super.onSuccess(requestType, baseResponse);
		if (requestType == Request.REQ_MEMBER) {
			User user = ((MemberInfoResponse) baseResponse).getData();
			// Only code "1000" stores and shows the user. Any other code leaves both the stored
			// user and the screen unchanged.
			if ("1000".equals(user.getCode())) {
				GameToPlatformParamsSaveUtil.getInstanse().setUser(user);
				show(user);
			}
		} else if (requestType == Request.REQ_SIGNIN_GETREWARD) {
			// After the reward message is shown, the member is fetched again, which redraws points
			// and the sign-in button.
			ToastUtils.toast(getActivity(), ((GetGiftRewardResponse) baseResponse).getData().getMessage());
			requestMember();
		} else if (requestType == Request.REQ_SEND_PHONE_VCODE || requestType == Request.REQ_BIND_PHONE) {
			CommonStatusResponse.Status status = ((CommonStatusResponse) baseResponse).getData();
			ToastUtils.toast(getActivity(), status.getMessage());
			// Both requests show the server's message. Only a bind with code "1000" refreshes the
			// member, which hides the form once isAuthPhone is true.
			if (requestType == Request.REQ_BIND_PHONE && "1000".equals(status.getCode())) {
				requestMember();
			}
		}
	}

	private void show(User user) {
		MemberUserInfo info = user.getUserInfo();
		MemberBaseInfo base = user.getBaseInfo();
		// A null userInfo or baseInfo skips its half of the screen, leaving the views as they
		// were.
		if (info != null) {
			uid.setText(info.getUid());
			nickName.setText(info.getUsername());
			if (EfunStringUtil.isEmpty(info.getIcon())) {
				// Sex "0" picks the girl icon. Any other value, null included, picks the boy icon.
				headIcon.setImageResource(EfunResourceUtil.findDrawableIdByName(getActivity(),
						"0".equals(info.getSex()) ? "efun_pd_default_user_girl_icon" : "efun_pd_default_user_boy_icon"));
			} else {
				ImageManager.displayImage(info.getIcon(), headIcon, ImageManager.IMAGE_SQUARE,
						getResources().getDimensionPixelSize(AndroidScape.E_dimens.e_corners_radius_80));
			}
			// The bind form and the bound label are shown one at a time, never together.
			bindPhoneBody.setVisibility(info.isAuthPhone() ? View.GONE : View.VISIBLE);
			hasBindPhone.setVisibility(info.isAuthPhone() ? View.VISIBLE : View.GONE);
			// The bound text is set even while the label is hidden.
			hasBindPhone.setText(EfunResourceUtil.findStringByName(getActivity(), "person_bind_phone_already") + info.getAreaCode() + " " + info.getPhone());
		}
		if (base != null) {
			integral.setText(String.valueOf(base.getGoldValue()));
			signinDays.setText(String.format(EfunResourceUtil.findStringByName(getActivity(), "person_sign_in_desc1"), base.getSigninDays()));
			// Once isSignin is true, the button is disabled and relabelled, so it cannot send a
			// second sign-in.
			signinBtn.setEnabled(!base.isSignin());
			signinBtn.setText(EfunResourceUtil.findStringIdByName(getActivity(), base.isSignin() ? "efun_pd_has_signined" : "person_sign_in"));
		}
	}

	private void requestMember() {
		GameToPlatformParamsSaveUtil saved = GameToPlatformParamsSaveUtil.getInstanse();
		// Every argument is read from the saved params at call time. "sdk", "H" and "efun" are
		// passed as given.
		MemberInfoRequest request = new MemberInfoRequest(getActivity(), saved.getUid(), saved.getSign(), saved.getTimestamp(),
				saved.getGameCode(), saved.getServerCode(), saved.getRoleId(), saved.getLoginType(), "sdk", "H", "efun");
		request.setReqType(Request.REQ_MEMBER);
		// Unlike the buttons, this request goes through requestDataWithDoor.
		requestDataWithDoor(request);
	}

	private boolean checkPhone() {
		// The area text is checked untrimmed, while the phone is trimmed. An empty check returns
		// false after a toast, so the caller sends nothing.
		if (EfunStringUtil.isEmpty(areaCode.getText().toString())) {
			ToastUtils.toast(getActivity(), getString(AndroidScape.E_string.efun_pd_toast_empty_phone_area));
			return false;
		}
		if (EfunStringUtil.isEmpty(phone.getText().toString().trim())) {
			ToastUtils.toast(getActivity(), getString(AndroidScape.E_string.efun_pd_toast_empty_phone));
			return false;
		}
		return true;
	}

	/** Area code and number as the platform keeps them: "886-912345678". */
	private String fullPhone() {
		return areaCode.getText().toString() + "-" + phone.getText().toString().trim();
	}

	/**
	 * Static. It reads the user most recently stored in GameToPlatformParamsSaveUtil.
	 */
	private static String token() {
		return GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken();
	}
}
