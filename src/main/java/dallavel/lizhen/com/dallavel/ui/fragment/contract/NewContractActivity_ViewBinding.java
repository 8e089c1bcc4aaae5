/*
 * Binds the toolbar, the left-menu RecyclerView and the DrawerLayout of a NewContractActivity to
 * its fields once the parent binding has run, and clears them again on unbind. The one-argument
 * constructor uses the window's decor view as the root to search, and each lookup throws if the id
 * is missing or the view has the wrong type.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity_ViewBinding;

public class NewContractActivity_ViewBinding extends BaseHaveToolActivity_ViewBinding {
  private NewContractActivity target;

  public NewContractActivity_ViewBinding(NewContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewContractActivity_ViewBinding(NewContractActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvLeftMenu = Utils.findRequiredViewAsType(source, R.id.rv_left_menu, "field 'mRvLeftMenu'", RecyclerView.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.dl_left, "field 'mDrawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    NewContractActivity target = this.target;
    // A second unbind throws instead of passing silently. The target is dropped before its fields
    // are nulled, and the parent's unbind runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvLeftMenu = null;
    target.mDrawer = null;

    super.unbind();
  }
}
