/*
 * Binds ProductSelectActivity's confirm label, select-all icon and list. Clicks on confirm, the
 * icon and the add-product view all go to the single onViewClicked, which switches on the clicked
 * view's id. Each listener is debounced. unbind is allowed once: it clears the fields, detaches
 * all three listeners, then calls the base unbind.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class ProductSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductSelectActivity target;

  private View tvEnsureView;

  private View ivCheckView;

  private View tvAddProductView;

  @UiThread
  public ProductSelectActivity_ViewBinding(ProductSelectActivity target) {
    // Looks views up under the decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSelectActivity_ViewBinding(final ProductSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; passing it on lets onViewClicked tell the three click sources
        // apart by id.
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
    // The list gets no click listener here; item taps arrive through the adapter's item listener.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_add_product has no field, only a click target, so its view is kept solely so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_product, "method 'onViewClicked'");
    tvAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductSelectActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnsure = null;
    target.ivCheck = null;
    target.rv = null;

    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvAddProductView.setOnClickListener(null);
    tvAddProductView = null;

    super.unbind();
  }
}
