/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields from the inflated view when
 * constructed, and sets them back to null on unbind.
 */
package dallavel.lizhen.com.dallavel.ui.labor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class LaborListFragment_ViewBinding implements Unbinder {
  private LaborListFragment target;

  @UiThread
  public LaborListFragment_ViewBinding(LaborListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks that id or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaborListFragment target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mRefreshLayout = null;
  }
}
