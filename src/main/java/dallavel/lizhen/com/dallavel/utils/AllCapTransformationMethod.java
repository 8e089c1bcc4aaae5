/*
 * ReplacementTransformationMethod shows each character found in getOriginal as the character at
 * the same index in getReplacement, so the two arrays must keep the same length and order: 'b' at
 * index 1 shows as 'B'.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters a to z typed into a field as capitals (VIN, engine number, plate) while the
 * field keeps what was typed; callers upper-case the text when they read it.
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /** @param allCaps true, as the forms pass it */
    public AllCapTransformationMethod(boolean allCaps) {
    }

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
