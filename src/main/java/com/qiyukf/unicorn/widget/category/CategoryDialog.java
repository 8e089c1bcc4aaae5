/*
 * Shows a dialog that lists strings as tappable rows, with an optional title bar and a close
 * button. The gravity given to the constructor picks the dialog style and background, and onCreate
 * later uses it again for the window's width and placement. Callers build the dialog, then call
 * setItems, setListener and setTitle. Tapping a row cancels the dialog and reports that row's
 * index to the listener, while the close view only cancels.
 */
package com.qiyukf.unicorn.widget.category;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;

public final class CategoryDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept because onCreate runs after construction and still needs it: Gravity.CENTER gives a
     * fixed-width card, and any other value gives a full-width panel.
     */
    private int gravity;

    private View titleLayout;
    private View closeView;
    private TextView titleView;
    private LinearLayout itemContainer;

    private CategoryCallbacks.OnCategoryItemClickListener listener;

    public CategoryDialog(Context context, int gravity) {
        // The style can only be chosen here, in the super call, so the gravity test is repeated
        // instead of reading the field.
        super(context, gravity == Gravity.CENTER ? R.style.ysf_dialog_default_style : R.style.ysf_popup_dialog_style);

        this.gravity = gravity;

        View view = LayoutInflater.from(context).inflate(R.layout.ysf_dialog_category, null);
        if (gravity == Gravity.CENTER) {
            view.setBackgroundResource(R.drawable.ysf_dialog_bg);
        } else {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ysf_white));
        }
        titleLayout = view.findViewById(R.id.ysf_dialog_category_title_layout);
        closeView = view.findViewById(R.id.ysf_dialog_category_close);
        titleView = view.findViewById(R.id.ysf_dialog_category_title);
        itemContainer = view.findViewById(R.id.ysf_dialog_category_item_container);

        closeView.setOnClickListener(this);

        setContentView(view);
    }

    public final void setListener(CategoryCallbacks.OnCategoryItemClickListener listener) {
        this.listener = listener;
    }

    public final void setItems(String[] items) {
        // Each call replaces all earlier rows; an empty array leaves the list empty.
        itemContainer.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            // Each row's listener captures its own copy of the index, so with three items the last
            // row reports 2 and has its divider hidden.
            final int position = i;
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_category_item, itemContainer, false);
            TextView nameView = view.findViewById(R.id.ysf_dialog_category_item_name);
            View dividerView = view.findViewById(R.id.ysf_dialog_category_item_divider);

            nameView.setText(items[position]);
            // the last item has no divider below it
            dividerView.setVisibility((position == items.length - 1) ? View.GONE : View.VISIBLE);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The dialog is cancelled first; with no listener set, a tap only closes it.
                    cancel();
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });

            itemContainer.addView(view);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == closeView) {
            cancel();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // CENTER takes its width from a dimension resource; other gravities stretch to the screen
        // width.
        lp.width = (gravity == Gravity.CENTER)
                ? getContext().getResources().getDimensionPixelSize(R.dimen.ysf_dialog_width)
                : ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        getWindow().setAttributes(lp);
    }

    @Override
    public final void setTitle(CharSequence title) {
        // A null title hides the whole title bar, but an empty string still shows it.
        titleLayout.setVisibility(title == null ? View.GONE : View.VISIBLE);
        titleView.setText(title);
    }
}
