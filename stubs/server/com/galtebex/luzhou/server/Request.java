// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * One call to the stand-in backend as its handler sees it: path variables, headers, body, the
 * logged-in user (by the "token" header) and the page helper for PageRequest bodies.
 */
final class Request {

    /** Code of the answer to a missing or unknown token (BaseModel then broadcasts token_illegal). */
    static final int ILLEGAL_TOKEN = 40001;

    private final StubServer server;
    private final HttpExchange exchange;
    private final Map<String, String> vars;
    private final byte[] body;
    private JsonObject json;

    Request(StubServer server, HttpExchange exchange, Map<String, String> vars, byte[] body) {
        this.server = server;
        this.exchange = exchange;
        this.vars = vars;
        this.body = body;
    }

    /** A failure answer with code 500 and the message. */
    static StubServer.Fail fail(String msg) {
        return new StubServer.Fail(500, msg);
    }

    Store store() {
        return server.store();
    }

    String baseUrl() {
        return server.baseUrl();
    }

    /** A {name} path variable, decoded. */
    String path(String name) {
        return vars.get(name);
    }

    /** A {name} path variable as a number; a failure answer when it is not one. */
    long pathLong(String name) {
        try {
            return Long.parseLong(vars.get(name));
        } catch (NumberFormatException e) {
            throw fail("参数错误");
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    byte[] body() {
        return body;
    }

    /** The JSON body as an object ({} when the body is empty). */
    JsonObject json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            json = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        }
        return json;
    }

    /** The user id of a session token; a 40001 answer when the token is missing or unknown. */
    long userIdOf(String token) {
        Long id = store().userIdOf(token);
        if (id == null || store().find("users", id) == null) {
            throw new StubServer.Fail(ILLEGAL_TOKEN, "登录已失效，请重新登录");
        }
        return id;
    }

    /** The logged-in user's id, by the "token" header; a 40001 answer without a valid token. */
    long userId() {
        return userIdOf(header("token"));
    }

    /** The logged-in user's record (a copy), by the "token" header; 40001 without a valid token. */
    JsonObject user() {
        return store().find("users", userId());
    }

    /** A whereMap filter of a PageRequest body, or null. */
    String where(String key) {
        JsonElement where = json().get("whereMap");
        return where != null && where.isJsonObject() ? Store.text(where.getAsJsonObject(), key) : null;
    }

    /** Pages the records by this call's PageRequest body (see {@link #page(List, JsonObject)}). */
    JsonObject page(List<JsonObject> records) {
        return page(records, json());
    }

    /**
     * The page holder {list, hasNextPage, total, pageNum, pageSize} of a PageRequest
     * {pageNum, pageSize, sortKey, sortDirection}: pageNum counts from 1 (default 1), pageSize
     * defaults to 10; sortKey names a column (hot_point → field hotPoint), sortDirection 0 sorts
     * down (largest first), 1 up.
     */
    static JsonObject page(List<JsonObject> records, JsonObject pageRequest) {
        int pageNum = Math.max(1, number(pageRequest, "pageNum", 1));
        int pageSize = Math.max(1, number(pageRequest, "pageSize", 10));
        List<JsonObject> sorted = new ArrayList<>(records);
        String sortKey = Store.text(pageRequest, "sortKey");
        if (sortKey != null && !sortKey.isEmpty()) {
            final String field = camel(sortKey);
            Comparator<JsonObject> order = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return compareField(a.get(field), b.get(field));
                }
            };
            Collections.sort(sorted, number(pageRequest, "sortDirection", 0) == 1 ? order : order.reversed());
        }
        int from = Math.min(sorted.size(), (pageNum - 1) * pageSize);
        int to = Math.min(sorted.size(), from + pageSize);
        JsonArray list = new JsonArray();
        for (JsonObject r : sorted.subList(from, to)) list.add(r);
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("hasNextPage", to < sorted.size());
        page.addProperty("total", sorted.size());
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        return page;
    }

    private static int number(JsonObject o, String field, int dflt) {
        try {
            String v = Store.text(o, field);
            return v == null || v.trim().isEmpty() ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** hot_point → hotPoint */
    private static String camel(String column) {
        StringBuilder sb = new StringBuilder();
        boolean up = false;
        for (char c : column.toCharArray()) {
            if (c == '_') {
                up = true;
            } else {
                sb.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return sb.toString();
    }

    /** Missing values first, numbers by value, anything else by text. */
    private static int compareField(JsonElement a, JsonElement b) {
        boolean na = a == null || a.isJsonNull();
        boolean nb = b == null || b.isJsonNull();
        if (na || nb) return na == nb ? 0 : na ? -1 : 1;
        if (a.isJsonPrimitive() && b.isJsonPrimitive()
                && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.toString().compareTo(b.toString());
    }
}
