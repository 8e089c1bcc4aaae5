/*
 * Binds BrandAddActivity's confirm label and index-scrolling list, attaches debouncing click
 * listeners that pass the confirm label and the search button to onViewClicked, and releases them
 * in unbind.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;
import dallavel.lizhen.com.dallavel.ui.views.IndexFastScrollRecyclerView;

public class BrandAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrandAddActivity target;

  private View tvEnsureView;

  private View searchView;

  /**
   * Searches from the activity window's decor view.
   */
  public BrandAddActivity_ViewBinding(BrandAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandAddActivity_ViewBinding(final BrandAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", IndexFastScrollRecyclerView.class);
    // The search button has no field; it is looked up only to receive clicks and kept in
    // searchView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandAddActivity target = this.target;
    // Throws on a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnsure = null;
    target.rv = null;

    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    // Runs last, after this class's own views are released.
    super.unbind();
  }
}
