/*
 * Stand-in for the TinyPinyin library (not served by any registry here): a user dictionary given
 * as a map from a Chinese word to the pinyin of each of its characters. Its entries take the
 * place of the default reading when Pinyin converts a string.
 */
package com.github.promeg.pinyinhelper;

import java.util.Map;

public abstract class PinyinMapDict {

    /** Word to pinyin of its characters, one array element per character. */
    public abstract Map<String, String[]> mapping();

    /** The pinyin of the word, or null when the dictionary does not hold it. */
    String[] toPinyin(String word) {
        Map<String, String[]> map = mapping();
        return map == null ? null : map.get(word);
    }
}
