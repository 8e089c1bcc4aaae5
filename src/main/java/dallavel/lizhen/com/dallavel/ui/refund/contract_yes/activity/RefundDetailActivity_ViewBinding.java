/*
 * Attaches a RefundDetailActivity to its window. The one-argument constructor uses the decor view
 * as the search root. The main constructor lets the base binding run first, then fills the four
 * view fields, wires the two buttons and loads the titles array. unbind undoes this and hands over
 * to the base class last.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_yes.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

/**
 * Binds the title, tab, pager and review bar, sends agree and reject to onViewClicked, and loads
 * the page titles.
 */
public class RefundDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundDetailActivity target;

  private View tvAgreeView;

  private View tvRejectView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgreeView = view;
    // Agree and reject share one handler. The debouncing listener drops a click that arrives
    // before the previous one has been handled, so a quick double tap does not send two reviews.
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
    // titles comes from resources, not from a view, so it is read through the source's context,
    // and unbind does not clear it.
    target.titles = res.getStringArray(R.array.refund_info_title_arr);
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tab = null;
    target.vp = null;
    target.llReview = null;

    // The listeners are removed before the references are dropped, so a late click cannot reach an
    // unbound activity.
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;

    // The base bindings are released only after this class's own fields.
    super.unbind();
  }
}
