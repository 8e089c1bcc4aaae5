/*
 * Stand-in for the ConvenientBanner library (not served by any registry here): one banner page.
 * It is made around the view inflated from the creator's layout, finds its child views in
 * initView and fills them with a page's item in updateUI.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
