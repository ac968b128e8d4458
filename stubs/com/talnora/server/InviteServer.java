/*
 * Stand-in for the invite server: the endpoints under fb/ that the invite screen's requests
 * (com.talnora.invite.task.cmd) post to. It keeps the Facebook ids bound to game accounts, whom
 * each player invited, the gifts between friends and the rewards claimed, and
 * checks request signatures.
 */
package com.talnora.server;

import com.talnora.server.GameServer.Endpoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class InviteServer {

	/** The invite stages: reward code, invited friends needed, reward. */
	private static final Object[][] STAGES = { { "Invite1", 1, "金幣x1000" }, { "Invite3", 3, "鑽石x50" }, { "Invite5", 5, "坐騎禮包" } };

	/** Game account (uid) by Facebook id bound to it. */
	private static final Map<String, String> BOUND = new HashMap<String, String>();
	/** Facebook ids each uid invited. */
	private static final Map<String, Set<String>> INVITED = new HashMap<String, Set<String>>();
	/** Role id and server code by uid, as its requests name them. */
	private static final Map<String, String[]> ROLES = new HashMap<String, String[]>();
	/**
	 * Rewards by uid + "/" + activity code. Under the leaderboard's code: gifts from friends
	 * (drawStatus "3" waiting, "2" claimed) and rewards for gifts sent ("1").
	 */
	private static final Map<String, JSONArray> AWARDS = new HashMap<String, JSONArray>();
	/** Rewards claimed: uid + "/" + what (+ "/" + day for daily ones). */
	private static final Set<String> CLAIMED = new HashSet<String>();
	private static int serials;

	private InviteServer() {
	}

	static void register() {
		put("invite_banding.shtml", p -> {
			String owner = BOUND.putIfAbsent(p.get("thirdid"), p.get("userid"));
			return owner == null ? answer("1000", "綁定成功") : owner.equals(p.get("userid")) ? answer("1006", "已綁定")
					: answer("1005", "此Facebook帳號已綁定其他遊戲帳號");
		}, "userid", "thirdid", "timestamp");
		put("invite_writeFbfriends.shtml", p -> {
			set(INVITED, p.get("userid")).addAll(ids(p.get("friendfbids")));
			return answer("1000", "邀請已記錄");
		}, "timestamp", "userid");
		put("invite_findAllGiftsAndfriends.shtml", p -> {
			String uid = p.get("userid");
			Set<String> invited = set(INVITED, uid);
			JSONArray data = new JSONArray(), gifts = new JSONArray();
			for (String fbid : invited) {
				if (BOUND.containsKey(fbid)) {
					data.put(new JSONObject().put("friendfbid", fbid).put("status", CLAIMED.contains(uid + "/" + fbid) ? "2" : "1"));
				}
			}
			for (Object[] stage : STAGES) {
				gifts.put(new JSONObject().put("isDefault", "F").put("received", CLAIMED.contains(uid + "/" + stage[0]) ? "T" : "F")
						.put("rewardCode", stage[0]).put("rewardConCount", stage[1]).put("rewardCondition", "邀請" + stage[1] + "位好友")
						.put("rewardContent", stage[2]).put("rewardName", "邀請" + stage[1] + "位好友禮包"));
			}
			return answer("1000", "查詢成功").put("cycleTimes", 1).put("invitedCount", invited.size())
					.put("invitedFbids", String.join(",", invited)).put("data", data).put("gifts", gifts);
		}, "timestamp", "activityCode", "userid");
		put("invite_receivedGiftPackage.shtml", p -> {
			String uid = p.get("userid");
			for (Object[] stage : STAGES) {
				if (stage[0].equals(p.get("rewardCode"))) {
					return set(INVITED, uid).size() < (Integer) stage[1] ? answer("1001", "邀請人數不足")
							: CLAIMED.add(uid + "/" + stage[0]) ? answer("1000", "領取成功").put("serial", serial()) : answer("1006", "已領取");
				}
			}
			return answer("1001", "沒有此禮包");
		}, "timestamp", "gameCode", "serverCode", "activityCode");
		put("invite_inviteSucceed.shtml", p -> {
			String uid = p.get("userid"), friend = p.get("friendid");
			if (!set(INVITED, uid).contains(friend) || !BOUND.containsKey(friend)) {
				return answer("1001", "好友尚未加入遊戲");
			}
			return CLAIMED.add(uid + "/" + friend) ? answer("1000", "領取成功") : answer("1006", "已領取");
		}, "userid", "inviteid", "friendid", "gameCode", "timestamp");
		put("rank_savaEstablishFriends.shtml", p -> answer("1000", "已記錄" + ids(p.get("friendids")).size() + "位好友"),
				"timestamp", "userid", "friendids", "gameCode");
		// Every other player with a Facebook id ("all"; the screen keeps its friends): its score
		// (friends it invited) and today's gifts between it and the player.
		put("rank_billboard.shtml", p -> {
			String uid = p.get("userid"), act = p.get("activityCode");
			JSONArray all = new JSONArray();
			for (Map.Entry<String, String> player : BOUND.entrySet()) {
				String fbid = player.getKey(), friend = player.getValue();
				if (!friend.equals(uid)) {
					JSONObject toMe = gift(friend, uid, act), fromMe = gift(uid, friend, act);
					String[] role = ROLES.getOrDefault(friend, new String[2]);
					all.put(new JSONObject().put("fbid", fbid).put("userid", friend).put("gameCode", p.get("gameCode"))
							.put("roleid", role[0]).put("serverCode", role[1]).put("score", set(INVITED, friend).size())
							.put("drawStatus", toMe == null ? 0 : "3".equals(toMe.get("drawStatus")) ? 3 : 2)
							.put("presenterStatus", fromMe == null ? 0 : 2).put("rebateStatus", fromMe != null ? 2 : toMe != null ? 3 : 0));
				}
			}
			return answer("1000", "查詢成功").put("remark", "體力x5").put("allData", all);
		}, "timestamp", "userid", "gameCode", "activityCode");
		put("rank_givingPresents.shtml", p -> {
			String uid = p.get("inviteUserId"), friend = p.get("friendUserId"), act = p.get("activityCode");
			if (friend == null || !friend.equals(BOUND.get(p.get("friendid")))) {
				return answer("1001", "好友不在遊戲中");
			} else if (gift(uid, friend, act) != null) {
				return answer("1006", "今日已贈送");
			}
			award(friend, act, "好友禮物", "體力x5").put("friendFbId", p.get("inviteId")).put("friendUserId", uid).put("drawStatus", "3");
			award(uid, act, "贈禮獎勵", "金幣x100").put("friendFbId", p.get("friendid")).put("friendUserId", friend).put("drawStatus", "1");
			return answer("1000", "贈送成功");
		}, "timestamp", "inviteUserId", "gameCode", "activityCode");
		put("rank_receiveReward.shtml", p -> {
			JSONObject gift = gift(p.get("friendUserId"), p.get("inviteUserId"), p.get("activityCode"));
			if (gift == null || !"3".equals(gift.get("drawStatus")) || !gift.get("friendFbId").equals(p.get("friendid"))) {
				return answer("1001", "沒有可領取的禮物");
			}
			gift.put("drawStatus", "2");
			return answer("1000", "領取成功");
		}, "timestamp", "activityCode", "gameCode", "serverCode", "inviteUserId");
		put("sh_shareAwards.shtml", p -> {
			String uid = p.get("userid"), act = p.get("activityCode");
			if (!CLAIMED.add(uid + "/" + act + "/" + LocalDate.now())) {
				return answer("1006", "今日已領取");
			}
			return answer("1000", "領取成功").put("rewardCode", award(uid, act, "分享禮包", "體力x10").get("rewardCode"));
		}, "timestamp", "activityCode", "gameCode", "userid");
		put("sh_searchAwards.shtml", p -> {
			JSONArray awards = AWARDS.get(p.get("userid") + "/" + p.get("activityCode"));
			return answer("1000", "查詢成功").put("awards", awards == null ? new JSONArray() : awards);
		}, "timestamp", "userid", "gameCode", "activityCode");
		// The friends-pay reward, once a friend the player invited has joined the game.
		put("fr_receiveReward.shtml", p -> {
			String uid = p.get("userid"), act = p.get("activityCode");
			if (set(INVITED, uid).stream().noneMatch(BOUND::containsKey)) {
				return answer("1001", "尚無好友加入遊戲");
			} else if (!CLAIMED.add(uid + "/" + act)) {
				return answer("1006", "已領取");
			}
			return answer("1000", "領取成功").put("rewardCode", award(uid, act, "好友儲值禮包", "鑽石x50").get("rewardCode"));
		}, "timestamp", "activityCode", "gameCode", "userid");
	}

	/** Registers endpoint under fb/; signature = md5(app key + the signed fields in order). */
	private static void put(String endpoint, Endpoint answer, String... signed) {
		GameServer.ENDPOINTS.put("fb/" + endpoint, p -> {
			StringBuilder text = new StringBuilder(LoginServer.APP_KEY);
			for (String field : signed) {
				text.append(p.getOrDefault(field, ""));
			}
			if (!md5(text.toString()).equals(p.get("signature"))) {
				return answer("1003", "簽名錯誤");
			}
			synchronized (InviteServer.class) {
				if (p.containsKey("userid") && p.containsKey("roleid")) {
					ROLES.put(p.get("userid"), new String[] { p.get("roleid"), p.get("serverCode") });
				}
				return answer.answer(p);
			}
		});
	}

	private static Set<String> set(Map<String, Set<String>> sets, String uid) {
		return sets.computeIfAbsent(uid, k -> new LinkedHashSet<String>());
	}

	/** The Facebook ids of a comma list (empty and "null" entries dropped). */
	private static Set<String> ids(String list) {
		Set<String> ids = new LinkedHashSet<String>(Arrays.asList(list == null ? new String[0] : list.split(",")));
		ids.removeAll(Arrays.asList("", "null"));
		return ids;
	}

	/** Today's gift from one uid to another, or null. */
	private static JSONObject gift(String from, String to, String act) throws Exception {
		JSONArray gifts = AWARDS.getOrDefault(to + "/" + act, new JSONArray());
		for (int i = 0; i < gifts.length(); i++) {
			JSONObject gift = gifts.getJSONObject(i);
			if (gift.get("friendUserId").equals(from) && !"1".equals(gift.get("drawStatus")) && gift.get("createTime").equals(LocalDate.now().toString())) {
				return gift;
			}
		}
		return null;
	}

	/** A new reward with a serial in uid's records of the activity. */
	private static JSONObject award(String uid, String act, String reward, String remark) throws Exception {
		JSONObject award = new JSONObject().put("rewardCode", serial()).put("createTime", LocalDate.now().toString())
				.put("reward", reward).put("remark", remark);
		AWARDS.computeIfAbsent(uid + "/" + act, k -> new JSONArray()).put(award);
		return award;
	}

	private static String serial() {
		return String.format("GIFT%06d", ++serials);
	}

	private static JSONObject answer(String code, String message) throws Exception {
		return new JSONObject().put("code", code).put("message", message);
	}

	static String md5(String text) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
