/*
 * Binds the toolbar, list and sort spinner of a QueryOrgAchievementFragment to its fields by
 * looking each up by id in the given root view, and clears them again on unbind.
 * Utils.findRequiredViewAsType fails if a view is absent or has another type.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.achievement;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class QueryOrgAchievementFragment_ViewBinding implements Unbinder {
    private QueryOrgAchievementFragment target;

    public QueryOrgAchievementFragment_ViewBinding(QueryOrgAchievementFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.sp_sort, "field 'mSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        QueryOrgAchievementFragment target = this.target;
        // A second unbind throws instead of nulling the fields again, and this.target is cleared
        // first so that the next call detects it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecycler = null;
        target.mSpinner = null;
    }
}
