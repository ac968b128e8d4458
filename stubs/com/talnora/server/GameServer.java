/*
 * Stand-in for the game's servers: a small HTTP server (JDK com.sun.net.httpserver) on this
 * machine. It answers each endpoint that the code calls with the JSON fields that the code reads,
 * computed from the request. The string resources that hold base URLs point at it.
 */
package com.talnora.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class GameServer {

	/** The port that the string resources name; -Dgame.server.port moves it. */
	public static final int PORT = Integer.getInteger("game.server.port", 17880);
	public static final String BASE = "http://127.0.0.1:" + PORT + "/";

	/** Files served under /files/, by name, and to requests for the host download.example by path. */
	public static final File FILES = new File(System.getProperty("java.io.tmpdir"), "game-server-files");

	/** The dynamic configuration documents served under /dynamic/, by game code and file name. */
	public static final Map<String, JSONObject> DYNAMIC = new HashMap<String, JSONObject>();

	/** An endpoint: answers a request's fields with the JSON that the code reads. */
	public interface Endpoint {
		JSONObject answer(Map<String, String> params) throws Exception;
	}

	/** Endpoints by path without the leading "/", registered by each part's file beside this one. */
	public static final Map<String, Endpoint> ENDPOINTS = new ConcurrentHashMap<String, Endpoint>();

	private static HttpServer server;

	/* The documents EfunDynamicUrl fetches for game code "cyzg" (field names in EfunDynamicUrl). */
	static {
		try {
			DYNAMIC.put("cyzg/url.json", new JSONObject()
					.put("efunLoginPreferredUrl", BASE + "login/").put("efunLoginSpareUrl", BASE + "login/")
					.put("efunGamePreferredUrl", BASE + "game/").put("efunGameSpareUrl", BASE + "game/")
					.put("efunFbPreferredUrl", BASE + "fb/").put("efunFbSpareUrl", BASE + "fb/")
					.put("efunPayPreferredUrl", BASE + "pay/").put("efunPaySpareUrl", BASE + "pay/")
					.put("efunAdsPreferredUrl", BASE + "ads/").put("efunAdsSpareUrl", BASE + "ads/")
					.put("efunPlatformPreferredUrl", BASE + "platform/").put("efunQuestionPreferredUrl", BASE + "question/")
					.put("PlatFormQuestionPreferredUrl", BASE + "platform/question/")
					.put("useterms", BASE + "platform/useterms.html").put("privacypolicy", BASE + "platform/privacypolicy.html")
					.put("qxdlSwitch", false));
			DYNAMIC.put("cyzg/notice.json", new JSONObject().put("open", true)
					.put("gameUrl", BASE + "game/notice.html").put("noticeUrl", BASE + "platform/notice.html"));
			DYNAMIC.put("cyzg/invite_Fb.json", new JSONObject().put("open", true)
					.put("jumpUrl", BASE + "fb/fans.html").put("fbShareContent", "ares").put("fbShareUrl", BASE + "fb/share.html")
					.put("fbLikeUrl", BASE + "fb/like.html").put("fbIconUrl", BASE + "fb/icon.png").put("fbInviteContent", "ares"));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private GameServer() {
	}

	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			FILES.mkdirs();
			// The downloader demo's file (MainActivity's URL), 3 MB of any bytes.
			File demo = new File(FILES, "app/SprirtBlast.apk");
			demo.getParentFile().mkdirs();
			byte[] bytes = new byte[3 << 20];
			new Random(1).nextBytes(bytes);
			Files.write(demo.toPath(), bytes);
			// Each part's endpoints, from the files beside this one:
			SdkServer.register();
			LoginServer.register();
			TcServer.register();
			PlatformServer.register();
			InviteServer.register();
			GameApiServer.register();
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			server.setExecutor(Executors.newCachedThreadPool());
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					try {
						route(exchange);
					} catch (Exception e) {
						e.printStackTrace();
						send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
					} finally {
						exchange.close();
					}
				}
			});
			server.start();
		} catch (IOException e) {
			throw new IllegalStateException("game server stand-in can't start on " + PORT, e);
		}
	}

	private static void route(HttpExchange exchange) throws Exception {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = params(exchange);
		if ("download.example".equals(exchange.getRequestURI().getHost())) {
			serveFile(exchange, new File(FILES, path.substring(1)));
		} else if (path.startsWith("/files/")) {
			serveFile(exchange, new File(FILES, path.substring("/files/".length())));
		} else if (path.startsWith("/dynamic/")) {
			JSONObject doc = DYNAMIC.get(path.substring("/dynamic/".length()));
			if (doc == null) {
				send(exchange, 404, "text/plain", new byte[0]);
			} else {
				sendJson(exchange, doc);
			}
		} else if (path.equals("/echo")) {
			// The fields the request carried, for testing the HTTP client.
			sendJson(exchange, new JSONObject(params));
		} else if (ENDPOINTS.containsKey(path.substring(1))) {
			sendJson(exchange, ENDPOINTS.get(path.substring(1)).answer(params));
		} else {
			send(exchange, 404, "text/plain", ("no endpoint " + path + " " + params).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Query and form fields of a request, URL-decoded; a JSON body is kept under "json". */
	static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		decode(exchange.getRequestURI().getRawQuery(), params);
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			body.write(buf, 0, n);
		}
		String text = body.toString("UTF-8");
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.contains("json")) {
			params.put("json", text);
		} else {
			decode(text, params);
		}
		return params;
	}

	private static void decode(String raw, Map<String, String> into) throws IOException {
		if (raw == null || raw.isEmpty()) {
			return;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	/** Serves a file whole, or from the offset of a "Range: bytes=N-" header. */
	private static void serveFile(HttpExchange exchange, File file) throws IOException {
		if (!file.isFile()) {
			send(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		long length = file.length();
		long from = 0;
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			from = Long.parseLong(range.substring(6, range.indexOf('-')));
		}
		byte[] data = Files.readAllBytes(file.toPath());
		exchange.getResponseHeaders().set("ETag", "\"" + length + "-" + file.lastModified() + "\"");
		if (from > 0) {
			exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		exchange.sendResponseHeaders(from > 0 ? 206 : 200, length - from);
		OutputStream out = exchange.getResponseBody();
		// Served in small slices so that a client can be paused part-way.
		for (int off = (int) from; off < length; off += 8192) {
			out.write(data, off, (int) Math.min(8192, length - off));
			out.flush();
		}
	}

	static void sendJson(HttpExchange exchange, JSONObject json) throws IOException {
		send(exchange, 200, "application/json;charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			exchange.getResponseBody().write(body);
		}
	}
}
