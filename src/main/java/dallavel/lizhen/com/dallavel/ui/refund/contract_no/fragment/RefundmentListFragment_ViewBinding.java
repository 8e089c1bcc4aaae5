/*
 * Connects a RefundmentListFragment to its inflated view: the constructor finds the list and the
 * refresh layout by id and writes them into the fragment's fields. unbind later clears both fields
 * and drops the target, so it may run only once per binding.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds rv and mRefreshLayout to the views with ids rv and refreshLayout; both are required.
 */
public class RefundmentListFragment_ViewBinding implements Unbinder {
  private RefundmentListFragment target;

  @UiThread
  public RefundmentListFragment_ViewBinding(RefundmentListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Both lookups search the same source view. A missing id or a view of another type stops
    // construction here, before the fragment can use either field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundmentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mRefreshLayout = null;
  }
}
