/*
 * Binds SaleSelectActivity's confirm label and list, and sends clicks on the confirm and add views
 * to its onViewClicked. unbind reverses this once: it clears the activity fields, detaches both
 * listeners and then runs the base unbind.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class SaleSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SaleSelectActivity target;

  private View view2131297924;

  private View view2131297749;

  public SaleSelectActivity_ViewBinding(SaleSelectActivity target) {
    // Searches from the window's decor view, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SaleSelectActivity_ViewBinding(final SaleSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    view2131297924 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // confirm does not post the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_add_sale is bound for clicks only, and the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_add_sale, "method 'onViewClicked'");
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleSelectActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnsure = null;
    target.rv = null;

    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131297749.setOnClickListener(null);
    view2131297749 = null;

    super.unbind();
  }
}
