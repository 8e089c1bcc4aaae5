/*
 * Binds UploadPicFragment's toolbar and recycler view to its fields by id with ButterKnife's
 * required-view lookup, which throws if either view is missing or of another type; unbind clears
 * both fields.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class UploadPicFragment_ViewBinding implements Unbinder {
    private UploadPicFragment target;

    public UploadPicFragment_ViewBinding(UploadPicFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UploadPicFragment target = this.target;
        // A second unbind throws, because the target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecycler = null;
    }
}
