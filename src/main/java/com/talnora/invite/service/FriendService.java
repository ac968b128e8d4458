/*
 * Forwards invite-screen operations to FriendDao, GameDao or FBUtils, passing a constant that
 * picks the operation, and logs each call under one tag. Facebook friend lookups and invites
 * report through FBServiceListener. Server reads and submissions report through
 * EfunCommandCallBack, with a FullFriends object carrying the request data. The one static helper
 * looks up a friend by fbid in the leaderboard list held by a FullFriends.
 */
package com.talnora.invite.service;

import android.content.Context;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.invite.dao.FriendDao;
import com.talnora.invite.dao.GameDao;
import com.talnora.invite.entity.FacebookFriend;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.utils.FBUtils;

import java.util.List;

public class FriendService {
	
	private static String TAG="efun_FriendService";

	/**
	 * Three overloads let one listener receive the player's own profile, a friend list, or an
	 * error message; which one fires is decided by the caller of the listener.
	 */
	public interface FBServiceListener{
		public void onComplete(FacebookFriend myself);
		public void onComplete(List<FacebookFriend> friends);
		public void onComplete(String errorMessage);
	}
	
	/**
	 * Each FriendService builds its own DAO pair when it is constructed.
	 */
	private FriendDao fdao = new FriendDao();
	private GameDao gdao = new GameDao();
	
	/**刷新自己数据*/
	public void findMe(FBServiceListener listener) {
		EfunLogUtil.logI(TAG, "[FriendService findMe]");
		
		// The constant tells getEfunFbFriend to fetch the player's own record instead of a
		// friend's.
		fdao.getEfunFbFriend(FriendDao.CONSTANT_FBFRIEND_ID_ME,
				listener);
		
	}
	
	/**
	 * 好友排行榜数据
	 * */
	public void findFriends(Context context,FullFriends fullFriends,FBServiceListener listener) {
		EfunLogUtil.logI(TAG, "[FriendService findFriends]");
		// findFriends and findInvitableFriends call the same DAO method and differ only in the
		// constant passed, which selects leaderboard friends or invitable friends.
		fdao.getEfunFbFriends(
				context,
				fullFriends,
				FriendDao.CONSTANT_FBFRIEND_ID_FRIENDS, listener);
		
	}
	
	/**
	 * 可邀请好友
	 * */
	public void findInvitableFriends(Context context,FullFriends fullFriends,FBServiceListener listener) {
		EfunLogUtil.logI(TAG, "[FriendService findInvitableFriends]");
		fdao.getEfunFbFriends(context,
				fullFriends,
				FriendDao.CONSTANT_FBFRIEND_ID_INVITABLE, listener);
		
		
	}
	/*
	 * 提交好友列表
	 * */
	public void submitFriendList(Context context,FullFriends _fullFriends,EfunCommandCallBack callback) {
		EfunLogUtil.logI(TAG, "[FriendService submitFriendList]");
		gdao.submit(context,GameDao.CONSTANT_GAMESERVICE_SUBMIT_TYPE_FRIENDLIST,
				_fullFriends,callback);
		
	}
	/**
	 * 获取排行榜 数据
	 * */
	public void getLeaderBoard(Context context,FullFriends _fullFriendList,EfunCommandCallBack callback) {
		EfunLogUtil.logI(TAG, "[FriendService getLeaderBoard]");
		// GameDao.find takes (context, data, type, callback), whereas GameDao.submit takes
		// (context, type, data, callback); keep this argument order when adding calls.
		gdao.find(context,_fullFriendList, GameDao.CONSTANT_GAMESERVICE_FIND_TYPE_LEADERBOARD, callback);
		
	}
	
public void getFindRewardRecord(Context context,FullFriends _fullFriendList,EfunCommandCallBack callback) {
		
		// This and the next four lookups log the same text as getLeaderBoard, so their log lines
		// cannot be told apart; only the type constant differs.
		EfunLogUtil.logI(TAG, "[FriendService getLeaderBoard]");
		gdao.find(context,_fullFriendList,GameDao.CONSTANT_GAMESERVICE_FIND_TYPE_REWARDRECORD, callback);
		
	}

public void getFindSendRewardRecord(Context context,FullFriends _fullFriendList,EfunCommandCallBack callback) {
	
	EfunLogUtil.logI(TAG, "[FriendService getLeaderBoard]");
	gdao.find(context,_fullFriendList,GameDao.CONSTANT_GAMESERVICE_FIND_TYPE_SENDREWARDRECORD, callback);
	
}
public void getFindPayRewardRecord(Context context,FullFriends _fullFriendList,EfunCommandCallBack callback) {
	
	EfunLogUtil.logI(TAG, "[FriendService getLeaderBoard]");
	gdao.find(context,_fullFriendList,GameDao.CONSTANT_GAMESERVICE_FIND_TYPE_PAYREWARDRECORD, callback);
	
}
public void getFacebookID(Context context,FullFriends _fullFriendList,EfunCommandCallBack callback) {
	
	EfunLogUtil.logI(TAG, "[FriendService getLeaderBoard]");
	// The Facebook ID and Facebook pay lookups go through find with constants whose names carry a
	// LINESHARE prefix.
	gdao.find(context,_fullFriendList,GameDao.CONSTANT_GAMESERVICE_LINESHARE_TYPE_FACEBOOKID, callback);
	
}
public void getFacebookPay(Context context,FullFriends _fullFriendList,EfunCommandCallBack callback) {
	
	EfunLogUtil.logI(TAG, "[FriendService getLeaderBoard]");
	gdao.find(context,_fullFriendList,GameDao.CONSTANT_GAMESERVICE_LINESHARE_TYPE_FACEBOOKPAY, callback);
	
}
	
	
	public void inviteFriends(Context context,List<FacebookFriend> inviteList,FBServiceListener listener){
		EfunLogUtil.logI(TAG, "[FriendService inviteFriends]");
		// Invites go through FBUtils instead of a DAO, and the listener gets the outcome.
		FBUtils.inviteFriends(context, listener,inviteList);
	}
	
	/**
	 * 提交邀请好友 到服务器
	 * */
	public void submitInviteFriendList(Context context,FullFriends _fullFriends,EfunCommandCallBack callback) {
		
		EfunLogUtil.logI(TAG, "[FriendService submitInviteFriendList]");
		gdao.submit(context,GameDao.CONSTANT_GAMESERVICE_SUBMIT_TYPE_INVITELIST,
				_fullFriends,callback);
		
	}

	/**获取所有奖励 帖群礼包Or帖群王礼包Or收到的礼物*/
	public void getRewardList(Context context,FullFriends _fullFriendList,EfunCommandCallBack callback) {
		EfunLogUtil.logI(TAG, "[FriendService getReward]");
		gdao.find(context,_fullFriendList, GameDao.CONSTANT_GAMESERVICE_FIND_TYPE_REWARDLIST, callback);
	}
	/**赠送好友礼物*/
	public void sendGift(final Context context,final FullFriends fullFriend,final EfunCommandCallBack callback) {
		EfunLogUtil.logI(TAG, "[FriendService sendGift]");
		gdao.submit(
				context,
				GameDao.CONSTANT_GAMESERVICE_GIFT_TYPE_SEND,
				fullFriend, 
				callback);
	}

	/**
	 * 根据fbid找到人物
	 * @param fullFriend
	 * @param fbid
	 * @return
	 */
	public static FacebookFriend findFacebookFriendByFbid(FullFriends fullFriend, String fbid) {
		
		// Linear search over the leaderboard's sort list, returning the first friend whose fbid
		// matches. It returns null when the list is empty or nothing matches; for example,
		// searching ["a","b"] for "c" runs two checks and returns null. A null fbid argument never
		// matches, but an entry whose own fbid is null throws on equals.
		for(int i=0;i<fullFriend.getLeaderBoardFriends().getSortList().size();i++){
			FacebookFriend f = (FacebookFriend) fullFriend.getLeaderBoardFriends().getSortList().get(i);
			
			if(f.getFbid().equals(fbid)){
				
				return f;
			}
		}
		return null;
	}

	/**领取帖群王礼包*/
	public void claimDefaultReward(Context context,FullFriends fullFriend,EfunCommandCallBack callback) {
		EfunLogUtil.logI(TAG, "[FriendService claimDefaultReward]");
		
		// The claim and send methods differ only in the GameDao type constant passed to submit;
		// the server response comes back through callback.
		gdao.submit(
				context,
				GameDao.CONSTANT_GAMESERVICE_GIFT_TYPE_RECEIVE_DEFAULT,
				fullFriend,
				callback);
	}
	
	/**领取邀请好友礼包*/
	public void claimInviteReward(Context context,FullFriends fullFriend,EfunCommandCallBack callback) {
		EfunLogUtil.logI(TAG, "[FriendService claimInviteReward]");
		
		gdao.submit(
				context,
				GameDao.CONSTANT_GAMESERVICE_GIFT_TYPE_RECEIVE_INVITE,
				fullFriend, 
				callback);
		
	}
	
	/**领取好友礼物*/
	public void claimReceivedReward(Context context,FullFriends fullFriend,EfunCommandCallBack callback) {
		EfunLogUtil.logI(TAG, "[FriendService claimReceivedReward]");
		gdao.submit(
				context,
				GameDao.CONSTANT_GAMESERVICE_GIFT_TYPE_RECEIVE_GIFT,
				fullFriend, 
				callback);
			
	}
	
	/**领取FB分享礼物*/
	public void claimFBShareReward(Context context,FullFriends fullFriend,EfunCommandCallBack callback) {
		// The FB share, LINE share and Facebook pay claims all log "claimReceivedReward"; the
		// constant passed to submit is what tells them apart.
		EfunLogUtil.logI(TAG, "[FriendService claimReceivedReward]");
		
		gdao.submit(
				context,
				GameDao.CONSTANT_GAMESERVICE_FBSHARE_TYPE_RECEIVE_GIFT,
				fullFriend, 
				callback);
			
	}
	
	/**领取line分享礼物*/
	public void claimLineShareReward(Context context,FullFriends fullFriend,EfunCommandCallBack callback) {
		EfunLogUtil.logI(TAG, "[FriendService claimReceivedReward]");
		gdao.submit(
				context,
				GameDao.CONSTANT_GAMESERVICE_LINESHARE_TYPE_RECEIVE_GIFT,
				fullFriend, 
				callback);
			
	}
	
	/**领取FacebookPay礼物*/
	public void claimFacebookPayReward(Context context,FullFriends fullFriend,EfunCommandCallBack callback) {
		EfunLogUtil.logI(TAG, "[FriendService claimReceivedReward]");
		gdao.submit(
				context,
				GameDao.CONSTANT_GAMESERVICE_LINESHARE_TYPE_RECEIVE_FACEBOOKPAY,
				fullFriend, 
				callback);
			
	}
	
}
