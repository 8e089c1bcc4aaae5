/*
 * Binds the product fragment's list and toolbar views by id in the constructor and clears them in
 * unbind. findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class YanbaoProductFragment_ViewBinding implements Unbinder {
    private YanbaoProductFragment target;

    @UiThread
    public YanbaoProductFragment_ViewBinding(YanbaoProductFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        YanbaoProductFragment target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mToolbar = null;
    }
}
