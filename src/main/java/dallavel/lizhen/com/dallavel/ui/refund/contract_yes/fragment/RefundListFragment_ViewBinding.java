/*
 * Finds the fragment's RecyclerView and refresh layout by id in the given view and assigns them to
 * its fields, failing if either is missing. unbind sets both fields and the stored target to null,
 * so a second unbind throws.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_yes.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class RefundListFragment_ViewBinding implements Unbinder {
  private RefundListFragment target;

  public RefundListFragment_ViewBinding(RefundListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RefundListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mRefreshLayout = null;
  }
}
