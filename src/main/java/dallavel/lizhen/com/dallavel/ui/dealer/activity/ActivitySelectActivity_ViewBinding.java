/*
 * Binds ActivitySelectActivity's confirm label, header check and list. It attaches one debouncing
 * click listener each to the confirm label, the check and the add button, and all three pass the
 * clicked view to onViewClicked so it can switch on the id. unbind detaches those three listeners
 * and clears the fields.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class ActivitySelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivitySelectActivity target;

  private View tvEnsureView;

  private View ivCheckView;

  private View addActivityView;

  /**
   * Searches from the activity window's decor view.
   */
  public ActivitySelectActivity_ViewBinding(ActivitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySelectActivity_ViewBinding(final ActivitySelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwarding the view itself is what lets one method tell the three targets apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The add button is bound only for its click, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_add_activity, "method 'onViewClicked'");
    addActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySelectActivity target = this.target;
    // Calling unbind twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnsure = null;
    target.ivCheck = null;
    target.rv = null;

    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    addActivityView.setOnClickListener(null);
    addActivityView = null;

    // The parent binding is unbound only after this class's views and listeners are released.
    super.unbind();
  }
}
