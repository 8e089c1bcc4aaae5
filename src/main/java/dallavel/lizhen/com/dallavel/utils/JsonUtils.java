/*
 * Wraps one static Gson for converting objects to and from JSON and pulls the recognised text out
 * of speech-dictation results. Both fromJson overloads return null for empty input or a syntax
 * error instead of throwing, so callers must check for null. parseIatResult reads the result with
 * org.json and keeps the first candidate word of each slot.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * JSON through one shared Gson, plus reading the speech recogniser's results.
 */
public class JsonUtils {

    /**
     * Every call reuses this one instance instead of building a new Gson each time.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Null for empty or malformed text. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** For generic types, e.g. new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType(); null for empty or malformed text. */
    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The words of one dictation result, {"sn":1,"ws":[{"cw":[{"w":"你好"}]},...]}: the first
     * candidate of each word, joined. Unreadable text gives "".
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            JSONObject result = new JSONObject(json);
            JSONArray words = result.optJSONArray("ws");
            if (words == null) {
                return "";
            }
            // A slot without a cw array, or with an empty one, adds nothing. For example,
            // {"ws":[{"cw":[{"w":"你"}]},{"cw":[]},{"cw":[{"w":"好"}]}]} yields "你好".
            for (int i = 0; i < words.length(); i++) {
                JSONObject word = words.optJSONObject(i);
                JSONArray candidates = word == null ? null : word.optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    JSONObject first = candidates.optJSONObject(0);
                    if (first != null) {
                        text.append(first.optString("w"));
                    }
                }
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, because the opt calls return null
            // instead. In that case the text stays empty and "" is returned.
            e.printStackTrace();
        }
        return text.toString();
    }
}
