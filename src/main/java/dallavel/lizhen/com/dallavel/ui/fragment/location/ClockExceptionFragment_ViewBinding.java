/*
 * Binds the back icon, toolbar, exception list and no-data container of a ClockExceptionFragment
 * from its root view, and unbind clears them again. initView and requestDataFromNet in that
 * fragment read these fields.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class ClockExceptionFragment_ViewBinding implements Unbinder {
  private ClockExceptionFragment target;

  /**
   * Throws if any of the four ids is absent or belongs to a view of another class, naming the
   * field concerned.
   */
  public ClockExceptionFragment_ViewBinding(ClockExceptionFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mIvBack'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvException = Utils.findRequiredViewAsType(source, R.id.rv_exception, "field 'mRvException'", RecyclerView.class);
    target.mNoDataContainer = Utils.findRequiredViewAsType(source, R.id.rl_no_data_container, "field 'mNoDataContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null by then.
    ClockExceptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mToolbar = null;
    target.mRvException = null;
    target.mNoDataContainer = null;
  }
}
