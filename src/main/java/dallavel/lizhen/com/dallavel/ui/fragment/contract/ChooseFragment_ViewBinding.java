/*
 * Assigns ChooseFragment's five view fields by looking each id up under the given root view,
 * failing at bind time if a view is missing or has the wrong type. unbind() clears the fields and
 * rejects a second call. No click listeners are installed here; taps reach the fragment through
 * its adapter.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.sidebar.IndexBar;
import dallavel.lizhen.com.dallavel.ui.views.sidebar.SideBar;

public class ChooseFragment_ViewBinding implements Unbinder {
    private ChooseFragment target;

    public ChooseFragment_ViewBinding(ChooseFragment binder, View source) {
        target = binder;

        binder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        binder.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        binder.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        binder.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", SideBar.class);
        binder.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", IndexBar.class);
    }

    @Override
    public void unbind() {
        // target serves as the bound flag: it becomes null only once unbind() has run.
        ChooseFragment binder = target;

        if (binder == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        binder.mTvTitle = null;
        binder.mToolbar = null;
        binder.mRecycler = null;
        binder.mSideBar = null;
        binder.mIndexBar = null;
    }
}
