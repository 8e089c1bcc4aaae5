/*
 * Wires SurrenderDetailActivity to its layout. It finds the tab strip, pager, review bar and title
 * by id, hooks both review buttons to onViewClicked, and loads the tab titles from a string array.
 * unbind undoes all of this, then calls the base unbind.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class SurrenderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SurrenderDetailActivity target;

  private View view7f0905e0;

  private View view7f090763;

  public SurrenderDetailActivity_ViewBinding(SurrenderDetailActivity target) {
    // With no view given, lookups run against the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SurrenderDetailActivity_ViewBinding(SurrenderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    // The button is kept in a field so unbind can remove its listener.
    view7f0905e0 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // sends one review.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
    view7f090763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.titles = res.getStringArray(R.array.surrender_info_title_arr);
  }

  @Override
  public void unbind() {
    SurrenderDetailActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.llReview = null;
    target.tvTitle = null;

    // The listeners are cleared before the references are dropped, so the buttons no longer call
    // into the activity.
    view7f0905e0.setOnClickListener(null);
    view7f0905e0 = null;
    view7f090763.setOnClickListener(null);
    view7f090763 = null;

    super.unbind();
  }
}
