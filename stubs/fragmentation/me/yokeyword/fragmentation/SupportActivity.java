/*
 * Stand-in for Fragmentation's SupportActivity (not served by any registry here): an
 * AppCompatActivity whose back key goes through onBackPressedSupport, which subclasses override;
 * its default is the normal back behaviour (pop the fragment back stack, else finish).
 */
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Unlike Fragmentation, the top fragment is not asked first.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
