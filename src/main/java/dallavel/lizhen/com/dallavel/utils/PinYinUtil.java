/*
 * Derives a single lower-case index letter from a name, using the pinyin library for a Chinese
 * first character and the character itself otherwise.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Pinyin of Chinese names, for sorting and index letters.
 */
public class PinYinUtil {

    private PinYinUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The first letter of the name's pinyin (of the letter itself for Latin names), in lower
     * case, e.g. "b" for "宝马" and "a" for "Audi"; "#" when the name is empty or starts with
     * anything else. Never null.
     */
    public static String getFirstChar(String name) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            return "#";
        }
        char first = name.trim().charAt(0);
        // Only the first character after trimming counts. A digit or symbol, as in "1号" or "@x",
        // gives no a–z letter and falls through to "#".
        String pinyin = Pinyin.isChinese(first) ? Pinyin.toPinyin(first) : String.valueOf(first);
        char letter = Character.toLowerCase(pinyin.charAt(0));
        if (letter >= 'a' && letter <= 'z') {
            return String.valueOf(letter);
        }
        return "#";
    }
}
