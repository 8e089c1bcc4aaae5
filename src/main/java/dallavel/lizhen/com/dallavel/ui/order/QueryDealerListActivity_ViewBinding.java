/*
 * Butter Knife view binding for QueryDealerListActivity: the constructor looks up each view by id
 * under the given root and writes it into the activity's fields. unbind later clears them again,
 * after the base class binding has done its own part.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity_ViewBinding;
import dallavel.lizhen.com.dallavel.ui.views.sidebar.IndexBar;
import dallavel.lizhen.com.dallavel.ui.views.sidebar.SideBar;

public class QueryDealerListActivity_ViewBinding extends BaseHaveToolActivity_ViewBinding {
    private QueryDealerListActivity target;

    @UiThread
    public QueryDealerListActivity_ViewBinding(QueryDealerListActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryDealerListActivity_ViewBinding(QueryDealerListActivity target, View source) {
        // Base class fields are bound first, before this class assigns its own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", SideBar.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", IndexBar.class);
    }

    @Override
    public void unbind() {
        QueryDealerListActivity target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mToolbar = null;
        target.mRecycler = null;
        target.mSideBar = null;
        target.mIndexBar = null;

        super.unbind();
    }
}
