/*
 * Base TextWatcher with no-op callbacks, meant to be subclassed anonymously with one override.
 */
package dallavel.lizhen.com.dallavel.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose three callbacks do nothing, so callers override only the one they need
 * (usually afterTextChanged).
 */
public class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Changing s inside this callback fires the watchers again, so an override that edits the text
     * must guard against looping.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
