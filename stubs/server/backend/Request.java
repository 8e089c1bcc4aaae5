/*
 * Backend replacement for the app's server (which can't be had here): one parsed HTTP request.
 * Holds the path below /footmark/, the headers, the parameters merged from the query string, a
 * form-urlencoded body, the text parts of a multipart body and the top-level fields of a JSON
 * body, plus the JSON body itself and the uploaded file parts.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {

    /** An uploaded file part: the endpoint path, its form name, file name, content type and bytes. */
    public static class Upload {
        public final String path;
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Upload(String path, String name, String fileName, String contentType, byte[] data) {
            this.path = path;
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        public int size() {
            return data.length;
        }
    }

    public final String method;
    /** The path below the context, without a leading slash, e.g. "user/userlogin". */
    public final String path;
    private final Map<String, String> headers;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Upload> uploads = new ArrayList<>();
    private JsonElement json;

    Request(String method, String path, Map<String, String> headers, String query, String contentType, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        parseUrlEncoded(query);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                Multipart.parse(path, contentType, body, params, uploads);
            } else if (type.contains("json") || looksLikeJson(body)) {
                parseJson(new String(body, StandardCharsets.UTF_8));
            }
        }
    }

    /** A header by name, case-insensitive; null when absent. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The login token the app sends in the "token" header, or null. */
    public String token() {
        String t = header("token");
        return t == null || t.isEmpty() ? null : t;
    }

    /** "host:port" as the client addressed this server. */
    public String host() {
        return header("host");
    }

    /** A parameter (query, form field, multipart text part or top-level JSON field); null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null ? fallback : v;
    }

    /** The parameter as an int; the fallback when absent, blank or not a number. */
    public int intParam(String name, int fallback) {
        String v = params.get(name);
        if (v == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return fallback;
            }
        }
    }

    public double doubleParam(String name, double fallback) {
        String v = params.get(name);
        if (v == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The JSON body, or null when the request had none. */
    public JsonElement json() {
        return json;
    }

    public List<Upload> uploads() {
        return Collections.unmodifiableList(uploads);
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static boolean looksLikeJson(byte[] body) {
        for (byte b : body) {
            if (b == ' ' || b == '\n' || b == '\r' || b == '\t') {
                continue;
            }
            return b == '{' || b == '[';
        }
        return false;
    }

    private void parseJson(String text) {
        try {
            json = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return;
        }
        if (json != null && json.isJsonObject()) {
            JsonObject o = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
    }
}
