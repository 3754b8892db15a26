// Replacement for the app's config and policy server (not served): a small HTTP server on 127.0.0.1
// answering POST api/queryConfigByKey and api/getPolicyInfo from config.json, which ships beside it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ConfigServer {
    private static final Gson GSON = new Gson();

    private final Data data;
    private HttpServer server;

    /** Answers from config.json, which ships beside this class. */
    public ConfigServer() {
        this(new InputStreamReader(Objects.requireNonNull(ConfigServer.class.getResourceAsStream("config.json"),
                "server/config.json is not on the class path"), StandardCharsets.UTF_8));
    }

    /** Answers from data in config.json's form, read from reader, which this closes. */
    public ConfigServer(Reader reader) {
        try (Reader in = reader) {
            data = GSON.fromJson(in, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("server data not read", e);
        }
    }

    /** Starts on 127.0.0.1 at port (0 picks a free one) and returns the address, ending in "/". */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> answer(exchange, this::config));
        server.createContext("/api/getPolicyInfo", exchange -> answer(exchange, this::policy));
        server.start();
        return address();
    }

    public synchronized String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The answer for a posted key: the config it holds with code 200, or code 404. */
    private JsonObject config(Map<String, String> form) {
        String key = form.get("key");
        JsonObject config = key == null ? null : data.configs.get(key);
        if (config == null) {
            return notFound("no config for key " + key);
        }
        JsonObject answer = config.deepCopy();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        return answer;
    }

    /** The answer for a posted umengid and channelId: the page it holds with code 200, or code 404. */
    private JsonObject policy(Map<String, String> form) {
        String umengid = form.get("umengid");
        String channelId = form.get("channelId");
        for (Policy policy : data.policies) {
            if (policy.umengid.equals(umengid) && policy.channelId.equals(channelId)) {
                JsonObject obj = new JsonObject();
                obj.addProperty("pageUrl", policy.pageUrl);
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 200);
                answer.addProperty("msg", "ok");
                answer.add("obj", obj);
                return answer;
            }
        }
        return notFound("no policy for umengid " + umengid + " and channelId " + channelId);
    }

    private static JsonObject notFound(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 404);
        answer.addProperty("msg", message);
        return answer;
    }

    private interface Route {
        JsonObject handle(Map<String, String> form);
    }

    /** Reads the posted form, writes the JSON answer; anything but POST gets HTTP 405. */
    private static void answer(HttpExchange exchange, Route route) throws IOException {
        try (HttpExchange ex = exchange) {
            if (!"POST".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(405, -1);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = GSON.toJson(route.handle(parseForm(body))).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** config.json: configs by key (closeAd, vacation, obj), and policy pages by umengid and channelId. */
    private static final class Data {
        Map<String, JsonObject> configs = new HashMap<>();
        List<Policy> policies = new ArrayList<>();
    }

    private static final class Policy {
        String umengid;
        String channelId;
        String pageUrl;
    }
}
