/*
 * Shows the "send reward" screen: it loads the user's friends, uploads them and saves them
 * locally, then fetches a leaderboard and fills the FriendSendView with it. initDatas reads the
 * shared InviteActivity.fullFriends object, writes the invite count into the header, and starts an
 * asynchronous chain. When the friend list returns, it is stored, copied into the increased-friend
 * list, submitted, and the leaderboard request is sent. The leaderboard callback builds the
 * gift-friend and reward lists, sorts the board and installs a SendFriendsAdapter on the grid.
 * Every step mutates the same FullFriends instance, so other holders of InviteActivity.fullFriends
 * see these changes.
 */
package com.talnora.invite.ui.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.invite.adapter.SendFriendsAdapter;
import com.talnora.invite.entity.FacebookFriend;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.entity.Reward;
import com.talnora.invite.service.FriendService;
import com.talnora.invite.task.cmd.GetLeaderBoardCmd;
import com.talnora.invite.task.response.GetLeaderBoardResponse;
import com.talnora.invite.ui.view.FriendSendView;
import com.talnora.invite.utils.DataUtils;
import com.talnora.invite.utils.FBControls;

import java.util.List;

/**
 * 送奖励-邀请成功
 */

public class SendRewardFragment extends BaseFragment {
	private String TAG = "SendRewardFragment";
	private String TAG_CAP = "SendRewardFragment";
	private FriendService fService;
	private FullFriends full_friendList;
	private FriendSendView friendSendView;
	/**
	 * Row height handed to SendFriendsAdapter; copied from the view's iHeight in initDatas.
	 */
	public int hegith;
	private TextView InviteConut;
	private TextView SendReward;
	private TextView sendCount;
	private TextView txtTips;

	@Override
	protected View getContentView() {
		return new FriendSendView(mContext);
	}

	@Override
	protected void initViews() {
		// Every later step reaches the header texts and grid through this reference, so initDatas
		// depends on it being set here first.
		friendSendView = (FriendSendView) mView;
	}

	@Override
	protected void initDatas() {
		fService = new FriendService();
		// A reference to InviteActivity's static object, not a copy, so every list set or appended
		// below changes that shared instance.
		full_friendList = InviteActivity.fullFriends;
		hegith = friendSendView.iHeight;

		InviteConut = friendSendView.getInviteConut();
		SendReward = friendSendView.getSendReward();
		sendCount = friendSendView.getSendTex();
		txtTips = friendSendView.getTxtTips();
		String count = createString("com_talnora_invite_head_invited");
		// String.replace swaps every '0' character in the localized template. For example,
		// "Invited 0" with an invite count of 5 becomes "Invited 5", and any other zero in the
		// template is replaced too.
		count = count.replace("0",full_friendList.getRewards().getInviteCount()+"");
		InviteConut.setText(count);

		// Returns at once; labels that depend on server data are filled in later by callbacks.
		findFriendsThenHandle();//好友列表
	}

	@Override
	protected void initListeners() {

	}

	private void findFriendsThenHandle() {
		// The dialog is dismissed in the friends callback and again in the leaderboard callback
		// and showLeaderBoard.
		dialog.show();
		fService.findFriends(getActivity(), full_friendList,new FriendService.FBServiceListener(){
			//成功获得好友列表
			@Override
			public void onComplete(List<FacebookFriend> friends) {
				dialog.dismiss();
				full_friendList.setFbFriends(friends);//真正的好友
				EfunLogUtil.logI(TAG,TAG_CAP + "fbFriends: "+ full_friendList.getFbFriends().size());
				EfunLogUtil.logI(TAG,TAG_CAP + "local file friend: "+ full_friendList.getLocalfileFriends().toString());



				//--更新新增好友
				setSubmitFriendsList(full_friendList, friends);//完整的好友

				submitFriendListAndSave(full_friendList);//上传
				// Sent straight after the submit request without waiting for its callback, so the
				// two requests run independently.
				getLeaderBoard();//设置排行榜
			}

			@Override
			public void onComplete(FacebookFriend friend) {}

			@Override
			public void onComplete(String message) {}
		});
	}


	/**
	 * 设置新增好友列表
	 * @param _full_friendList
	 * @param _friends
     */
	private void setSubmitFriendsList(FullFriends _full_friendList, List<FacebookFriend> _friends){//完整的好友列表
		// Clearing before addAll makes the increased list equal the just-fetched list instead of
		// growing on each load.
		_full_friendList.clearIncreasedFriendList();
		_full_friendList.getIncreasedFriendList().addAll(_friends);
	}



	private void getLeaderBoard(){
		fService.getLeaderBoard(getActivity(),full_friendList, new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				dialog.dismiss();

				// Built before the branch because both the null-command case and the null-response
				// case show it.
				String efunMessage = FBControls.instance().createString(getActivity(), "com_talnora_invite_network_error");
				// A null command is treated as a network failure.
				if (command == null) {
					// 请求失败 网络链接错误
					Toast.makeText(getActivity(), efunMessage, Toast.LENGTH_SHORT).show();

				} else {
					// 请求成功  返回正常
					GetLeaderBoardResponse responseObj = ((GetLeaderBoardCmd) command).getResponseObj();

					if (responseObj != null) {
						// Only code "1000" counts as success; any other code shows the server's
						// message in a toast.
						if ("1000".equals(responseObj.getCode())) {
							// 业务处理成功
							full_friendList.setLeaderBoardFriends(responseObj.getLeaderboardList());

							// initGiftFriends must run first, because initRewardList reads the
							// send-gift list it fills.
							initGiftFriends();
							initRewardList();

							// Sorted with the current user passed in before the adapter is built,
							// so the grid shows the sorted order.
							full_friendList.getLeaderBoardFriends().sort(full_friendList.getMe());
							showLeaderBoard(full_friendList);

							SendReward.setText(createString("com_talnora_invite_leaderboard_sendgift") + ":" + responseObj.getRemark());
							String sendCounts = createString("com_talnora_invite_head_day_invite");
							// Same every-'0' substitution as the invite count, using the
							// response's sendCount.
							sendCounts = sendCounts.replace("0",responseObj.sendCount+"");
							sendCount.setText(sendCounts);


							// With a drawCount of 0 the tips text keeps the default set by
							// FriendSendView.
							if (responseObj.drawCount != 0) {
								String drawCounts = createString("efun_invite_send_frind_reward");
								drawCounts = drawCounts.replace("0",responseObj.drawCount+"");

								txtTips.setText(drawCounts);
							}

						} else {
							// 业务处理失败
							Toast.makeText(getActivity(), responseObj.getMessage(), Toast.LENGTH_SHORT).show();
						}
					} else {
						// 解析错误
						Toast.makeText(getActivity(), efunMessage, Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	/**
	 * The adapter is built from the fragment's full_friendList field, not from the argument.
	 */
	protected void showLeaderBoard(FullFriends _full_friendList){
		dialog.dismiss();
		EfunLogUtil.logI(TAG,"[FriendListFragment showLeaderBoard]");

		EfunLogUtil.logD("fragment 3 : " + this);

		SendFriendsAdapter invitableFriendsAdapter = new SendFriendsAdapter(
				full_friendList, mContext,hegith);

		friendSendView.getGridView().setAdapter(invitableFriendsAdapter);


	}

	/**
	 * 获得发过礼物的好友的列表
	 */
	protected void initGiftFriends(){
		// Keeps leaderboard friends whose draw status is 2 or 3 and appends them without clearing
		// the list first.
		for (FacebookFriend _friend : full_friendList.getLeaderBoardFriends().getFriendListFromServer()){
			if (_friend.getDrawStatus()==2 ||
					_friend.getDrawStatus()==3){
				full_friendList.getRewardFriends().getSendGiftFriendList().add(_friend);
			}
		}
	}


	/**
	 * 处理奖励
	 * 将朋友列表转化为奖励列表
	 */
	private void initRewardList() {
		// Each gift friend becomes one Reward of the gift-from-friend type. Status 2 marks it
		// received; any other status, which is 3 for entries added by initGiftFriends, marks it
		// not received.
		List<FacebookFriend> friendList = full_friendList.getRewardFriends()
				.getSendGiftFriendList();

		for (int i = 0; i < friendList.size(); i++) {
			FacebookFriend friend = friendList.get(i);
			Reward reward = new Reward();

			reward.setRewardType(Reward.REWARDTYPE_GIFT_FROM_FRIEND);
			reward.setFromFriend(friend);
			if (friend.getDrawStatus() == 2) {
				// 已经领取
				reward.setReceiveState(true);
			} else {
				// 未领取
				reward.setReceiveState(false);
			}

			full_friendList.getRewards().getReceiveGiftList().add(reward);
		}
		// Sorted once after all rewards are appended.
		full_friendList.getRewards().sortDefaultRewardlist();
	}




	// 上传新添加的朋友数据，并保存朋友数据到本地文件
	private void submitFriendListAndSave(final FullFriends _full_friendList) {

		// Nothing to upload or save when the increased list is null or empty.
		if (DataUtils.friendListIsNULLOrEmpty(_full_friendList
				.getIncreasedFriendList())) {
			// 新增朋友列表为空，不做保存上传处理
			EfunLogUtil.logI(TAG,"[FriendListFragment submitFriendListAndSave] increased friend is null");
			return;
		}


		// The JSON is read before the asynchronous submit, and that captured string is what the
		// callback saves.
		final String localFriendsListToSave = _full_friendList.getLocalfileFriends().getJsondata();


		EfunLogUtil.logI(TAG,"[FriendListFragment submitFriendListAndSave] localFriendsListToSave: "+ localFriendsListToSave);

		fService.submitFriendList(getActivity(), _full_friendList,
				new EfunCommandCallBack() {
					@Override
					public void cmdCallBack(EfunCommand command) {
						EfunLogUtil.logI(TAG,"[FriendListFragment submit callback: "+ command.getResponse() + "]");

						// 保存本地朋友文件
						if (!EfunStringUtil.isEmpty(localFriendsListToSave)) {
							EfunLogUtil.logI(TAG,"[FriendListFragment submitFriendListAndSave] save, local file friends: "+ _full_friendList.getLocalfileFriends().toString());
							DataUtils.saveFriendListJsonToLocalFriendList(getActivity(), localFriendsListToSave);
						}
					}
				});

	}


}
