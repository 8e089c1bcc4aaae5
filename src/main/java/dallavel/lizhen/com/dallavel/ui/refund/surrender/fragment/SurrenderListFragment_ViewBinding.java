/*
 * Binds SurrenderListFragment's list and refresh layout from the inflated view with ButterKnife,
 * and clears both fields again on unbind.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class SurrenderListFragment_ViewBinding implements Unbinder {
  private SurrenderListFragment target;

  @UiThread
  public SurrenderListFragment_ViewBinding(SurrenderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so both fields are
    // non-null after construction.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurrenderListFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mRefreshLayout = null;
  }
}
