/*
 * Connects a QueryTeamAchievemntFragment to its inflated layout. The constructor looks up
 * seventeen views in the given source view by resource id and stores each one in a field of the
 * fragment. unbind later sets those same fields back to null. Between the two calls the binding
 * keeps the fragment in its own target field, so unbind works once per binding and a second call
 * throws. Each lookup uses Butterknife's Utils.findRequiredViewAsType, which fails if the id is
 * absent or the view has another class, and puts the quoted field name in its message.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.achievement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class QueryTeamAchievemntFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled. It is set in the constructor and cleared by unbind, which
     * also marks the binding as used up.
     */
    private QueryTeamAchievemntFragment target;

    /**
     * source must be the inflated root that holds every id below. The assignments write straight
     * into the fragment's fields, so Java requires those fields to be visible from this package.
     */
    public QueryTeamAchievemntFragment_ViewBinding(QueryTeamAchievemntFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSwip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mSwip'", SwipeRefreshLayout.class);
        // Field names do not always follow the ids: tv_choose_date goes into mTvDate, while
        // tv_choose_start_date goes into mTvBeginDate further down.
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'mTvDate'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mTvPDAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'mTvPDAmount'", TextView.class);
        target.mTvToolbarName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'mTvToolbarName'", TextView.class);
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.sp_sort, "field 'mSpinner'", Spinner.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.ig_toolbar_back, "field 'mBack'", ImageView.class);
        target.mTvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_choose_start_date, "field 'mTvBeginDate'", TextView.class);
        target.mStartIcon = Utils.findRequiredViewAsType(source, R.id.icon_start_date, "field 'mStartIcon'", ImageView.class);
        target.mEndIcon = Utils.findRequiredViewAsType(source, R.id.icon_end_date, "field 'mEndIcon'", ImageView.class);
        target.mQueryData = Utils.findRequiredViewAsType(source, R.id.query_data, "field 'mQueryData'", TextView.class);
        target.mTvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'mTvCountUnit'", TextView.class);
        target.mTvValueUnit = Utils.findRequiredViewAsType(source, R.id.tv_value_unit, "field 'mTvValueUnit'", TextView.class);
        target.mTvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_amount_unit, "field 'mTvProductUnit'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local first, so the check and the clearing act on one
        // reference. Nulling this.target before clearing the fields makes any repeated call hit
        // the IllegalStateException.
        QueryTeamAchievemntFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor set, one for one, so the fragment no longer
        // holds the old view tree.
        target.mToolbar = null;
        target.mRecycler = null;
        target.mSwip = null;
        target.mTvDate = null;
        target.mTvCount = null;
        target.mTvValue = null;
        target.mTvPDAmount = null;
        target.mTvToolbarName = null;
        target.mSpinner = null;
        target.mBack = null;
        target.mTvBeginDate = null;
        target.mStartIcon = null;
        target.mEndIcon = null;
        target.mQueryData = null;
        target.mTvCountUnit = null;
        target.mTvValueUnit = null;
        target.mTvProductUnit = null;
    }
}
