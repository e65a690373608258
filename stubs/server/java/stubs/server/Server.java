package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend host: one HTTP server on loopback that serves the v5 API under
 * /v5/ and the v6 REST API under /api/, checks who is calling, and answers as the clients read it.
 */
final class Server {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An answer other than 2xx: v5 clients read {"error": {code, id, message}}, v6 clients {"detail"}. */
    static final class ApiError extends RuntimeException {
        final int status, id;

        ApiError(int status, int id, String message) {
            super(message);
            this.status = status;
            this.id = id;
        }
    }

    interface Handler {
        void handle(Call call) throws IOException;
    }

    private record Route(String method, Pattern path, Handler handler) {
    }

    /** One request and its answer. */
    static final class Call {
        final HttpExchange exchange;
        final String method, path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        Matcher match;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            this.body = exchange.getRequestBody().readAllBytes();
        }

        String group(int i) {
            return match.group(i);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** Scheme, host and port as the client reached this server. */
        String origin() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
        }

        /** The body; keys starting with "_" are the server's own and are dropped. */
        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement e = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            for (JsonElement o : e.isJsonArray() ? e.getAsJsonArray() : List.of(e)) {
                if (o.isJsonObject()) {
                    o.getAsJsonObject().keySet().removeIf(k -> k.startsWith("_"));
                }
            }
            return e;
        }

        JsonObject object() {
            JsonElement e = json();
            if (!e.isJsonObject()) {
                throw new ApiError(400, 400, "A JSON object was expected");
            }
            return e.getAsJsonObject();
        }

        void reply(int status, JsonElement json) throws IOException {
            bytes(status, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json");
        }

        void noContent() throws IOException {
            bytes(204, new byte[0], "application/json");
        }

        void bytes(int status, byte[] data, String type) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, status == 204 ? -1 : data.length);
            if (status != 204) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
            }
            exchange.close();
        }
    }

    final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    Server(int port, Path data, PrintStream log) throws IOException {
        store = new Store(data, log);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        new V5(this);
        new V6(this);
    }

    void start() {
        http.start();
        store.log.println("server listening on http://127.0.0.1:" + port() + "/ (v5 API under /v5/, v6 API under /api/)");
        store.log.flush();
    }

    int port() {
        return http.getAddress().getPort();
    }

    void stop() {
        http.stop(0);
    }

    void on(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathPattern), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange);
        boolean v6 = call.path.startsWith("/api/");
        try {
            synchronized (store) {
                store.grantDueEmergencyAccess();
                store.organize();
                dispatch(call);
                store.save();
            }
        } catch (ApiError e) {
            error(call, v6, e);
        } catch (RuntimeException e) {
            store.log.println(call.method + " " + call.path + ": " + e);
            error(call, v6, new ApiError(400, 400, String.valueOf(e.getMessage())));
        }
    }

    private void dispatch(Call call) throws IOException {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(call.path);
            if (m.matches()) {
                pathKnown = true;
                if (route.method.equals(call.method)) {
                    call.match = m;
                    route.handler.handle(call);
                    return;
                }
            }
        }
        throw pathKnown ? new ApiError(405, 405, "Method not allowed") : new ApiError(404, 404, "Not found");
    }

    private static void error(Call call, boolean v6, ApiError e) throws IOException {
        JsonObject body = new JsonObject();
        if (v6) {
            body.addProperty("detail", e.getMessage());
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.status);
            error.addProperty("id", e.id);
            error.addProperty("message", e.getMessage());
            body.add("error", error);
        }
        call.reply(e.status, body);
    }

    // ---- who is calling

    /** The account of a session token sent as "Token <t>" (or "Bearer <t>"), else null. */
    Store.Account tokenAccount(Call call) {
        String auth = call.header("Authorization");
        if (auth == null) {
            return null;
        }
        String token = auth.replaceFirst("^(Token|Bearer) ", "");
        Store.Session s = token.equals(auth) ? null : session(token);
        return s == null ? null : store.state.accounts.get(s.accountId);
    }

    /**
     * The session of a token; none once it is older than the token lifetime, in seconds, that the
     * system property stubs.server.token.lifetime sets (default: no end), as a real server ends them.
     */
    Store.Session session(String token) {
        Store.Session s = store.state.tokens.get(token);
        long lifetime = Long.getLong("stubs.server.token.lifetime", 0) * 1000;
        if (s != null && lifetime > 0 && s.created + lifetime < System.currentTimeMillis()) {
            store.state.tokens.remove(token);
            return null;
        }
        return s;
    }

    /** The v6 API wants a session token from the sign-in. */
    Store.Account v6Account(Call call) {
        Store.Account a = tokenAccount(call);
        if (a == null) {
            throw new ApiError(401, 401, "Authentication credentials were not provided.");
        }
        return a;
    }

    /**
     * The v5 API takes a session token, or before the sign-in the account's e-mail as
     * Authorization together with a device it has verified by e-mail code, named in X-Pb-Device-Id.
     */
    Store.Account v5Account(Call call) {
        Store.Account a = tokenAccount(call);
        if (a != null) {
            return a;
        }
        Store.Device d = v5Device(call);
        if (d == null || !d.verified) {
            throw new ApiError(401, 401, "Not signed in from a verified device");
        }
        a = store.accountByEmail(d.email);
        if (a == null) {
            throw new ApiError(412, 412, "No account for " + d.email);
        }
        return a;
    }

    /** The calling device, named by X-Pb-Device-Id (or the session) for the e-mail in Authorization. */
    Store.Device v5Device(Call call) {
        String auth = call.header("Authorization");
        String token = auth == null ? null : auth.replaceFirst("^(Token|Bearer) ", "");
        Store.Session s = token == null ? null : session(token);
        if (s != null) {
            return store.state.devices.get(s.device);
        }
        return auth == null ? null : store.device(auth, call.header("X-Pb-Device-Id"));
    }
}
