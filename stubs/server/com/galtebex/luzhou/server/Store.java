// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in backend's in-memory data: named collections of JSON records (e.g. "users",
 * "depts") whose field names are the ones the app's entity classes read, the session tokens
 * (token → user id) and the uploaded files. Records are handed out as copies; saves go through
 * insert/update/delete. Seed files (e.g. banner images) come from the data file's "files" object
 * {name: base64 bytes} and are served like uploads, at {base}upload/NAME.
 */
public final class Store {

    /** Written in data.json strings where a URL on this server is meant; replaced by the base URL. */
    static final String BASE = "{base}";

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** The data file's key of the seed files: an object {name: base64 bytes}. */
    static final String FILES = "files";

    /**
     * Loads the collections of a JSON file {"name": [records], …} and the seed files of its
     * "files" object; other keys whose value is not an array (e.g. "_comment") are skipped.
     * "{base}" in the text becomes baseUrl.
     */
    static Store load(String path, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        JsonObject root = new JsonParser().parse(text.replace(BASE, baseUrl)).getAsJsonObject();
        Store store = new Store();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (FILES.equals(e.getKey()) && e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    store.files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
                }
                continue;
            }
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) records.add(r.getAsJsonObject());
            store.collections.put(e.getKey(), records);
        }
        return store;
    }

    /** The record's id (0 when it has none). */
    public static long idOf(JsonObject record) {
        JsonElement id = record.get("id");
        return id == null || id.isJsonNull() ? 0 : id.getAsLong();
    }

    /** The record's field as text (null when missing). */
    public static String text(JsonObject record, String field) {
        JsonElement v = record.get(field);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private List<JsonObject> live(String name) {
        List<JsonObject> records = collections.get(name);
        if (records == null) {
            records = new ArrayList<>();
            collections.put(name, records);
        }
        return records;
    }

    /** All records of a collection, in stored order (copies; empty for an unknown name). */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : live(name)) out.add(r.deepCopy());
        return out;
    }

    /** The records whose field, as text, equals value (copies). */
    public synchronized List<JsonObject> listBy(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : live(name)) {
            if (value != null && value.equals(text(r, field))) out.add(r.deepCopy());
        }
        return out;
    }

    /** The record with this id (a copy), or null. */
    public synchronized JsonObject find(String name, long id) {
        for (JsonObject r : live(name)) {
            if (idOf(r) == id) return r.deepCopy();
        }
        return null;
    }

    /** The first record whose field, as text, equals value (a copy), or null. */
    public synchronized JsonObject findBy(String name, String field, String value) {
        List<JsonObject> found = listBy(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a record; one without an id gets the next free one. Returns the stored record (a copy). */
    public synchronized JsonObject insert(String name, JsonObject record) {
        JsonObject r = record.deepCopy();
        if (idOf(r) == 0) {
            long max = 0;
            for (JsonObject o : live(name)) max = Math.max(max, idOf(o));
            r.addProperty("id", max + 1);
        }
        live(name).add(r);
        return r.deepCopy();
    }

    /**
     * Sets the given fields on the stored record with the same id (fields not given stay).
     * Returns the stored record (a copy), or null when there is none with that id.
     */
    public synchronized JsonObject update(String name, JsonObject fields) {
        long id = idOf(fields);
        for (JsonObject r : live(name)) {
            if (idOf(r) == id) {
                for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                    r.add(e.getKey(), e.getValue().deepCopy());
                }
                return r.deepCopy();
            }
        }
        return null;
    }

    /** Removes the record with this id; false when there was none. */
    public synchronized boolean delete(String name, long id) {
        List<JsonObject> records = live(name);
        for (int i = 0; i < records.size(); i++) {
            if (idOf(records.get(i)) == id) {
                records.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Issues a new session token for the user. */
    public synchronized String issueToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The user id of a session token, or null when the token is missing or unknown. */
    public synchronized Long userIdOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Keeps an uploaded file's bytes under a new name ("f" + number + suffix) and returns the name. */
    public synchronized String addFile(String suffix, byte[] bytes) {
        String name = "f" + (files.size() + 1) + suffix;
        files.put(name, bytes);
        return name;
    }

    /** The bytes of an uploaded file, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }
}
