/*
 * Looks up thirteen views of a QueryContractFragment inside the given root and assigns them to its
 * fields. These are the toolbar, the list, the date and status labels, the query inputs, the popup
 * anchor and the refresh layout. No click listeners are attached here, so any wiring of these
 * views must happen in the fragment itself. unbind reverses the binding and may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class QueryContractFragment_ViewBinding implements Unbinder {
  private QueryContractFragment target;

  public QueryContractFragment_ViewBinding(QueryContractFragment target, View source) {
    // The target is stored first so that unbind can find the fragment whose fields it has to
    // clear.
    this.target = target;

    // Each lookup passes a description of the field, which the library puts into its exception
    // message if the id is missing or the view cannot be cast to the requested class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecycler'", RecyclerView.class);
    target.mTvOldDate = Utils.findRequiredViewAsType(source, R.id.tv_old_date, "field 'mTvOldDate'", TextView.class);
    target.mTvCurDate = Utils.findRequiredViewAsType(source, R.id.tv_cur_date, "field 'mTvCurDate'", TextView.class);
    target.mAnchor = Utils.findRequiredViewAsType(source, R.id.anchor_pop_window, "field 'mAnchor'", LinearLayout.class);
    target.mBtQuery = Utils.findRequiredViewAsType(source, R.id.query_bt, "field 'mBtQuery'", Button.class);
    target.mEtInputType = Utils.findRequiredViewAsType(source, R.id.input_type, "field 'mEtInputType'", EditText.class);
    target.mTvChooseType = Utils.findRequiredViewAsType(source, R.id.choose_type, "field 'mTvChooseType'", TextView.class);
    target.mTvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'mTvContractStatus'", TextView.class);
    target.mTvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'mTvRefundStatus'", TextView.class);
    target.mTvReviewStatus = Utils.findRequiredViewAsType(source, R.id.tv_review_status, "field 'mTvReviewStatus'", TextView.class);
    target.mTvWarnStatus = Utils.findRequiredViewAsType(source, R.id.tv_warn_status, "field 'mTvWarnStatus'", TextView.class);
    // The refresh layout comes from the SmartRefreshLayout library. The view behind this id must
    // be that class or a subclass, or binding fails at construction.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QueryContractFragment target = this.target;
    // The guard makes a second unbind fail loudly. The target reference is cleared before the
    // fields, so a later call hits the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled so the fragment keeps no references to views from a destroyed
    // layout.
    target.mToolbar = null;
    target.mRecycler = null;
    target.mTvOldDate = null;
    target.mTvCurDate = null;
    target.mAnchor = null;
    target.mBtQuery = null;
    target.mEtInputType = null;
    target.mTvChooseType = null;
    target.mTvContractStatus = null;
    target.mTvRefundStatus = null;
    target.mTvReviewStatus = null;
    target.mTvWarnStatus = null;
    target.mRefreshLayout = null;
  }
}
