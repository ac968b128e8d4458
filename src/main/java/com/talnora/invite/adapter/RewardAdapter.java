/*
 * Binds one of the three reward lists in the shared FullFriends to rows showing time, title,
 * remark and code. Each row's button either claims a waiting gift through FriendService or copies
 * the code to the clipboard. A successful claim marks the reward claimed and redraws.
 */
package com.talnora.invite.adapter;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.entity.Reward;
import com.talnora.invite.entity.RewardList;
import com.talnora.invite.service.FriendService;
import com.talnora.invite.task.cmd.ClaimReceivedGiftCmd;
import com.talnora.invite.task.response.ClaimReceivedGiftResponse;
import com.talnora.invite.ui.view.adapterview.RewardAdapterView;
import com.talnora.invite.utils.FBControls;

import java.util.List;

/**
 * Reward records ("SHARE", "SENDREWARD" or "PayREWARD"): time, name, items and serial. A gift
 * from a friend that waits (drawStatus "3") is claimed from its row; other rows copy the serial.
 */
public class RewardAdapter extends BaseAdapter {
	private final Context context;
	private final FullFriends fullFriends;
	private final List<Reward> rewards;

	public RewardAdapter(Context context, FullFriends fullFriends, String tag) {
		this.context = context;
		this.fullFriends = fullFriends;
		RewardList list = fullFriends.getRewards();
		// Any tag other than "SHARE" or "PayREWARD", null included, selects the send list; the
		// list is held by reference, not copied.
		rewards = "SHARE".equals(tag) ? list.getShareRewardList() : "PayREWARD".equals(tag) ? list.getPayRewardList() : list.getSendRewardList();
	}

	@Override
	public int getCount() {
		return rewards.size();
	}

	@Override
	public Object getItem(int position) {
		return rewards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final Reward reward = rewards.get(position);
		// Recycled rows are reused as they are; every text and listener is set again below.
		RewardAdapterView row = view == null ? new RewardAdapterView(context) : (RewardAdapterView) view;
		row.time_txt.setText(reward.getCreateTime());
		row.reward_txt.setText(reward.getRewardTilte());
		row.rewardname_txt.setText(reward.getRemarkContent());
		row.shuzi_txt.setText(reward.getRewardCode());
		// Computed at bind time, so the click listener acts on the status the row was drawn with.
		final boolean waiting = "3".equals(reward.getDrawStatus());
		row.operate_txt.setText(FBControls.instance().createString(context,
				waiting ? "com_talnora_invite_reward_claim" : "com_talnora_invite_activity_main_head_reward_copy"));
		row.operate_txt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (waiting) {
					claim(reward);
				} else {
					((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(reward.getRewardCode());
					Toast.makeText(context, reward.getRewardCode(), Toast.LENGTH_SHORT).show();
				}
			}
		});
		return row;
	}

	private void claim(final Reward reward) {
		// The reward reaches the service only through fullFriends, so it is stored there before
		// the request.
		fullFriends.setReceivedReward(reward);
		new FriendService().claimReceivedReward(context, fullFriends, new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				// The cast holds only when the callback's command is the gift-claim command.
				ClaimReceivedGiftResponse response = ((ClaimReceivedGiftCmd) command).getResponseReceived();
				Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
				// The message shows either way. On code "1000" the status becomes "2", so the
				// redrawn row offers copy instead of claim.
				if ("1000".equals(response.getCode())) {
					reward.setDrawStatus("2");
					notifyDataSetChanged();
				}
			}
		});
	}
}
