/*
 * Connects ManageContractFragment's view fields to views found by id under a root view, and sends
 * clicks on five views to its onViewClicked. The constructor looks up each view, casts it to the
 * field's type, and keeps each clickable view so unbind can later detach its listener. unbind
 * nulls every bound field and listener and may run only once per instance.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class ManageContractFragment_ViewBinding implements Unbinder {
  private ManageContractFragment target;

  /**
   * These five fields hold the clickable views, in the order they are bound, so unbind can remove
   * their listeners.
   */
  private View view2131297852;

  private View view2131297850;

  private View view2131296970;

  private View view2131296424;

  private View view2131297419;

  @UiThread
  public ManageContractFragment_ViewBinding(final ManageContractFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvOldDate = Utils.findRequiredViewAsType(source, R.id.tv_old_date, "field 'mTvOldDate'", TextView.class);
    target.mTvCurDate = Utils.findRequiredViewAsType(source, R.id.tv_cur_date, "field 'mTvCurDate'", TextView.class);
    target.anchorPopWindow = Utils.findRequiredViewAsType(source, R.id.anchor_pop_window, "field 'anchorPopWindow'", LinearLayout.class);
    // This view is both a field and a click source, so it is looked up once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_contract_status, "field 'tvContractStatus' and method 'onViewClicked'");
    target.tvContractStatus = Utils.castView(view, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
    view2131297852 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_review_status, "field 'tvContractReviewStatus' and method 'onViewClicked'");
    target.tvContractReviewStatus = Utils.castView(view, R.id.tv_contract_review_status, "field 'tvContractReviewStatus'", TextView.class);
    view2131297850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // inputType is only read as a field and has no click listener.
    target.inputType = Utils.findRequiredViewAsType(source, R.id.input_type, "field 'inputType'", EditText.class);
    // The back, type and query views are bound only for clicks and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_type, "method 'onViewClicked'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_bt, "method 'onViewClicked'");
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null; ManageContractFragment.finishRefresh checks
    // for that.
    target.toolbar = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mTvOldDate = null;
    target.mTvCurDate = null;
    target.anchorPopWindow = null;
    target.tvContractStatus = null;
    target.tvContractReviewStatus = null;
    target.inputType = null;

    // Each stored view loses its listener, so a late click cannot reach the unbound fragment.
    view2131297852.setOnClickListener(null);
    view2131297852 = null;
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
  }
}
