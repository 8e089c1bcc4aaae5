/*
 * Validates whole strings against two precompiled patterns. matches() requires the entire input to
 * fit, and a null input throws a NullPointerException instead of returning false.
 */
package dallavel.lizhen.com.dallavel.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class RegexUtils {

    private static final Pattern NUMBER = Pattern.compile("^\\d+$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private RegexUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Digits only (a whole number without sign), e.g. "12"; empty is false. */
    public static boolean isNumber(CharSequence input) {
        return NUMBER.matcher(input).matches();
    }

    /** An e-mail address such as "name@example.com"; empty is false. */
    public static boolean isEmail(CharSequence input) {
        return EMAIL.matcher(input).matches();
    }
}
