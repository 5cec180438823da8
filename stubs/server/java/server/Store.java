// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the stand-in server holds: one JsonArray of records per kind ("masters", "suggestions",
 * "visits", "verifications", "agentGoods", "statements", "applications", "upgradeRequests", ...)
 * and the live sessions (token to masterId).
 *
 * <p>{@link #records(String)} returns the live array: changes to it (or to its objects) show in
 * the next reply. A record belongs to a scenic area through its "scenicId" field, compared as text.
 *
 * <p>Seeding: in data.json any value written as {"daysAgo": n} or {"daysAgo": n, "time": "HH:mm:ss"}
 * becomes the date "yyyy-MM-dd HH:mm:ss" n days before today (negative n: in the future), so the
 * seeds stay current. Members of data.json that are not arrays (such as "_comment") are skipped.
 */
public final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, JsonArray> kinds = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /**
     * A new store with the records of the class path resource "/data.json" and of the files
     * "data-*.json" beside it (one per part of the app, read in name order).
     */
    public static Store seeded() {
        URL main = Store.class.getResource("/data.json");
        if (main == null) {
            throw new IllegalStateException("data.json is not on the class path (stubs/server)");
        }
        Store store = new Store();
        store.load(main);
        try {
            File[] parts = new File(main.toURI()).getParentFile()
                    .listFiles((dir, name) -> name.startsWith("data-") && name.endsWith(".json"));
            if (parts != null) {
                Arrays.sort(parts);
                for (File part : parts) {
                    store.load(part.toURI().toURL());
                }
            }
        } catch (URISyntaxException | IOException | IllegalArgumentException e) {
            throw new IllegalStateException("cannot list the seed files beside " + main, e);
        }
        return store;
    }

    private void load(URL url) {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    kinds.put(e.getKey(), resolveDates(e.getValue()).getAsJsonArray());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Replaces every {"daysAgo": n[, "time": t]} inside the tree by a date string. */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(resolveDates(item));
            }
            return out;
        }
        if (!e.isJsonObject()) {
            return e;
        }
        JsonObject o = e.getAsJsonObject();
        if (o.has("daysAgo") && o.size() <= 2 && (o.size() == 1 || o.has("time"))) {
            String time = o.has("time") ? o.get("time").getAsString() : "10:00:00";
            return new JsonPrimitive(Dates.daysAgo(o.get("daysAgo").getAsInt(), time));
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> m : o.entrySet()) {
            out.add(m.getKey(), resolveDates(m.getValue()));
        }
        return out;
    }

    /**
     * Keeps an uploaded file and returns its key, "folder/n.ext", served at file/key. Keys hold no
     * "-": the app joins and splits its image lists on it.
     */
    public synchronized String keepFile(String folder, Request.FilePart f) {
        String name = f.fileName == null ? "" : f.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replace("-", "") : ".jpg";
        String key = folder + "/" + (files.size() + 1) + ext;
        files.put(key, f.bytes);
        return key;
    }

    /**
     * The bytes of file/key: an uploaded file, or for the seeds' image keys ("seed/...") the
     * placeholder image shipped beside data.json; null when there is none.
     */
    public synchronized byte[] file(String key) throws IOException {
        if (files.containsKey(key)) {
            return files.get(key);
        }
        if (!key.startsWith("seed/")) {
            return null;
        }
        try (InputStream in = Store.class.getResourceAsStream("/placeholder.png")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** The live array of a kind; an empty one is created for a kind not seeded. */
    public synchronized JsonArray records(String kind) {
        JsonArray a = kinds.get(kind);
        if (a == null) {
            a = new JsonArray();
            kinds.put(kind, a);
        }
        return a;
    }

    /** The objects of a kind, as a new list (the objects themselves are live). */
    public synchronized List<JsonObject> list(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : records(kind)) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The objects of a kind whose scenicId equals the given one. */
    public synchronized List<JsonObject> ofScenic(String kind, String scenicId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(kind)) {
            if (text(o, "scenicId").equals(scenicId)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The first record of a kind whose field equals the value (as text), or null. */
    public synchronized JsonObject find(String kind, String field, String value) {
        for (JsonObject o : list(kind)) {
            if (text(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    public synchronized JsonObject master(String masterId) {
        return find("masters", "masterId", masterId);
    }

    /** Appends a record to a kind and returns it. */
    public synchronized JsonObject add(String kind, JsonObject record) {
        records(kind).add(record);
        return record;
    }

    /** One more than the largest numeric "id" of a kind. */
    public synchronized int nextId(String kind) {
        int max = 0;
        for (JsonObject o : list(kind)) {
            try {
                max = Math.max(max, Integer.parseInt(text(o, "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return max + 1;
    }

    /** Opens a session for the master and returns its new token (32 hex digits). */
    public synchronized String newSession(String masterId) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        sessions.put(token.toString(), masterId);
        return token.toString();
    }

    /** The master of a live token, or null if the token is unknown or the master cancelled. */
    public synchronized JsonObject masterOfToken(String token) {
        if (token == null) {
            return null;
        }
        String masterId = sessions.get(token);
        JsonObject master = masterId == null ? null : master(masterId);
        return master == null || flag(master, "cancelled") ? null : master;
    }

    /** Ends every session of the master. */
    public synchronized void endSessions(String masterId) {
        Iterator<Map.Entry<String, String>> it = sessions.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().equals(masterId)) {
                it.remove();
            }
        }
    }

    /** A copy of the live sessions, token to masterId. */
    public synchronized Map<String, String> sessions() {
        return new HashMap<>(sessions);
    }

    // ---- field helpers ----

    /** A field as text; "" when absent or null. */
    public static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as a number; 0 when absent, null or not a number. */
    public static BigDecimal number(JsonObject o, String field) {
        try {
            return new BigDecimal(text(o, field));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Sorts the list in place by a date field, newest first, and returns it. */
    public static List<JsonObject> newestFirst(List<JsonObject> items, String dateField) {
        items.sort((a, b) -> text(b, dateField).compareTo(text(a, dateField)));
        return items;
    }

    /** A field as a boolean: true, "true" or "1". */
    public static boolean flag(JsonObject o, String field) {
        String t = text(o, field);
        return t.equals("true") || t.equals("1");
    }
}
