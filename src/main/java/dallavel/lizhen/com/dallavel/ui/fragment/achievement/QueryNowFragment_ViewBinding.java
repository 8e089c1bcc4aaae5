/*
 * Binds the views of QueryNowFragment. The constructor looks up each view by id in the inflated
 * layout and stores it in the matching package-private field, and unbind releases them again. The
 * fragment's initView dereferences these fields, so binding must finish before it runs.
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

public class QueryNowFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private QueryNowFragment target;

  public QueryNowFragment_ViewBinding(QueryNowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is absent or its view has
    // another type, so a layout missing any of these ids cannot be bound at all.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSwip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mSwip'", SwipeRefreshLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'mTvDate'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_start_date, "field 'mStartTime'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvToolbarName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'mTvToolbarName'", TextView.class);
    target.mTvPDAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'mTvPDAmount'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.sp_sort, "field 'mSpinner'", Spinner.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.ig_toolbar_back, "field 'mBack'", ImageView.class);
    target.mStartIcon = Utils.findRequiredViewAsType(source, R.id.icon_start_date, "field 'mStartIcon'", ImageView.class);
    target.mEndIcon = Utils.findRequiredViewAsType(source, R.id.icon_end_date, "field 'mEndIcon'", ImageView.class);
    target.mQueryData = Utils.findRequiredViewAsType(source, R.id.query_data, "field 'mQueryData'", TextView.class);
    target.mTvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'mTvCountUnit'", TextView.class);
    target.mTvValueUnit = Utils.findRequiredViewAsType(source, R.id.tv_value_unit, "field 'mTvValueUnit'", TextView.class);
    target.mTvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_amount_unit, "field 'mTvProductUnit'", TextView.class);
    target.mSpinnerIcon = Utils.findRequiredViewAsType(source, R.id.spinner_icon, "field 'mSpinnerIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    QueryNowFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views so they can go with the
    // view hierarchy; the fragment must not touch them after this.
    target.mToolbar = null;
    target.mRecycler = null;
    target.mSwip = null;
    target.mTvDate = null;
    target.mStartTime = null;
    target.mTvCount = null;
    target.mTvValue = null;
    target.mTvToolbarName = null;
    target.mTvPDAmount = null;
    target.mSpinner = null;
    target.mBack = null;
    target.mStartIcon = null;
    target.mEndIcon = null;
    target.mQueryData = null;
    target.mTvCountUnit = null;
    target.mTvValueUnit = null;
    target.mTvProductUnit = null;
    target.mSpinnerIcon = null;
  }
}
