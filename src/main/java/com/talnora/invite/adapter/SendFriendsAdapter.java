/*
 * Backs a list of friends to whom a gift can be sent or returned. The constructor joins the
 * Facebook friend list with the leaderboard's sorted list by fbid, copying names over, and sort()
 * orders the matches into the list that getCount, getItem and getView read. Each row shows a
 * picture, a name and one button whose look and click behavior depend on the friend's rebate
 * status. A click stores the friend in the shared FullFriends, shows a shared progress dialog and
 * calls FriendService.sendGift; the callback dismisses the dialog, resets the button, and on code
 * "1000" sets the friend's status to 2.
 */
package com.talnora.invite.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.talnora.invite.entity.FBFriends;
import com.talnora.invite.entity.FacebookFriend;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.service.FriendService;
import com.talnora.invite.task.cmd.SendGiftCmd;
import com.talnora.invite.ui.view.adapterview.SendRewardAdapterView;
import com.talnora.invite.utils.FBControls;
import com.facebook.efun.EfunProfilePictureView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 游戏内好友的赠送/回赠礼物列表
 */
@SuppressLint("ViewHolder")
public class SendFriendsAdapter extends BaseAdapter {
	
	private static String TAG="InvitableFriendsAdapter";
	/**
	 * Static, so the context given to the most recent constructor call is the one every instance
	 * uses for views, toasts and resource lookups.
	 */
	private static Context context;
	private LayoutInflater listContainer;
	/**
	 * Leaderboard friends; entries matched by fbid are renamed in place, so the leaderboard
	 * objects themselves change.
	 */
	private List<FacebookFriend> friendList;
	private DisplayImageOptions options;
	private LinearLayout.LayoutParams params;
	private EfunScreenUtil mScreen;
	private boolean isPortrait;
	/**
	 * Height passed to the constructor; getView derives each row's size from it.
	 */
	int heights;
	private final int rebateStatus=0;
	private FullFriends mFullFriends;
	private FriendService fservice;
	List<FacebookFriend> inGameFriendList=new ArrayList<FacebookFriend>();
	/**
	 * One dialog shared by all rows, shown for each gift request and dismissed in its callback.
	 */
	ProgressDialog dialog=null;
	private Map<String,String> list;
	private FullFriends full_friendList;
	/**
	 * Leaderboard entries that also appear in the Facebook friend list, in the Facebook list's
	 * order.
	 */
	private List<FacebookFriend> sendFriend;
	/**
	 * sendFriend reordered by sort(); this is the only list the adapter methods read.
	 */
	private List<FacebookFriend>  sendFriends;
    public SendFriendsAdapter(FullFriends full_friendList,Context _context, int height) {
		this.fservice = new FriendService();
		this.mFullFriends = full_friendList;
		this.friendList = mFullFriends.getLeaderBoardFriends().getSortList();
		context=_context;
		mScreen = EfunScreenUtil.getInStance((Activity)context);
		isPortrait = mScreen.isPortrait((Activity)context);
		dialog=new ProgressDialog(context);
		dialog.setMessage("Loading...");
		heights=height;
		options=new DisplayImageOptions.Builder().showImageOnLoading(null)
				.showImageForEmptyUri(null)
				.showImageOnFail(EfunResourceUtil.findDrawableIdByName(context, "sample2"))
				.cacheInMemory(true).cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(20)).build();
		// If getFbFriends() returns null, the list stays the empty ArrayList from its field
		// initializer, which leaves sendFriend empty.
		FBFriends fbfs=full_friendList.getFbFriends();
		sendFriend = new ArrayList<FacebookFriend>();
		if(fbfs!=null){
			inGameFriendList = fbfs.getFriendlist();
		}
		// Matches by fbid in nested loops, so a fbid that appears twice on either side adds the
		// leaderboard entry once per pair, and it shows as duplicate rows.
		for (int i = 0; i < inGameFriendList.size(); i++) {
			for (int j = 0; j < friendList.size(); j++) {
				if (inGameFriendList.get(i).getFbid().equals(friendList.get(j).getFbid())) {
					friendList.get(j).setName(inGameFriendList.get(i).getName());					
					sendFriend.add(friendList.get(j));
				}
			}

		}
		// Must run before the adapter is used, since getCount and getItem read sendFriends, which
		// only sort() assigns.
		sort();
		Log.i("sendFriend","sendFriend:"+sendFriend.size());
		for(int j=0;j<sendFriend.size();j++){
			Log.i("sendFriend","sendFriend:"+sendFriend.get(j).getName()+",fbid:"+sendFriend.get(j).getFbid());
		}
	}

	@Override
	public int getCount() {
		// Counts the sorted list, which can be shorter than sendFriend because sort() keeps only
		// statuses 3, 0 and 2.
		return sendFriends.size();
	}
   
	@Override
	public Object getItem(int position) {
		return sendFriends.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id follows the slot, not the friend, when the order
		// changes.
		return position;
	}
	
	public class ViewHolder{
		public  EfunProfilePictureView  fbicon_img;
		public	TextView nameText;
		public  TextView sendReward;
		public ImageView btn_image;;
	}
	
	@Override
	public View getView(final int index, View view, ViewGroup parent) {

		final FacebookFriend friend=sendFriends.get(index);
		ViewHolder viewHolder=null;
		// Only a new row is sized and wired to a holder; recycled rows reuse the holder stored in
		// their tag.
		if(view==null){
			viewHolder=new ViewHolder();
			view=new SendRewardAdapterView(context);
			if(isPortrait){
				// Portrait size is a fraction of the height: with heights 1000, a row is 264 by 90
				// pixels after the int casts truncate.
				view.setLayoutParams(new AbsListView.LayoutParams((int)(heights*0.26411), (int)(heights*0.090049)));
			}else {
				// In landscape, heights 1000 gives 500 by 200.
				view.setLayoutParams(new AbsListView.LayoutParams(heights/2, heights/5));
			}
			viewHolder.fbicon_img=((SendRewardAdapterView)view).inivte_fbicon;
			viewHolder.nameText=((SendRewardAdapterView)view).invite_fbname;
			viewHolder.sendReward=((SendRewardAdapterView)view).send_txt;
			view.setTag(viewHolder);
		}
		else{
			viewHolder=(ViewHolder) view.getTag();
		}
		
	
		viewHolder.nameText.setText(friend.getName());
		Log.i("mojin", ""+viewHolder);
		viewHolder.fbicon_img.setProfileId(friend.getFbid());
		final int rebateStatus = friend.getRebateStatus();
		// Status 3 shows the return button, status 2 shows a disabled sent button, and every other
		// status shows an enabled send button.
		if (rebateStatus == 3){
			final ViewHolder holder = viewHolder;
			setReturnButton(holder,true);
			holder.sendReward.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The service reads the target friend from mFullFriends, so this must be set
					// before sendGift is called.
					mFullFriends.setGiftToFriend(friend);
					// Disables the button while the request runs, so a second tap can't send
					// again; the failure branch enables it again.
					setReturnButton(holder,false);
					dialog.show();
					fservice.sendGift(context, mFullFriends, new EfunCommandCallBack() {
						
						@Override
						public void cmdCallBack(EfunCommand cmd) {
							dialog.dismiss();
							SendGiftCmd sgcmd = (SendGiftCmd) cmd;
							String code = sgcmd.sgResponse.getCode();
							if ("1000".equals(code)) {
								setReturnButton(holder,false);
								Toast.makeText(context, sgcmd.sgResponse.getMessage(), Toast.LENGTH_LONG).show();
								// The clicked friend itself is updated, so a rebuilt row shows
								// the gift as sent.
								friend.setPresenterStatus(2);
								friend.setRebateStatus(2);
							}else {
								setReturnButton(holder,true);
								Toast.makeText(context, sgcmd.sgResponse.getMessage(), Toast.LENGTH_LONG).show();
							}
						}
					});
				}
			});
		}else {
			// No listener is set here; because the button is disabled, a recycled row's old
			// listener doesn't fire.
			if (rebateStatus == 2) {
				setSendButton(viewHolder,true);
			}else {
				setSendButton(viewHolder,false);
				final ViewHolder holder = viewHolder;
			
				viewHolder.sendReward.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mFullFriends.setGiftToFriend(friend);
						// Disables the button during the request; the failure branch below
						// restores the enabled send look.
						setButtonGift(holder,true);
						dialog.show();
						// Blocks taps outside the dialog but lets the back key cancel it.
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(true);
						fservice.sendGift(context, mFullFriends, new EfunCommandCallBack() {
							
							@Override
							public void cmdCallBack(EfunCommand cmd) {
								dialog.dismiss();
								SendGiftCmd sgcmd = (SendGiftCmd) cmd;
								String code = sgcmd.sgResponse.getCode();
								if ("1000".equals(code)) {
									setSendButton(holder,true);
									Toast.makeText(context, sgcmd.sgResponse.getMessage(), Toast.LENGTH_LONG).show();
									// On success the friend's status is set to sent, so a rebuilt
									// row shows the disabled button.
									friend.setRebateStatus(2);
									friend.setPresenterStatus(2);
								}else {
									setSendButton(holder,false);
									Toast.makeText(context, sgcmd.sgResponse.getMessage(), Toast.LENGTH_LONG).show();
								}
							}
						});
					}
				});
				
			}
		}
		
		return view;
	}
	/**
	 * true shows the enabled return button; false shows the disabled sent look, used both while a
	 * return is in flight and after success.
	 */
	private void setReturnButton(ViewHolder _viewHolder,boolean hasSend) {
		Log.i("mojin", ""+_viewHolder);
		if (hasSend) {	
				_viewHolder.sendReward.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "com_talnora_invite_activity_invite_return_reward"));
				_viewHolder.sendReward.setText(createString(context, "efun_invite_leaderboard_retrungift"));
				_viewHolder.sendReward.setEnabled(true);
		}else {
				_viewHolder.sendReward.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "com_talnora_invite_activity_main_already_reward"));
				_viewHolder.sendReward.setText(createString(context, "com_talnora_invite_leaderboard_hassendgift"));
				_viewHolder.sendReward.setEnabled(false);
		}
	}
	/**
	 * true shows the disabled sent button; false shows the enabled send button.
	 */
	private void setSendButton(ViewHolder _viewHolder,boolean hasSend) {
		Log.i("mojin", ""+_viewHolder);
		if (hasSend) {
			
				_viewHolder.sendReward.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "com_talnora_invite_activity_main_already_reward"));
				_viewHolder.sendReward.setText(createString(context, "com_talnora_invite_leaderboard_hassendgift"));
				_viewHolder.sendReward.setEnabled(false);
		}else {
				_viewHolder.sendReward.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "com_talnora_invite_activity_main_fragment_leaderboard_list_sendgift_selecter"));
				_viewHolder.sendReward.setText(createString(context, "com_talnora_invite_leaderboard_sendgift"));
				_viewHolder.sendReward.setEnabled(true);
		}
	}
	/**
	 * Its true branch gives the same disabled sent look as setSendButton(holder, true).
	 */
	private void setButtonGift( ViewHolder _viewHolder,boolean hasSend) {
		Log.i("mojin", ""+_viewHolder);
		if (hasSend) {
				_viewHolder.sendReward.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "com_talnora_invite_activity_main_already_reward"));
				_viewHolder.sendReward.setText(createString(context, "com_talnora_invite_leaderboard_hassendgift"));
				_viewHolder.sendReward.setEnabled(false);
		}else {
				_viewHolder.sendReward.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "com_talnora_invite_activity_invite_return_reward"));
				_viewHolder.sendReward.setText(createString(context, "com_talnora_invite_leaderboard_hassendgift"));
				_viewHolder.sendReward.setEnabled(false);
		}
	}
	/**
	 * Looks up a string resource by name, prefixed with the lowercased language and an underscore
	 * when a language is set. For language "en" and name "x" it reads "en_x"; otherwise it reads
	 * the bare name.
	 */
	public String createString(Context mContext ,String filename) {
		String language=FBControls.instance().getLanguageBean().toLowerCase();
		if (!TextUtils.isEmpty(language)) {
			return EfunResourceUtil.findStringByName(mContext,language+"_"+filename);
		}
		return EfunResourceUtil.findStringByName(mContext, filename);
	}
	/**
	 * Rebuilds sendFriends in three passes over sendFriend: status 3 first, then 0, then 2, with
	 * each group in its original order. Statuses [2, 3, 0, 3, 1] give [3, 3, 0, 2]; the friend
	 * with status 1 gets no row.
	 */
	public void sort() {
		sendFriends=new ArrayList<FacebookFriend>();
		boolean isone = false;
		boolean istwo = false;
		boolean isthree = false;
		// Each iteration flips one flag and continues, so the three turns of the loop run the
		// three passes in order.
		for(int i=0;i<3;i++){
			if (!isone) {
				for(int j=0;j<sendFriend.size();j++){
					if (sendFriend.get(j).getRebateStatus()==3) {
						sendFriends.add(sendFriend.get(j));
					}
				}
				isone = !isone;
				continue;
			}
			if (!istwo) {
				for(int j=0;j<sendFriend.size();j++){
					if (sendFriend.get(j).getRebateStatus()==0) {
						sendFriends.add(sendFriend.get(j));
					}
				}
				istwo = !istwo;
				continue;
			}
			
			if (!isthree) {
				for(int j=0;j<sendFriend.size();j++){
					if (sendFriend.get(j).getRebateStatus()==2) {
						sendFriends.add(sendFriend.get(j));
					}
				}
				isthree = !isthree;
				continue;
			}
			
		}
	}
	

}
