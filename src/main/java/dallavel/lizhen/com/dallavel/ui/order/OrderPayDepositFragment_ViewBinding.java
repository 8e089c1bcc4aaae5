/*
 * Binds OrderPayDepositFragment's SmartRefreshLayout and RecyclerView through ButterKnife, failing
 * at bind time if either id is missing. Unbind clears both fields, so the fragment's callbacks see
 * a null mRefresh and stop. Calling unbind twice throws.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class OrderPayDepositFragment_ViewBinding implements Unbinder {
  private OrderPayDepositFragment target;

  public OrderPayDepositFragment_ViewBinding(OrderPayDepositFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.order_unpaid_ssrl, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.order_unpaid_rv, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderPayDepositFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRvList = null;
  }
}
