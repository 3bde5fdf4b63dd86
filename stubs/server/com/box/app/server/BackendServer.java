/*
 * Runs an in-memory HTTP backend on the loopback address that answers the app's API paths and two
 * task-wall APIs from state kept in this object. serve parses the query, unwraps and checks a
 * sealed body when it carries encryptedKey, finds a Route by method and path, and runs its handler
 * under the object's lock, so handlers share the user, device and token maps without further
 * locking. Handler results go into a code/message/data envelope, while task-wall routes return
 * only the data, and a sealed request gets its answer sealed under the same AES key. advance
 * shifts now(), which every day, cooldown and maturity check reads.
 */
package com.box.app.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's own backend, which can't be had here: the auth, main and ad-record calls
 * of the app's Retrofit interfaces (envelope {code, message, data, timestamp, costMs,
 * isRiskControlled}), and the two task-wall APIs that ApiSigner (XSW) and ApiUrlBuilder (91
 * Taojin) address. It speaks the app's request protocol (RSA-OAEP wrapped AES-GCM bodies with an
 * HMAC sign, answers sealed with the request's AES key) with a key pair of its own; runs and tests
 * hand {@link #publicKeyPem()} to RequestEncryptor.setPublicKeyPem. State lives in memory and every
 * answer is computed from it; its starting data is a few tasks, groups, tiers and feedback types.
 * Start from tests with {@code BackendServer.start(0)}, or on its own with {@link #main}:
 * {@code mvn -q -o test-compile exec:java -Dexec.mainClass=com.box.app.server.BackendServer
 * -Dexec.classpathScope=test -Dexec.arguments=8080}. The app reaches it through the box.api.url
 * system property that NetworkClient reads.
 */
public final class BackendServer {

    /** Header that carries the login token; login hands this name to the app as tokenName. */
    public static final String TOKEN_NAME = "box-token";
    /** Keys of the two task walls; the app signs its task-wall URLs with these. */
    public static final String XSW_KEY = "YOUR_XSW_API_KEY";
    public static final String TAOJIN_KEY = "YOUR_APP_SECRET";

    static final int OK = 200, BAD = 400, NOT_FOUND = 404, LOGIN_EXPIRED = 5003, COIN_INSUFFICIENT = 5104;
    static final long COINS_PER_FEN = 100;          // 10000 coins = 1 yuan
    static final int DAILY_AD_LIMIT = 50, GOLD_EGG_LIMIT = 5, SILVER_EGG_LIMIT = 10;
    static final long EGG_COOLDOWN_S = 30, REWARD_AD_COINS = 100, GOLD_EGG_COINS = 300;
    static final long MAX_SINGLE_DEPOSIT = 1_000_000;
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);
    static final DateTimeFormatter ISO_UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool;
    private final KeyPair keys;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private long clockOffsetMs;
    private String latestVersionName = "2.2.4";
    private int latestVersionCode = 224;

    // ---- state ----
    private final Map<String, User> usersByCode = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, long[]> devices = new HashMap<>();      // device key -> {deviceUserId, bound user pk}
    private final Map<String, String> wallTokens = new HashMap<>();   // task-wall token -> wall user id
    private final Map<String, Long> wallUsers = new HashMap<>();      // wall user id -> number
    private final List<Map<String, Object>> behaviors = new ArrayList<>();
    private final List<Map<String, Object>> adSyncs = new ArrayList<>();
    private final Set<String> riskControlled = new HashSet<>();        // WeChat codes of risk-controlled users
    /**
     * One counter feeds every generated id (users, devices, flows, withdraws, orders, exchanges,
     * feedback, auth numbers), so ids never repeat across kinds within one server's life.
     */
    private long seq = 1000;

    private BackendServer(int port) throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        keys = gen.generateKeyPair();
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("backend server did not start", e);
        }
    }

    /** Base URL ending in "/", as the app's Retrofit base URL needs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** X.509 PEM of the server's public key, for RequestEncryptor.setPublicKeyPem. */
    public String publicKeyPem() {
        String b64 = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(keys.getPublic().getEncoded());
        return "-----BEGIN PUBLIC KEY-----\n" + b64 + "\n-----END PUBLIC KEY-----\n";
    }

    /** Moves the server's clock forward (piggy-bank maturity, egg cooldown, sign-in days). */
    public synchronized void advance(long seconds) {
        clockOffsetMs += seconds * 1000;
    }

    /** The newest version the update check offers; an older app version gets its download URL. */
    /** The ad records (syncAdRecord) received so far, oldest first. */
    public synchronized List<Map<String, Object>> adSyncs() { return new ArrayList<>(adSyncs); }

    public synchronized void setLatestVersion(String name, int code) {
        latestVersionName = name;
        latestVersionCode = code;
    }

    /** Marks the user of this WeChat login code risk-controlled (before or after it logs in); its answers then say so. */
    public synchronized void riskControl(String wechatCode) { riskControlled.add(wechatCode); }

    /**
     * WeChat's notice to the merchant that the user confirmed a package in WeChat: a confirm-free
     * authorisation then takes effect, a transfer arrives. Until then both stay pending.
     */
    public synchronized void confirmedInWeChat(String packageInfo) {
        for (User u : usersByCode.values()) {
            // Matches the package strings handed out by freeAuth ("auth_" plus authNo) and by
            // paymentPoll (w.pkg); an arriving withdraw releases its fen from frozenFen, and the
            // arrivedAt == 0 check keeps a repeated notice from releasing it twice.
            if (packageInfo.equals("auth_" + u.authNo) && u.freeAuth.equals("WAIT_USER_AUTH")) u.freeAuth = "TAKING_EFFECT";
            for (Withdraw w : u.withdraws) {
                if (packageInfo.equals(w.pkg) && w.arrivedAt == 0) {
                    w.arrivedAt = now();
                    u.frozenFen -= w.fen;
                }
            }
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend server at " + s.baseUrl());
        System.out.println(s.publicKeyPem());
        Thread.currentThread().join();
    }

    // =====================================================================================
    // HTTP, protocol
    // =====================================================================================

    interface Handler { Object run(Call c); }

    record Route(boolean auth, boolean raw, Handler handler) {}

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** One request: its path, query, decrypted body, headers and the user its token names. */
    final class Call {
        final HttpExchange ex;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        User user;
        String pathArg;

        Call(HttpExchange ex) { this.ex = ex; }

        /**
         * A body field wins over a query parameter of the same name; a name missing from both
         * gives "", which num and dbl read as 0.
         */
        String str(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.getAsString();
            return query.getOrDefault(name, "");
        }

        long num(String name) {
            String s = str(name);
            // Rounds decimals, so "1.6" gives 2; text that is not a number throws
            // NumberFormatException, which serve turns into a 400 envelope.
            return s.isBlank() ? 0 : Math.round(Double.parseDouble(s));
        }

        double dbl(String name) {
            String s = str(name);
            return s.isBlank() ? 0 : Double.parseDouble(s);
        }

        int page() { return (int) Math.max(1, num("pageNum")); }

        int size(int def) { long s = num("pageSize"); return (int) (s > 0 ? s : def); }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /**
         * Links in answers follow the request's Host header, so a client that reached the server
         * under another address gets links it can open.
         */
        String base() {
            String host = header("Host");
            return host.isEmpty() ? baseUrl() : "http://" + host + "/";
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        long started = System.currentTimeMillis();
        String rawPath = ex.getRequestURI().getRawPath();
        byte[] aesKey = null;
        Object answer;
        boolean raw = false;
        Call c = new Call(ex);
        try {
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String p : q.split("&")) {
                    int i = p.indexOf('=');
                    if (i > 0) c.query.put(dec(p.substring(0, i)), dec(p.substring(i + 1)));
                }
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JsonObject in = JsonParser.parseString(text).getAsJsonObject();
                if (in.has("encryptedKey")) {
                    aesKey = unwrapKey(in.get("encryptedKey").getAsString());
                    // The signed string must list path, encryptedKey, iv, ciphertext, timestamp
                    // and nonce in exactly this order, keyed with the unwrapped AES key; a
                    // mismatch clears aesKey so the error answer goes out as plain JSON instead of
                    // being sealed.
                    String expected = hmacHex(aesKey, "path=" + rawPath + "&encryptedKey=" + in.get("encryptedKey").getAsString()
                            + "&iv=" + in.get("iv").getAsString() + "&ciphertext=" + in.get("ciphertext").getAsString()
                            + "&timestamp=" + in.get("timestamp").getAsLong() + "&nonce=" + in.get("nonce").getAsString());
                    if (!expected.equalsIgnoreCase(in.get("sign").getAsString())) {
                        aesKey = null;
                        throw new Fail(BAD, "签名校验失败");
                    }
                    String plain = aesGcm(Cipher.DECRYPT_MODE, aesKey, b64(in.get("iv").getAsString()), b64(in.get("ciphertext").getAsString()));
                    JsonElement parsed = JsonParser.parseString(plain);
                    if (parsed.isJsonObject()) c.body = parsed.getAsJsonObject();
                } else {
                    c.body = in;
                }
            }
            String path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) {
                // The only route with a path parameter is matched by pattern here, with the id
                // passed to the handler through pathArg.
                Matcher m = Pattern.compile("api/box/mine/withdraw/(\\d+)/syncPaymentStatus").matcher(path);
                if (m.matches() && ex.getRequestMethod().equals("POST")) {
                    route = routes.get("POST api/box/mine/withdraw/{id}/syncPaymentStatus");
                    c.pathArg = m.group(1);
                } else if (path.startsWith("h5/") || path.startsWith("static/")) {
                    servePage(ex, path);
                    return;
                }
            }
            if (route == null) throw new Fail(NOT_FOUND, "接口不存在: " + path);
            raw = route.raw;
            // Every handler runs under this lock, and advance, riskControl and confirmedInWeChat
            // take the same lock, so the four pool threads never change state at once.
            synchronized (this) {
                c.user = usersByToken.get(c.header(TOKEN_NAME));
                if (route.auth && c.user == null) throw new Fail(LOGIN_EXPIRED, "登录已过期，请重新登录");
                answer = envelope(OK, "success", route.handler.run(c), started, c.user);
            }
            // Task-wall routes answer with the handler's map alone, without the envelope fields.
            if (raw) answer = ((Map<?, ?>) answer).get("data");
        } catch (Fail f) {
            answer = envelope(f.code, f.getMessage(), null, started, c.user);
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
            answer = envelope(BAD, "请求无法处理: " + e.getClass().getSimpleName(), null, started, c.user);
        }
        String out = GSON.toJson(answer);
        if (aesKey != null) out = seal(out, aesKey, rawPath);
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // The HTTP status is always 200; success or failure is carried only in the envelope's
        // code.
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Map<String, Object> envelope(int code, String message, Object data, long started, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        m.put("timestamp", now());
        m.put("costMs", System.currentTimeMillis() - started);
        m.put("isRiskControlled", risky(u));
        return m;
    }

    /** Seals an answer as ResponseDecryptor expects: AES-GCM under the request's key, HMAC sign over the path. */
    private String seal(String json, byte[] key, String rawPath) {
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            String ivB64 = Base64.getEncoder().encodeToString(iv);
            String ct = Base64.getEncoder().encodeToString(aesGcmBytes(Cipher.ENCRYPT_MODE, key, iv, json.getBytes(StandardCharsets.UTF_8)));
            long ts = System.currentTimeMillis();
            String nonce = hex(randomBytes(16));
            String sign = hmacHex(key, "path=" + rawPath + "&iv=" + ivB64 + "&ciphertext=" + ct + "&timestamp=" + ts + "&nonce=" + nonce);
            return GSON.toJson(Map.of("iv", ivB64, "ciphertext", ct, "timestamp", ts, "nonce", nonce, "sign", sign));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] unwrapKey(String encryptedKey) throws java.security.GeneralSecurityException {
        byte[] wrapped = b64(encryptedKey);
        java.security.GeneralSecurityException last = null;
        // The app uses MGF1 with SHA-1 by default and can be asked for SHA-256.
        for (MGF1ParameterSpec mgf : new MGF1ParameterSpec[]{MGF1ParameterSpec.SHA1, MGF1ParameterSpec.SHA256}) {
            try {
                Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
                // Both tries use SHA-256 as the OAEP digest and differ only in the MGF1 hash; the
                // last failure is rethrown if neither fits.
                rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate(), new OAEPParameterSpec("SHA-256", "MGF1", mgf, PSource.PSpecified.DEFAULT));
                return rsa.doFinal(wrapped);
            } catch (java.security.GeneralSecurityException e) {
                last = e;
            }
        }
        throw last;
    }

    private static String aesGcm(int mode, byte[] key, byte[] iv, byte[] data) throws java.security.GeneralSecurityException {
        return new String(aesGcmBytes(mode, key, iv, data), StandardCharsets.UTF_8);
    }

    private static byte[] aesGcmBytes(int mode, byte[] key, byte[] iv, byte[] data) throws java.security.GeneralSecurityException {
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return aes.doFinal(data);
    }

    private static String hmacHex(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static byte[] b64(String s) { return Base64.getMimeDecoder().decode(s); }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private byte[] randomBytes(int n) { byte[] b = new byte[n]; random.nextBytes(b); return b; }

    /** The agreement, service and product pages and the images the answers link to. */
    private void servePage(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        if (path.startsWith("static/")) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
            // The colour comes from the path's hash, so the same path always yields the same 8x8
            // image.
            int rgb = path.hashCode() & 0xFFFFFF;
            for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, rgb);
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", bos);
            bytes = bos.toByteArray();
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            String name = path.substring(3);
            bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>"
                    + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    // =====================================================================================
    // State
    // =====================================================================================

    long now() { return System.currentTimeMillis() + clockOffsetMs; }

    LocalDate day(long ms) { return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate(); }

    LocalDate today() { return day(now()); }

    String time(long ms) { return TIME.format(Instant.ofEpochMilli(ms)); }

    static double yuan(long fen) { return fen / 100.0; }

    static String yuanText(long fen) { return String.format(Locale.ROOT, "%.2f", fen / 100.0); }

    record Flow(long id, String flowNo, String label, String scene, boolean cash, long amount, long at) {}

    record Exchange(long id, String exchangeId, long coins, long fen, long at) {}

    record SignIn(int day, long amount, boolean cash, long at, Flow flow) {}

    static final class Withdraw {
        long id, fen, at, arrivedAt;
        String orderNo, channel, pkg = "";
        boolean invoked, synced;
    }

    static final class Order {
        String id;
        long coins, yield, at, matureAt, claimedAt;
        int days;
        double rate;
        boolean claimed, doubled;
        String flowNo = "";
    }

    static final class User {
        long pk, coins, frozenCoins, fen, frozenFen, createdAt, lastEggAt;
        String id, code, nickname, channel = "", subChannel = "", freeAuth = "NONE", authNo = "";
        boolean bonusClaimed;
        final List<Flow> flows = new ArrayList<>();
        final List<Exchange> exchanges = new ArrayList<>();
        final List<Withdraw> withdraws = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final Map<Integer, SignIn> signIns = new HashMap<>();
        final Map<String, Integer> taskCounts = new HashMap<>();      // day|taskId -> count
        final Map<LocalDate, int[]> eggs = new HashMap<>();           // {gold, silver}
        final Map<LocalDate, Integer> ads = new HashMap<>();
        final Map<String, long[]> adRewards = new HashMap<>();        // trans key -> {amount, published}
        final Map<String, String> adGroups = new HashMap<>();         // incentive groupId -> welfareSource
        final Set<String> dismissed = new HashSet<>();
        final List<Map<String, Object>> feedbacks = new ArrayList<>();
        final Map<String, Object> headerInfo = new HashMap<>();
    }

    /** Credits or debits a balance and writes the income flow that shows it. */
    private Flow move(User u, String label, String scene, boolean cash, long amount) {
        // A negative amount debits; no balance check is made here, so each caller checks the
        // balance first.
        if (cash) u.fen += amount; else u.coins += amount;
        Flow f = new Flow(++seq, "F" + seq, label, scene, cash, amount, now());
        u.flows.add(f);
        return f;
    }

    private synchronized boolean risky(User u) { return u != null && riskControlled.contains(u.code); }

    private int adsToday(User u) { return u == null ? 0 : u.ads.getOrDefault(today(), 0); }

    /**
     * A user created today is on day 1; day 8 and later mean the seven-day sign-in activity is
     * over.
     */
    private int activityDay(User u) { return (int) ChronoUnit.DAYS.between(day(u.createdAt), today()) + 1; }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static <T> Map<String, Object> page(List<T> all, int pageNum, int size, Function<T, Object> map) {
        // Example: 25 items, size 10, page 3 gives records 20 to 24 and pages 3; a page past the
        // end gives an empty list, not an error.
        int from = Math.min(all.size(), (pageNum - 1) * size);
        int to = Math.min(all.size(), from + size);
        List<Object> records = all.subList(from, to).stream().map(map).collect(Collectors.toList());
        return m("size", size, "current", pageNum, "records", records, "total", all.size(), "pages", (all.size() + size - 1) / size);
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    // ---- starting data ----

    /** A task: where it is listed, what it pays per completion and how often a day it can be done. */
    record Task(String id, String zone, String type, String name, String desc, long reward, boolean cash, int target,
                String jumpUrl, String packageName, String appName, int browseSeconds) {}

    static final List<Task> TASKS = List.of(
            new Task("H_VIDEO", "HOME", "WATCH_VIDEO", "看视频领金币", "观看完整视频即可领取", 100, false, 5, "", "", "", 0),
            new Task("H_GROUP", "HOME", "BROWSE", "逛红包群", "浏览红包群30秒", 50, false, 1, "app:red_packet", "", "", 30),
            new Task("H_EGGS", "HOME", "BROWSE", "去砸金蛋", "浏览砸金蛋页面15秒", 50, false, 1, "app:eggs", "", "", 15),
            new Task("H_WITHDRAW", "HOME", "WITHDRAW", "完成一次提现", "今日提现一次即可领取", 200, false, 1, "", "", "", 0),
            new Task("H_TRY", "HOME", "TRY_PLAY", "试玩一款应用", "打开应用体验即可领取", 80, false, 1, "static/com.box.demo.game.apk", "com.box.demo.game", "开心消消乐", 0),
            new Task("W_VIDEO", "WELFARE", "WATCH_VIDEO", "看一个视频", "新人专享现金奖励", 5, true, 1, "", "", "", 0),
            new Task("W_TRY", "WELFARE", "TRY_PLAY", "试玩一款应用", "打开应用体验1分钟", 10, true, 1, "static/com.box.demo.game.apk", "com.box.demo.game", "开心消消乐", 60),
            new Task("W_WITHDRAW", "WELFARE", "WITHDRAW", "首次提现", "完成任意一笔提现", 10, true, 1, "", "", "", 0),
            new Task("D_READ", "DAILY", "BROWSE", "每日阅读", "阅读资讯3分钟", 80, false, 3, "", "com.box.demo.news", "天天资讯", 180),
            new Task("D_GAME", "DAILY", "TRY_PLAY", "每日一玩", "试玩小游戏5分钟", 120, false, 1, "", "com.box.demo.game", "开心消消乐", 300),
            new Task("D_SHARE", "DAILY", "BROWSE", "逛逛好物", "浏览好物推荐1分钟", 60, false, 2, "", "com.box.demo.mall", "好物商城", 60),
            new Task("T_NEWAPP", "TIME_LIMIT", "TRY_PLAY", "限时试玩新游", "限时上线，奖励翻倍", 500, false, 1, "", "com.box.demo.rpg", "仙侠传说", 600),
            new Task("T_VIDEO", "TIME_LIMIT", "WATCH_VIDEO", "限时看视频", "今日限时任务", 200, false, 2, "", "", "", 0),
            new Task("V_REGISTER", "HIGH_VALUE", "TRY_PLAY", "注册领高额奖励", "下载注册即可领取", 2000, false, 1, "", "com.box.demo.bank", "理财助手", 120),
            new Task("V_LEVEL", "HIGH_VALUE", "TRY_PLAY", "游戏冲级", "角色达到10级", 3000, false, 1, "", "com.box.demo.rpg", "仙侠传说", 900));

    record Tier(int id, long fen) {}

    static final List<Tier> TIERS = List.of(new Tier(1, 30), new Tier(2, 100), new Tier(3, 500), new Tier(4, 1000), new Tier(5, 5000));

    static final int[] LOCK_DAYS = {7, 15, 30};
    static final double[] LOCK_RATES = {5.0, 12.0, 30.0}; // percent, as the app reads yieldRate

    static final boolean[] SIGN_CASH = {true, false, true, false, true, false, true};
    static final long[] SIGN_AMOUNT = {30, 500, 50, 800, 50, 1000, 100};    // fen for cash days, coins otherwise
    static final long WELFARE_BONUS_FEN = 20;

    static final String[][] GROUPS = {{"G1001", "新人福利红包群"}, {"G1002", "每日现金红包群"}};
    /** Code, label and sort, served out of sort order: the app orders them by sort. */
    static final String[][] FEEDBACK_TYPES = {{"OTHER", "其他", "4"}, {"FUNCTION", "功能异常", "1"}, {"SUGGESTION", "产品建议", "3"}, {"WITHDRAW", "提现问题", "2"}};
    static final LocalTime[] RED_PACKET_SLOTS = {LocalTime.of(10, 0), LocalTime.of(14, 0), LocalTime.of(16, 0)};

    /** XSW wall tasks: id, title, type name, tag, amount, total places, done. */
    static final Object[][] XSW_TASKS = {
            {101L, "下载注册送好礼", "注册", "高价", "3.50", 500, 120}, {102L, "关注公众号", "关注", "简单", "0.80", 1000, 640},
            {103L, "体验小游戏3分钟", "试玩", "秒审", "1.20", 800, 300}, {104L, "填写问卷", "问卷", "简单", "2.00", 300, 295},
            {105L, "电商首单", "电商", "高价", "8.00", 200, 30}, {106L, "视频点赞", "关注", "秒审", "0.30", 2000, 1500}};

    /** 91 Taojin wall games: id, name, list type, gold first, gold sum, stages, end in days, high cash back, labels. */
    static final Object[][] TAOJIN_GAMES = {
            {5001L, "仙侠传说", 1, "5", "188", 12, 30, 1, "角色扮演,首充高返"}, {5002L, "开心消消乐", 2, "2", "66", 8, 20, 0, "休闲"},
            {5003L, "三国霸业", 2, "8", "288", 15, 45, 1, "策略"}, {5004L, "疯狂赛车", 1, "3", "99", 6, 15, 0, "竞速"},
            {5005L, "梦幻农场", 2, "1", "48", 5, 10, 0, "模拟经营"}};

    // =====================================================================================
    // Routes
    // =====================================================================================

    private void on(String method, String path, boolean auth, Handler h) { routes.put(method + " " + path, new Route(auth, false, h)); }

    private void wall(String path, Handler h) { routes.put("GET " + path, new Route(false, true, h)); }

    private void registerRoutes() {
        // ---- auth ----
        on("POST", "api/wechat/login", false, this::login);
        on("POST", "api/box/device/init", false, this::initDevice);
        on("POST", "api/boxUser/login/loginValid", true, c -> true);
        on("POST", "api/box/mine/logout", true, c -> {
            usersByToken.remove(c.header(TOKEN_NAME));
            return "已退出登录";
        });
        // ---- config and content ----
        on("POST", "api/box/system/getAllConfiguration", false, this::allConfiguration);
        on("GET", "homek/official/config", false, c -> m("officialQrUrl", c.base() + "static/official-qr.png",
                "recruitmentQrUrl", c.base() + "static/recruitment-qr.png", "businessCooperationQrUrl", c.base() + "static/business-qr.png",
                "wechatGroupQrUrl", c.base() + "static/wechat-group-qr.png",
                "announcementContent", "已有" + usersByCode.size() + "位用户加入，累计提现" + yuanText(platformWithdrawFen()) + "元",
                "bannerUrls", List.of(m("bannerImage", c.base() + "static/banner-1.png", "url", c.base() + "h5/newcomer"),
                        m("bannerImage", c.base() + "static/banner-2.png", "url", "app:eggs"))));
        on("GET", "api/boxUser/getWechatGroupQrUrl", false, c -> m("wechatGroupQrUrl", c.base() + "static/wechat-group-qr.png"));
        on("POST", "homek/app/save/header/info", true, c -> {
            for (String k : List.of("sourceType", "currentType", "sourceChannelId", "sourceSubChannelId", "productCommission")) c.user.headerInfo.put(k, c.str(k));
            return "已保存";
        });
        on("POST", "api/behavior/add", false, c -> {
            Map<String, Object> b = m("user", c.user == null ? "" : c.user.id, "at", now());
            for (String k : List.of("triggerPoint", "behaviorModule", "behaviorType", "behaviorTarget", "behaviorTargetType",
                    "contentName", "contentDetail", "referer", "behaviorDetail")) b.put(k, c.str(k));
            behaviors.add(b);
            return "已记录";
        });
        on("POST", "api/box/mine/user/version/update/info", false, this::versionUpdate);
        on("GET", "homek/phase2/overview", true, this::homeOverview);
        on("GET", "api/box/new-user/welfare/home", true, c -> welfareHome(c));
        on("POST", "api/box/new-user/sign-in", true, this::signIn);
        on("GET", "box/red/packet/group/config", false, c -> groupConfig(c.str("groupId").isBlank() ? GROUPS[0][0] : c.str("groupId"), c));
        on("GET", "box/red/packet/group/list", false, this::groupList);
        on("GET", "box/earn/dailytask/list", false, c -> page(tasks("DAILY"), c.page(), c.size(10), t -> boxTask(t, c)));
        on("GET", "box/earn/timelimittask/list", false, c -> page(tasks("TIME_LIMIT"), c.page(), c.size(10), t -> boxTask(t, c)));
        on("GET", "homek/getHighValueTaskList", false, c -> page(tasks("HIGH_VALUE"), c.page(), c.size(10), t -> boxTask(t, c)));
        on("GET", "box/earn/productSelectionContent/page", false, c -> page(products(), c.page(), c.size(10), p -> m("id", p[0],
                "contentType", "APP", "contentIcon", c.base() + "static/product-" + p[0] + ".png", "productUrl", c.base() + "h5/product-" + p[0],
                "packageName", p[1], "productType", "APP", "appName", p[2], "appIcon", c.base() + "static/app-" + p[0] + ".png", "isCommission", "NO")));
        on("GET", "homek/box/task/search", false, c -> {
            String kw = c.str("keyword").trim();
            return TASKS.stream().filter(t -> kw.isEmpty() || t.name.contains(kw) || t.desc.contains(kw) || t.appName.contains(kw) || t.type.equalsIgnoreCase(kw))
                    .map(t -> boxTask(t, c)).collect(Collectors.toList());
        });
        on("GET", "homek/user/earning/records", false, c -> earningRecords());
        on("GET", "homek/getDrainageProductList", false, c -> products().stream().map(p -> m("id", p[0], "productId", "P" + p[0],
                "productUid", "PU" + p[0], "channelId", 1, "productType", "APP", "productIcon", c.base() + "static/product-" + p[0] + ".png",
                "productUrl", c.base() + "h5/product-" + p[0], "packageName", p[1], "appName", p[2], "appIcon", c.base() + "static/app-" + p[0] + ".png",
                "isCommission", "NO", "commissionRate", 0.0, "sortOrder", p[0], "creator", "system", "modifier", "system",
                "createdAt", time(0), "updatedAt", time(0))).collect(Collectors.toList()));
        on("POST", "homek/report/user/box-task-record", true, this::reportTask);
        on("GET", "api/box/red-packet/timed/status", false, c -> timedRedPacket());
        on("GET", "api/box/mine/feedback/types", false, c -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < FEEDBACK_TYPES.length; i++) list.add(m("code", FEEDBACK_TYPES[i][0], "label", FEEDBACK_TYPES[i][1], "sort", Integer.parseInt(FEEDBACK_TYPES[i][2])));
            return list;
        });
        on("POST", "api/box/mine/feedback/submit", true, this::submitFeedback);
        // ---- mine: balances, exchange, withdraw ----
        on("GET", "api/boxUser/getUserInfo", true, this::overview);
        on("GET", "api/box/mine/exchangeGuide", true, c -> m("availableCoin", c.user.coins,
                "estimatedCashAmount", yuan(c.user.coins / COINS_PER_FEN), "piggyBankCoinAmount", c.user.frozenCoins, "coinExchangeEnabled", true));
        on("POST", "api/box/mine/exchange", true, this::exchange);
        on("GET", "api/box/mine/withdrawPage", true, this::withdrawPage);
        on("POST", "api/box/mine/quickWithdraw", true, this::quickWithdraw);
        on("POST", "api/box/mine/box/withdraw/payment/poll", true, this::paymentPoll);
        on("POST", "api/box/mine/withdraw/{id}/syncPaymentStatus", true, this::syncPayment);
        on("POST", "api/box/mine/confirmFreeAuth/apply", true, c -> {
            if (!c.user.freeAuth.equals("TAKING_EFFECT")) {
                c.user.freeAuth = "WAIT_USER_AUTH";
                c.user.authNo = "AUTH" + (++seq);
            }
            return freeAuth(c.user);
        });
        on("GET", "api/box/mine/confirmFreeAuth/status", true, c -> freeAuth(c.user));
        on("GET", "api/box/mine/withdrawRecords", true, c -> page(newestFirst(c.user.withdraws), c.page(), c.size(20), this::withdrawItem));
        on("GET", "api/box/mine/incomeFlows", true, c -> page(newestFirst(c.user.flows), c.page(), c.size(20), f -> m("id", f.id,
                "tradeTypeLabel", f.label, "changeScene", f.scene,
                "amountLine", (f.amount >= 0 ? "+" : "-") + (f.cash ? yuanText(Math.abs(f.amount)) + "元" : Math.abs(f.amount) + "金币"),
                "cashUnit", f.cash, "signedAmount", f.cash ? yuan(f.amount) : (double) f.amount, "tradeTime", time(f.at))));
        on("GET", "api/box/mine/exchangeRecords", true, c -> page(newestFirst(c.user.exchanges), c.page(), c.size(20), e -> m("id", e.id,
                "exchangeId", e.exchangeId, "exchangeTime", time(e.at), "goldDeductLine", "-" + e.coins + "金币", "statusText", "兑换成功",
                "statusStyle", "SUCCESS", "cashGainLine", "+" + yuanText(e.fen) + "元", "goldAmount", e.coins, "cashAmount", yuan(e.fen),
                "productName", "现金", "productTypeName", "金币兑换", "entityName", "账户余额")));
        // ---- gold eggs ----
        on("GET", "api/box/smashEgg/eligibility", true, this::eggEligibility);
        on("POST", "api/box/smashEgg/reward", true, this::silverEgg);
        // ---- piggy bank ----
        on("GET", "api/box/piggy-bank/status", true, c -> piggyStatus(c.user));
        on("GET", "api/box/piggy-bank/my", true, c -> {
            Order o = activeOrder(c.user);
            return o == null ? m("hasOrder", false, "userId", c.user.id) : orderVo(c.user, o);
        });
        on("POST", "api/box/piggy-bank/quote", true, c -> {
            lockOption((int) c.num("lockDays"));
            return m("maxSingleDepositCoin", Math.min(c.user.coins, MAX_SINGLE_DEPOSIT));
        });
        on("POST", "api/box/piggy-bank/deposit", true, this::deposit);
        on("POST", "api/box/piggy-bank/reminder/evaluate", true, this::evaluateReminder);
        on("POST", "api/box/piggy-bank/reminder/dismiss", true, c -> {
            c.user.dismissed.add(c.str("reminderKey").isBlank() ? c.str("reminderType") + ":" + c.str("orderId") : c.str("reminderKey"));
            return "已关闭";
        });
        on("POST", "api/box/piggy-bank/claim", true, c -> claim(c.user, c.str("orderId"), false));
        on("POST", "api/box/piggy-bank/double-claim", true, c -> claim(c.user, c.str("orderId"), true));
        // ---- ad records ----
        on("POST", "api/box/ad/incentive/record/v2", true, this::incentiveRecord);
        on("POST", "api/box/ad/record/sync", false, c -> {
            Map<String, Object> r = m("user", c.user == null ? "" : c.user.id, "at", now());
            for (String k : List.of("groupId", "adPlatform", "adType", "adUnitId", "adSourceId", "adBehavior", "ecpm", "packageName",
                    "requestId", "triggerPoint", "isPreAd", "num", "code")) r.put(k, c.str(k));
            adSyncs.add(r);
            return "已同步";
        });
        on("GET", "api/box/ad/taku/callback/valid", true, this::validRewardCallback);
        // ---- task walls (their own answer shapes, no envelope) ----
        wall("web/unionApi/act/token", this::xswToken);
        wall("web/unionApi/act/task_list", this::xswTaskList);
        wall("app/json/act/getToken", this::taojinToken);
        wall("app/json/act/getList", this::taojinList);
    }

    // ---- auth ----

    private Object login(Call c) {
        String code = c.str("code").trim();
        if (code.isEmpty()) throw new Fail(BAD, "缺少微信授权码");
        User u = usersByCode.get(code);
        if (u == null) {
            u = new User();
            u.pk = ++seq;
            u.id = "BX" + u.pk;
            u.code = code;
            u.nickname = "微信用户" + u.pk % 10000;
            u.createdAt = now();
            u.channel = c.header("channel");
            u.subChannel = c.header("subChannelId");
            usersByCode.put(code, u);
        }
        long[] device = devices.get(deviceKey(c));
        if (device != null) device[1] = u.pk;
        String token = hex(randomBytes(16));
        usersByToken.put(token, u);
        return m("token", token, "tokenName", TOKEN_NAME, "boxUserPkId", u.pk, "boxUserId", u.id, "mobilePhone", "",
                "channelId", u.channel, "subChannelId", u.subChannel);
    }

    private static String deviceKey(Call c) {
        for (String h : List.of("boxid", "oaid", "umid")) if (!c.header(h).isBlank()) return h + ":" + c.header(h);
        return "anonymous";
    }

    private Object initDevice(Call c) {
        String key = deviceKey(c);
        boolean isNew = !devices.containsKey(key);
        long[] d = devices.computeIfAbsent(key, k -> new long[]{++seq, 0});
        String bound = usersByCode.values().stream().filter(u -> u.pk == d[1]).map(u -> u.id).findFirst().orElse("");
        return m("deviceUserId", d[0], "isNew", isNew, "boundBoxUserId", bound);
    }

    // ---- config, overview ----

    private Object allConfiguration(Call c) {
        String b = c.base();
        Map<String, Object> system = m("privacyPolicy", b + "h5/privacy", "userAgreement", b + "h5/agreement",
                "personalInfoCollectionUrl", b + "h5/personal-info", "thirdPartyInfoShareUrl", b + "h5/third-party", "userNoticeUrl", b + "h5/notice");
        Map<String, Object> adConfig = m("id", 1, "splashAd", 0, "bannerAd", 0, "feedAd", 0, "rewardAd", 0, "chapterAd", 0,
                "globalInterstitialAd", 1, "globalInterstitialInterval", 60, "pageInterstitialAd", 0, "pageInterstitialInterval", 30,
                "updateTime", time(0), "cycleDays", 1, "cycleRounds", 3);
        Map<String, Object> sys = m("ad", m("id", 1, "adBool", true, "packageName", "com.box.app"), "system", system,
                "userAdConfigNormal", adConfig, "userAdConfigMember", adConfig, "complaintConfig", m("serviceUrl", b + "h5/service", "jumpType", 0),
                "userAgreementUrl", b + "h5/agreement", "privacyAgreementUrl", b + "h5/privacy");
        Map<String, Object> ads = m("numberOfAds", 3, "titleOfAds", "观看广告解锁福利", "configName", "default", "buttonCooldown", 3,
                "imageJson", List.of(b + "static/splash-1.png", b + "static/splash-2.png", b + "static/splash-3.png"),
                "progressImageJson", List.of(b + "static/progress-0.png", b + "static/progress-1.png", b + "static/progress-2.png", b + "static/progress-3.png"));
        int today = adsToday(c.user);
        return m("sys", sys, "advertisement", ads, "dailyAdLimit", DAILY_AD_LIMIT, "todayAdCount", today,
                "adLimitReached", today >= DAILY_AD_LIMIT, "productUrl", today >= DAILY_AD_LIMIT ? b + "h5/product-1" : "");
    }

    private Object versionUpdate(Call c) {
        int asked = c.str("versionCode").isBlank() ? 0 : (int) c.num("versionCode");
        boolean newer = latestVersionCode > asked;
        return m("updateScene", newer ? "UPGRADE" : "LATEST", "updateType", newer ? "normal" : "", "packArtifactUrl",
                newer ? c.base() + "static/box-" + latestVersionName + ".apk" : "", "versionNumber", latestVersionName,
                "versionCode", latestVersionCode, "updateDescription", newer ? "修复已知问题，提升稳定性" : "");
    }

    private long platformWithdrawFen() {
        return usersByCode.values().stream().flatMap(u -> u.withdraws.stream()).filter(w -> w.arrivedAt > 0).mapToLong(w -> w.fen).sum();
    }

    private boolean firstWithdrawDone(User u) { return u.withdraws.stream().anyMatch(w -> w.arrivedAt > 0); }

    private String level(User u) { return firstWithdrawDone(u) ? "Lv2" : "Lv1"; }

    private Object overview(Call c) {
        User u = c.user;
        LocalDate t = today();
        long todayFen = u.flows.stream().filter(f -> f.cash && f.amount > 0 && day(f.at).equals(t)).mapToLong(Flow::amount).sum();
        long todayCoins = u.flows.stream().filter(f -> !f.cash && f.amount > 0 && day(f.at).equals(t)).mapToLong(Flow::amount).sum();
        long incomeFen = u.flows.stream().filter(f -> f.cash && f.amount > 0).mapToLong(Flow::amount).sum();
        List<Withdraw> pending = u.withdraws.stream().filter(w -> w.arrivedAt == 0).collect(Collectors.toList());
        Order o = activeOrder(u);
        long[] device = devices.get(deviceKey(c));
        String deviceUserId = !c.header("deviceUserId").isBlank() && !c.header("deviceUserId").equals("0") ? c.header("deviceUserId")
                : device == null ? "" : String.valueOf(device[0]);
        String b = c.base();
        return m("maskedMobile", "", "memberId", u.id, "deviceUserId", deviceUserId,
                "avatar", b + "static/avatar-" + u.pk + ".png", "availableCash", yuan(u.fen), "availableCoin", u.coins,
                "exchangedCashAmount", yuan(u.exchanges.stream().mapToLong(Exchange::fen).sum()), "cumulativeIncome", yuan(incomeFen),
                "todayCashIncome", yuan(todayFen), "todayCoinIncome", todayCoins, "hasPendingConfirmWithdraw", !pending.isEmpty(),
                "pendingConfirmWithdrawCount", pending.size(), "cashBalance", yuan(u.fen + u.frozenFen), "coinBalance", u.coins + u.frozenCoins,
                "cashFrozenBalance", yuan(u.frozenFen), "coinFrozenBalance", u.frozenCoins, "nickname", u.nickname, "level", level(u),
                "levelCoinRewardBonusRate", firstWithdrawDone(u) ? 0.05 : 0.0,
                "levelBenefitText", firstWithdrawDone(u) ? "金币奖励加成5%" : "完成首次提现升级LV2",
                "coinExchangeEnabled", true, "coinExchangeDisabledReason", "", "piggyBank", piggyStatus(u),
                "piggyBankHint", o == null ? "存入金币，到期领取收益" : o.coins + "金币存放中，" + (o.matureAt <= now() ? "已到期可领取" : "到期时间" + time(o.matureAt)),
                "platformUserCount", usersByCode.size(), "platformSuccessfulWithdrawAmount", yuan(platformWithdrawFen()),
                "platformStatsRefreshedAt", time(now()), "businessSchoolUrl", b + "h5/school", "wechatGroupQrUrl", b + "static/wechat-group-qr.png",
                "customerService", m("serviceUrl", b + "h5/service", "jumpType", 0), "userAgreementUrl", b + "h5/agreement",
                "privacyAgreementUrl", b + "h5/privacy", "personalInfoCollectionUrl", b + "h5/personal-info",
                "thirdPartyInfoShareUrl", b + "h5/third-party", "userNoticeUrl", b + "h5/notice", "version", latestVersionName,
                "pendingConfirmWithdrawId", pending.isEmpty() ? "" : String.valueOf(pending.get(0).id),
                "pendingConfirmWithdrawOrderNo", pending.isEmpty() ? "" : pending.get(0).orderNo);
    }

    private Object homeOverview(Call c) {
        User u = c.user;
        boolean newUser = activityDay(u) <= 7;
        long dayEnd = today().plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli();
        List<Object> items = tasks("HOME").stream().map(t -> {
            int done = doneToday(u, t);
            return (Object) m("taskId", t.id, "taskType", t.type, "taskName", t.name, "taskDescription", t.desc, "jumpUrl", link(c, t),
                    "actionCode", t.type, "buttonName", done >= t.target ? "已完成" : "去完成", "completed", done >= t.target,
                    "completedCount", done, "targetCount", t.target, "rewardAmount", t.cash ? yuan(t.reward) : (double) t.reward,
                    "rewardCurrency", t.cash ? "CASH" : "COIN", "packageName", t.packageName, "appIcon", "", "appName", t.appName,
                    "browseDurationSeconds", t.browseSeconds);
        }).collect(Collectors.toList());
        return m("userInfo", m("avatar", c.base() + "static/avatar-" + u.pk + ".png", "nickname", u.nickname, "level", level(u)),
                "assets", m("availableCoin", u.coins, "coinBalance", u.coins + u.frozenCoins, "frozenCoin", u.frozenCoins,
                        "availableCash", yuan(u.fen), "frozenCash", yuan(u.frozenFen), "coinExchangeEnabled", true, "coinExchangeDisabledReason", ""),
                "platformStats", m("displayedUserCount", usersByCode.size(), "displayedWithdrawAmount", yuan(platformWithdrawFen()), "refreshedAt", time(now())),
                "piggyBank", piggyStatus(u),
                "newUserGuide", m("level", level(u), "shouldShowGuide", !firstWithdrawDone(u), "firstWithdrawCompleted", firstWithdrawDone(u),
                        "firstWithdrawTime", u.withdraws.stream().filter(w -> w.arrivedAt > 0).map(w -> time(w.arrivedAt)).findFirst().orElse("")),
                "showNewUserWelfare", newUser,
                "taskZone", m("stageCode", !firstWithdrawDone(u) ? "NEW_USER_GUIDE" : newUser ? "NEW_USER_WELFARE" : "DAILY_WELFARE", "title", "福利任务", "subtitle", "完成任务领金币", "moreUrl", "app:eggs",
                        "configured", true, "tasks", items, "countdownEndTime", time(dayEnd), "countdownRemainingSeconds", (dayEnd - now()) / 1000),
                "showPlatformTaskBar", true, "showDeviceAbnormalBanner", risky(u), "showFloatingTreasure", true, "showSmashEgg", true);
    }

    // ---- tasks ----

    private static List<Task> tasks(String zone) { return TASKS.stream().filter(t -> t.zone.equals(zone)).collect(Collectors.toList()); }

    /** A task's link; one under static/ is a download served here. */
    private static String link(Call c, Task t) { return t.jumpUrl.startsWith("static/") ? c.base() + t.jumpUrl : t.jumpUrl; }

    private int doneToday(User u, Task t) { return u == null ? 0 : u.taskCounts.getOrDefault(today() + "|" + t.id, 0); }

    private Object boxTask(Task t, Call c) {
        // Counts users who have done this task on any day, by matching the "|taskId" suffix of
        // their taskCounts keys.
        int participants = (int) usersByCode.values().stream().filter(u -> u.taskCounts.keySet().stream().anyMatch(k -> k.endsWith("|" + t.id))).count();
        return m("id", TASKS.indexOf(t) + 1, "taskId", t.id, "categoryId", t.zone, "taskSource", "BOX", "productType", t.type,
                "productUrl", t.jumpUrl, "packageName", t.packageName, "appName", t.appName, "appIcon", c.base() + "static/task-" + t.id + ".png",
                "taskIcon", c.base() + "static/task-" + t.id + ".png", "taskName", t.name, "taskDesc", t.desc,
                "buttonText", doneToday(c.user, t) >= t.target ? "已完成" : "去完成", "participantCount", participants,
                "currencyType", t.cash ? "CASH" : "COIN", "rewardAmount", t.cash ? yuan(t.reward) : (double) t.reward);
    }

    private Object reportTask(Call c) {
        User u = c.user;
        String id = c.str("taskId");
        Task t = TASKS.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "任务不存在"));
        int done = doneToday(u, t);
        if (done >= t.target) throw new Fail(BAD, "今日该任务已完成");
        if (t.type.equals("WITHDRAW") && u.withdraws.stream().noneMatch(w -> day(w.at).equals(today())))
            throw new Fail(BAD, "请先完成一次提现");
        // The key joins today's date with the task id, so counts restart every day.
        u.taskCounts.put(today() + "|" + t.id, done + 1);
        move(u, t.zone.equals("WELFARE") ? "新人任务奖励" : "任务奖励", "TASK", t.cash, t.reward);
        // The cash bonus is paid once per user, when every welfare task has reached its target on
        // the same day.
        if (t.zone.equals("WELFARE") && !u.bonusClaimed && tasks("WELFARE").stream().allMatch(x -> doneToday(u, x) >= x.target)) {
            u.bonusClaimed = true;
            move(u, "新人任务全部完成奖励", "TASK_BONUS", true, WELFARE_BONUS_FEN);
        }
        return "奖励已发放：" + (t.cash ? yuanText(t.reward) + "元" : t.reward + "金币");
    }

    private Object earningRecords() {
        List<Object[]> all = new ArrayList<>();
        for (User u : usersByCode.values()) {
            for (Withdraw w : u.withdraws) if (w.arrivedAt > 0) all.add(new Object[]{w.arrivedAt, u.nickname, "成功提现" + yuanText(w.fen) + "元"});
            for (Flow f : u.flows) if (f.amount > 0 && f.cash) all.add(new Object[]{f.at, u.nickname, f.label + yuanText(f.amount) + "元"});
        }
        all.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        return all.stream().limit(20).map(r -> {
            String n = (String) r[1];
            return (Object) m("nickname", n.charAt(0) + "**" + n.charAt(n.length() - 1), "earningDesc", r[2]);
        }).collect(Collectors.toList());
    }

    private static List<Object[]> products() {
        return List.of(new Object[]{1, "com.box.demo.mall", "好物商城"}, new Object[]{2, "com.box.demo.news", "天天资讯"},
                new Object[]{3, "com.box.demo.game", "开心消消乐"});
    }

    // ---- welfare sign-in ----

    private Object welfareHome(Call c) {
        User u = c.user;
        int day = activityDay(u);
        boolean active = day <= 7;
        boolean signedToday = u.signIns.containsKey(day);
        List<Integer> missed = new ArrayList<>();
        // Days before today that have no sign-in, capped at day 7, are the ones a makeup sign-in
        // can fill.
        for (int d = 1; d < Math.min(day, 8); d++) if (!u.signIns.containsKey(d)) missed.add(d);
        long end = day(u.createdAt).plusDays(7).atStartOfDay(ZONE).toInstant().toEpochMilli();
        List<Object> calendar = new ArrayList<>();
        for (int d = 1; d <= 7; d++) {
            boolean signed = u.signIns.containsKey(d);
            String status = signed ? "RECEIVED" : !active ? "EXPIRED" : d < day ? "MAKEUP_AVAILABLE" : d == day ? "PENDING" : "LOCKED";
            calendar.add(m("dayOfActivity", d, "rewardAmount", SIGN_CASH[d - 1] ? yuan(SIGN_AMOUNT[d - 1]) : (double) SIGN_AMOUNT[d - 1],
                    "rewardCurrency", SIGN_CASH[d - 1] ? "CASH" : "COIN", "status", status, "claimable", d == day && !signed,
                    "makeupEligible", !signed && d < day && active, "buttonCode", d == day && !signed ? "SIGN_IN_NOW" : status,
                    "signInCopy", d > day ? "第" + d + "天可领" : ""));
        }
        List<Task> welfare = tasks("WELFARE");
        List<Object> daily = welfare.stream().map(t -> (Object) m("taskId", t.id, "taskType", t.type, "activityName", t.name,
                "activityDescription", t.desc, "jumpUrl", link(c, t), "rewardAmount", t.cash ? yuan(t.reward) : (double) t.reward,
                "rewardCurrency", t.cash ? "CASH" : "COIN", "buttonName", doneToday(u, t) >= t.target ? "已完成" : "去完成",
                "completed", doneToday(u, t) >= t.target, "icon", "", "packageName", t.packageName, "appIcon", "", "appName", t.appName,
                "browseDurationSeconds", t.browseSeconds)).collect(Collectors.toList());
        int todayIdx = Math.min(day, 7) - 1;
        String button = !active ? "EXPIRED" : !signedToday ? "SIGN_IN_NOW" : !missed.isEmpty() ? "MAKEUP" : u.signIns.size() == 7 ? "COMPLETED" : "SIGNED";
        String buttonText = switch (button) {
            case "EXPIRED" -> "活动已结束";
            case "SIGN_IN_NOW" -> "立即签到";
            case "MAKEUP" -> "立即补签";
            case "COMPLETED" -> "已全部领取";
            default -> "今日已签到";
        };
        return m("configured", true, "active", active, "configVersion", "v1", "dayOfActivity", Math.min(day, 7),
                "activityEndTime", time(end), "countdownSeconds", Math.max(0, end - now()) / 1000,
                "totalReceivedCash", yuan(u.signIns.values().stream().filter(SignIn::cash).mapToLong(SignIn::amount).sum()),
                "totalReceivedCoin", (double) u.signIns.values().stream().filter(s -> !s.cash).mapToLong(SignIn::amount).sum(),
                "todaySignedIn", signedToday, "claimedSignInDays", new ArrayList<>(new TreeSet<>(u.signIns.keySet())),
                "dailyTaskTotal", welfare.size(), "dailyTaskCompleted", (int) welfare.stream().filter(t -> doneToday(u, t) >= t.target).count(),
                "allBonusClaimed", u.bonusClaimed,
                "signInActivity", m("taskId", "SIGN_IN", "taskType", "SIGN_IN", "activityName", "7天签到领现金",
                        "activityDescription", "连续签到7天，最高领" + yuanText(100) + "元", "rewardAmount",
                        SIGN_CASH[todayIdx] ? yuan(SIGN_AMOUNT[todayIdx]) : (double) SIGN_AMOUNT[todayIdx],
                        "rewardCurrency", SIGN_CASH[todayIdx] ? "CASH" : "COIN", "buttonName", buttonText, "completed", signedToday),
                "signInCalendar", calendar, "dailyTasks", daily, "completionRewardAmount", yuan(WELFARE_BONUS_FEN),
                "completionRewardCurrency", "CASH", "signInButtonStatus", button, "signInButtonText", buttonText);
    }

    private Object signIn(Call c) {
        User u = c.user;
        int day = activityDay(u);
        if (day > 7) throw new Fail(BAD, "新人签到活动已结束");
        int target = day;
        if (u.signIns.containsKey(day)) {
            target = 0;
            // When today is already signed, the earliest unsigned earlier day is filled instead;
            // example: on day 4 with days 2 and 4 signed, day 1 is paid at day 1's rate.
            for (int d = 1; d < day; d++) if (!u.signIns.containsKey(d)) { target = d; break; }
            if (target == 0) throw new Fail(BAD, "今日已签到");
        }
        boolean cash = SIGN_CASH[target - 1];
        long amount = SIGN_AMOUNT[target - 1];
        Flow f = move(u, target == day ? "新人签到奖励" : "新人补签奖励", "SIGN_IN", cash, amount);
        u.signIns.put(target, new SignIn(target, amount, cash, now(), f));
        return m("configVersion", "v1", "dayOfActivity", target, "activityId", "NEW_USER_SIGN_IN", "rewardType", cash ? "cash" : "coin",
                "claimAmount", cash ? yuan(amount) : (double) amount, "coinFlowId", f.id, "flowNo", f.flowNo, "claimedAt", time(f.at));
    }

    // ---- red packet groups ----

    private Object groupList(Call c) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < GROUPS.length; i++) {
            @SuppressWarnings("unchecked")
            Map<String, Object> cfg = (Map<String, Object>) groupConfig(GROUPS[i][0], c);
            int packets = ((List<?>) cfg.get("boxRedPacketActivityVOS")).size();
            list.add(m("id", i + 1, "groupId", GROUPS[i][0], "groupUid", "U" + GROUPS[i][0], "groupName", GROUPS[i][1],
                    "groupAvatar", c.base() + "static/group-" + GROUPS[i][0] + ".png", "onlineCount", 200 + 37 * usersByCode.size() + i * 50,
                    "messageCount", ((List<?>) cfg.get("boxRobotMessageConfigVOS")).size(), "redPacketCount", packets,
                    "pendingRedPacketCount", nextSlot() == null ? 0 : packets, "sortOrder", i + 1, "lastMsgTime", now(),
                    "lastMsg", "红包雨即将开始", "groupChatConfigVO", cfg));
        }
        return list;
    }

    private Object groupConfig(String groupId, Call c) {
        int gi = -1;
        for (int i = 0; i < GROUPS.length; i++) if (GROUPS[i][0].equals(groupId)) gi = i;
        if (gi < 0) throw new Fail(NOT_FOUND, "红包群不存在");
        List<Object> robots = new ArrayList<>();
        robots.add(m("id", 1, "configId", groupId + "-R1", "configUid", "U" + groupId + "-R1", "groupId", groupId, "groupUid", "U" + groupId,
                "senderType", "ROBOT", "senderName", "福利小助手", "avatar", c.base() + "static/robot.png",
                "messageContent", "欢迎来到" + GROUPS[gi][1] + "，每日10点、14点、16点准时发红包", "cardType", "text", "sendMode", "INTERVAL",
                "sendInterval", 300, "sendCron", "", "nextSendTime", time(now() + 300_000), "sendCount", 0, "lastSendTime", "", "status", "ENABLED"));
        Task t = tasks("DAILY").get(gi % tasks("DAILY").size());
        robots.add(m("id", 2, "configId", groupId + "-R2", "configUid", "U" + groupId + "-R2", "groupId", groupId, "groupUid", "U" + groupId,
                "senderType", "ROBOT", "senderName", "任务播报员", "avatar", c.base() + "static/robot.png", "messageContent", t.name,
                "cardType", "TASK", "taskPlatformType", "BOX", "taskId", t.id, "taskTitle", t.name, "sendMode", "INTERVAL", "sendInterval", 600,
                "sendCron", "", "nextSendTime", time(now() + 600_000), "sendCount", 0, "lastSendTime", "", "status", "ENABLED",
                "cardJson", m("task", m("thirdPartyTaskId", t.id, "title", t.name, "rewardAmount", (double) t.reward, "taskType", t.type,
                        "remainingCount", t.target, "isHot", "YES", "platformType", "BOX", "icon", c.base() + "static/task-" + t.id + ".png",
                        "tag", "热门", "category", t.zone), "taskPlatformType", "BOX", "robotCopy", "做任务领" + t.reward + "金币")));
        List<Object> packets = new ArrayList<>();
        packets.add(m("id", 1, "activityId", groupId + "-A1", "activityUid", "U" + groupId + "-A1", "groupId", groupId, "groupUid", "U" + groupId,
                "packetTitle", "定时大红包", "packetCopy", "恭喜发财，大吉大利", "goldAmount", 500,
                "sendTimesJson", GSON.toJson(List.of("10:00", "14:00", "16:00")), "ecpmGoldRate", 1.0, "minGoldAmount", 100.0,
                "maxGoldAmount", 1000.0, "sendMode", "INTERVAL", "sendInterval", 900, "dailyLimit", 3, "claimedSum", 0,
                "senderType", "ROBOT", "senderName", "红包小助手", "avatar", c.base() + "static/robot.png", "status", "ENABLED"));
        return m("boxRobotMessageConfigVOS", robots, "boxRedPacketActivityVOS", packets, "dynamicConfigs", List.of());
    }

    private Long nextSlot() {
        long t = now();
        for (LocalTime s : RED_PACKET_SLOTS) {
            long at = today().atTime(s).atZone(ZONE).toInstant().toEpochMilli();
            if (at > t) return at;
        }
        return null;
    }

    private Object timedRedPacket() {
        long t = now();
        List<Object> slots = new ArrayList<>();
        for (LocalTime s : RED_PACKET_SLOTS) {
            long at = today().atTime(s).atZone(ZONE).toInstant().toEpochMilli();
            slots.add(m("activityId", GROUPS[0][0] + "-A1", "groupId", GROUPS[0][0], "claimSlot", s.toString(),
                    "sendTime", ISO_UTC.format(Instant.ofEpochMilli(at)), "status", at <= t ? "SENT" : "PENDING", "claimed", false, "reserved", false));
        }
        Long next = nextSlot();
        long nextAt = next != null ? next : today().plusDays(1).atTime(RED_PACKET_SLOTS[0]).atZone(ZONE).toInstant().toEpochMilli();
        return m("groupId", GROUPS[0][0], "scheduleCopy", "每日10点、14点、16点大额红包来袭", "slots", slots,
                "nextSendTime", ISO_UTC.format(Instant.ofEpochMilli(nextAt)),
                "nextClaimSlot", Instant.ofEpochMilli(nextAt).atZone(ZONE).toLocalTime().toString(), "nextReserved", false);
    }

    // ---- feedback ----

    private Object submitFeedback(Call c) {
        String type = c.str("feedbackType");
        if (!type.isBlank() && java.util.Arrays.stream(FEEDBACK_TYPES).noneMatch(t -> t[0].equals(type))) throw new Fail(BAD, "反馈类型无效");
        if (c.str("content").isBlank()) throw new Fail(BAD, "请填写反馈内容");
        String id = "FB" + (++seq);
        c.user.feedbacks.add(m("feedbackId", id, "feedbackType", type, "content", c.str("content"), "contactInfo", c.str("contactInfo"),
                "images", c.str("images"), "at", now()));
        return m("feedbackId", id, "message", "感谢您的反馈，我们会尽快处理");
    }

    // ---- exchange and withdraw ----

    private Object exchange(Call c) {
        User u = c.user;
        long asked = c.num("coinAmount");
        long coins = asked > 0 ? asked : u.coins;
        // Only whole hundreds of coins are exchanged: asking for 250 coins takes 200 and pays 2
        // fen, while asking for 0 exchanges the whole balance rounded down.
        coins -= coins % COINS_PER_FEN;
        if (coins <= 0 || coins > u.coins) throw new Fail(COIN_INSUFFICIENT, "金币不足，至少需要" + COINS_PER_FEN + "金币");
        long fen = coins / COINS_PER_FEN;
        move(u, "金币兑换", "EXCHANGE", false, -coins);
        move(u, "金币兑换", "EXCHANGE", true, fen);
        Exchange e = new Exchange(++seq, "EX" + seq, coins, fen, now());
        u.exchanges.add(e);
        return m("exchangeId", e.exchangeId, "consumedCoins", coins, "gainedCash", yuan(fen), "availableCoinAfter", u.coins, "availableCashAfter", yuan(u.fen));
    }

    private Object withdrawPage(Call c) {
        User u = c.user;
        List<Object> tiers = new ArrayList<>();
        for (int i = 0; i < TIERS.size(); i++) tiers.add(m("tierId", TIERS.get(i).id, "amount", yuan(TIERS.get(i).fen), "label", yuanText(TIERS.get(i).fen) + "元", "sort", i + 1));
        Map<String, Long> sources = new LinkedHashMap<>();
        for (Flow f : u.flows) if (f.cash && f.amount > 0) sources.merge(f.label, f.amount, Long::sum);
        return m("availableCash", yuan(u.fen), "availableCoin", u.coins, "totalExchangedCash", yuan(u.exchanges.stream().mapToLong(Exchange::fen).sum()),
                "tiers", tiers, "channels", List.of(m("channel", "WECHAT", "bound", true, "nickname", u.nickname, "avatar", c.base() + "static/avatar-" + u.pk + ".png",
                        "withdrawEnabled", true), m("channel", "ALIPAY", "bound", false, "nickname", "", "avatar", "", "withdrawEnabled", false)),
                "defaultSubmitChannel", "WECHAT", "requiredSubmitChannel", "WECHAT", "alipayWithdrawDisabledHint", "支付宝提现暂未开放",
                "cashSourceLines", sources.entrySet().stream().map(e -> e.getKey() + "：" + yuanText(e.getValue()) + "元").collect(Collectors.toList()),
                "warmTips", List.of("提现将转入您的微信零钱", "每笔提现需在微信内确认收款"),
                "customerService", m("serviceUrl", c.base() + "h5/service", "jumpType", 0), "confirmFreeAuthGranted", u.freeAuth.equals("TAKING_EFFECT"),
                "confirmFreeAuthState", u.freeAuth, "confirmFreeAuthHint", u.freeAuth.equals("TAKING_EFFECT") ? "已开通免确认收款" : "开通后提现免确认", "blacklisted", false);
    }

    private Object quickWithdraw(Call c) {
        User u = c.user;
        long tierId = c.num("tierId");
        Tier tier = TIERS.stream().filter(t -> t.id == tierId).findFirst().orElseThrow(() -> new Fail(BAD, "提现档位不存在"));
        String channel = c.str("channel").isBlank() ? "WECHAT" : c.str("channel");
        if (!channel.equals("WECHAT")) throw new Fail(BAD, "支付宝提现暂未开放");
        if (u.fen < tier.fen) throw new Fail(BAD, "余额不足，当前可提现" + yuanText(u.fen) + "元");
        Withdraw w = new Withdraw();
        w.id = ++seq;
        w.orderNo = "WD" + w.id;
        w.fen = tier.fen;
        w.channel = channel;
        w.at = now();
        // The tier's fen leave the available balance and wait in frozenFen until confirmedInWeChat
        // marks the withdraw arrived.
        move(u, "提现", "WITHDRAW", true, -tier.fen);
        u.frozenFen += tier.fen;
        u.withdraws.add(w);
        return m("withdrawOrderNo", w.orderNo, "amount", yuan(w.fen), "availableCashAfter", yuan(u.fen), "message", "提现申请已提交，请在微信中确认收款");
    }

    private static String[] withdrawStatus(Withdraw w) {
        if (w.arrivedAt > 0) return new String[]{"已到账", "ARRIVED", "SUCCESS"};
        return w.invoked ? new String[]{"确认中", "CONFIRMING", "WAIT_USER_CONFIRM"} : new String[]{"待确认收款", "WAIT_CONFIRM", "WAIT_USER_CONFIRM"};
    }

    private Object withdrawItem(Withdraw w) {
        String[] s = withdrawStatus(w);
        return m("id", w.id, "withdrawAmount", yuan(w.fen), "applyTime", time(w.at), "withdrawOrderNo", w.orderNo, "orderStatusRaw", s[2],
                "displayStatus", s[0], "displayStatusCode", s[1], "showConfirmReceiptButton", w.arrivedAt == 0, "needUserConfirm", w.arrivedAt == 0,
                "showFailureSubHint", false);
    }

    private Object paymentPoll(Call c) {
        String no = c.str("withdrawOrderNo");
        Withdraw w = c.user.withdraws.stream().filter(x -> x.orderNo.equals(no)).findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "提现订单不存在"));
        if (w.arrivedAt > 0) throw new Fail(BAD, "该笔提现已到账");
        w.invoked = true;
        w.pkg = "pkg_" + w.orderNo + "_" + hex(randomBytes(8));
        return w.pkg;
    }

    private Object syncPayment(Call c) {
        User u = c.user;
        long id = Long.parseLong(c.pathArg);
        Withdraw w = u.withdraws.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "提现订单不存在"));
        w.synced = true;
        String[] s = withdrawStatus(w);
        return m("id", w.id, "withdrawOrderNo", w.orderNo, "displayStatus", s[0], "displayStatusCode", s[1], "orderStatus", s[2],
                "showConfirmReceiptButton", w.arrivedAt == 0, "needUserConfirm", w.arrivedAt == 0, "canInvokeWechatConfirm", w.arrivedAt == 0,
                "packageInfo", w.arrivedAt == 0 ? w.pkg : "", "wechatAppId", "", "wechatMchNo", "", "channelOrderStatus", s[2],
                "withdrawAmount", yuan(w.fen), "applyTime", time(w.at), "auditTime", time(w.at), "arrivalTime", w.arrivedAt > 0 ? time(w.arrivedAt) : "",
                "failureReason", "", "syncedFromChannel", w.synced);
    }

    private static Object freeAuth(User u) {
        boolean granted = u.freeAuth.equals("TAKING_EFFECT");
        return m("authState", u.freeAuth, "granted", granted, "authNo", u.authNo, "needInvokeAuth", u.freeAuth.equals("WAIT_USER_AUTH"),
                "packageInfo", u.freeAuth.equals("WAIT_USER_AUTH") ? "auth_" + u.authNo : "", "wechatAppId", "", "wechatMchNo", "",
                "hint", granted ? "已开通免确认收款" : "请在微信中完成授权");
    }

    // ---- eggs and rewarded ads ----

    private int[] eggs(User u) { return u.eggs.computeIfAbsent(today(), d -> new int[2]); }

    /**
     * Rounds up to whole seconds: 10.2 s left gives 11, and a past lastEggAt gives 0.
     */
    private long eggCooldown(User u) { return Math.max(0, (u.lastEggAt + EGG_COOLDOWN_S * 1000 - now() + 999) / 1000); }

    private Object eggEligibility(Call c) {
        User u = c.user;
        int[] e = eggs(u);
        long cooldown = eggCooldown(u);
        boolean goldOut = e[0] >= GOLD_EGG_LIMIT, silverOut = e[1] >= SILVER_EGG_LIMIT, adOut = adsToday(u) >= DAILY_AD_LIMIT;
        return m("allowed", cooldown == 0 && !(goldOut && silverOut) && !adOut, "remainSeconds", cooldown, "cooldownSeconds", cooldown,
                "todayGoldCount", e[0], "dailyGoldEggLimit", GOLD_EGG_LIMIT, "goldLimitReached", goldOut, "todaySilverCount", e[1],
                "dailySilverEggLimit", SILVER_EGG_LIMIT, "silverLimitReached", silverOut, "adLimitReached", adOut,
                "productUrl", adOut ? c.base() + "h5/product-1" : "");
    }

    private Object silverEgg(Call c) {
        User u = c.user;
        int[] e = eggs(u);
        if (e[1] >= SILVER_EGG_LIMIT) throw new Fail(BAD, "今日砸银蛋次数已用完");
        if (eggCooldown(u) > 0) throw new Fail(BAD, "砸蛋冷却中，请" + eggCooldown(u) + "秒后再试");
        // Pays twice the reported ecpm, kept between 20 and 500 coins; example: ecpm 30 gives 60,
        // and no ecpm gives 20.
        long coins = Math.max(20, Math.min(500, Math.round(c.dbl("ecpm") * 2)));
        e[1]++;
        u.lastEggAt = now();
        move(u, "砸银蛋奖励", "SMASH_EGG", false, coins);
        return m("rewardType", "coin", "rewardNum", coins);
    }

    private Object incentiveRecord(Call c) {
        User u = c.user;
        boolean limit = adsToday(u) >= DAILY_AD_LIMIT;
        if (!limit) {
            u.ads.merge(today(), 1, Integer::sum);
            u.adGroups.put(c.str("groupId"), c.str("welfareSource"));
        }
        return m("isRiskControlled", risky(u), "adAllowed", !limit, "created", !limit, "adLimitReached", limit,
                "productUrl", limit ? c.base() + "h5/product-1" : "");
    }

    /** The ad network's reward callback has reached the server; grants the reward once per transaction. */
    private Object validRewardCallback(Call c) {
        User u = c.user;
        // The key makes the callback idempotent: a repeated transId (or groupId and adUniqueId)
        // returns the stored result without paying again, and a gold egg over the daily limit is
        // stored as {0, 0}, meaning not published.
        String key = !c.str("transId").isBlank() ? c.str("transId") : c.str("groupId") + "|" + c.str("adUniqueId");
        long[] done = u.adRewards.get(key);
        if (done == null) {
            String source = !c.str("welfareSource").isBlank() ? c.str("welfareSource") : u.adGroups.getOrDefault(c.str("groupId"), "");
            done = new long[]{0, 0};
            if (source.equals("SMASH_GOLDEN_EGG")) {
                int[] e = eggs(u);
                if (e[0] < GOLD_EGG_LIMIT) {
                    e[0]++;
                    u.lastEggAt = now();
                    move(u, "砸金蛋奖励", "SMASH_EGG", false, GOLD_EGG_COINS);
                    done = new long[]{GOLD_EGG_COINS, 1};
                }
            } else {
                move(u, "看视频奖励", "REWARD_AD", false, REWARD_AD_COINS);
                done = new long[]{REWARD_AD_COINS, 1};
            }
            u.adRewards.put(key, done);
        }
        return m("isRewardPublished", done[1] == 1, "rewardAmount", (int) done[0]);
    }

    // ---- piggy bank ----

    private static int lockOption(int days) {
        for (int i = 0; i < LOCK_DAYS.length; i++) if (LOCK_DAYS[i] == days) return i;
        throw new Fail(BAD, "不支持的存入天数");
    }

    private Order activeOrder(User u) { return u.orders.stream().filter(o -> !o.claimed).findFirst().orElse(null); }

    private Object piggyStatus(User u) {
        Order o = activeOrder(u);
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < LOCK_DAYS.length; i++)
            options.add(m("lockDays", LOCK_DAYS[i], "yieldRate", LOCK_RATES[i], "text", LOCK_DAYS[i] + "天 收益" + Math.round(LOCK_RATES[i]) + "%"));
        return m("availableCoin", u.coins, "coinFrozenBalance", u.frozenCoins, "hasActiveOrder", o != null,
                "currentOrder", o == null ? null : orderVo(u, o), "dayOptions", options, "prototypeRefs", List.of());
    }

    private Object orderVo(User u, Order o) {
        boolean matured = o.matureAt <= now();
        return m("hasOrder", true, "orderId", o.id, "userId", u.id, "depositTime", time(o.at),
                "status", o.claimed ? "CLAIMED" : matured ? "MATURED" : "LOCKED", "coinAmount", o.coins, "lockDays", o.days, "yieldRate", o.rate,
                "expectedYield", o.yield, "expectedTotalAmount", o.coins + o.yield, "maturityTime", time(o.matureAt),
                "claimable", matured && !o.claimed, "remainingSeconds", Math.max(0, o.matureAt - now()) / 1000, "doubled", o.doubled ? "YES" : "NO",
                "prototypeRefs", List.of());
    }

    private Object deposit(Call c) {
        User u = c.user;
        int i = lockOption((int) c.num("lockDays"));
        long coins = c.num("coinAmount");
        if (activeOrder(u) != null) throw new Fail(BAD, "已有存入中的订单，到期领取后可再存");
        if (coins <= 0) throw new Fail(BAD, "请输入存入金币数");
        if (coins > u.coins) throw new Fail(COIN_INSUFFICIENT, "金币不足");
        if (coins > MAX_SINGLE_DEPOSIT) throw new Fail(BAD, "单次最多存入" + MAX_SINGLE_DEPOSIT + "金币");
        Order o = new Order();
        o.id = "PB" + (++seq);
        o.coins = coins;
        o.days = LOCK_DAYS[i];
        o.rate = LOCK_RATES[i];
        // Rounds the yield down: 1000 coins locked 15 days at 12% yield 120 coins, and 8 coins at
        // 5% yield 0.
        o.yield = (long) Math.floor(coins * o.rate / 100.0);
        o.at = now();
        o.matureAt = o.at + o.days * 86_400_000L;
        u.coins -= coins;
        u.frozenCoins += coins;
        u.orders.add(o);
        return m("orderId", o.id, "depositTime", time(o.at), "status", "LOCKED", "coinAmount", coins, "lockDays", o.days, "yieldRate", o.rate,
                "expectedYield", o.yield, "expectedTotalAmount", coins + o.yield, "maturityTime", time(o.matureAt),
                "availableCoinAfter", u.coins, "coinFrozenBalanceAfter", u.frozenCoins);
    }

    private Object claim(User u, String orderId, boolean twice) {
        Order o = u.orders.stream().filter(x -> x.id.equals(orderId)).findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "订单不存在"));
        boolean hit;
        if (!twice) {
            // A claim on an already claimed order is allowed and only reports yieldIdempotentHit;
            // the double claim likewise pays the yield a second time at most once.
            if (!o.claimed && o.matureAt > now()) throw new Fail(BAD, "未到期，暂不可领取");
            hit = o.claimed;
            if (!hit) {
                o.claimed = true;
                o.claimedAt = now();
                u.frozenCoins -= o.coins;
                u.coins += o.coins;
                o.flowNo = move(u, "存钱罐收益", "PIGGY_BANK", false, o.yield).flowNo;
            }
        } else {
            if (!o.claimed) throw new Fail(BAD, "请先领取收益");
            hit = o.doubled;
            if (!hit) {
                o.doubled = true;
                o.flowNo = move(u, "存钱罐收益翻倍", "PIGGY_BANK", false, o.yield).flowNo;
            }
        }
        return m("orderId", o.id, "status", "CLAIMED", "coinAmount", o.coins, "actualYield", o.doubled ? o.yield * 2 : o.yield,
                "doubled", o.doubled ? "YES" : "NO", "claimedAt", time(o.claimedAt), "yieldFlowNo", o.flowNo, "yieldIdempotentHit", hit);
    }

    private Object evaluateReminder(Call c) {
        User u = c.user;
        Order o = activeOrder(u);
        boolean exit = c.str("scene").equals("APP_EXIT");
        String type = o != null && o.matureAt <= now() ? "MATURED_CLAIM" : o != null ? (exit ? "LOCKED_EXIT" : "LOCKED_DAILY") : (exit ? "EMPTY_EXIT" : "EMPTY_DAILY");
        String orderId = o == null ? "" : o.id;
        // The key includes today's date, so a dismissed reminder returns on the next day.
        String key = type + ":" + orderId + ":" + today();
        if (u.dismissed.contains(key) || (o == null && u.coins <= 0)) return m("hasReminder", false, "reminderType", "NONE");
        String title = switch (type) {
            case "MATURED_CLAIM" -> "存钱罐已到期";
            case "LOCKED_EXIT", "LOCKED_DAILY" -> "存钱罐收益进行中";
            default -> "存金币赚收益";
        };
        String message = o == null ? "您有" + u.coins + "金币，存入存钱罐最高可得" + Math.round(LOCK_RATES[LOCK_RATES.length - 1]) + "%收益"
                : o.matureAt <= now() ? "可领取" + (o.coins + o.yield) + "金币" : "到期可领" + (o.coins + o.yield) + "金币";
        return m("hasReminder", true, "reminderType", type, "priority", type.equals("MATURED_CLAIM") ? 1 : 2, "orderId", orderId,
                "reminderKey", key, "title", title, "message", message);
    }

    // ---- task walls ----

    private static String md5Sign(String joined, String key) {
        try {
            // The joined values get "#" and the key appended, are Base64-encoded, and the MD5 of
            // that text is returned in lowercase hex.
            String b64 = Base64.getEncoder().encodeToString((joined + "#" + key).getBytes(StandardCharsets.UTF_8));
            return hex(MessageDigest.getInstance("MD5").digest(b64.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String signOf(Call c, List<String> names, String key) {
        // Missing parameters count as empty strings, and the values are joined with "#" in the
        // order of the names list.
        return md5Sign(names.stream().map(n -> c.query.getOrDefault(n, "").trim()).collect(Collectors.joining("#")), key);
    }

    private String wallToken(String wall, String userId) {
        String token = wall + hex(randomBytes(12));
        wallTokens.put(token, wall + ":" + userId);
        wallUsers.computeIfAbsent(wall + ":" + userId, k -> ++seq);
        return token;
    }

    private Object xswToken(Call c) {
        String sign = signOf(c, List.of("device_id", "imei1", "imei2", "mobile_model", "mt_id", "mt_user_id", "oaid", "sys_ver", "timestamp"), XSW_KEY);
        if (!sign.equalsIgnoreCase(c.query.getOrDefault("sign", ""))) return m("code", "1001", "msg", "签名错误");
        if (c.query.getOrDefault("mt_user_id", "").isBlank()) return m("code", "1002", "msg", "缺少用户标识");
        String token = wallToken("xsw", c.query.get("mt_user_id"));
        return m("code", "0", "msg", "success", "data", m("token", token, "user_id", wallUsers.get(wallTokens.get(token))));
    }

    private Object xswTaskList(Call c) {
        if (!wallTokens.getOrDefault(c.query.getOrDefault("token", ""), "").startsWith("xsw:")) return m("code", "1003", "msg", "token无效");
        String type = c.query.getOrDefault("search_type_name", "");
        List<Object[]> all = new ArrayList<>();
        for (Object[] t : XSW_TASKS) if (type.isBlank() || t[2].equals(type)) all.add(t);
        if ("1".equals(c.query.get("sort"))) all.sort((a, b) -> Double.compare(Double.parseDouble((String) b[4]), Double.parseDouble((String) a[4])));
        // A limit of 0 or less means 20, and page numbers below 1 are treated as page 1.
        int limit = (int) Math.max(1, c.num("limit") > 0 ? c.num("limit") : 20);
        int pageNo = (int) Math.max(1, c.num("page"));
        List<Object> list = all.stream().skip((long) (pageNo - 1) * limit).limit(limit).map(t -> (Object) m("task_id", t[0], "title", t[1],
                "task_icon", c.base() + "static/xsw-" + t[0] + ".png", "type_name", t[2], "project_tag", t[3], "amount", t[4],
                "all_num", t[5], "done_user_num", t[6], "done_num", t[6], "spare_num", (int) t[5] - (int) t[6], "status", 0, "tag2", "")).collect(Collectors.toList());
        return m("code", "0", "msg", "success", "data", m("page", m("now", pageNo, "sum", (all.size() + limit - 1) / limit, "limit", limit,
                "count", all.size()), "list", list, "mt_money", m("mt_id", 2144, "rate", 1, "unit", "元")));
    }

    private Object taojinToken(Call c) {
        String sign = signOf(c, List.of("AndroidId", "GetIMEI", "IDTask", "IMEI", "IMSI", "MobileModel", "MtIDUser", "MtId", "OAID",
                "Package", "ScreenResolution", "SerialNumber", "SysVer", "Timestamp"), TAOJIN_KEY);
        if (!sign.equalsIgnoreCase(c.query.getOrDefault("sign", ""))) return m("errorCode", 1001, "errorMsg", "签名错误");
        if (c.query.getOrDefault("MtIDUser", "").isBlank()) return m("errorCode", 1002, "errorMsg", "缺少用户标识");
        return m("errorCode", 0, "errorMsg", "", "data", m("Token", wallToken("tj", c.query.get("MtIDUser"))));
    }

    private Object taojinList(Call c) {
        if (!wallTokens.getOrDefault(c.query.getOrDefault("Token", ""), "").startsWith("tj:")) return m("errorCode", 1003, "errorMsg", "Token无效");
        long listType = c.num("ListType");
        long limit = c.num("Limit") > 0 ? c.num("Limit") : 20;
        String name = c.query.getOrDefault("SearchAppName", "");
        LocalDate t = today();
        List<Object> list = java.util.Arrays.stream(TAOJIN_GAMES)
                .filter(g -> listType <= 0 || ((Integer) g[2]) == listType)
                .filter(g -> name.isBlank() || ((String) g[1]).contains(name)).limit(limit)
                .map(g -> (Object) m("idTask", g[0], "appName", g[1], "logo", c.base() + "static/game-" + g[0] + ".png", "goldFirst", g[3],
                        "goldSum", g[4], "byStagesNum", g[5], "dateEnd", Long.parseLong(t.plusDays((Integer) g[6]).format(DateTimeFormatter.BASIC_ISO_DATE)),
                        "isHighCashBack", g[7], "isIng", 0, "isIngOther", 0, "label", List.of(((String) g[8]).split(",")), "unit", "元"))
                .collect(Collectors.toList());
        return m("errorCode", 0, "errorMsg", "", "data", m("list", list));
    }
}
