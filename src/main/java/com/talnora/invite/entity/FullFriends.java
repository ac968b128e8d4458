/*
 * Holds the shared state of the invite screens for one player uid: the player, Facebook and
 * invitable friends, the invite selection, the leaderboard, rewards, and the friend or reward a
 * request is about. Adapters and requests read and change the same lists in place, so most getters
 * hand out live references. The two inner, non-static classes use the outer uid as a key: one
 * builds the on-device JSON, and the other looks up invited friends.
 */
package com.talnora.invite.entity;

import android.content.Context;

import com.talnora.invite.utils.DataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the invite screen knows about the player (uid, "me") and its friends: Facebook
 * friends, invitable friends and the invite selection, the leaderboard, gifts and rewards, and the
 * reward or friend a request is about.
 */
public class FullFriends {
	private final String uid;
	/**
	 * giftToFriend and receivedReward name the target of the next request and must be set before
	 * it is sent.
	 */
	private FacebookFriend me, giftToFriend;
	private Reward defaultReward, inviteReward, receivedReward;
	private final RewardList rewards = new RewardList();
	private FBFriends fbFriends = new FBFriends(new ArrayList<FacebookFriend>());
	private final List<FacebookFriend> increasedFriendList = new ArrayList<FacebookFriend>();
	private final InvitableFriends invitableFriends = new InvitableFriends();
	private final LeaderBoardFriends leaderBoardFriends = new LeaderBoardFriends();
	private final RewardFriends rewardFriends = new RewardFriends();
	private final LocalInvitedFriendList localInvitedFriendList = new LocalInvitedFriendList();

	/**
	 * The context is not kept.
	 */
	public FullFriends(Context context, String uid) {
		this.uid = uid;
	}

	public String getUid() { return uid; }
	public FacebookFriend getMe() { return me; }
	public void setMes(FacebookFriend me) { this.me = me; }
	public FacebookFriend getGiftToFriend() { return giftToFriend; }
	public void setGiftToFriend(FacebookFriend giftToFriend) { this.giftToFriend = giftToFriend; }
	public RewardList getRewards() { return rewards; }
	public Reward getDefaultReward() { return defaultReward; }
	public void setDefaultReward(Reward defaultReward) { this.defaultReward = defaultReward; }
	public Reward getInviteReward() { return inviteReward; }
	public void setInviteReward(Reward inviteReward) { this.inviteReward = inviteReward; }
	public Reward getReceivedReward() { return receivedReward; }
	public void setReceivedReward(Reward receivedReward) { this.receivedReward = receivedReward; }
	public FBFriends getFbFriends() { return fbFriends; }
	/**
	 * Replaces the wrapper, so a caller still holding the old FBFriends keeps the old list.
	 */
	public void setFbFriends(List<FacebookFriend> friends) { fbFriends = new FBFriends(friends); }
	public List<FacebookFriend> getIncreasedFriendList() { return increasedFriendList; }
	public void clearIncreasedFriendList() { increasedFriendList.clear(); }
	public InvitableFriends getInvitableFriends() { return invitableFriends; }
	/**
	 * Only the full invitable list is replaced; the leftover, invite, already-invited and submit
	 * lists keep their contents.
	 */
	public void setInvitableFriends(List<FacebookFriend> friends) { invitableFriends.invitableFriendList = friends; }
	public LeaderBoardFriends getLeaderBoardFriends() { return leaderBoardFriends; }
	/**
	 * The sorted list is not rebuilt here; call sort afterwards.
	 */
	public void setLeaderBoardFriends(List<FacebookFriend> friends) { leaderBoardFriends.friendListFromServer = friends; }
	public RewardFriends getRewardFriends() { return rewardFriends; }
	public LocalInvitedFriendList getLocalInvitedFriendList() { return localInvitedFriendList; }

	/** The Facebook friends as the JSON kept on the device (uid → friends). */
	public LocalfileFriends getLocalfileFriends() {
		// A new view each call; its JSON is built when asked, from whatever fbFriends holds then.
		return new LocalfileFriends();
	}

	public class LocalfileFriends {
		public String getJsondata() {
			// With uid "42", the map has one key, "42", whose value is the current friend list.
			return DataUtils.createJsonFromMap(Collections.singletonMap(uid, fbFriends.getFriendlist()));
		}

		@Override
		public String toString() {
			return getJsondata();
		}
	}

	public static class InvitableFriends {
		private List<FacebookFriend> invitableFriendList = new ArrayList<FacebookFriend>();
		private final List<FacebookFriend> leftInvitableFriend = new ArrayList<FacebookFriend>();
		private final List<FacebookFriend> inviteList = new ArrayList<FacebookFriend>();
		private final List<FacebookFriend> alreadyInviteList = new ArrayList<FacebookFriend>();
		/**
		 * submitList, unlike the other lists here, can be swapped wholesale through setSubmitList.
		 */
		private List<FacebookFriend> submitList = new ArrayList<FacebookFriend>();

		public List<FacebookFriend> getInvitableFriendList() { return invitableFriendList; }
		public List<FacebookFriend> getLeftInvitableFriend() { return leftInvitableFriend; }
		public List<FacebookFriend> getInviteList() { return inviteList; }
		public List<FacebookFriend> getAlreadyInviteList() { return alreadyInviteList; }
		public List<FacebookFriend> getSubmitList() { return submitList; }
		public void setSubmitList(List<FacebookFriend> submitList) { this.submitList = submitList; }
	}

	public static class LeaderBoardFriends {
		private List<FacebookFriend> friendListFromServer = new ArrayList<FacebookFriend>();
		private final List<FacebookFriend> sortList = new ArrayList<FacebookFriend>();

		public List<FacebookFriend> getFriendListFromServer() { return friendListFromServer; }
		@SuppressWarnings("rawtypes")
		public List getSortList() { return sortList; }

		/** The server's entries other than me, highest score first. */
		public void sort(FacebookFriend me) {
			// Rebuilt from scratch on each call; a null me keeps every entry.
			sortList.clear();
			for (FacebookFriend friend : friendListFromServer) {
				if (me == null || !friend.getFbid().equals(me.getFbid())) {
					sortList.add(friend);
				}
			}
			// Subtracting a from b sorts descending, so scores 5, 9, 7 come out 9, 7, 5. The sort
			// is stable, so equal scores keep server order.
			Collections.sort(sortList, (a, b) -> b.getScore() - a.getScore());
		}
	}

	public static class RewardFriends {
		private final List<FacebookFriend> sendGiftFriendList = new ArrayList<FacebookFriend>();

		public List<FacebookFriend> getSendGiftFriendList() { return sendGiftFriendList; }
	}

	/** The invited friends kept on the device, by uid. */
	public class LocalInvitedFriendList {
		/**
		 * setMap swaps the whole map, so lists fetched before still belong to the old one.
		 */
		private Map<String, List<FacebookFriend>> map = new HashMap<String, List<FacebookFriend>>();

		public Map<String, List<FacebookFriend>> getMap() { return map; }
		public void setMap(Map<String, List<FacebookFriend>> map) { this.map = map; }

		/** This uid's invited friends (empty when none). */
		public List<FacebookFriend> getInvitedlist() {
			List<FacebookFriend> list = map.get(uid);
			// The empty list is not put into the map, so adding to it stores nothing.
			return list == null ? new ArrayList<FacebookFriend>() : list;
		}
	}
}
