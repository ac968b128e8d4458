/*
 * Turns a request type into one server command and runs it asynchronously through TaskExcuter; the
 * callback receives the finished command. find and submit differ only in argument order, so the
 * type, not the method, decides what is sent. Every command gets only the context, FullFriends and
 * callback, so any per-request input must already be in FullFriends.
 */
package com.talnora.invite.dao;

import android.content.Context;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.task.TaskExcuter;
import com.talnora.invite.task.cmd.ClaimDefaultRewardCmd;
import com.talnora.invite.task.cmd.ClaimFBShareRewardCmd;
import com.talnora.invite.task.cmd.ClaimFacebookPayRewardCmd;
import com.talnora.invite.task.cmd.ClaimInviteRewardCmd;
import com.talnora.invite.task.cmd.ClaimLineShareRewardCmd;
import com.talnora.invite.task.cmd.ClaimReceivedGiftCmd;
import com.talnora.invite.task.cmd.GetFBShareRewardRecordCmd;
import com.talnora.invite.task.cmd.GetFBfriendPayCmd;
import com.talnora.invite.task.cmd.GetFacebookIdCmd;
import com.talnora.invite.task.cmd.GetLeaderBoardCmd;
import com.talnora.invite.task.cmd.GetPayRewardRecordCmd;
import com.talnora.invite.task.cmd.GetRewardListCmd;
import com.talnora.invite.task.cmd.GetSendRewardRecordCmd;
import com.talnora.invite.task.cmd.SendGiftCmd;
import com.talnora.invite.task.cmd.SubmitFriendListCmd;
import com.talnora.invite.task.cmd.SubmitInviteListCmd;

/** The invite server's requests, one command per type, run in the background. */
public class GameDao {
	/**
	 * Codes 1 to 16, each mapped to exactly one command in command(); a new type needs both a
	 * constant and a case, or it throws.
	 */
	public static final int CONSTANT_GAMESERVICE_FIND_TYPE_LEADERBOARD = 1;
	public static final int CONSTANT_GAMESERVICE_FIND_TYPE_REWARDRECORD = 2;
	public static final int CONSTANT_GAMESERVICE_FIND_TYPE_SENDREWARDRECORD = 3;
	public static final int CONSTANT_GAMESERVICE_FIND_TYPE_PAYREWARDRECORD = 4;
	public static final int CONSTANT_GAMESERVICE_LINESHARE_TYPE_FACEBOOKID = 5;
	public static final int CONSTANT_GAMESERVICE_LINESHARE_TYPE_FACEBOOKPAY = 6;
	public static final int CONSTANT_GAMESERVICE_FIND_TYPE_REWARDLIST = 7;
	public static final int CONSTANT_GAMESERVICE_SUBMIT_TYPE_FRIENDLIST = 8;
	public static final int CONSTANT_GAMESERVICE_SUBMIT_TYPE_INVITELIST = 9;
	public static final int CONSTANT_GAMESERVICE_GIFT_TYPE_SEND = 10;
	public static final int CONSTANT_GAMESERVICE_GIFT_TYPE_RECEIVE_DEFAULT = 11;
	public static final int CONSTANT_GAMESERVICE_GIFT_TYPE_RECEIVE_INVITE = 12;
	public static final int CONSTANT_GAMESERVICE_GIFT_TYPE_RECEIVE_GIFT = 13;
	public static final int CONSTANT_GAMESERVICE_FBSHARE_TYPE_RECEIVE_GIFT = 14;
	public static final int CONSTANT_GAMESERVICE_LINESHARE_TYPE_RECEIVE_GIFT = 15;
	public static final int CONSTANT_GAMESERVICE_LINESHARE_TYPE_RECEIVE_FACEBOOKPAY = 16;

	/**
	 * Returns at once; the result arrives only through the callback.
	 */
	public void find(Context context, FullFriends fullFriends, int type, EfunCommandCallBack callback) {
		new TaskExcuter(context, command(context, fullFriends, type, callback)).asyncExcute();
	}

	/**
	 * The type comes before fullFriends here but after it in find.
	 */
	public void submit(Context context, int type, FullFriends fullFriends, EfunCommandCallBack callback) {
		new TaskExcuter(context, command(context, fullFriends, type, callback)).asyncExcute();
	}

	/**
	 * Builds the command before any task starts, so an unknown type throws
	 * IllegalArgumentException on the caller's thread and nothing runs.
	 */
	private EfunCommand command(Context c, FullFriends f, int type, EfunCommandCallBack cb) {
		switch (type) {
		// Types 1 to 7 build Get commands, 8 and 9 build Submit commands, 10 builds the send
		// command, and 11 to 16 build Claim commands.
		case CONSTANT_GAMESERVICE_FIND_TYPE_LEADERBOARD: return new GetLeaderBoardCmd(c, f, cb);
		// Type 2 builds the Facebook share record command despite the constant's generic record
		// name.
		case CONSTANT_GAMESERVICE_FIND_TYPE_REWARDRECORD: return new GetFBShareRewardRecordCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_FIND_TYPE_SENDREWARDRECORD: return new GetSendRewardRecordCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_FIND_TYPE_PAYREWARDRECORD: return new GetPayRewardRecordCmd(c, f, cb);
		// Types 5 and 6 carry LINESHARE names but build the Facebook id and friend-pay commands.
		case CONSTANT_GAMESERVICE_LINESHARE_TYPE_FACEBOOKID: return new GetFacebookIdCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_LINESHARE_TYPE_FACEBOOKPAY: return new GetFBfriendPayCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_FIND_TYPE_REWARDLIST: return new GetRewardListCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_SUBMIT_TYPE_FRIENDLIST: return new SubmitFriendListCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_SUBMIT_TYPE_INVITELIST: return new SubmitInviteListCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_GIFT_TYPE_SEND: return new SendGiftCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_GIFT_TYPE_RECEIVE_DEFAULT: return new ClaimDefaultRewardCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_GIFT_TYPE_RECEIVE_INVITE: return new ClaimInviteRewardCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_GIFT_TYPE_RECEIVE_GIFT: return new ClaimReceivedGiftCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_FBSHARE_TYPE_RECEIVE_GIFT: return new ClaimFBShareRewardCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_LINESHARE_TYPE_RECEIVE_GIFT: return new ClaimLineShareRewardCmd(c, f, cb);
		case CONSTANT_GAMESERVICE_LINESHARE_TYPE_RECEIVE_FACEBOOKPAY: return new ClaimFacebookPayRewardCmd(c, f, cb);
		// Reached by any code outside 1 to 16, such as 0 or 17.
		default: throw new IllegalArgumentException("no request type " + type);
		}
	}
}
