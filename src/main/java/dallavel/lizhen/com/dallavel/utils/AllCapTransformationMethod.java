package dallavel.lizhen.com.dallavel.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters a to z typed into a field as capitals (VIN, engine number, plate) while the
 * field keeps what was typed; callers upper-case the text when they read it. With allCaps false
 * the text is shown as typed.
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private final boolean mAllCaps;

    public AllCapTransformationMethod(boolean allCaps) {
        mAllCaps = allCaps;
    }

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return mAllCaps ? UPPER : LOWER;
    }
}
