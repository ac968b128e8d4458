/*
 * Shows reward records in a list, switching between share, send and pay records through three tab
 * text views whose backgrounds mark the active tab. Records are fetched asynchronously through
 * FriendService into the shared FullFriends from InviteActivity, and each successful fetch with
 * code "1000" appends the records and rebuilds the list adapter with a tag selecting which records
 * it shows. The activity code string resource decides whether the tabs are shown and which fetch
 * runs first.
 */
package com.talnora.invite.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.invite.adapter.RewardAdapter;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.entity.RewardList;
import com.talnora.invite.service.FriendService;
import com.talnora.invite.task.cmd.GetFBShareRewardRecordCmd;
import com.talnora.invite.task.cmd.GetPayRewardRecordCmd;
import com.talnora.invite.task.cmd.GetSendRewardRecordCmd;
import com.talnora.invite.task.response.GetPayFriendPayResponse;
import com.talnora.invite.task.response.RewardRecord;
import com.talnora.invite.ui.view.RewardRecordView;

import java.util.HashMap;
import java.util.Map;

public class RewardRecordFragment extends BaseFragment {
	private RewardRecordView rewardRecordView;
	private FullFriends full_friendList;
	/**
	 * These tags go to RewardAdapter; the private strings below are only keys for buttonMap.
	 */
	public static String shareTag = "SHARE";
	public static String SendRewardTag ="SENDREWARD";
	public static String PayRewardTag ="PayREWARD";
	/**
	 * sendRecordsPending and payRecordsPending stay true until the send and pay fetches succeed, so
	 * a failed fetch is tried again on the next tap.
	 */
	private boolean sendRecordsPending = true;
	private boolean payRecordsPending = true;
	private ListView listView;
	private FriendService friendService;
	private TextView payTextView;
	private TextView sendTextView;
	private TextView shareTextView;
	/**
	 * Keys for buttonMap; showOnclickReward compares them by reference, so callers must pass these
	 * same fields.
	 */
	private String PAYREWARD = "PAYREWARD";
	private String SENDREWARD = "SENDREWARD";
	private String SHAREREWARD = "SHAREREWARD";
	private Map<String,TextView> buttonMap = new HashMap<String,TextView>();
	
	@Override
	protected View getContentView() {
		return new RewardRecordView(mContext);
	}

	@Override
	protected void initViews() {
		rewardRecordView=(RewardRecordView) mView;
	}

	@Override
	protected void initListeners() {
		rewardRecordView.getPayTextView().setOnClickListener(this);
		rewardRecordView.getSendTextView().setOnClickListener(this);
		rewardRecordView.getShareTextView().setOnClickListener(this);
		
	}

	@Override
	protected void initDatas() {
		friendService = new FriendService();
		full_friendList = InviteActivity.fullFriends;
		payTextView = rewardRecordView.getPayTextView();
		sendTextView = rewardRecordView.getSendTextView();
		shareTextView = rewardRecordView.getShareTextView();
		 
		buttonMap.put(PAYREWARD, payTextView);
		buttonMap.put(SENDREWARD, sendTextView);
		buttonMap.put(SHAREREWARD, shareTextView);
		
		// With "SerialFbRank" the tabs stay visible and share records are fetched; with any other
		// value the tabs are hidden and send records are shown instead.
		String activitycode = EfunResourceUtil.findStringByName(mContext, "efun_invite_cmd_rank_activitycode");
		if(!activitycode.equals("SerialFbRank"))
		{
			payTextView.setVisibility(View.GONE);
			sendTextView.setVisibility(View.GONE);
			shareTextView.setVisibility(View.GONE);
		}
		
		if(activitycode.equals("SerialFbRank"))
		{
			findRewardRecord();
		}else
		{
			// sendRecordsPending is still true when initDatas runs, so this branch always fetches.
			if(sendRecordsPending){
				findSendReward();
			}else 
			{
				initAdapter(SendRewardTag);
			}
		}
		// The share tab is highlighted at start in both cases, including when send records are
		// what gets loaded.
		showOnclickReward(SHAREREWARD);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v == sendTextView) {
			showOnclickReward(SENDREWARD);
			if(sendRecordsPending){
				findSendReward();
			}else 
			{
				initAdapter(SendRewardTag);
			}	
		}else if(v == shareTextView) {
			showOnclickReward(SHAREREWARD);
			initAdapter(shareTag);
		}else if(v == payTextView) {
			showOnclickReward(PAYREWARD);
			if(payRecordsPending)
			{
				// This path shows the dialog before the call, whereas findSendReward shows it
				// itself.
				dialog.show();
				findPayReward();
			}else{
				initAdapter(PayRewardTag);
			}
			
		}
			
	}
	
	public void findPayReward()
	{
		friendService.getFindPayRewardRecord(mContext, full_friendList, new EfunCommandCallBack() {
			
			@Override
			public void cmdCallBack(EfunCommand arg0) {
				dialog.dismiss();
				// The cast assumes the service calls back with a GetPayRewardRecordCmd.
				GetPayRewardRecordCmd cmd = (GetPayRewardRecordCmd) arg0;
				GetPayFriendPayResponse friendPayResponse = cmd.getResponseObj();
				 // Only code "1000" counts as success. Any other code leaves payRecordsPending true
				 // and the list unchanged, after the dialog has already been dismissed.
				 if ("1000".equals(friendPayResponse.getCode())) {
					 RewardList rewardList = friendPayResponse
								.getRewardList();
					 // Records are appended, not replaced; clearing the pending flag stops later
					 // taps from fetching and appending the same records again.
					 full_friendList.getRewards().getPayRewardList().addAll(rewardList.getPayRewardList());
					 payRecordsPending = false;
					 
					 initAdapter(PayRewardTag);
				 }
					
				
			}
		});
	}
	
	private void findSendReward(){
		dialog.show();
		friendService.getFindSendRewardRecord(mContext, full_friendList, new EfunCommandCallBack() {
			
			@Override
			public void cmdCallBack(EfunCommand arg0) {
				dialog.dismiss();
				GetSendRewardRecordCmd cmd = (GetSendRewardRecordCmd) arg0;
				RewardRecord rewardRecord = cmd.getResponseObj();

				RewardList rewardList = rewardRecord.getRewardList();
				// As with pay records, only code "1000" clears the pending flag and fills the
				// list; any other code leaves the flag set so the next tap retries.
				if ("1000".equals(rewardRecord.getCode())) {
					full_friendList.getRewards().getSendRewardList().addAll(rewardList.getSendRewardList());
					 sendRecordsPending = false;
					 initAdapter(SendRewardTag);
				}	
			}
		});
	}
	
	/**
	 * Share records have no pending flag; this fetch runs only from initDatas, and a share tap
	 * just rebuilds the adapter from what is already loaded.
	 */
	private void findRewardRecord()
	{
		dialog.show();
		friendService.getFindRewardRecord(mContext, full_friendList, new EfunCommandCallBack() {
			
			@Override
			public void cmdCallBack(EfunCommand arg0) {
				dialog.dismiss();
				GetFBShareRewardRecordCmd cmd = (GetFBShareRewardRecordCmd) arg0;
				RewardRecord rewardRecord = cmd.getResponseObj();
				if ("1000".equals(rewardRecord.getCode())) {
					RewardList rewardList = rewardRecord.getRewardList();
					full_friendList.getRewards().getShareRewardList().addAll(rewardList.getShareRewardList());
					initAdapter(shareTag);	
				}		
			}
		});
	}
	
	/**
	 * The parameter hides the static shareTag, so whichever tag is passed is used; a new adapter
	 * is built on every call.
	 */
	public void initAdapter(String shareTag)
	{
		listView = rewardRecordView.getListView();
		RewardAdapter adapter = new RewardAdapter(mContext, full_friendList,shareTag);
		listView.setAdapter(adapter);
	}
	 
	
	private void showOnclickReward(String rewardName){
		
        for (Map.Entry<String, TextView> entry : buttonMap.entrySet()) {
        	// Reference comparison works because every caller passes one of the same String fields
        	// used as keys, so only the tapped tab gets the true background.
        	if(entry.getKey() != rewardName){
        		entry.getValue().setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "com_talnora_invite_activity_main_head_three_reward"));
        	}else{
        		entry.getValue().setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "com_talnora_invite_activity_main_head_three_reward_true"));
        	}
        }
	}
}
