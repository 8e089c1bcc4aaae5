/*
 * Plain stand-in for the QiYu customer-service SDK (a service not available here): the callback
 * types of the category picker dialog. The only one used is the row-click listener, which the
 * dialog calls with the index of the chosen row.
 */
package com.qiyukf.unicorn.widget.category;

public interface CategoryCallbacks {

    interface OnCategoryItemClickListener {
        void onItemClick(int position);
    }
}
