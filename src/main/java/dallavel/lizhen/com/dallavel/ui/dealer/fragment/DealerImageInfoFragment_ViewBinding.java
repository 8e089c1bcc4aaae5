/*
 * Connects the fragment to its layout by finding the required RecyclerView and loading the
 * category titles from a string array resource, and unbind later detaches the list view.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class DealerImageInfoFragment_ViewBinding implements Unbinder {
    private DealerImageInfoFragment target;

    public DealerImageInfoFragment_ViewBinding(DealerImageInfoFragment target, View source) {
        this.target = target;

        // This call throws if the layout has no view with this id.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.titles = source.getContext().getResources().getStringArray(R.array.dealer_image_title);
    }

    @Override
    public void unbind() {
        DealerImageInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes a second unbind call throw; titles is left set.
        this.target = null;

        target.rv = null;
    }
}
