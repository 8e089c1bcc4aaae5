/*
 * Connects the fragment's two view fields to views in the inflated layout, and sets them back to
 * null on unbind. Calling unbind a second time throws IllegalStateException.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class DealerListFragment_ViewBinding implements Unbinder {
  private DealerListFragment target;

  public DealerListFragment_ViewBinding(DealerListFragment target, View source) {
    this.target = target;

    // Fails with the quoted field description if the view is missing or of another type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DealerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}
