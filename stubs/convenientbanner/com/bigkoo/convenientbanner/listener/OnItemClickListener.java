/*
 * Stand-in for the ConvenientBanner library (not served by any registry here): told the
 * position of the banner page the user tapped.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
