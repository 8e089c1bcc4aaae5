/*
 * Connects DealerEditActivity's view fields and click handlers to its layout, and clears them
 * again on unbind. The constructor looks up each required view by id and writes it into the
 * activity's fields. Both bt_next and tv_save forward clicks to OnClickView through a debouncing
 * listener. sliderTitle is also loaded with the default title array before the activity uses it.
 * unbind removes the listeners and nulls the references, and may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity_ViewBinding;

public class DealerEditActivity_ViewBinding extends BaseHaveToolActivity_ViewBinding {
  private DealerEditActivity target;

  /**
   * The clicked views are held here so that unbind can detach their listeners.
   */
  private View view2131296341;

  private View view2131298171;

  @UiThread
  public DealerEditActivity_ViewBinding(DealerEditActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerEditActivity_ViewBinding(final DealerEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.order_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mSliderRv = Utils.findRequiredViewAsType(source, R.id.rv_slider, "field 'mSliderRv'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The lookup fails with a message naming the field and method if the layout lacks this view.
    // The single view both fills mBtNext and receives the click handler.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'OnClickView'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'OnClickView'");
    view2131298171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The default titles, without the price step; DealerEditActivity.handleSlider may replace this
    // array later.
    target.sliderTitle = res.getStringArray(R.array.dealer_create_fragment_title);
  }

  @Override
  public void unbind() {
    DealerEditActivity target = this.target;
    // Clearing target makes a second unbind throw instead of acting on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mSliderRv = null;
    target.mToolbarTitle = null;
    target.mBtNext = null;

    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131298171.setOnClickListener(null);
    view2131298171 = null;

    super.unbind();
  }
}
