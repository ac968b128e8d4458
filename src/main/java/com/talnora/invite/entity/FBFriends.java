package com.talnora.invite.entity;

import java.util.List;

/** The player's Facebook friends who play the game. */
public class FBFriends {
	private final List<FacebookFriend> friendlist;

	/**
	 * Keeps the given list itself, not a copy; size() throws on a null list.
	 */
	public FBFriends(List<FacebookFriend> friendlist) {
		this.friendlist = friendlist;
	}

	public List<FacebookFriend> getFriendlist() {
		return friendlist;
	}

	public int size() {
		return friendlist.size();
	}
}
