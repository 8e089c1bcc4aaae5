/*
 * Finds the toolbar, back icon and check list in the manage fragment's view and stores them in its
 * fields; unbind nulls them once and throws if called again. A missing or wrongly typed view makes
 * the constructor throw.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class CheckManageFragment_ViewBinding implements Unbinder {
  private CheckManageFragment target;

  public CheckManageFragment_ViewBinding(CheckManageFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mBack'", ImageView.class);
    target.mRvCheckList = Utils.findRequiredViewAsType(source, R.id.check_list, "field 'mRvCheckList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so the already-cleared check catches any later call.
    this.target = null;

    target.mToolbar = null;
    target.mBack = null;
    target.mRvCheckList = null;
  }
}
