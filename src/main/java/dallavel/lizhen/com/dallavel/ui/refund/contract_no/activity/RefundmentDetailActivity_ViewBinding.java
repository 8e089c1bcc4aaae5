/*
 * Binds the tab layout, view pager and review bar into RefundmentDetailActivity, sends clicks on
 * the agree and reject views to onViewClicked, and loads the refund info title array into titles.
 * The two click views are kept in fields so unbind can detach their listeners. unbind clears the
 * view fields and listeners once, then lets the base class clear its bindings; a second call
 * throws.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class RefundmentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundmentDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvAgreeView;

  private View tvRejectView;

  @UiThread
  public RefundmentDetailActivity_ViewBinding(RefundmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundmentDetailActivity_ViewBinding(final RefundmentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgreeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled and the listener re-enabled. This keeps a quick double tap from sending two review
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles are read through the source view's context. This array sets the page count of the
    // detail pager.
    target.titles = res.getStringArray(R.array.refund_info_title_arr);
  }

  @Override
  public void unbind() {
    RefundmentDetailActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.llReview = null;

    // Detaches the listeners so the agree and reject views no longer reference the activity.
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;

    super.unbind();
  }
}
