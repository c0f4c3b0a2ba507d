// Stand-in: the app's backend server, which can't be had. A small working replacement on the JDK's
// com.sun.net.httpserver with org.json: in-memory state seeded from data.json beside this file,
// doing the real work per request. Alone: java -cp <classes>:<org.json> server.TopUpServer <port>;
// tests start it in-process on a free port and point the app's setting topup.server at it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TopUpServer {

    // ==== THE APP'S PACKAGE NAME, SENT AS code-key ==== //
    public static final String CODE_KEY = "com.lanribex.topup";

    /** One request as a route sees it; a route may set status before it answers. */
    public static final class Call {
        public final String method, path;
        public final JSONObject body;
        public JSONObject user;
        public int status = 200;
        /** The request's headers (a few requests carry a value there, e.g. application_id). */
        public com.sun.net.httpserver.Headers headers = new com.sun.net.httpserver.Headers();

        Call(String method, String path, JSONObject body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        /** The last segment of the path, e.g. the id of DELETE .../beneficiary/7. */
        public String lastSegment() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    public interface Route {
        JSONObject handle(Call call) throws Exception;
    }

    private static final class Entry {
        final boolean auth;
        final Route route;

        Entry(boolean auth, Route route) {
            this.auth = auth;
            this.route = route;
        }
    }

    // ==== STATE ==== //
    public final JSONObject data;
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Entry> routes = new HashMap<>();
    private final HttpServer http;

    private TopUpServer(int port, JSONObject data) throws Exception {
        this.data = data;
        JSONArray seeded = data.optJSONArray("users");
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONObject user = seeded.getJSONObject(i);
            user.put("id", user.optInt("id", users.size() + 1));
            users.put(user.getString("username"), user);
        }
        // ==== ROUTES, ONE CLASS PER PART OF THE APP ==== //
        Auth.register(this);
        Rates.register(this);
        Profile.register(this);
        TopUp.register(this);
        Card.register(this);
        Drive.register(this);
        AddMoney.register(this);
        Withdraw.register(this);
        Transfer.register(this);
        MobileBanking.register(this);
        Savings.register(this);
        Statement.register(this);
        Chat.register(this);
        Loans.register(this);
        Utility.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/banners/", this::banner);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public static TopUpServer start(int port) throws Exception {
        String file = System.getProperty("topup.data", "stubs/server/data.json");
        return new TopUpServer(port, new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route for METHOD and path; a path ending in "/*" also takes one more segment. */
    public void route(String method, String path, boolean auth, Route route) {
        routes.put(method + " " + path, new Entry(auth, route));
    }

    /** A new bearer token for the user. */
    public synchronized String issueToken(JSONObject user) throws Exception {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("username"));
        return token;
    }

    /** The seed of one part of the app: stubs/server/data/<name>.json, or an empty object. */
    public JSONObject seed(String name) throws Exception {
        java.nio.file.Path file = Paths.get(System.getProperty("topup.data", "stubs/server/data.json"))
                .resolveSibling("data").resolve(name + ".json");
        return Files.exists(file) ? new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                : new JSONObject();
    }

    // ==== THE USER'S WALLET AND HISTORY ==== //
    public static double balance(JSONObject user) {
        return user.optDouble("balance", 0);
    }

    /** Takes the amount from the balance; false, and nothing taken, when it is short. */
    public static boolean debit(JSONObject user, double amount) throws Exception {
        if (amount <= 0 || balance(user) < amount) {
            return false;
        }
        user.put("balance", balance(user) - amount);
        return true;
    }

    public static void credit(JSONObject user, double amount) throws Exception {
        user.put("balance", balance(user) + amount);
    }

    /** Adds an entry to the user's history, which the statement lists. */
    public static JSONObject record(JSONObject user, String type, double amount, String status, String details)
            throws Exception {
        JSONArray history = user.optJSONArray("history");
        if (history == null) {
            history = new JSONArray();
            user.put("history", history);
        }
        JSONObject entry = new JSONObject().put("id", history.length() + 1).put("type", type).put("amount", amount)
                .put("status", status).put("details", details)
                .put("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                        .format(new java.util.Date()));
        history.put(entry);
        return entry;
    }

    public static JSONObject answer(boolean success, Object message) throws Exception {
        return new JSONObject().put("success", success).put("message", message);
    }

    private Entry find(String method, String path) {
        Entry entry = routes.get(method + " " + path);
        if (entry == null && path.contains("/")) {
            entry = routes.get(method + " " + path.substring(0, path.lastIndexOf('/')) + "/*");
        }
        return entry;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String method = exchange.getRequestMethod();
        JSONObject reply;
        int status;
        try {
            String text = read(exchange.getRequestBody());
            Call call = new Call(method, path, text.trim().startsWith("{") ? new JSONObject(text)
                    : query(exchange.getRequestURI().getRawQuery()));
            call.headers = exchange.getRequestHeaders();
            Entry entry = find(method, path);
            String codeKey = exchange.getRequestHeaders().getFirst("code-key");
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                if (entry == null) {
                    call.status = 404;
                    reply = answer(false, "Not found: " + method + " /" + path);
                } else if (codeKey != null && !CODE_KEY.equals(codeKey)) {
                    call.status = 401;
                    reply = answer(false, "Unknown app");
                } else if (entry.auth && (authorization == null || !authorization.startsWith("Bearer ")
                        || !tokens.containsKey(authorization.substring(7).trim()))) {
                    call.status = 401;
                    reply = answer(false, "Unauthenticated.");
                } else {
                    if (authorization != null && authorization.startsWith("Bearer ")) {
                        String username = tokens.get(authorization.substring(7).trim());
                        call.user = username == null ? null : users.get(username);
                    }
                    reply = entry.route.handle(call);
                }
            }
            status = call.status;
        } catch (Exception e) {
            status = 500;
            reply = new JSONObject();
            try {
                reply.put("success", false).put("message", "Server error: " + e);
            } catch (Exception ignored) {
                // a JSON put of plain values doesn't fail
            }
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A banner image of stubs/server/banners/ (the profile answer's promotions point here), or 404. */
    private void banner(HttpExchange exchange) throws IOException {
        java.nio.file.Path file = Paths.get(System.getProperty("topup.data", "stubs/server/data.json"))
                .resolveSibling("banners").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
        byte[] bytes = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The parameters of a query string (a GET's own), as a body. */
    private static JSONObject query(String query) throws Exception {
        JSONObject body = new JSONObject();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            body.put(java.net.URLDecoder.decode(parts[0], "UTF-8"),
                    parts.length > 1 ? java.net.URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return body;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        TopUpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
