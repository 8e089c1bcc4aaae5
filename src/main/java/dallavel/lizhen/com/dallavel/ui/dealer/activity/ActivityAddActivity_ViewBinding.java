/*
 * Wires ActivityAddActivity's confirm label, search box and list from its layout, routes confirm
 * clicks through a debouncing listener to onViewClicked, and undoes all of it in unbind.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class ActivityAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityAddActivity target;

  private View tvEnsureView;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  public ActivityAddActivity_ViewBinding(ActivityAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAddActivity_ViewBinding(final ActivityAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    // Kept so unbind can detach the click listener.
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityAddActivity target = this.target;
    // A second unbind fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the parent binding is unbound, which happens last.
    target.tvEnsure = null;
    target.etSearch = null;
    target.rv = null;

    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;

    super.unbind();
  }
}
