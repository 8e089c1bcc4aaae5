/*
 * Stand-in for the ConvenientBanner library (not served by any registry here): tells the banner
 * which layout a page is inflated from and makes the Holder that fills it.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
