/*
 * Stand-in for the floating platform's servers (CDN files, menu, member centre, gifts, customer
 * service, picture upload, limited activities) and for the login server's phone-binding check.
 * Members are made by their first member-info request and keep what later requests store.
 */
package com.talnora.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlatformServer {

	/** The verification codes the stand-in "sent" by SMS, by phone ("886-912345678"). */
	public static final Map<String, String> SMS = new ConcurrentHashMap<String, String>();

	private static final String P = "platform/", CDN = P + "cdn/cyzg/pfandroid/";
	private static final Map<String, String> APP_KEYS = Map.of("cyzg", LoginServer.APP_KEY);
	private static final Map<String, Member> MEMBERS = new ConcurrentHashMap<String, Member>();
	private static final Map<String, String> LEVELS = new ConcurrentHashMap<String, String>();
	private static final List<JSONObject> GIFTS = new ArrayList<JSONObject>();
	private static final long GIFTS_SINCE = System.currentTimeMillis();
	private static final AtomicInteger IDS = new AtomicInteger();
	private static final Random RANDOM = new Random();

	private static final class Member {
		String uid, token = UUID.randomUUID().toString(), phone = "", lastSignin = "";
		int gold, signinDays, unseenSerials;
		final Map<String, String> roles = new HashMap<String, String>();
		final Set<String> gifts = new HashSet<String>();
		final List<JSONObject> serials = new ArrayList<JSONObject>(), questions = new ArrayList<JSONObject>();
	}

	private PlatformServer() {
	}

	/* The gift centre's catalogue, with 100 of each gift. */
	static {
		String[][] gifts = {{"新手禮包", "金幣x1000"}, {"每日禮包", "體力x50"}, {"儲值禮包", "鑽石x100"}, {"粉絲禮包", "金幣x500"},
				{"週末禮包", "經驗x2000"}, {"公會禮包", "公會幣x200"}, {"節日禮包", "時裝x1"}, {"回歸禮包", "金幣x3000"},
				{"升級禮包", "強化石x10"}, {"簽到禮包", "體力x100"}, {"VIP禮包", "鑽石x300"}, {"首儲禮包", "坐騎x1"}};
		try {
			for (int i = 0; i < gifts.length; i++) {
				GIFTS.add(new JSONObject().put("id", "g" + i).put("category", "gift").put("goodsType", "t" + i).put("gameCode", "cyzg")
						.put("goodsTypeName", gifts[i][0]).put("goodsName", gifts[i][0]).put("awardDesc", gifts[i][1]).put("total", 100));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static void register() {
		Map<String, GameServer.Endpoint> e = GameServer.ENDPOINTS;
		String base = GameServer.BASE;
		e.put(CDN + "efunVersionCode.txt", p -> new JSONObject().put("version", "1"));
		e.put(CDN + "efunDomainInventory.txt", p -> new JSONObject().put("efunPlatformPreferredUrl", base + P)
				.put("efunPlatformWebPreferredUrl", base + P + "web/").put("efunGamePreferredUrl", base + "game/")
				.put("efunPayPreferredUrl", base + "pay/").put("efunImgUploadPreferredUrl", base + P + "upload/")
				.put("efunFbPreferredUrl", base + "fb/").put("efunActivityPreferredUrl", base + "activity/")
				.put("efunPlatformConfigUrl", base + CDN + "platformConfig.txt"));
		e.put(CDN + "platformConfig.txt", p -> {
			String[][] pages = {{"summary", "最新消息"}, {"summary", "遊戲介紹"}, {"csFaq", "帳號問題"}, {"csFaq", "儲值問題"},
					{"csOnline", "線上客服"}, {"shop", "禮品商城"}, {"sysInfo", "系統公告"}, {"sysInfo", "活動公告"}};
			JSONArray configs = new JSONArray();
			for (int i = 0; i < pages.length; i++) {
				configs.put(new JSONObject().put("type", pages[i][0]).put("title", pages[i][1]).put("url", base + P + "web/" + pages[i][0] + i + ".html"));
			}
			return new JSONObject().put("configs", configs);
		});
		e.put(P + "cdn/phoneAreaCode.txt", p -> new JSONObject().put("areas", new JSONArray().put("886").put("852").put("86")));

		e.put("game/pd_floatButtons.shtml", p -> {
			if (!"platformButton".equals(p.get("flag")) || empty(p.get("userId"))) {
				return status("0", "參數錯誤");
			}
			LEVELS.put(p.get("userId"), p.get("roleLevel"));
			String[][] buttons = {{"person", "個人中心"}, {"cs", "客服中心"}, {"newsandactivity", "最新消息"}, {"activity", "活動"},
					{"fb", "粉絲團"}, {"fhide", "隱藏"}};
			JSONArray list = new JSONArray();
			for (String[] b : buttons) {
				list.put(new JSONObject().put("type", b[0]).put("name", b[1]));
			}
			return status("1", "ok").put("buttons", list);
		});
		e.put(P + "pd_memberInfo.shtml", p -> {
			if (empty(p.get("uid"))) {
				return status("1001", "缺少帳號");
			}
			Member m = MEMBERS.computeIfAbsent(p.get("uid"), uid -> new Member());
			synchronized (m) {
				m.uid = p.get("uid");
				m.roles.put(p.get("roleId"), LEVELS.getOrDefault(m.uid, ""));
				int newReplies = 0;
				for (JSONObject q : m.questions) {
					newReplies += q.getBoolean("hasNew") ? 1 : 0;
				}
				JSONObject memberInfo = new JSONObject()
						.put("dailyLoginInfo", new JSONObject().put("isSignin", today().equals(m.lastSignin)).put("signinDays", m.signinDays))
						.put("memberLevelInfo", new JSONObject().put("goldValue", m.gold).put("memberLevel", 1 + m.gold / 100))
						.put("memberStatusInfo", new JSONObject().put("isVip", m.gold >= 100).put("csReplyCount", newReplies));
				String[] phone = m.phone.isEmpty() ? new String[] {"", ""} : m.phone.split("-", 2);
				JSONObject userInfo = new JSONObject().put("uid", m.uid).put("username", "玩家" + m.uid).put("sex", "1").put("icon", "")
						.put("phoneInfo", new JSONObject().put("areaCode", phone[0]).put("phone", phone[1]).put("isAuthPhone", !m.phone.isEmpty()))
						.put("statusInfo", new JSONObject().put("isBindEfunAccount", true));
				return status("1000", "ok").put("result", new JSONObject().put("sign", p.get("sign")).put("timestamp", p.get("timestamp"))
						.put("token", m.token).put("memberInfo", memberInfo).put("userInfo", userInfo));
			}
		});
		member(e, P + "pd_signinReward.shtml", (p, m) -> {
			if (today().equals(m.lastSignin)) {
				return status("1001", "今日已簽到");
			}
			m.lastSignin = today();
			m.signinDays++;
			m.gold += 10;
			return status("1000", "簽到成功，積分+10").put("addGold", 10).put("goldValue", m.gold);
		});
		member(e, P + "pd_phoneVcode.shtml", (p, m) -> {
			if (empty(p.get("phone")) || p.get("phone").endsWith("-")) {
				return status("1001", "請輸入手機號碼");
			}
			SMS.put(p.get("phone"), String.format("%06d", RANDOM.nextInt(1000000)));
			return status("1000", "驗證碼已發送");
		});
		member(e, P + "pd_bindPhone.shtml", (p, m) -> {
			if (empty(p.get("vcode")) || !p.get("vcode").equals(SMS.get(p.get("phone")))) {
				return status("1001", "驗證碼錯誤");
			}
			SMS.remove(p.get("phone"));
			m.phone = p.get("phone");
			return status("1000", "綁定成功");
		});
		member(e, P + "pd_giftList.shtml", (p, m) -> {
			List<JSONObject> list = new ArrayList<JSONObject>();
			synchronized (GIFTS) {
				for (JSONObject g : GIFTS) {
					list.add(new JSONObject(g.toString()).put("userHasGot", m.gifts.contains(g.getString("id")) ? 1 : 0));
				}
			}
			return page(list, p);
		});
		member(e, P + "pd_getGift.shtml", (p, m) -> {
			synchronized (GIFTS) {
				for (JSONObject g : GIFTS) {
					if (g.getString("category").equals(p.get("category")) && g.getString("goodsType").equals(p.get("goodsType"))) {
						if (m.gifts.contains(g.getString("id"))) {
							return status("1002", "已領取過此禮包");
						} else if (g.getInt("total") == 0) {
							return status("1003", "禮包已領完");
						}
						String serial = g.getString("gameCode").toUpperCase(Locale.US) + "-" + Integer.toHexString(RANDOM.nextInt()).toUpperCase(Locale.US);
						g.put("total", g.getInt("total") - 1);
						m.gifts.add(g.getString("id"));
						m.serials.add(0, new JSONObject().put("serial", serial).put("goodsName", g.getString("goodsName"))
								.put("awardDesc", g.getString("awardDesc")).put("gameCode", g.getString("gameCode")).put("rewardTime", System.currentTimeMillis()));
						m.unseenSerials++;
						return status("1000", "領取成功").put("serial", serial).put("isSerial", "1").put("lastCount", g.getInt("total"));
					}
				}
			}
			return status("1004", "禮包不存在");
		});
		e.put(P + "pd_giftStatus.shtml", p -> status("1000", "ok").put("result", GIFTS_SINCE));
		member(e, P + "pd_giftSerials.shtml", (p, m) -> page(m.serials, p));
		member(e, P + "pd_giftSerialStatus.shtml", (p, m) -> {
			if ("u".equals(p.get("handleType"))) {
				m.unseenSerials = 0;
			}
			return status("1000", "ok").put("result", m.unseenSerials);
		});
		member(e, P + "pd_unreadMsg.shtml", (p, m) -> status("1000", "ok").put("event", activities("103").length()).put("guide", 0).put("notice", 0));

		e.put("game/pd_gameInfos.shtml", p -> {
			Member m = MEMBERS.get(String.valueOf(p.get("uid")));
			if (m == null) {
				return status("1001", "帳號不存在").put("list", new JSONArray());
			}
			JSONArray roles = new JSONArray();
			synchronized (m) {
				for (Map.Entry<String, String> r : m.roles.entrySet()) {
					roles.put(new JSONObject().put("roleid", r.getKey()).put("name", "角色" + r.getKey()).put("level", r.getValue()));
				}
			}
			return status("1000", "ok").put("gameName", p.get("gameCode")).put("serverName", "伺服器" + p.get("serverCode")).put("list", roles);
		});
		member(e, P + "pd_csAsk.shtml", (p, m) -> {
			if (empty(p.get("theQuestions"))) {
				return status("1001", "請輸入問題內容");
			}
			JSONObject q = new JSONObject().put("tgppid", "Q" + IDS.incrementAndGet()).put("questionsTitle", p.get("questionTitle"))
					.put("theQuestions", p.get("theQuestions")).put("questionType", p.get("questionType")).put("filePath", p.get("filePath"))
					.put("gameCode", p.get("gameCode")).put("createTime", now()).put("replies", new JSONArray());
			m.questions.add(0, csReply(q, "您好，已收到您的問題，我們會盡快處理。"));
			return status("1000", "提交成功");
		});
		member(e, P + "pd_replyStatus.shtml", (p, m) -> {
			int count = 0;
			for (JSONObject q : m.questions) {
				count += q.getBoolean("hasNew") ? 1 : 0;
			}
			return status("1000", "ok").put("count", count);
		});
		member(e, P + "pd_replyList.shtml", (p, m) -> {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject q : m.questions) {
				if (q.getBoolean("hasNew") == "0".equals(p.get("isOld"))) {
					list.add(new JSONObject(q, new String[] {"tgppid", "questionsTitle", "theQuestions", "gameCode", "createTime", "modifiedTime", "hasNew"}));
				}
			}
			return page(list, p);
		});
		member(e, P + "pd_questionDetail.shtml", (p, m) -> {
			JSONObject q = question(m, p.get("tgppid"));
			if (q == null) {
				return status("1001", "問題不存在").put("result", new JSONArray());
			}
			q.put("hasNew", false);
			return status("1000", "ok").put("result", q.getJSONArray("replies"));
		});
		member(e, P + "pd_reAsk.shtml", (p, m) -> {
			JSONObject q = question(m, p.get("tgppid"));
			if (q == null || empty(p.get("replyContent"))) {
				return status("1001", q == null ? "問題不存在" : "請輸入追問內容");
			}
			q.getJSONArray("replies").put(new JSONObject().put("id", "R" + IDS.incrementAndGet()).put("replyRole", "player")
					.put("content", p.get("replyContent")).put("replyTime", now()).put("score", 0));
			csReply(q, "已收到您的追問，我們會盡快回覆。");
			return status("1000", "追問成功");
		});
		member(e, P + "pd_scoreReply.shtml", (p, m) -> {
			int score = p.get("score").matches("[1-5]") ? Integer.parseInt(p.get("score")) : 0;
			for (JSONObject q : m.questions) {
				JSONArray replies = q.getJSONArray("replies");
				for (int i = 0; i < replies.length(); i++) {
					JSONObject r = replies.getJSONObject(i);
					if (r.getString("id").equals(p.get("tcspid")) && "cs".equals(r.getString("replyRole"))) {
						if (score == 0 || r.getInt("score") != 0) {
							return score == 0 ? status("1001", "請選擇評分") : status("1002", "已評分");
						}
						r.put("score", score);
						return status("1000", "評分成功");
					}
				}
			}
			return status("1003", "回覆不存在");
		});
		member(e, P + "upload/pd_uploadPic.shtml", (p, m) -> {
			byte[] data;
			try {
				data = Base64.getDecoder().decode(p.get("fileData"));
			} catch (IllegalArgumentException | NullPointerException x) {
				return status("1001", "圖片無法讀取");
			}
			String name = "cs_" + IDS.incrementAndGet() + "_" + String.valueOf(p.get("fileName")).replaceAll("[^A-Za-z0-9._-]", "_");
			Files.write(new File(GameServer.FILES, name).toPath(), data);
			return status("1000", "上傳成功").put("url", base + "files/" + name);
		});
		e.put("activity/pd_limitedActivity.shtml", p -> status("1000", "ok").put("result",
				"cyzg".equals(p.get("gameCode")) ? activities(p.get("isPayactivity")) : new JSONArray()));
		// The account server answers the same path for a request by account and password.
		final GameServer.Endpoint byAccount = e.get("login/assist_validateUserMessage.shtml");
		e.put("login/assist_validateUserMessage.shtml", p -> {
			if (byAccount != null && p.containsKey("loginName")) {
				return byAccount.answer(p);
			}
			String key = APP_KEYS.get(String.valueOf(p.get("gameCode")));
			if (key == null || !md5(key + p.get("timestamp") + p.get("userId") + p.get("gameCode")).equals(p.get("signature"))) {
				return status("1002", "簽名錯誤");
			}
			Member m = MEMBERS.get(p.get("userId"));
			return m == null ? status("1001", "帳號不存在") : status("1000", "ok").put("isAuthPhone", m.phone.isEmpty() ? "0" : "1");
		});
	}

	private interface MemberEndpoint {
		JSONObject answer(Map<String, String> params, Member member) throws Exception;
	}

	/** An endpoint for the member whose token the request carries. */
	private static void member(Map<String, GameServer.Endpoint> endpoints, String path, final MemberEndpoint endpoint) {
		endpoints.put(path, p -> {
			for (Member m : MEMBERS.values()) {
				if (m.token.equals(p.get("token"))) {
					synchronized (m) {
						return endpoint.answer(p, m);
					}
				}
			}
			return status("1005", "請重新登入");
		});
	}

	private static JSONObject status(String code, String message) throws Exception {
		return new JSONObject().put("code", code).put("message", message);
	}

	/** Page currentPage (from 0) of list; pageIndex counts from 1 and reaches totalPage on the last page. */
	private static JSONObject page(List<JSONObject> list, Map<String, String> p) throws Exception {
		int size = Math.max(1, Integer.parseInt(p.get("pageSize"))), current = Integer.parseInt(p.get("currentPage"));
		JSONArray result = new JSONArray();
		for (int i = current * size; i < Math.min(list.size(), (current + 1) * size); i++) {
			result.put(list.get(i));
		}
		return status("1000", "ok").put("pageIndex", current + 1).put("pageSize", size).put("total", list.size())
				.put("totalPage", Math.max(1, (list.size() + size - 1) / size)).put("result", result);
	}

	private static JSONObject question(Member m, String tgppid) throws Exception {
		for (JSONObject q : m.questions) {
			if (q.getString("tgppid").equals(tgppid)) {
				return q;
			}
		}
		return null;
	}

	/** Customer service answers q at once; the question then has a new reply. */
	private static JSONObject csReply(JSONObject q, String content) throws Exception {
		q.getJSONArray("replies").put(new JSONObject().put("id", "R" + IDS.incrementAndGet()).put("replyRole", "cs")
				.put("content", content).put("replyTime", now()).put("score", 0).put("icon", ""));
		return q.put("hasNew", true).put("modifiedTime", now());
	}

	private static JSONArray activities(String payActivity) throws Exception {
		String[][] all = {{"103", "A1", "儲值回饋"}, {"103", "A2", "累積儲值"}, {"104", "A3", "消費排行"}};
		JSONArray list = new JSONArray();
		for (String[] a : all) {
			if (a[0].equals(payActivity)) {
				list.put(new JSONObject().put("activityCode", a[1]).put("activityName", a[2]).put("isPayactivity", Integer.parseInt(a[0]))
						.put("activityUrl", GameServer.BASE + "activity/" + a[1] + ".html").put("gameCode", "cyzg").put("isOpen", "1"));
			}
		}
		return list;
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	private static String md5(String s) throws Exception {
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
	}
}
