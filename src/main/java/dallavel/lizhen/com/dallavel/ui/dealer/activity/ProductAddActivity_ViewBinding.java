/*
 * Binds ProductAddActivity's confirm label, search box and product list from a root view, and
 * routes confirm clicks through a debouncing listener to onViewClicked. unbind may run only once:
 * it nulls the activity's view fields, detaches the click listener, then lets the base binding
 * clean up.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class ProductAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductAddActivity target;

  private View tvEnsureView;

  @UiThread
  public ProductAddActivity_ViewBinding(ProductAddActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductAddActivity_ViewBinding(final ProductAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails fast if the layout lacks tv_ensure; the message names both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    // Kept so unbind can remove the listener after the activity's field has been cleared.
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
    ProductAddActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnsure = null;
    target.etSearch = null;
    target.rv = null;

    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;

    super.unbind();
  }
}
