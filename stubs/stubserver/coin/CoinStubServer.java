// Stand-in for the coin server that GxClient talks to (the endpoints of com.tornedex.getxapi.GxApi):
// coin accounts with coins and services, settings with offers, tasks; spending, task rewards and
// in-app coin packs change the accounts. State comes from a seed file and lives in memory.
package stubserver.coin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CoinStubServer {
    private static final Pattern ROUTE = Pattern.compile("/api/v1/(settings|user/([^/]+)/(login|info)|task/user/([^/]+)|task/([^/]+)/act|offer/([^/]+))");

    private final HttpServer server;
    private final JsonObject settings;
    private final JsonArray tasks;
    // coin accounts by master id, in the shape of GxUser
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, Set<String>> doneTasks = new HashMap<>();
    // task transaction ids and IAP order ids already credited
    private final Set<String> credited = new HashSet<>();

    private CoinStubServer(HttpServer server, JsonObject seed) {
        this.server = server;
        this.settings = seed.getAsJsonObject("settings");
        this.tasks = seed.getAsJsonArray("tasks");
        for (JsonElement user : seed.getAsJsonArray("users")) {
            accounts.put(user.getAsJsonObject().get("user_id").getAsString(), user.getAsJsonObject());
        }
    }

    public static CoinStubServer start(int port, Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return start(port, reader);
        }
    }

    public static CoinStubServer start(int port, Reader seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final CoinStubServer stub = new CoinStubServer(http, new JsonParser().parse(seed).getAsJsonObject());
        http.createContext("/", exchange -> stub.handle(exchange));
        http.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CoinStubServer stub = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println(stub.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            Matcher m = ROUTE.matcher(exchange.getRequestURI().getPath());
            String signature = exchange.getRequestHeaders().getFirst("Sesame-Signature");
            JsonObject body = "POST".equals(exchange.getRequestMethod())
                    ? new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                    : null;
            if (!m.matches()) {
                throw new Refusal(404, "not_found", "No such endpoint");
            } else if (signature == null || signature.isEmpty()) {
                throw new Refusal(401, "unsigned", "Missing request signature");
            } else if (m.group(1).equals("settings")) {
                answer.add("data", settings);
            } else if ("login".equals(m.group(3))) {
                status = login(m.group(2), body.getAsJsonObject("user_info"), answer);
            } else if ("info".equals(m.group(3))) {
                answer.add("data", userInfo(account(m.group(2))));
            } else if (m.group(4) != null) {
                answer.add("data", taskList(m.group(4)));
            } else if (m.group(5) != null) {
                answer.add("data", actOnTask(body, answer));
            } else {
                answer.add("data", completeOffer(m.group(6), body, answer));
            }
        } catch (Refusal r) {
            status = r.status;
            answer = meta(new JsonObject(), status, r.type, r.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = meta(new JsonObject(), status, "bad_request", String.valueOf(e.getMessage()));
        }
        if (!answer.has("meta")) {
            meta(answer, 200, null, "OK");
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // A well-formed login that is refused still answers HTTP 200, with the refusal in meta.
    private int login(String userId, JsonObject brief, JsonObject answer) {
        if (!userId.equals(brief.get("user_id").getAsString())) {
            throw new Refusal(400, "bad_request", "User id does not match the path");
        }
        if (brief.has("is_private") && brief.get("is_private").getAsBoolean()) {
            meta(answer, 403, "private_account", "A private account cannot use the coin store");
            return 200;
        }
        String masterId = brief.get("master_id").getAsString();
        JsonObject account = accounts.get(masterId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("user_id", masterId);
            account.addProperty("coins", 0);
            account.add("services", new JsonArray());
            accounts.put(masterId, account);
        }
        if (masterId.equals(userId)) {
            account.add("username", brief.get("username"));
        } else {
            JsonArray connections = account.has("connections") ? account.getAsJsonArray("connections") : new JsonArray();
            for (int i = connections.size() - 1; i >= 0; i--) {
                if (connections.get(i).getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                    connections.remove(i);
                }
            }
            connections.add(brief);
            account.add("connections", connections);
        }
        return 200;
    }

    private JsonArray taskList(String masterId) {
        Set<String> done = doneTasks.get(masterId);
        JsonArray open = new JsonArray();
        for (JsonElement task : tasks) {
            if (done == null || !done.contains(task.getAsJsonObject().get("task_id").getAsString())) {
                open.add(task);
            }
        }
        return open;
    }

    private JsonObject actOnTask(JsonObject request, JsonObject answer) {
        JsonObject account = account(request.getAsJsonObject("user_info").get("master_id").getAsString());
        String taskId = request.get("task_id").getAsString();
        JsonObject task = null;
        for (JsonElement t : tasks) {
            if (t.getAsJsonObject().get("task_id").getAsString().equals(taskId)) {
                task = t.getAsJsonObject();
            }
        }
        if (settings.has("rate_task") && settings.getAsJsonObject("rate_task").get("task_id").getAsString().equals(taskId)) {
            task = settings.getAsJsonObject("rate_task");
        }
        if (task == null) {
            throw new Refusal(404, "not_found", "No such task");
        }
        if (credited.add(request.get("transaction_id").getAsString())) {
            Set<String> done = doneTasks.get(account.get("user_id").getAsString());
            if (done == null) {
                done = new HashSet<>();
                doneTasks.put(account.get("user_id").getAsString(), done);
            }
            if (!done.add(taskId)) {
                throw new Refusal(409, "task_done", "This task has already been rewarded");
            }
            int reward = task.get("reward").getAsInt();
            account.addProperty("coins", account.get("coins").getAsInt() + reward);
            meta(answer, 200, null, "You earned " + reward + " coins");
        }
        return userInfo(account);
    }

    private JsonObject completeOffer(String offerId, JsonObject request, JsonObject answer) {
        JsonObject account = account(request.getAsJsonObject("user_info").get("master_id").getAsString());
        JsonObject offer = findOffer(offerId);
        String kind = offer.get("kind").getAsString();
        if ("iap".equals(offer.get("way").getAsString())) {
            JsonObject receipt = request.getAsJsonObject("receipt");
            if (receipt == null || !receipt.has("orderId")
                    || !offer.getAsJsonObject("iap").get("product_id").equals(receipt.get("productId"))) {
                throw new Refusal(400, "bad_receipt", "The receipt does not match the offer");
            }
            if (credited.add(receipt.get("orderId").getAsString())) {
                add(account, "coins", offer.get("effect").getAsInt());
                meta(answer, 200, null, offer.get("effect").getAsInt() + " coins added");
            }
            return userInfo(account);
        }
        int price = offer.get("coins").getAsInt();
        if (account.get("coins").getAsInt() < price) {
            throw new Refusal(402, "not_enough_coins", "Not enough coins");
        }
        add(account, "coins", -price);
        if (kind.equals("follow") || kind.equals("golden_follow") || kind.equals("like")) {
            add(account, "pending_" + kind + (kind.equals("like") ? "s" : "ers"), offer.get("effect").getAsInt());
        } else if (!kind.equals("view")) {
            account.getAsJsonArray("services").add(offer);
        }
        meta(answer, 200, null, "Thanks! Your " + kind.replace('_', ' ') + " order is placed");
        return userInfo(account);
    }

    private JsonObject findOffer(String offerId) {
        for (Map.Entry<String, JsonElement> entry : settings.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                for (JsonElement offer : entry.getValue().getAsJsonArray()) {
                    if (offer.isJsonObject() && offer.getAsJsonObject().has("offer_id")
                            && offer.getAsJsonObject().get("offer_id").getAsString().equals(offerId)) {
                        return offer.getAsJsonObject();
                    }
                }
            }
        }
        throw new Refusal(404, "not_found", "No such offer");
    }

    private JsonObject account(String masterId) {
        JsonObject account = accounts.get(masterId);
        if (account == null) {
            throw new Refusal(404, "not_found", "No such user");
        }
        return account;
    }

    // The account with a flag set for each service it holds, e.g. "is_whoview_top10".
    private JsonObject userInfo(JsonObject account) {
        JsonObject user = new JsonParser().parse(account.toString()).getAsJsonObject();
        for (JsonElement service : account.getAsJsonArray("services")) {
            user.addProperty("is_" + service.getAsJsonObject().get("kind").getAsString().replace("who_block", "whoblock"), true);
        }
        return user;
    }

    private static void add(JsonObject account, String key, int amount) {
        account.addProperty(key, (account.has(key) ? account.get(key).getAsInt() : 0) + amount);
    }

    private static JsonObject meta(JsonObject answer, int code, String type, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("error_type", type);
        meta.addProperty("error_message", message);
        answer.add("meta", meta);
        return answer;
    }

    private static class Refusal extends RuntimeException {
        final int status;
        final String type;

        Refusal(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }
    }
}
