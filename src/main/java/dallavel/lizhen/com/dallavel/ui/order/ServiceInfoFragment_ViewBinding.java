/*
 * Binds ServiceInfoFragment's annotated fields to views in the fragment's layout. The constructor
 * finds each view in source by id and casts it to the field's type. It gives the three extend
 * views debouncing click listeners that forward to onViewClicked. unbind reverses the work: it
 * nulls the fragment's fields, detaches the listeners and drops its own references, and may run
 * only once.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class ServiceInfoFragment_ViewBinding implements Unbinder {
  private ServiceInfoFragment target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners later.
   */
  private View view2131296876;

  private View view2131296878;

  private View view2131296877;

  @UiThread
  public ServiceInfoFragment_ViewBinding(final ServiceInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view serves both as a field and as a listener
    // host.
    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view is of the wrong type.
    target.titleCall = Utils.findRequiredViewAsType(source, R.id.title_call, "field 'titleCall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.extend_call, "field 'extendCall' and method 'onViewClicked'");
    target.extendCall = Utils.castView(view, R.id.extend_call, "field 'extendCall'", TextView.class);
    view2131296876 = view;
    // Butter Knife's debouncing listener drops extra clicks that arrive in quick succession, so
    // one tap toggles a section only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCall = Utils.findRequiredViewAsType(source, R.id.rv_call, "field 'rvCall'", RecyclerView.class);
    target.titleTest = Utils.findRequiredViewAsType(source, R.id.title_test, "field 'titleTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.extend_test, "field 'extendTest' and method 'onViewClicked'");
    target.extendTest = Utils.castView(view, R.id.extend_test, "field 'extendTest'", TextView.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTest = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rvTest'", RecyclerView.class);
    target.titleSettle = Utils.findRequiredViewAsType(source, R.id.title_settle, "field 'titleSettle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.extend_settle, "field 'extendSettle' and method 'onViewClicked'");
    target.extendSettle = Utils.castView(view, R.id.extend_settle, "field 'extendSettle'", TextView.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSettle = Utils.findRequiredViewAsType(source, R.id.rv_settle, "field 'rvSettle'", RecyclerView.class);
  }

  /**
   * A second call finds target already null and throws, so each binding can be cleared once.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCall = null;
    target.extendCall = null;
    target.rvCall = null;
    target.titleTest = null;
    target.extendTest = null;
    target.rvTest = null;
    target.titleSettle = null;
    target.extendSettle = null;
    target.rvSettle = null;

    // Removing the listeners means the views no longer hold a path to the fragment after
    // unbinding.
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
  }
}
