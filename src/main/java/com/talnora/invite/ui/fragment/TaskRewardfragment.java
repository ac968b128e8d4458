/*
 * Renders the invite task screen from the invite screen's shared FullFriends: each of up to three
 * sorted stage rewards gets a progress bar measured from the previous stage's threshold, a
 * percentage, a reached circle and a claim row, and a fourth row offers the first unclaimed invite
 * reward. A claim shows a dialog, asks FriendService to run the matching command, and on code
 * "1000" marks the reward received and redraws everything; a default reward then shows its serial,
 * other outcomes a toast.
 */
package com.talnora.invite.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.entity.Reward;
import com.talnora.invite.service.FriendService;
import com.talnora.invite.task.cmd.ClaimDefaultRewardCmd;
import com.talnora.invite.task.cmd.ClaimInviteRewardCmd;
import com.talnora.invite.task.response.InviteResponse;
import com.talnora.invite.ui.view.RewardInviteView;
import com.talnora.invite.ui.view.TaskRewardView;
import com.talnora.invite.ui.view.canvasprogr.SpringProgressView;

import java.util.List;

/**
 * Task rewards: the three stages of invited friends (progress, and each stage's reward to claim
 * once reached) and the reward for a friend who joined through an invite. Invite buttons open the
 * invite tab.
 */
public class TaskRewardfragment extends BaseFragment {
	/**
	 * Drawable name parts for the three stage circles, indexed like the rows in showRewards.
	 */
	private static final String[] STAGES = { "first", "two", "three" };
	private final FriendService fService = new FriendService();
	private TaskRewardView taskView;
	private FullFriends full;

	@Override
	protected View getContentView() {
		return new TaskRewardView(mContext);
	}

	@Override
	protected void initViews() {
		taskView = (TaskRewardView) mView;
	}

	@Override
	protected void initListeners() {
		taskView.getTaskInviteButtonView().setOnClickListener(this);
	}

	@Override
	protected void initDatas() {
		// full must be non-null here, since showRewards dereferences it straight away.
		full = InviteActivity.fullFriends;
		showRewards();
	}

	@Override
	public void onClick(View v) {
		((InviteActivity) getActivity()).changeButtonPressed(InviteFragment.class);
	}

	private void showRewards() {
		// Sorted in place before reading, so the rows follow the list's sorted order.
		full.getRewards().sortDefaultRewardlist();
		List<Reward> stages = full.getRewards().getDefaultRewardlist();
		int invited = full.getRewards().getInviteCount(), from = 0;
		SpringProgressView[] bars = { taskView.getoneProgressView(), taskView.getTwoProgressView(), taskView.getThreeProgressView() };
		TextView[] percents = { taskView.getFristTextView(), taskView.getTwoTextView(), taskView.getThreeTextView() };
		RelativeLayout[] circles = { taskView.getFristRelativeLayout(), taskView.getTwoRelativeLayout(), taskView.getThreeRelativeLayout() };
		RewardInviteView[] rows = { taskView.getInviteOneView(), taskView.getInviteTwoView(), taskView.getInviteThreeView() };
		for (int i = 0; i < rows.length; i++) {
			// With fewer than three stages the extra rows are hidden; their bars and circles are
			// left untouched.
			if (i >= stages.size()) {
				rows[i].setVisibility(View.GONE);
				continue;
			}
			Reward stage = stages.get(i);
			// Each bar counts only the invites between the previous threshold and this one. With
			// thresholds 3, 5, 10 and 4 invited: stage 1 need 3, done 3; stage 2 need 2, done 1;
			// stage 3 need 5, done 0 (the negative is clamped). Math.max(1, …) keeps need positive
			// when two thresholds are equal, so the percentage below never divides by zero.
			int need = Math.max(1, stage.getRewardCount() - from), done = Math.max(0, Math.min(need, invited - from));
			bars[i].setMaxCount(need);
			bars[i].setCurrentCount(done);
			// Integer division truncates: 1 of 3 shows 33%.
			percents[i].setText(done * 100 / need + "%");
			if (done == need) {
				circles[i].setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext,
						"com_talnora_invite_activity_main_head_task_" + STAGES[i] + "_comfirm"));
			}
			showReward(rows[i], stage, stage.getRewardName(), done == need);
			// The next stage starts counting at this stage's threshold.
			from = stage.getRewardCount();
		}
		RewardInviteView inviteRow = taskView.getInviteFourView();
		// Hidden unless some invite reward is unclaimed; only the first unclaimed one is shown,
		// and it is passed as reached so its invite button is hidden.
		inviteRow.setVisibility(View.GONE);
		for (Reward reward : full.getRewards().getInviteRewardlist()) {
			if (!reward.isReceiveState()) {
				inviteRow.setVisibility(View.VISIBLE);
				showReward(inviteRow, reward, createString("com_talnora_invite_reward_rewardfrom") + reward.getFromFriend().getFbid(), true);
				break;
			}
		}
	}

	/** A reward's name and its claim button when reached, else the invite button. */
	private void showReward(RewardInviteView row, final Reward reward, String name, boolean reached) {
		row.getRewardNameTxt().setText(name);
		// Reached rows hide the invite button; it still gets this fragment's listener, which
		// switches to the invite tab.
		row.getInvitebuttonView().setVisibility(reached ? View.GONE : View.VISIBLE);
		row.getInvitebuttonView().setOnClickListener(this);
		// Once received, the claim button is disabled and relabelled as claimed.
		row.getRewardCliam().setEnabled(!reward.isReceiveState());
		row.getRewardCliam().getcontentIV().setText(createString(reward.isReceiveState() ? "com_talnora_invite_reward_claimed" : "com_talnora_invite_reward_claim"));
		row.getRewardCliam().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				claim(reward);
			}
		});
	}

	private void claim(final Reward reward) {
		showDialog();
		// The reward type picks both the command the service runs and the response field read in
		// the callback.
		final boolean invite = reward.getRewardType() == Reward.REWARDTYPE_REWARD_INVITE;
		EfunCommandCallBack callback = new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				dismiss();
				// These casts rely on the service having run the command type that matches invite.
				InviteResponse response = invite ? ((ClaimInviteRewardCmd) command).claimInviteGiftRespinse
						: ((ClaimDefaultRewardCmd) command).giftResponse;
				// Only code "1000" marks the reward received and redraws, which disables its claim
				// button.
				if ("1000".equals(response.getCode())) {
					reward.setReceiveState(true);
					showRewards();
				}
				// A successful default claim opens the serial copy; every failure, and a
				// successful invite claim, shows the server's message as a toast.
				if (!invite && "1000".equals(response.getCode())) {
					((InviteActivity) getActivity()).showCopy(((ClaimDefaultRewardCmd) command).giftResponse.getSerialCode());
				} else {
					Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		};
		if (invite) {
			// The chosen reward travels to the service on the shared FullFriends.
			full.setInviteReward(reward);
			fService.claimInviteReward(getActivity(), full, callback);
		} else {
			full.setDefaultReward(reward);
			fService.claimDefaultReward(getActivity(), full, callback);
		}
	}
}
