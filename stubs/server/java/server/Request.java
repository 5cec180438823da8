// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One parsed request: parameters from the query string, a form-urlencoded body or the text parts
 * of a multipart body (the first value of a name wins), and the file parts of a multipart body.
 * Any multipart/* type is accepted, and a part that is itself multipart is parsed recursively.
 * A part counts as a file when it has a filename, or a content type that is not text or JSON.
 */
public final class Request {

    /** A file part of a multipart body. */
    public static final class FilePart {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public int size() {
            return bytes.length;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final Pattern DISPOSITION_PARAM =
            Pattern.compile("(?i);\\s*(name|filename)\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))");

    public final String method;
    public final String path;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();
    /** The session's master on token routes; set by the server before the endpoint runs. */
    JsonObject master;

    Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Request read(HttpExchange ex) throws IOException {
        Request r = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath());
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        r.addUrlEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = r.header("content-type");
        if (body.length > 0 && type != null) {
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                r.addUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (lower.startsWith("multipart/")) {
                r.addMultipart(body, boundaryOf(type));
            }
        }
        return r;
    }

    // ---- what endpoints read ----

    /** A header (name in any case), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** A parameter, or "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    public List<FilePart> files() {
        return Collections.unmodifiableList(files);
    }

    /** The session's master (token routes only). */
    public JsonObject master() {
        return master;
    }

    public String masterId() {
        return Store.text(master, "masterId");
    }

    public String scenicId() {
        return Store.text(master, "scenicId");
    }

    // ---- parsing ----

    private void addUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.putIfAbsent(name, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundaryOf(String contentType) {
        Matcher m = BOUNDARY.matcher(contentType);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    private void addMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return; // closing delimiter
            }
            start = afterLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                return;
            }
            int end = next;
            if (end - 1 >= start && body[end - 1] == '\n') {
                end--;
            }
            if (end - 1 >= start && body[end - 1] == '\r') {
                end--;
            }
            addPart(Arrays.copyOfRange(body, start, end));
            pos = next;
        }
    }

    private void addPart(byte[] part) {
        int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        int gap = 4;
        if (split < 0) {
            split = indexOf(part, "\n\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            gap = 2;
        }
        if (split < 0) {
            return;
        }
        Map<String, String> partHeaders = new LinkedHashMap<>();
        for (String line : new String(part, 0, split, StandardCharsets.UTF_8).split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                partHeaders.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                        line.substring(colon + 1).trim());
            }
        }
        byte[] content = Arrays.copyOfRange(part, split + gap, part.length);
        String type = partHeaders.get("content-type");
        String lowerType = type == null ? "" : type.toLowerCase(Locale.ROOT);
        String name = null;
        String fileName = null;
        String disposition = partHeaders.get("content-disposition");
        if (disposition != null) {
            Matcher m = DISPOSITION_PARAM.matcher(disposition);
            while (m.find()) {
                String value = m.group(2) != null ? m.group(2) : m.group(3);
                if (m.group(1).equalsIgnoreCase("name")) {
                    name = value;
                } else {
                    fileName = value;
                }
            }
        }
        if (lowerType.startsWith("multipart/")) {
            addMultipart(content, boundaryOf(type)); // a whole MultipartBody sent as one part
        } else if (fileName != null || !(lowerType.isEmpty() || lowerType.startsWith("text/")
                || lowerType.startsWith("application/json"))) {
            files.add(new FilePart(name, fileName, type, content));
        } else if (name != null) {
            params.putIfAbsent(name, textValue(new String(content, StandardCharsets.UTF_8), lowerType));
        }
    }

    /** A JSON part holding a string (what Retrofit's Gson converter sends) is unquoted. */
    private static String textValue(String text, String lowerType) {
        if (lowerType.startsWith("application/json")) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonPrimitive()) {
                    return e.getAsString();
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: keep the text
            }
        }
        return text;
    }

    private static int afterLineEnd(byte[] b, int from) {
        for (int i = from; i < b.length; i++) {
            if (b[i] == '\n') {
                return i + 1;
            }
        }
        return b.length;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
