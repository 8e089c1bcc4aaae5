/*
 * Stand-in for the TinyPinyin library (not served by any registry here): Chinese characters to
 * upper-case pinyin without tone marks (U with two dots written as V), handing on to pinyin4j
 * (served). Words of the dictionaries set through init(newConfig().with(dict)) take the place of
 * the default readings when a string is converted.
 */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static volatile List<PinyinMapDict> sDicts = Collections.emptyList();

    private Pinyin() {
    }

    /** A new, empty configuration to pass to init. */
    public static Config newConfig() {
        return new Config();
    }

    /** Replaces the dictionaries used by toPinyin(String, String). */
    public static void init(Config config) {
        sDicts = config == null
                ? Collections.<PinyinMapDict>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(config.mDicts));
    }

    /** True for a Chinese character that has a pinyin reading. */
    public static boolean isChinese(char c) {
        if (c == '\u3007') {
            return true;
        }
        if (c < 0x4E00 || c > 0x9FFF) {
            return false;
        }
        return readingOf(c) != null;
    }

    /**
     * The upper-case pinyin of a Chinese character (its first, most common reading), or the
     * character itself as a string when it is not Chinese.
     */
    public static String toPinyin(char c) {
        if (c == '\u3007') {
            return "LING";
        }
        String reading = readingOf(c);
        return reading == null ? String.valueOf(c) : reading;
    }

    /**
     * The pinyin of every character of the string, joined with the separator. Words held in the
     * configured dictionaries (longest match first) use the dictionary's pinyin; characters that
     * are not Chinese are kept as they are.
     */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) {
            return str;
        }
        String sep = separator == null ? "" : separator;
        List<PinyinMapDict> dicts = sDicts;
        int maxWordLength = 0;
        for (PinyinMapDict dict : dicts) {
            Map<String, String[]> map = dict.mapping();
            if (map == null) {
                continue;
            }
            // Keys are read afresh on every call, so words put into a map after init count;
            // TinyPinyin builds its word trie once in init.
            for (String word : map.keySet()) {
                if (word != null && word.length() > maxWordLength) {
                    maxWordLength = word.length();
                }
            }
        }

        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] wordPinyin = null;
            int matched = 0;
            for (int len = Math.min(maxWordLength, str.length() - i); len > 0 && wordPinyin == null; len--) {
                String word = str.substring(i, i + len);
                for (PinyinMapDict dict : dicts) {
                    String[] found = dict.toPinyin(word);
                    if (found != null) {
                        wordPinyin = found;
                        matched = len;
                        break;
                    }
                }
            }
            if (wordPinyin != null) {
                for (String p : wordPinyin) {
                    append(out, p, sep);
                }
                i += matched;
            } else {
                append(out, toPinyin(str.charAt(i)), sep);
                i++;
            }
        }
        return out.toString();
    }

    private static void append(StringBuilder out, String part, String sep) {
        if (out.length() > 0) {
            out.append(sep);
        }
        out.append(part);
    }

    private static String readingOf(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings == null || readings.length == 0) {
                return null;
            }
            return readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    /** The dictionaries to use; built with Pinyin.newConfig().with(dict). */
    public static final class Config {
        private final List<PinyinMapDict> mDicts = new ArrayList<>();

        Config() {
        }

        public Config with(PinyinMapDict dict) {
            if (dict != null) {
                mDicts.add(dict);
            }
            return this;
        }
    }
}
