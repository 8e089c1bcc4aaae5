/*
 * Gives a static shortcut for parsing a JSON string into an object of a given class by calling
 * JsonUtils.fromJson; the class can't be instantiated.
 */
package dallavel.lizhen.com.dallavel.utils;

/**
 * Reads a JSON object into a bean.
 */
public class GsonUtil {

    private GsonUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Null for empty or malformed text. */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return JsonUtils.fromJson(json, clazz);
    }
}
