/*
 * Binds OrderPaidFragment's refresh layout and list through ButterKnife. Unbind nulls both fields,
 * which makes the fragment's network callbacks return early once the views are gone. A second
 * unbind throws because target is already null.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class OrderPaidFragment_ViewBinding implements Unbinder {
  private OrderPaidFragment target;

  public OrderPaidFragment_ViewBinding(OrderPaidFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.order_unpaid_ssrl, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.order_unpaid_rv, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderPaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRvList = null;
  }
}
