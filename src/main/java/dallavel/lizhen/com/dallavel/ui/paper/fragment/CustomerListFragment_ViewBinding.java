/*
 * Connects a CustomerListFragment to its inflated layout. The constructor finds the list and
 * refresh views by id and stores them in the fragment's fields, and it routes clicks on the add
 * button to onViewClicked. unbind undoes all of this. Each lookup throws if source lacks the id or
 * the view has the wrong type.
 */
package dallavel.lizhen.com.dallavel.ui.paper.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class CustomerListFragment_ViewBinding implements Unbinder {
  private CustomerListFragment target;

  private View ivAddView;

  @UiThread
  public CustomerListFragment_ViewBinding(final CustomerListFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    // The debouncing listener drops clicks that arrive too close together, so one quick double tap
    // can't open the create screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    // With these fields nulled, late network callbacks in the fragment can detect the unbound
    // state, as finishRefresh does.
    target.rv = null;
    target.mRefreshLayout = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
