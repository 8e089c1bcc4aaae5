/*
 * Immutable pair of a fragment and its tag. The tag still identifies the step when the fragment is
 * null.
 */
package dallavel.lizhen.com.dallavel.notify;

import android.support.v4.app.Fragment;

/**
 * Asks the contract screen to show another step: the fragment (may be null when not yet added)
 * and its tag.
 */
public class ChangepageEvent {

    private Fragment fragment;
    private String tag;

    public ChangepageEvent(Fragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTag() {
        return tag;
    }
}
