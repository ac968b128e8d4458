/*
 * Builds the question form. On load it requests the player's game, server and roles using the
 * saved uid, game code and server code, and fills the form's text views from the answer. Picking a
 * picture reads it fully into memory, shows it and uploads it as Base64; a successful upload's url
 * is kept and sent with the question. Submitting checks content, game, server and role before
 * sending a CsAskRequest. Both answers reach onSuccess, which shows the server's message unless
 * the code is "1000".
 */
package com.sydelin.platform.support.cs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.sydelin.platform.http.dao.Request;
import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.base.ControlBaseFragment;
import com.sydelin.platform.http.request.CsAskRequest;
import com.sydelin.platform.http.request.GameInfosRequest;
import com.sydelin.platform.http.request.PicUploadToServerRequest;
import com.sydelin.platform.http.response.BaseResponse;
import com.sydelin.platform.http.response.CommonStatusResponse;
import com.sydelin.platform.http.response.GameInfosResponse;
import com.sydelin.platform.support.cs.bean.GameInfoBean;
import com.sydelin.platform.support.cs.bean.RoleBean;
import com.sydelin.platform.support.cs.csFragmentActivity;
import com.sydelin.platform.support.utils.ToastUtils;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 玩家提问：问题类型、内容、截图（可选）与联系方式，游戏、服务器与角色由服务器查得
 */
public class CsAskFragment extends ControlBaseFragment {
	private Spinner type;
	private TextView game, server, role, uploadBtn, confirmBtn;
	private EditText content, phone, email;
	private ImageView shotPic;
	/**
	 * Both start empty, so submit's role check fails until a role arrives, and a question without
	 * an uploaded picture sends "" as its file path.
	 */
	private String roleId = "", filePath = "";

	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pd_cs_ask");
	}

	@Override
	public boolean loadImmediately() {
		return true;
	}

	@Override
	public boolean autoControlDoor() {
		return true;
	}

	/** Upload and submit answer with a toast rather than the page's overlay. */
	@Override
	public int[] controllRequest() {
		return new int[] {Request.REQ_CS_ASK, Request.REQ_UPLOAD_PIC};
	}

	@Override
	public void initView(View view) {
		type = (Spinner) view.findViewById(AndroidScape.E_id.cs_ask_qs_type);
		game = (TextView) view.findViewById(AndroidScape.E_id.cs_ask_qs_game);
		server = (TextView) view.findViewById(AndroidScape.E_id.cs_ask_qs_server);
		role = (TextView) view.findViewById(AndroidScape.E_id.cs_ask_qs_role);
		content = (EditText) view.findViewById(AndroidScape.E_id.cs_ask_ed_content);
		phone = (EditText) view.findViewById(AndroidScape.E_id.cs_ask_ed_phone);
		email = (EditText) view.findViewById(AndroidScape.E_id.cs_ask_ed_email);
		uploadBtn = (TextView) view.findViewById(AndroidScape.E_id.cs_qs_upload_btn);
		shotPic = (ImageView) view.findViewById(AndroidScape.E_id.cs_qs_shot_pic);
		confirmBtn = (TextView) view.findViewById(AndroidScape.E_id.cs_ask_confirm_btn);
	}

	@Override
	public void initDatas() {
		// submit reads efun_pd_cs_params_ask_code by the spinner's position, so the label array
		// and the code array must list the same types in the same order.
		type.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(AndroidScape.E_array.efun_pd_cs_params_ask)));
		GameToPlatformParamsSaveUtil saved = GameToPlatformParamsSaveUtil.getInstanse();
		GameInfosRequest request = new GameInfosRequest(saved.getUid(), saved.getGameCode(), saved.getServerCode());
		request.setReqType(Request.REQ_GAME_INFO);
		// Game info goes through requestData, not the requestDataWithDoor that submit uses.
		requestData(request);
	}

	@Override
	public void initListeners() {
		uploadBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker is started from the activity, so this fragment's onActivityResult is
				// reached only if the activity passes the result on with REQ_PIC_ASK_FROM_PHONE as
				// the request code.
				getActivity().startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Request.REQ_PIC_ASK_FROM_PHONE);
			}
		});
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for other request codes, a cancelled pick, or a result without a URI are
		// ignored.
		if (requestCode != Request.REQ_PIC_ASK_FROM_PHONE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		try {
			InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			// Reads the whole picture in chunks of up to 8192 bytes; the loop ends when read
			// returns -1 at the end of the stream.
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			// The preview is set before the upload is sent, so it shows even if the upload later
			// fails.
			shotPic.setImageURI(data.getData());
			// The file name is the URI's last path segment. NO_WRAP keeps the whole Base64 text on
			// one line, so the form field has no line breaks.
			PicUploadToServerRequest request = new PicUploadToServerRequest(GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken(),
					data.getData().getLastPathSegment(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
			request.setReqType(Request.REQ_UPLOAD_PIC);
			requestData(request);
		} catch (Exception e) {
			ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "efun_pd_request_error"));
		}
	}

	private void submit() {
		String text = content.getText().toString().trim();
		// Content, game, server and role are checked in that order, and the first empty one picks
		// the toast; 0 means all are present. If both content and role are empty, only the
		// empty-content toast shows.
		int empty = EfunStringUtil.isEmpty(text) ? AndroidScape.E_string.efun_pd_cs_toast_empty_content
				: EfunStringUtil.isEmpty(game.getText()) ? AndroidScape.E_string.efun_pd_cs_toast_empty_game
				: EfunStringUtil.isEmpty(server.getText()) ? AndroidScape.E_string.efun_pd_cs_toast_empty_server
				: EfunStringUtil.isEmpty(roleId) ? AndroidScape.E_string.efun_pd_cs_toast_empty_role : 0;
		if (empty != 0) {
			ToastUtils.toast(getActivity(), getString(empty));
			return;
		}
		GameToPlatformParamsSaveUtil saved = GameToPlatformParamsSaveUtil.getInstanse();
		String typeCode = getResources().getStringArray(AndroidScape.E_array.efun_pd_cs_params_ask_code)[type.getSelectedItemPosition()];
		// The title is the first 20 characters of the trimmed content: a 25-character question
		// sends its first 20 characters as the title and all 25 as the content. Phone and email
		// are trimmed and may be empty.
		CsAskRequest request = new CsAskRequest(saved.getUser().getToken(), typeCode, text.length() > 20 ? text.substring(0, 20) : text,
				text, phone.getText().toString().trim(), email.getText().toString().trim(), role.getText().toString(), roleId,
				filePath, "", "", saved.getGameCode(), saved.getServerCode());
		request.setReqType(Request.REQ_CS_ASK);
		requestDataWithDoor(request);
	}

	@Override
	public void onSuccess(int requestType, BaseResponse<?> baseResponse) {
		super.onSuccess(requestType, baseResponse);
		if (requestType == Request.REQ_GAME_INFO) {
			GameInfoBean info = ((GameInfosResponse) baseResponse).getData();
			game.setText(info.getGameName());
			server.setText(info.getServerName());
			// The first role is taken, and any later role whose id equals the saved role id
			// replaces it. With roles A, B, C and saved id B the choice ends on B; with no match
			// it stays on A.
			for (RoleBean bean : info.getRoles()) {
				if (roleId.isEmpty() || bean.getRoleid().equals(GameToPlatformParamsSaveUtil.getInstanse().getRoleId())) {
					roleId = bean.getRoleid();
					role.setText(bean.getName());
				}
			}
		} else if (requestType == Request.REQ_UPLOAD_PIC || requestType == Request.REQ_CS_ASK) {
			CommonStatusResponse.Status status = ((CommonStatusResponse) baseResponse).getData();
			// Upload and submit share this check. Any code other than "1000" shows the server's
			// message and leaves filePath unchanged.
			if (!"1000".equals(status.getCode())) {
				ToastUtils.toast(getActivity(), status.getMessage());
			} else if (requestType == Request.REQ_UPLOAD_PIC) {
				// The next submit sends this url; a later upload replaces it.
				filePath = status.getUrl();
				ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "efun_pd_cs_pic_upload_success"));
			} else {
				ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "efun_pd_cs_submit_success"));
				// The fields are not cleared here before control passes to
				// csFragmentActivity.simulateClickTrans.
				csFragmentActivity.simulateClickTrans();
			}
		}
	}
}
