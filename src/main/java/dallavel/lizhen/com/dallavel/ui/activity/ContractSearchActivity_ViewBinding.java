/*
 * Binds ContractSearchActivity's input, list and popup anchor views, and routes tv_choose and
 * btn_query clicks to onViewClicked. The parent class binds the toolbar first. unbind reverses
 * every step and then calls the parent's unbind.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class ContractSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContractSearchActivity target;

  /**
   * These click-source views are kept only so unbind can remove their listeners.
   */
  private View tvChooseView;
  private View btnQueryView;

  @UiThread
  public ContractSearchActivity_ViewBinding(ContractSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractSearchActivity_ViewBinding(final ContractSearchActivity target, View source) {
    // The parent binding runs first and binds the optional toolbar before this class binds its own
    // fields.
    super(target, source);

    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mAnchor = Utils.findRequiredViewAsType(source, R.id.anchor_pop_window, "field 'mAnchor'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    tvChooseView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another one.
    // The clicked view is passed on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onViewClicked'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractSearchActivity target = this.target;
    // Clearing target first means a second unbind throws instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.rv = null;
    target.mAnchor = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;

    // The parent's unbind runs last and clears the toolbar.
    super.unbind();
  }
}
