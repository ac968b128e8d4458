/*
 * Shows one support ticket as a conversation: the player's original question from the passed-in
 * bean, then each staff and player reply fetched from the server, with star ratings under staff
 * replies. initView reads the bean and sends the detail request, and initDatas adds the question
 * row. onSuccess switches on the request type to build the reply rows, append a follow-up row, or
 * finish a rating. Follow-up text travels through mReplyContent, and ratings pass through mEva and
 * mOnEfunItemClickListener, which showGradeDialog sets before its score request goes out. Rows are
 * only ever appended to the replyContent container, never removed.
 */
package com.sydelin.platform.support.cs.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.sydelin.platform.http.dao.Request;
import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.base.ControlBaseFragment;
import com.sydelin.platform.http.request.BaseRequest;
import com.sydelin.platform.http.request.CsQuestionDetailRequest;
import com.sydelin.platform.http.request.CsReplyReAskRequest;
import com.sydelin.platform.http.request.PlayerScoreCsReplyRequest;
import com.sydelin.platform.http.response.BaseResponse;
import com.sydelin.platform.http.response.CommonStatusResponse;
import com.sydelin.platform.http.response.CsReplyDetailResponse;
import com.sydelin.platform.image.ImageManager;
import com.sydelin.platform.support.callback.OnEfunItemClickListener;
import com.sydelin.platform.support.cs.bean.CsReplyItemBean;
import com.sydelin.platform.support.cs.bean.ReplyDetail;
import com.sydelin.platform.support.utils.ToastUtils;
import com.sydelin.platform.support.utils.ViewUtils;
import com.sydelin.platform.support.widget.RatingBarView;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;
import com.sydelin.platform.utils.TimeFormatUtil;

import java.util.ArrayList;

/**
 * 客服回复详情fragment（客服与玩家一问一答)
 */
public class CsReplyDetailFragment extends ControlBaseFragment {

	private TextView reAskBtn;

	/**
	 * Holds the last non-empty text entered in the follow-up dialog. It is read both when building
	 * the follow-up request and when that request's success adds the player's row.
	 */
	private String mReplyContent;

	/**
	 * Holds the star count picked in the grade dialog, which is the tapped star's position + 1. It
	 * starts at 0 and is not reset between dialogs, so it keeps the previous pick until a star is
	 * tapped again.
	 */
	private int mEva = 0;
	/**
	 * Holds only the callback from the latest showGradeDialog call; a success for REQ_CS_PLAY_SCORE_CS_REPLY
	 * calls it, so it must be set before any score request is sent.
	 */
	private OnEfunItemClickListener mOnEfunItemClickListener;

	private LinearLayout replyContent;

	private int replyIndex = -1;

	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(),
				"efun_pd_cs_reply_detail");
	}

	@Override
	public boolean loadImmediately() {
		return true;
	}

	@Override
	public boolean autoControlDoor() {
		return true;
	}

	/**
	 * Holds the ticket passed in under "KEY_COLLECTION". It stays null when the fragment has no
	 * bundle, and then neither the detail request nor the question row is made.
	 */
	private CsReplyItemBean bean;
	/**
	 * Holds the reply list from the last successful detail response. A rating callback writes the
	 * new score into the entry at its row's index.
	 */
	private ArrayList<ReplyDetail> replyDetails;

	@Override
	public void initView(View view) {
		Log.e("platform", "----------------->create:mBundle:"
				+ mBundle);
		if (mBundle != null) {
			// The bundle entry is cast to CsReplyItemBean and its tgppid is used at once, so the
			// caller must store a non-null bean of that type under this key.
			bean = (CsReplyItemBean) mBundle.getSerializable("KEY_COLLECTION");
			requestData(createRequest(bean.getTgppid()));
		}
		reAskBtn = (TextView) view.findViewById(EfunResourceUtil
				.findViewIdByName(getContext(), "cs_reply_reask_btn"));
		// replyContent must be found here, because initDatas and the success handlers append their
		// rows to it.
		replyContent = (LinearLayout) view.findViewById(EfunResourceUtil
				.findViewIdByName(getActivity(), "container"));
	}

	@Override
	public void initDatas() {

		// Builds the row for the player's original question. The bean supplies the question text
		// and create time, while the avatar comes from the logged-in user rather than from the
		// bean.
		if (bean != null) {
			// 问题者布局
			View playItem = LayoutInflater.from(getActivity()).inflate(
					EfunResourceUtil.findLayoutIdByName(getActivity(),
							"efun_pd_cs_reply_player_item"), null);
			ImageView mIcon = (ImageView) playItem.findViewById(EfunResourceUtil
					.findViewIdByName(getActivity(), "cs_reply_detail_icon"));
			TextView mContent = (TextView) playItem
					.findViewById(EfunResourceUtil.findViewIdByName(
							getActivity(), "cs_reply_detail_content"));
			TextView mTime = (TextView) playItem
					.findViewById(EfunResourceUtil.findViewIdByName(
							getActivity(), "reply_time"));

			// The same avatar rule is used for every player row in this file: a stored icon URL is
			// loaded with rounded corners; with no URL, sex "0" picks the girl default and any
			// other value picks the boy default.
			if (EfunStringUtil.isEmpty(GameToPlatformParamsSaveUtil
					.getInstanse().getUser().getUserInfo().getIcon())) {
				if (GameToPlatformParamsSaveUtil.getInstanse().getUser()
						.getUserInfo().getSex().equals("0")) {
					mIcon.setImageResource(AndroidScape.E_drawable.efun_pd_default_round_user_girl_icon);
				} else {
					mIcon.setImageResource(AndroidScape.E_drawable.efun_pd_default_round_user_boy_icon);
				}
			} else {
				ImageManager.displayImage(GameToPlatformParamsSaveUtil
						.getInstanse().getUser().getUserInfo().getIcon(),
						mIcon, ImageManager.IMAGE_SQUARE,getResources()
								.getDimensionPixelSize(AndroidScape.E_dimens.e_corners_radius_80));
			}
			mContent.setText(bean.getTheQuestions());
			if (!EfunStringUtil.isEmpty(bean.getCreateTime())) {
				mTime.setText(TimeFormatUtil.StringFormatDate3(bean
						.getCreateTime()));
			} else {
				mTime.setVisibility(View.GONE);
			}

			replyContent.addView(playItem);
		}
	}

	@Override
	public void initListeners() {
		reAskBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				ViewUtils.showInputDialog(getContext(),
						EfunResourceUtil.findLayoutIdByName(getContext(),
								"efun_pd_common_dialog_with_edittext"),
						EfunResourceUtil.findStyleIdByName(getContext(),
								"CS_Dialog"),new ViewUtils.OnDialogSelectStr() {
							@Override
							public void onSelect(String content) {
								if (!TextUtils.isEmpty(content)) {
									mReplyContent=content;
									// Send the follow-up only for non-empty text. mReplyContent is
									// kept so the success handler for REQ_CS_REPLY_ASK can show the same
									// text.
									requestData(createReAskRequest(bean.getTgppid()));
								}
							}
						});
			}
		});
	}

	@Override
	public void onSuccess(int requestType, BaseResponse<?> baseResponse) {
		super.onSuccess(requestType, baseResponse);
		if (requestType == Request.REQ_CS_QUESTION_DETAIL) {
			// CS回复信息详情
			CsReplyDetailResponse mResponse = (CsReplyDetailResponse) baseResponse;
			// Only code "1000" builds the reply rows. Any other code leaves the screen showing
			// just the question, and no message is shown.
			if (mResponse.getData().getCode().equals("1000")) {
				replyDetails = mResponse.getData().getmDetails();
				createCsAndPlayerDialog(replyDetails);
			}
		}

		if (requestType == Request.REQ_CS_REPLY_ASK) {
			// 并列回执追问
			CommonStatusResponse mResponse = (CommonStatusResponse) baseResponse;
			// On code "1000" the follow-up is shown locally as a new player row instead of
			// reloading the whole detail list.
			if (mResponse.getData().getCode().equals("1000")) {
				// 问题者布局
				View playItem = LayoutInflater.from(getActivity()).inflate(
						EfunResourceUtil.findLayoutIdByName(getActivity(),
								"efun_pd_cs_reply_player_item"), null);
				ImageView mIcon = (ImageView) playItem.findViewById(EfunResourceUtil
						.findViewIdByName(getActivity(), "cs_reply_detail_icon"));
				TextView mContent = (TextView) playItem
						.findViewById(EfunResourceUtil.findViewIdByName(
								getActivity(), "cs_reply_detail_content"));

				if (EfunStringUtil.isEmpty(GameToPlatformParamsSaveUtil
						.getInstanse().getUser().getUserInfo().getIcon())) {
					if (GameToPlatformParamsSaveUtil.getInstanse().getUser()
							.getUserInfo().getSex().equals("0")) {
						mIcon.setImageResource(AndroidScape.E_drawable.efun_pd_default_round_user_girl_icon);
					} else {
						mIcon.setImageResource(AndroidScape.E_drawable.efun_pd_default_round_user_boy_icon);
					}
				} else {
					ImageManager.displayImage(GameToPlatformParamsSaveUtil
							.getInstanse().getUser().getUserInfo().getIcon(),
							mIcon, ImageManager.IMAGE_SQUARE,getResources()
									.getDimensionPixelSize(AndroidScape.E_dimens.e_corners_radius_80));
				}

				// Only the avatar and the follow-up text are filled in this row; no time text is
				// set.
				if (!TextUtils.isEmpty(mReplyContent))
					mContent.setText(mReplyContent);
				replyContent.addView(playItem);
			}
			// The server message is toasted whatever the code, so the player also sees the message
			// when a follow-up is refused.
			ToastUtils.toast(getActivity(), mResponse.getData().getMessage());
		}

		if (requestType == Request.REQ_CS_PLAY_SCORE_CS_REPLY) {
			// 玩家对客服打分
			CommonStatusResponse mResponse = (CommonStatusResponse) baseResponse;
			if (mResponse.getData().getCode().equals("1000")) {
				// On success this runs the callback stored by the latest showGradeDialog, which
				// redraws that row's stars grey at mEva. The callback ignores the position
				// argument 0.
				mOnEfunItemClickListener.onItemClick(0);
			}
			ToastUtils.toast(getActivity(), mResponse.getData().getMessage());
		}
	}

	@Override
	public void onFailure(int requestType, BaseRequest baseRequest) {
		super.onFailure(requestType, baseRequest);
	}

	@Override
	public void onTimeout(int requestType, BaseRequest baseRequest) {
		super.onTimeout(requestType, baseRequest);
	}

	/**
	 * Appends one row per reply in list order and picks the staff or player layout from replyRole.
	 * Each staff row is followed by a rating row: an unrated bar when score is 0, and fixed grey
	 * stars otherwise.
	 */
	private void createCsAndPlayerDialog(ArrayList<ReplyDetail> replyDetailss) {
		for (int i = 0; i < replyDetailss.size(); i++) {

			String replyRole = replyDetailss.get(i).getReplyRole();
			String content = replyDetailss.get(i).getContent();
			String imgIcon = replyDetailss.get(i).getIcon();
			String replyTime = replyDetailss.get(i).getReplyTime();
			int score = replyDetailss.get(i).getScore();
			// tcspid and index are final copies, so the click listener below can send the score
			// for this reply and update the right list entry after the loop has moved on.
			final String tcspid = replyDetailss.get(i).getId();
			final int index=i;
			// 加载布局
			int layoutId = 0;
			if (!TextUtils.isEmpty(replyRole)) {
				if (replyRole.equals("cs")) {
					layoutId = EfunResourceUtil.findLayoutIdByName(
							getActivity(), "efun_pd_cs_reply_cs_item");
				} else if (replyRole.equals("player")) {
					layoutId = EfunResourceUtil.findLayoutIdByName(
							getActivity(), "efun_pd_cs_reply_player_item");
				}
			}
			View view = LayoutInflater.from(getActivity())
					.inflate(layoutId, null);

			ImageView mIcon = (ImageView) view.findViewById(EfunResourceUtil
					.findViewIdByName(getActivity(), "cs_reply_detail_icon"));
			TextView mContent = (TextView) view
					.findViewById(EfunResourceUtil.findViewIdByName(
							getActivity(), "cs_reply_detail_content"));
			TextView mTime = (TextView) view
					.findViewById(EfunResourceUtil.findViewIdByName(
							getActivity(), "reply_time"));
			// A reply's own icon is used first. Without one, staff rows use the default staff icon
			// and player rows fall back to the current user's avatar.
			if (!TextUtils.isEmpty(imgIcon)) {
				if (replyRole.equals("cs")) {
					ImageManager.displayImage(imgIcon, mIcon,
							ImageManager.IMAGE_SQUARE,getResources()
									.getDimensionPixelSize(AndroidScape.E_dimens.e_corners_radius_80));
				} else if (replyRole.equals("player")) {
					ImageManager.displayImage(imgIcon, mIcon,
							ImageManager.IMAGE_SQUARE,getResources()
									.getDimensionPixelSize(AndroidScape.E_dimens.e_corners_radius_80));
				}
			} else if (replyRole.equals("cs")) {
				mIcon.setImageResource(AndroidScape.E_drawable.efun_pd_default_round_cs_icon);
			} else if (replyRole.equals("player")) {
				if (EfunStringUtil.isEmpty(GameToPlatformParamsSaveUtil
						.getInstanse().getUser().getUserInfo().getIcon())) {
					if (GameToPlatformParamsSaveUtil.getInstanse().getUser()
							.getUserInfo().getSex().equals("0")) {
						mIcon.setImageResource(AndroidScape.E_drawable.efun_pd_default_round_user_girl_icon);
					} else {
						mIcon.setImageResource(AndroidScape.E_drawable.efun_pd_default_round_user_boy_icon);
					}
				} else {
					ImageManager.displayImage(GameToPlatformParamsSaveUtil
							.getInstanse().getUser().getUserInfo().getIcon(),
							mIcon, ImageManager.IMAGE_SQUARE,getResources()
									.getDimensionPixelSize(AndroidScape.E_dimens.e_corners_radius_80));
				}
			}
			if (!TextUtils.isEmpty(content))
				mContent.setText(content);
			if (!TextUtils.isEmpty(replyTime)) {
				mTime.setText(TimeFormatUtil.StringFormatDate3(replyTime));
			} else {
				mTime.setVisibility(View.GONE);
			}

			replyContent.addView(view);
			// Score 0 marks an unrated staff reply: the row shows an empty star bar, and a tap
			// anywhere on it opens the grade dialog. For example, picking the fourth star sets
			// mEva to 4; after the score request succeeds, the bar is redrawn grey with 4 stars
			// and the entry's score becomes 4.
			if (replyRole.equals("cs") && score == 0) { // 显示客服回复信息并带键评价
				View gradeView =LayoutInflater.from(getActivity()).inflate(EfunResourceUtil.findLayoutIdByName
						(getActivity(),"efun_pd_cs_reply_score_item"),null);
				final LinearLayout starLayout=(LinearLayout)gradeView.findViewById(EfunResourceUtil.findViewIdByName
						(getContext(),"reply_stars_layout"));
				final RatingBarView ratingBar=new RatingBarView(getContext());
				// Passing null attaches no star listener here. The rating is picked in the dialog
				// that the row click opens.
				ratingBar.createdStarBar(null);
				starLayout.addView(ratingBar);
				gradeView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showGradeDialog(tcspid,new OnEfunItemClickListener() {

							@Override
							public void onItemClick(int position) {
								ratingBar.createdStarBarWidthGrey(mEva);
								replyDetails.get(index).setScore(mEva);
							}
						});
					}
				});
				replyContent.addView(gradeView);
			} else if(replyRole.equals("cs")&&score != 0){
				View gradeView =LayoutInflater.from(getActivity()).inflate(
						EfunResourceUtil.findLayoutIdByName
							(getActivity(),"efun_pd_cs_reply_score_item"),null);
				LinearLayout starLayout=(LinearLayout)gradeView.findViewById(
						EfunResourceUtil.findViewIdByName(getContext(),"reply_stars_layout"));
				RatingBarView ratingBar=new RatingBarView(getContext());
				ratingBar.createdStarBarWidthGrey(score);
				starLayout.addView(ratingBar);
				replyContent.addView(gradeView);
			}

		}
	}

	/**
	 * 请求客服详情
	 *
	 * @return
	 */
	private CsQuestionDetailRequest createRequest(String tgppid) {
		// Each request carries the current user's token. The request type set next is the value
		// onSuccess switches on.
		CsQuestionDetailRequest request = new CsQuestionDetailRequest(
				GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken(),
				tgppid);
		request.setReqType(Request.REQ_CS_QUESTION_DETAIL);
		return request;
	}

	/**
	 * 客服并列回执追问
	 *
	 * @return
	 */
	private CsReplyReAskRequest createReAskRequest(String tgppid) {
		// This reads mReplyContent, so that field must be set before the call, as the dialog
		// handler does.
		CsReplyReAskRequest request = new CsReplyReAskRequest(
				GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken(),
				tgppid, mReplyContent, "");
		request.setReqType(Request.REQ_CS_REPLY_ASK);
		return request;
	}

	/**
	 * 玩家对客服回复打分
	 *
	 * @return
	 */
	private PlayerScoreCsReplyRequest createPlayerScoreReq(String tcspid,
			String score) {
		PlayerScoreCsReplyRequest request = new PlayerScoreCsReplyRequest(
				GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken(),
				tcspid, score);
		request.setReqType(Request.REQ_CS_PLAY_SCORE_CS_REPLY);
		return request;
	}

	/**
	 * Opens a rating dialog for one staff reply. Tapping a star stores its 1-based count in mEva,
	 * and tapping the grade text sends that count for tcspid and closes the dialog without waiting
	 * for the response.
	 */
	private void showGradeDialog(final String tcspid,OnEfunItemClickListener onEfunItemClickListener) {
		// Replaces the callback of any earlier dialog; only the latest one gets the success for
		// REQ_CS_PLAY_SCORE_CS_REPLY.
		mOnEfunItemClickListener=onEfunItemClickListener;
		final Dialog dialog = new Dialog(getContext(),
				EfunResourceUtil.findStyleIdByName(getContext(), "CS_Dialog"));
		dialog.setContentView(AndroidScape.E_layout.efun_pd_cs_reply_grade_dialog);

		TextView txtGrade = (TextView) dialog
				.findViewById(AndroidScape.E_id.txt_grade_question);
		RatingBarView ratingBar = (RatingBarView) dialog
				.findViewById(AndroidScape.E_id.ratingbar_grade_question);

		ratingBar.createdStarBar(new OnEfunItemClickListener() {

			@Override
			public void onItemClick(int position) {
				// position is 0-based, so the first star gives 1. If no star is tapped, the score
				// sent is whatever mEva already held, which is 0 for the first dialog.
				mEva = position + 1;
			}
		});

		txtGrade.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestData(createPlayerScoreReq(tcspid,mEva + ""));
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
