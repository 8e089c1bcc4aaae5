/*
 * Empty adapter for the TabLayout tab callbacks. Subclass it, often anonymously, and override only
 * the callback you need; the others stay as no-ops.
 */
package dallavel.lizhen.com.dallavel.listener;

import android.support.design.widget.TabLayout;

/**
 * A TabLayout.OnTabSelectedListener whose callbacks do nothing, so callers override only the
 * ones they need (usually onTabSelected).
 */
public class MyTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing unless a subclass overrides this.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
