/*
 * Shows the user's invitable friends in a grid, lets the user select all of them or clear the
 * selection, sends invites, and records who was invited both in a locally stored JSON map keyed by
 * uid and through a submit call. initDatas takes the shared FullFriends from InviteActivity and
 * starts an asynchronous fetch; only its success callback builds the left list, the adapter and
 * the click listeners. Within FullFriends, the invite list holds the current selection, the left
 * list holds friends not yet invited, and the already-invited list holds the friends of the invite
 * just sent.
 */
package com.talnora.invite.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.invite.adapter.InvitableFriendsAdapter;
import com.talnora.invite.entity.FacebookFriend;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.service.FriendService;
import com.talnora.invite.ui.view.InvitefriendView;
import com.talnora.invite.ui.view.adapterview.InviteAdapterView;
import com.talnora.invite.ui.view.base.BaseButtonView;
import com.talnora.invite.utils.DataUtils;
import com.talnora.invite.utils.FBControls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InviteFragment extends BaseFragment {
	private String TAG = "InviteFragment";
	private InvitefriendView invitefriendView;
	private InviteAdapterView inviteAdapterView;
	private GridView gridView;
	private InvitableFriendsAdapter invitableFriendsAdapter;
	private FullFriends full_friendList;
	private BaseButtonView inivteBtn;
	private FriendService fService;
	private ImageView selectALL_img;
	/**
	 * Tracks the select-all toggle; it flips only when the invitable list is non-null and
	 * non-empty.
	 */
	private boolean isSelectAll = false;
	@Override
	protected View getContentView() {
		return new InvitefriendView(mContext);
	}
	@Override
	protected void initViews() {
		invitefriendView = (InvitefriendView) mView;
		inviteAdapterView = new InviteAdapterView(mContext);
		
	}
	@Override
	protected void initListeners() {
		
	}
	@Override
	protected void initDatas() {
		fService = new FriendService();
		full_friendList = InviteActivity.fullFriends;
		// Grid, button and image listeners are attached only in the fetch's success callback, so
		// onClick cannot be reached before those fields are set.
		findInvitableFriends();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EfunLogUtil.logI(TAG, "[InviteFragment onCreate]");
	}
	private void initData()
	{
		// The view's iHeight is handed to the adapter as it stands.
		int hegith = invitefriendView.iHeight;
		invitableFriendsAdapter = new InvitableFriendsAdapter(full_friendList, getActivity(), hegith);
		gridView = invitefriendView.getGridView();
		inivteBtn = invitefriendView.getInvitebtn();
		inivteBtn.setOnClickListener(this);
		selectALL_img = invitefriendView.getImageView();
		selectALL_img.setOnClickListener(this);
		gridView.setAdapter(invitableFriendsAdapter);
	} 
	private void initView()
	{
		
	}
	/**
	 * Appends every fetched friend to the left list without clearing it first, then empties the
	 * selection so no earlier choice carries over to the new list.
	 */
	private void initLeftInvitableFriend()
	{
	 
		for(FacebookFriend friend : full_friendList.getInvitableFriends().getInvitableFriendList())
		{
			full_friendList.getInvitableFriends().getLeftInvitableFriend().add(friend);
		}
		full_friendList.getInvitableFriends().getInviteList().clear();
	 
	}
	private void findInvitableFriends()
	{
		EfunLogUtil.logI(TAG, "[InviteFragment findInvitableFriends]");
		// The dialog is dismissed in the list callback; the error callback only logs and shows a
		// toast.
		showDialog();
		fService.findInvitableFriends(mContext, full_friendList, new FriendService.FBServiceListener() {
			
			@Override
			public void onComplete(List<FacebookFriend> values) {
				dismiss();
				
				// The fetched list must be stored before initLeftInvitableFriend, which copies
				// from it, and before initData, which builds the adapter over it.
				full_friendList.setInvitableFriends(values);
				initLeftInvitableFriend();
				full_friendList.getInvitableFriends().getLeftInvitableFriend().size(); 
				initData();
			}
			
			@Override
			public void onComplete(FacebookFriend values) {
				
			}
			
			@Override
			public void onComplete(String error) {
				// Any exception from showing the toast, for instance when the fragment no longer
				// has an activity, is caught and printed.
				try {
					EfunLogUtil.logI(TAG, "[InviteFragment findInvitableFriends onComplete error]");
					Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}
	public void onClick(View v)
	{
		// Views are matched by reference against the fields saved in initData.
		if(v == selectALL_img)
		{	
			// The checked image is set before the checks, so with no invitable friends it stays
			// checked; otherwise the branch below sets it to match the new toggle state.
			changeSelectAllImage(true);
			EfunLogUtil.logI(TAG, "[InviteFragment onClick] selectall");
			if(full_friendList.getInvitableFriends().getInvitableFriendList() == null)
			{
				Toast.makeText(getActivity(), FBControls.instance().createString(getActivity(), "com_talnora_invite_invite_warnning_no_invitable_friend"), Toast.LENGTH_SHORT).show();
			}else if (full_friendList.getInvitableFriends().getInvitableFriendList().isEmpty()){
				Toast.makeText(getActivity(), FBControls.instance().createString(getActivity(), "com_talnora_invite_invite_warnning_no_invitable_friend"), Toast.LENGTH_SHORT).show();
			}
			
			else{
				
				if(isSelectAll)
				{		
					deSelectAll();
					isSelectAll = false;
					changeSelectAllImage(false);
				}
				else{
					selectAll();
					isSelectAll = true;
					changeSelectAllImage(true);
				}
			}
			
		}else if(v == inivteBtn)
		{
			 
			EfunLogUtil.logI(TAG, "[InviteFragment onClick] invite");
			// Invites are sent only when at least one friend is selected; otherwise a warning
			// toast asks for a selection.
			if(!full_friendList.getInvitableFriends().getInviteList().isEmpty())
			{
				sendInvite();
			}
			else
				Toast.makeText(getActivity(), FBControls.instance().createString(getActivity(), "com_talnora_invite_invite_warnning_select_friend"), Toast.LENGTH_LONG).show();
			 
		}
	}
	private void changeSelectAllImage(boolean isSelectAll)
	{
		if(isSelectAll)
		{
			selectALL_img.setImageResource(EfunResourceUtil.findDrawableIdByName(getActivity(), "com_talnora_invite_activity_main_head_invite_check_btn_true"));
		}else
			selectALL_img.setImageResource(EfunResourceUtil.findDrawableIdByName(getActivity(), "com_talnora_invite_activity_main_head_invite_check_btn_false"));
	}
	
	/**
	 * Clears the selected flag on every left friend and empties the invite list, then sets the
	 * same adapter again so the grid redraws with the new flags.
	 */
	private void deSelectAll()
	{
		for(FacebookFriend friend :full_friendList.getInvitableFriends().getLeftInvitableFriend())
		{
			 friend.setSelected(false);
		}
		full_friendList.getInvitableFriends().getInviteList().clear();
		gridView.setAdapter(invitableFriendsAdapter);
	}
	/**
	 * The contains check, which relies on FacebookFriend's equals, keeps the invite list free of
	 * duplicates when some friends were already selected.
	 */
	private void selectAll()
	{
		for(FacebookFriend friend :full_friendList.getInvitableFriends().getLeftInvitableFriend())
		{
			 friend.setSelected(true);
			 if(!full_friendList.getInvitableFriends().getInviteList().contains(friend))
				 full_friendList.getInvitableFriends().getInviteList().add(friend);
		}
		// Setting the same adapter again makes the grid redraw with the updated selected flags.
		gridView.setAdapter(invitableFriendsAdapter);
	}
	
	
	private void sendInvite()
	{
		// On success the selection is copied into the already-invited list and removed from the
		// left list, then saved and submitted, and only then cleared by refreshListView;
		// submitInvitedList reads the already-invited list, so that order must hold.
		fService.inviteFriends(getActivity(), full_friendList.getInvitableFriends().getInviteList(), new FriendService.FBServiceListener() {
			
			@Override
			public void onComplete(String error) {
				// On error only a log line is written; the selection and left list stay as they
				// were.
				EfunLogUtil.logI(TAG, "[InviteFragment onClick] invite error: " + error);
			}
			
			@Override
			public void onComplete(List<FacebookFriend> values) { 
				 full_friendList.getInvitableFriends().getAlreadyInviteList().addAll(full_friendList.getInvitableFriends().getInviteList());
				 EfunLogUtil.logI(TAG, "[InviteFragment onComplete] already size" + full_friendList.getInvitableFriends().getAlreadyInviteList().size());
				
				 full_friendList.getInvitableFriends().getLeftInvitableFriend().removeAll(full_friendList.getInvitableFriends().getInviteList());
				 EfunLogUtil.logI(TAG, "[InviteFragment onComplete] left size" + full_friendList.getInvitableFriends().getLeftInvitableFriend().size());
				 submitInvitedList(full_friendList);
				 refreshListView();
			}
			
			@Override
			public void onComplete(FacebookFriend values) {
				
			}
		});
	}
	
	/**
	 * First reloads the stored map from the local JSON, then merges the just-invited friends into
	 * the uid's list. Example: stored fbids A and B for this uid and just-invited B and C give a
	 * submit list of C and a stored list A, B, C. When there is no stored JSON or the stored
	 * invited list is empty, the uid maps straight to the just-invited list and all of it is
	 * submitted.
	 */
	protected void submitInvitedList(FullFriends friendList)
	{
		  getLocalFileInvitedFriends();
		 
		  Map<String,List<FacebookFriend>> mapToSave = null;
		  List<FacebookFriend> submitList = null;
		  if(!EfunStringUtil.isEmpty(DataUtils.getInviteListJsonToLocalFriendList(getActivity()))
				  && !DataUtils.friendListIsNULLOrEmpty(full_friendList.getLocalInvitedFriendList().getInvitedlist()))
		  {
			  Map<String,List<FacebookFriend>> inviteMap = full_friendList.getLocalInvitedFriendList().getMap();
			  List<FacebookFriend> local_inviteList = inviteMap.get(uid);	
			  List<FacebookFriend> final_addList = new ArrayList<FacebookFriend>();
			  
			  // Matching is done on fbid strings, not object identity, because stored friends are
			  // rebuilt from JSON.
			  List<String> local_InvitedFbid = new ArrayList<String>();
			  for(int i = 0; i < local_inviteList.size();i++)
			  {
				  local_InvitedFbid.add(local_inviteList.get(i).getFbid());
			  }
			  
			  // add only the newly invited friends that are not stored locally yet
			  for(int i = 0 ; i < friendList.getInvitableFriends().getAlreadyInviteList().size(); i++)
			  {
				  FacebookFriend temp = friendList.getInvitableFriends().getAlreadyInviteList().get(i);
				  if(!local_InvitedFbid.contains(temp.getFbid()))
				  {
					  final_addList.add(temp);
					  local_inviteList.add(temp);
				  }	
			  }
			  
			  submitList = final_addList;
			  inviteMap.put(uid, local_inviteList);
			  mapToSave = inviteMap;
			  
		  }else{
			  EfunLogUtil.logI(TAG, "[InviteFragment submitInvitedList]  create jason");
			  Map<String,List<FacebookFriend>> inviteMap = full_friendList.getLocalInvitedFriendList().getMap();
			  // The map holds the already-invited list object itself, not a copy of it.
			  inviteMap.put(uid, friendList.getInvitableFriends().getAlreadyInviteList());
			  submitList = friendList.getInvitableFriends().getAlreadyInviteList();
			  mapToSave = inviteMap;
		  }
		  // The submit list, holding only the newly added friends in the merge branch, is stored
		  // on friendList before friendList is passed to submitInviteFriendList.
		  friendList.getInvitableFriends().setSubmitList(submitList);
		  // The JSON is written here, before refreshListView later clears the already-invited list
		  // that the map may refer to.
		  saveInvitedMapToLocalFile(mapToSave);
		  
		  fService.submitInviteFriendList(getActivity(),friendList,
					new EfunCommandCallBack() {

						@Override
						public void cmdCallBack(EfunCommand arg0) {
							// The success toast appears for any callback; the command's result is
							// not inspected.
							Toast.makeText(getActivity(), FBControls.instance().createString(getActivity(), "com_talnora_invite_invite_response_invite_success"), Toast.LENGTH_LONG).show();
						}
					});
	}
	
	/**
	 * Serializes the whole map, including lists stored under other uids, and hands the JSON to
	 * DataUtils to store.
	 */
	private void saveInvitedMapToLocalFile(Map<String,List<FacebookFriend>> _mapToSave)
	{
		  String jsonToSave = DataUtils.createJsonFromMap(_mapToSave);
		  EfunLogUtil.logI(TAG, "[InviteFragment submitInvitedList]  jsonToSave: " + jsonToSave);
		  DataUtils.saveInviteListJsonToLocalFriendList(getActivity(),jsonToSave);
	}
	
	
	/**
	 * Replaces the in-memory local invited map with the one parsed from the stored JSON, so the
	 * merge in submitInvitedList starts from what is on disk.
	 */
	private void getLocalFileInvitedFriends() {
		EfunLogUtil.logI(TAG, "[InviteFragment getLocalFileInvitedFriends]" );
		String localJson = DataUtils.getInviteListJsonToLocalFriendList(getActivity()); 
		EfunLogUtil.logI(TAG, "[InviteFragment getLocalFileInvitedFriends] localJson: " + localJson );
		Map<String,List<FacebookFriend>>  friendsMap = DataUtils.getFriendListMapFromLocalJson(localJson);
		full_friendList.getLocalInvitedFriendList().setMap(friendsMap);
		
		
	}
	
	
	
	 
	/**
	 * Empties the selection and the already-invited list so the next invite starts fresh, then
	 * resets the adapter so the grid redraws over the reduced left list.
	 */
	private void refreshListView() {
		full_friendList.getInvitableFriends().getInviteList().clear();
		full_friendList.getInvitableFriends().getAlreadyInviteList().clear();
		gridView.setAdapter(invitableFriendsAdapter);
	}
}
