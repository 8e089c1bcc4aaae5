/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * inflated layout, and sets them back to null on unbind.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class DealerTypeFragment_ViewBinding implements Unbinder {
  private DealerTypeFragment target;

  @UiThread
  public DealerTypeFragment_ViewBinding(DealerTypeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // its message names the field.
    target.mRvDealer = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvDealer'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerTypeFragment target = this.target;
    // Clearing target makes unbind usable only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields become null after unbind, which is the case the fragment's network callbacks
    // check for before touching the refresh layout.
    target.mRvDealer = null;
    target.mRefreshLayout = null;
  }
}
