/*
 * Looks up friends for the invite screen: the player from InviteActivity's static fullFriends, or
 * Facebook friends and invitable friends through FBUtils, with results delivered to a listener.
 */
package com.talnora.invite.dao;

import android.content.Context;

import com.talnora.invite.activity.InviteActivity;
import com.talnora.invite.entity.FacebookFriend;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.service.FriendService;
import com.talnora.invite.utils.FBUtils;

import java.util.ArrayList;
import java.util.List;

/** Friends from Facebook: the player itself, its friends, or the friends it can invite. */
public class FriendDao {
	public static final int CONSTANT_FBFRIEND_ID_ME = 0;
	public static final int CONSTANT_FBFRIEND_ID_FRIENDS = 1;
	public static final int CONSTANT_FBFRIEND_ID_INVITABLE = 2;

	public interface FBFriendDaoListener {
		void onComplete(List<FacebookFriend> friends);
	}

	/** The signed-in player as the invite screen bound it. */
	public void getEfunFbFriend(int type, FriendService.FBServiceListener listener) {
		FullFriends fullFriends = InviteActivity.fullFriends;
		listener.onComplete(fullFriends == null ? null : fullFriends.getMe());
	}

	public void getEfunFbFriends(Context context, FullFriends fullFriends, int type, FriendService.FBServiceListener listener) {
		// A type other than friends or invitable makes no call, so the listener is never called.
		List<FacebookFriend> friends = new ArrayList<FacebookFriend>();
		if (type == CONSTANT_FBFRIEND_ID_FRIENDS) {
			FBUtils.findFacebookFriends(context, friends, listener, null);
		} else if (type == CONSTANT_FBFRIEND_ID_INVITABLE) {
			FBUtils.findFacebookInvitableFriends(context, friends, listener, null);
		}
	}
}
