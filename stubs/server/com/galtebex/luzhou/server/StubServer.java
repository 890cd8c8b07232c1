// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend: an HTTP server on 127.0.0.1 that answers the app's endpoints under
 * /jcxf/ from an in-memory {@link Store} loaded from stubs/server/data.json.
 * <pre>
 * StubServer server = StubServer.start(0);   // 0 = any free port
 * server.baseUrl();                          // "http://127.0.0.1:PORT/jcxf/"
 * server.store();                            // what was saved
 * server.stop();
 * </pre>
 * Every answer is ResultEntity JSON {code, msg, data} with HTTP 200: code 200 success, 40001 a
 * missing or unknown token, any other code a failure with its message. An unknown route is HTTP 404.
 */
public final class StubServer {

    /** Seed data, relative to the project root (the working directory of tests and the start). */
    static final String DATA_FILE = "stubs/server/data.json";
    static final String ROOT = "/jcxf/";

    /** One endpoint: handles a request and returns the data of the answer. */
    interface Handler {
        /**
         * Returns the answer's data (a JsonElement or any object Gson can write; null answers an
         * empty object, the app's EmptyEntity) or a {@link Raw} answer; throws {@link Fail}.
         */
        Object handle(Request request) throws Exception;
    }

    /** A failure answer {code, msg}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer written as is (not wrapped in ResultEntity), e.g. the bytes of an uploaded file. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A route: HTTP method and the path pattern split into segments ({name} = path variable). */
    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private Store store;

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port) with the seed data. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http);
            server.store = Store.load(DATA_FILE, server.baseUrl());
            Routes.add(server);
            http.createContext("/", server::serve);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend could not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at: http://127.0.0.1:PORT/jcxf/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a POST route; the pattern is the ApiService path (relative to /jcxf/). */
    void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    /** Adds a GET route; the pattern is the ApiService path (relative to /jcxf/). */
    void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            if (!rawPath.startsWith(ROOT)) {
                writeRaw(exchange, new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)));
                return;
            }
            String[] parts = rawPath.substring(ROOT.length()).split("/", -1);
            Map<String, String> vars = new HashMap<>();
            Route route = match(exchange.getRequestMethod(), parts, vars);
            if (route == null) {
                writeRaw(exchange, new Raw(404, "application/json;charset=UTF-8",
                        answer(404, "接口不存在", null)));
                return;
            }
            Request request = new Request(this, exchange, vars, readAll(exchange.getRequestBody()));
            Object data;
            try {
                data = route.handler.handle(request);
            } catch (Fail f) {
                writeJson(exchange, answer(f.code, f.getMessage(), null));
                return;
            } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                writeJson(exchange, answer(500, "请求参数错误", null));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                writeJson(exchange, answer(500, "服务器内部错误", null));
                return;
            }
            if (data instanceof Raw) {
                writeRaw(exchange, (Raw) data);
            } else {
                writeJson(exchange, answer(200, "成功", data == null ? new JsonObject() : data));
            }
        } finally {
            exchange.close();
        }
    }

    private Route match(String method, String[] parts, Map<String, String> vars) {
        for (Route route : routes) {
            if (!route.method.equals(method) || route.segments.length != parts.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String seg = route.segments[i];
                String value = percentDecode(parts[i]);
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    found.put(seg.substring(1, seg.length() - 1), value);
                } else {
                    ok = seg.equals(value);
                }
            }
            if (ok) {
                vars.putAll(found);
                return route;
            }
        }
        return null;
    }

    /** ResultEntity JSON {code, msg, data}. */
    static byte[] answer(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } else {
            o.add("data", JsonNull.INSTANCE);
        }
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void writeJson(HttpExchange exchange, byte[] body) throws IOException {
        writeRaw(exchange, new Raw(200, "application/json;charset=UTF-8", body));
    }

    private static void writeRaw(HttpExchange exchange, Raw raw) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        exchange.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        if (raw.bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(raw.bytes);
            out.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Decodes %XX escapes of one path segment as UTF-8 ('+' stays '+', as in a URL path). */
    static String percentDecode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int hex = c == '%' && i + 2 < s.length() ? hexByte(s.charAt(i + 1), s.charAt(i + 2)) : -1;
            if (hex >= 0) {
                out.write(hex);
                i += 2;
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hexByte(char hi, char lo) {
        int h = Character.digit(hi, 16);
        int l = Character.digit(lo, 16);
        return h < 0 || l < 0 ? -1 : h * 16 + l;
    }
}
