/*
 * Binds CreateOrderActivity's eight view fields to views found by id under one root view, after
 * the parent binding has bound its own fields, and unbind clears them again. Each lookup is
 * required and type-checked, so a missing id or a wrong view type fails at bind time rather than
 * later, when the field is used.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity_ViewBinding;

public class CreateOrderActivity_ViewBinding extends BaseHaveToolActivity_ViewBinding {
  private CreateOrderActivity target;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    // Uses the activity window's decor view as the root, so every id in the whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.order_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mSliderRv = Utils.findRequiredViewAsType(source, R.id.order_slider_rv, "field 'mSliderRv'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBtNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'mBtNext'", Button.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rlAmount'", RelativeLayout.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);

  }

  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    // The target field also serves as the bound flag: a second unbind throws instead of quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mSliderRv = null;
    target.mToolbarTitle = null;
    target.mBtNext = null;
    target.tvAmount = null;
    target.rlAmount = null;
    target.btnCommit = null;


    // This class clears its own fields before the parent clears its own.
    super.unbind();
  }
}
