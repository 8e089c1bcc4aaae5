/*
 * Binds the toolbar, list and refresh layout of a QueryPersonAchievementFragment to its fields by
 * id from the root view, and nulls them on unbind. The fragment's response handlers check
 * mRefreshLayout for null, which covers responses that arrive after this unbind.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.achievement;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class QueryPersonAchievementFragment_ViewBinding implements Unbinder {
    private QueryPersonAchievementFragment target;

    public QueryPersonAchievementFragment_ViewBinding(QueryPersonAchievementFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QueryPersonAchievementFragment target = this.target;
        // Unbinding twice throws, because target is cleared before the fields and the second call
        // finds it null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecycler = null;
        target.mRefreshLayout = null;
    }
}
