// Stands in for the photo network's private API server (i.instagram.com) that InstagramClient calls.
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small in-memory API server: accounts with passwords (two-factor when the seed gives a code),
 * a follow graph, posts with likers and comments, and sessions by cookie. Every answer is computed
 * from that state; follow and unfollow change it.
 */
public class ApiStubServer {

    static final class Account {
        long pk;
        String username, password, fullName, twoFactorCode, phone;
        boolean isPrivate;
    }

    static final class Post {
        String pk;
        long owner, takenAt;
        int mediaType, viewCount;
        String caption;
        final List<Long> likers = new ArrayList<>();
        final List<JsonObject> comments = new ArrayList<>();
    }

    private final HttpServer server;
    private final int pageSize;
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    /** user pk to the pks it follows, oldest follow first */
    private final Map<Long, Set<Long>> following = new HashMap<>();
    private final List<Post> posts = new ArrayList<>();
    /** sessionid to user pk, and sessionid to its csrftoken */
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> csrfTokens = new HashMap<>();
    /** two_factor_identifier to the user pk waiting for its code */
    private final Map<String, Long> pendingTwoFactor = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ApiStubServer(int port, Reader seed) throws IOException {
        JsonObject root = new JsonParser().parse(seed).getAsJsonObject();
        pageSize = root.has("page_size") ? root.get("page_size").getAsInt() : 20;
        for (JsonElement e : root.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.pk = o.get("pk").getAsLong();
            a.username = o.get("username").getAsString();
            a.password = o.get("password").getAsString();
            a.fullName = str(o, "full_name");
            a.twoFactorCode = str(o, "two_factor_code");
            a.phone = str(o, "phone");
            a.isPrivate = o.has("is_private") && o.get("is_private").getAsBoolean();
            accounts.put(a.pk, a);
            following.put(a.pk, new LinkedHashSet<Long>());
        }
        for (JsonElement e : root.getAsJsonArray("follows")) {
            JsonArray pair = e.getAsJsonArray();
            following.get(pair.get(0).getAsLong()).add(pair.get(1).getAsLong());
        }
        for (JsonElement e : root.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            Post p = new Post();
            p.pk = o.get("pk").getAsString();
            p.owner = o.get("owner").getAsLong();
            p.mediaType = o.get("media_type").getAsInt();
            p.takenAt = o.get("taken_at").getAsLong();
            p.viewCount = o.has("view_count") ? o.get("view_count").getAsInt() : 0;
            p.caption = str(o, "caption");
            for (JsonElement l : o.getAsJsonArray("likers")) p.likers.add(l.getAsLong());
            for (JsonElement c : o.getAsJsonArray("comments")) p.comments.add(c.getAsJsonObject());
            posts.add(p);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiStubServer start(int port, Reader seed) throws IOException {
        return new ApiStubServer(port, seed);
    }

    public static ApiStubServer start(int port, Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new ApiStubServer(port, reader);
        }
    }

    /** The base URL for the system property tracker.api.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Ends every session, as the network does when a login expires. */
    public synchronized void expireSessions() {
        sessions.clear();
        csrfTokens.clear();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/api-seed.json");
        System.out.println(start(port, seed).url());
    }

    // ------------------------------------------------------------------ dispatch

    private static final Pattern USER_INFO = Pattern.compile("/api/v1/users/(\\d+)/info/");
    private static final Pattern FRIENDS = Pattern.compile("/api/v1/friendships/(\\d+)/(followers|following)/");
    private static final Pattern FOLLOW = Pattern.compile("/api/v1/friendships/(create|destroy)/(\\d+)/");
    private static final Pattern FEED = Pattern.compile("/api/v1/feed/user/(\\d+)/");
    private static final Pattern MEDIA = Pattern.compile("/api/v1/media/([^/]+)/(likers|comments)/");

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Map<String, String> cookies = parseCookies(ex.getRequestHeaders().getFirst("Cookie"));
            if (path.equals("/api/v1/accounts/login/")) {
                login(ex, signedBody(ex));
                return;
            }
            if (path.equals("/api/v1/accounts/two_factor_login/")) {
                twoFactorLogin(ex, signedBody(ex));
                return;
            }
            String sid = cookies.get("sessionid");
            Long viewer = sid == null ? null : sessions.get(sid);
            if (viewer == null) {
                send(ex, 403, fail("login_required"), null);
                return;
            }
            Matcher m;
            if (path.equals("/api/v1/accounts/logout/")) {
                sessions.remove(sid);
                csrfTokens.remove(sid);
                JsonObject r = ok();
                send(ex, 200, r, new String[]{"sessionid=\"\"; Max-Age=0; Path=/", "ds_user_id=\"\"; Max-Age=0; Path=/"});
            } else if ((m = USER_INFO.matcher(path)).matches()) {
                Account a = accounts.get(Long.parseLong(m.group(1)));
                if (a == null) { send(ex, 404, fail("User not found"), null); return; }
                JsonObject r = ok();
                r.add("user", fullUser(a));
                send(ex, 200, r, null);
            } else if ((m = FRIENDS.matcher(path)).matches()) {
                friends(ex, Long.parseLong(m.group(1)), m.group(2).equals("followers"), query.get("max_id"));
            } else if ((m = FOLLOW.matcher(path)).matches()) {
                JsonObject body = signedBody(ex);
                if (body == null || !csrfTokens.get(sid).equals(str(body, "_csrftoken"))) {
                    send(ex, 403, fail("CSRF token missing or incorrect"), null);
                    return;
                }
                long target = Long.parseLong(m.group(2));
                if (!accounts.containsKey(target)) { send(ex, 404, fail("User not found"), null); return; }
                if (m.group(1).equals("create")) following.get(viewer).add(target);
                else following.get(viewer).remove(target);
                JsonObject status = new JsonObject();
                status.addProperty("following", following.get(viewer).contains(target));
                status.addProperty("followed_by", following.get(target).contains(viewer));
                status.addProperty("incoming_request", false);
                status.addProperty("outgoing_request", false);
                status.addProperty("blocking", false);
                status.addProperty("is_private", accounts.get(target).isPrivate);
                JsonObject r = ok();
                r.add("friendship_status", status);
                send(ex, 200, r, null);
            } else if ((m = FEED.matcher(path)).matches()) {
                feed(ex, Long.parseLong(m.group(1)), query.get("max_id"));
            } else if ((m = MEDIA.matcher(path)).matches()) {
                Post p = findPost(m.group(1));
                if (p == null) { send(ex, 404, fail("Media not found or unavailable"), null); return; }
                if (m.group(2).equals("likers")) {
                    JsonArray users = new JsonArray();
                    for (long pk : p.likers) users.add(shortUser(accounts.get(pk)));
                    JsonObject r = ok();
                    r.add("users", users);
                    r.addProperty("user_count", users.size());
                    send(ex, 200, r, null);
                } else {
                    comments(ex, p, query.get("max_id"));
                }
            } else {
                send(ex, 404, fail("Page not found"), null);
            }
        } catch (RuntimeException e) {
            send(ex, 400, fail("Invalid request: " + e), null);
        }
    }

    // ------------------------------------------------------------------ endpoints

    private void login(HttpExchange ex, JsonObject body) throws IOException {
        Account a = body == null ? null : findAccount(str(body, "username"));
        if (a == null) {
            JsonObject r = fail("The username you entered doesn't appear to belong to an account. Please check your username and try again.");
            r.addProperty("invalid_credentials", true);
            send(ex, 400, r, null);
        } else if (!a.password.equals(str(body, "password"))) {
            JsonObject r = fail("The password you entered is incorrect. Please try again.");
            r.addProperty("invalid_credentials", true);
            send(ex, 400, r, null);
        } else if (a.twoFactorCode != null) {
            String identifier = token();
            pendingTwoFactor.put(identifier, a.pk);
            JsonObject info = new JsonObject();
            info.addProperty("username", a.username);
            info.addProperty("obfuscated_phone_number", a.phone);
            info.addProperty("two_factor_identifier", identifier);
            JsonObject r = fail("");
            r.addProperty("two_factor_required", true);
            r.add("two_factor_info", info);
            send(ex, 400, r, null);
        } else {
            loggedIn(ex, a);
        }
    }

    private void twoFactorLogin(HttpExchange ex, JsonObject body) throws IOException {
        Long pk = body == null ? null : pendingTwoFactor.get(str(body, "two_factor_identifier"));
        Account a = pk == null ? null : accounts.get(pk);
        if (a == null || !a.username.equals(str(body, "username"))) {
            send(ex, 400, fail("This login attempt has expired. Please log in again."), null);
        } else if (!a.twoFactorCode.equals(str(body, "verification_code"))) {
            send(ex, 400, fail("Please check the security code sent you and try again."), null);
        } else {
            pendingTwoFactor.remove(str(body, "two_factor_identifier"));
            loggedIn(ex, a);
        }
    }

    private void loggedIn(HttpExchange ex, Account a) throws IOException {
        String sid = token();
        String csrf = token();
        sessions.put(sid, a.pk);
        csrfTokens.put(sid, csrf);
        JsonObject r = ok();
        r.add("logged_in_user", fullUser(a));
        send(ex, 200, r, new String[]{"csrftoken=" + csrf + "; Max-Age=31449600; Path=/",
                "sessionid=" + sid + "; Max-Age=7776000; Path=/; HttpOnly", "ds_user_id=" + a.pk + "; Max-Age=7776000; Path=/"});
    }

    /** followers page by next_max_id (an offset); following says big_list while more remain */
    private void friends(HttpExchange ex, long pk, boolean followers, String maxId) throws IOException {
        if (!accounts.containsKey(pk)) { send(ex, 404, fail("User not found"), null); return; }
        List<Long> list = new ArrayList<>();
        if (followers) {
            for (Map.Entry<Long, Set<Long>> e : following.entrySet()) if (e.getValue().contains(pk)) list.add(e.getKey());
        } else {
            list.addAll(following.get(pk));
        }
        Collections.reverse(list);
        int from = maxId == null ? 0 : Integer.parseInt(maxId);
        int to = Math.min(list.size(), from + pageSize);
        JsonArray users = new JsonArray();
        for (long u : list.subList(from, to)) users.add(shortUser(accounts.get(u)));
        JsonObject r = ok();
        r.add("users", users);
        r.addProperty("page_size", pageSize);
        r.addProperty("big_list", to < list.size());
        if (to < list.size()) r.addProperty("next_max_id", String.valueOf(to));
        send(ex, 200, r, null);
    }

    /** newest first; a page starts after the post named by max_id */
    private void feed(HttpExchange ex, long pk, String maxId) throws IOException {
        List<Post> own = ownPosts(pk);
        int from = 0;
        if (maxId != null) {
            while (from < own.size() && !id(own.get(from)).equals(maxId) && !own.get(from).pk.equals(maxId)) from++;
            from++;
        }
        from = Math.min(from, own.size());
        int to = Math.min(own.size(), from + pageSize);
        JsonArray items = new JsonArray();
        for (Post p : own.subList(from, to)) items.add(media(p));
        JsonObject r = ok();
        r.add("items", items);
        r.addProperty("num_results", items.size());
        r.addProperty("more_available", to < own.size());
        if (to < own.size()) r.addProperty("next_max_id", id(own.get(to - 1)));
        send(ex, 200, r, null);
    }

    /** newest first; a page starts after the comment pk given as max_id */
    private void comments(HttpExchange ex, Post p, String maxId) throws IOException {
        List<JsonObject> all = new ArrayList<>(p.comments);
        Collections.reverse(all);
        int from = 0;
        if (maxId != null) {
            while (from < all.size() && !all.get(from).get("pk").getAsString().equals(maxId)) from++;
            from++;
        }
        from = Math.min(from, all.size());
        int to = Math.min(all.size(), from + pageSize);
        JsonArray list = new JsonArray();
        for (JsonObject c : all.subList(from, to)) {
            JsonObject o = new JsonObject();
            o.add("pk", c.get("pk"));
            o.add("text", c.get("text"));
            o.add("created_at", c.get("created_at"));
            o.add("user_id", c.get("user"));
            o.add("user", shortUser(accounts.get(c.get("user").getAsLong())));
            list.add(o);
        }
        JsonObject r = ok();
        r.add("comments", list);
        r.addProperty("comment_count", all.size());
        r.addProperty("has_more_comments", to < all.size());
        if (to < all.size()) r.addProperty("next_max_id", all.get(to - 1).get("pk").getAsString());
        send(ex, 200, r, null);
    }

    // ------------------------------------------------------------------ JSON shapes

    private JsonObject shortUser(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("pk", a.pk);
        o.addProperty("username", a.username);
        o.addProperty("full_name", a.fullName);
        o.addProperty("is_private", a.isPrivate);
        o.addProperty("profile_pic_url", url() + "images/profile_" + a.pk + ".jpg");
        return o;
    }

    private JsonObject fullUser(Account a) {
        JsonObject o = shortUser(a);
        int followers = 0;
        for (Set<Long> s : following.values()) if (s.contains(a.pk)) followers++;
        o.addProperty("follower_count", followers);
        o.addProperty("following_count", following.get(a.pk).size());
        o.addProperty("media_count", ownPosts(a.pk).size());
        return o;
    }

    private JsonObject media(Post p) {
        JsonObject o = new JsonObject();
        o.addProperty("pk", p.pk);
        o.addProperty("id", id(p));
        o.addProperty("media_type", p.mediaType);
        o.addProperty("taken_at", p.takenAt);
        o.addProperty("like_count", p.likers.size());
        o.addProperty("comment_count", p.comments.size());
        if (p.mediaType == 2) o.addProperty("view_count", p.viewCount);
        o.add("user", shortUser(accounts.get(p.owner)));
        JsonArray candidates = new JsonArray();
        for (int w : new int[]{1080, 640, 150}) {
            JsonObject c = new JsonObject();
            c.addProperty("url", url() + "images/" + p.pk + "_" + w + ".jpg");
            c.addProperty("width", w);
            c.addProperty("height", w);
            candidates.add(c);
        }
        JsonObject versions = new JsonObject();
        versions.add("candidates", candidates);
        o.add("image_versions2", versions);
        if (p.caption != null) {
            JsonObject caption = new JsonObject();
            caption.addProperty("text", p.caption);
            o.add("caption", caption);
        }
        return o;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", "fail");
        return o;
    }

    // ------------------------------------------------------------------ state helpers

    private static String id(Post p) {
        return p.pk + "_" + p.owner;
    }

    private List<Post> ownPosts(long pk) {
        List<Post> own = new ArrayList<>();
        for (Post p : posts) if (p.owner == pk) own.add(p);
        Collections.sort(own, (x, y) -> Long.compare(y.takenAt, x.takenAt));
        return own;
    }

    /** by pk, or by the id form pk_owner */
    private Post findPost(String mediaId) {
        String pk = mediaId.contains("_") ? mediaId.substring(0, mediaId.indexOf('_')) : mediaId;
        for (Post p : posts) if (p.pk.equals(pk)) return p;
        return null;
    }

    private Account findAccount(String username) {
        for (Account a : accounts.values()) if (a.username.equalsIgnoreCase(username == null ? "" : username)) return a;
        return null;
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ------------------------------------------------------------------ HTTP helpers

    /**
     * The JSON of the multipart field signed_body, "signature.json"; any signature is accepted.
     * Null when the request has none.
     */
    private static JsonObject signedBody(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split > 0 && part.substring(0, split).contains("name=\"signed_body\"")) {
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                return new JsonParser().parse(value.substring(value.indexOf('.') + 1)).getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static Map<String, String> parseCookies(String header) {
        Map<String, String> map = new HashMap<>();
        if (header == null) return map;
        for (String pair : header.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        return map;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, JsonObject json, String[] cookies) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (cookies != null) for (String c : cookies) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
