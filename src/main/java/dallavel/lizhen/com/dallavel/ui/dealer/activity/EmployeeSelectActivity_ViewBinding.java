/*
 * Binds EmployeeSelectActivity's six view fields by id and routes clicks on tv_organization,
 * tv_part and btn_query to onViewClicked. The one-argument constructor uses the window's decor
 * view as the root to search. Each click target is kept in its own field so unbind can detach its
 * listener. unbind clears the activity's view fields, removes the listeners and then lets the base
 * class unbind.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class EmployeeSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EmployeeSelectActivity target;

  private View organizationClickView;
  private View partClickView;
  private View queryClickView;

  @UiThread
  public EmployeeSelectActivity_ViewBinding(EmployeeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeSelectActivity_ViewBinding(final EmployeeSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    View view;
    // This view is both the tvOrganization field and a click target, so it is found once and then
    // cast. The message names both uses for the error thrown when it is missing.
    view = Utils.findRequiredView(source, R.id.tv_organization, "field 'tvOrganization' and method 'onViewClicked'");
    target.tvOrganization = Utils.castView(view, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    organizationClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run, so a
    // fast double tap starts the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part, "field 'tvPart' and method 'onViewClicked'");
    target.tvPart = Utils.castView(view, R.id.tv_part, "field 'tvPart'", TextView.class);
    partClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_query has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onViewClicked'");
    queryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.mRefreshLayout = null;
    target.rv = null;
    target.etInput = null;
    target.tvOrganization = null;
    target.tvPart = null;
    target.tvTitle = null;

    // Removing the listeners ensures these views no longer call into the unbound activity.
    organizationClickView.setOnClickListener(null);
    organizationClickView = null;
    partClickView.setOnClickListener(null);
    partClickView = null;
    queryClickView.setOnClickListener(null);
    queryClickView = null;

    super.unbind();
  }
}
