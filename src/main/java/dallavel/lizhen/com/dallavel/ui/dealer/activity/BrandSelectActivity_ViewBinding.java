/*
 * Connects BrandSelectActivity's annotated fields and click handlers to views in the inflated
 * layout, and undoes all of it in unbind. Three clickable views (confirm, select-all and
 * add-brand) all call onViewClicked with the clicked view, which tells them apart by id.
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

public class BrandSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrandSelectActivity target;

  private View view2131297924;

  private View view2131296972;

  private View view2131297745;

  public BrandSelectActivity_ViewBinding(BrandSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandSelectActivity_ViewBinding(final BrandSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view fails here with an error that names the field and method it was meant for.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The add-brand view is bound only for clicks, so the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_add_brand, "method 'onViewClicked'");
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandSelectActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnsure = null;
    target.ivCheck = null;
    target.rv = null;

    // Each listener is removed so that none of the three views keeps a reference to the activity
    // after unbinding.
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;

    super.unbind();
  }
}
