/*
 * Connects InvoiceListFragment to its inflated layout: the constructor finds the list and refresh
 * views in source, assigns them to the fragment and routes clicks on the add icon to
 * onViewClicked. unbind clears those references and the listener; it may run once, and a second
 * call throws.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class InvoiceListFragment_ViewBinding implements Unbinder {
  private InvoiceListFragment target;

  private View view2131296967;

  public InvoiceListFragment_ViewBinding(final InvoiceListFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is absent or of another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131296967 = view;
    // The debouncing listener drops a click that follows too closely on a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mRefreshLayout = null;

    // The field keeps the view so that its listener can be removed here.
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
