/*
 * Connects BrandSearchActivity's annotated fields and its confirm click handler to views in the
 * inflated layout, and undoes all of it in unbind.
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

public class BrandSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrandSearchActivity target;

  private View view2131297924;

  public BrandSearchActivity_ViewBinding(BrandSearchActivity target) {
    // Without an explicit root view, the window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BrandSearchActivity_ViewBinding(final BrandSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view fails here with an error that names the field and method it was meant for.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    view2131297924 = view;
    // Clicks are debounced before reaching onViewClicked.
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
    BrandSearchActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnsure = null;
    target.etSearch = null;
    target.rv = null;

    // Dropping the listener stops the view from keeping a reference to the activity after
    // unbinding.
    view2131297924.setOnClickListener(null);
    view2131297924 = null;

    super.unbind();
  }
}
