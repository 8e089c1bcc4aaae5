/*
 * Uses ButterKnife helpers to assign AtingFragment's view fields from views found by id under the
 * given root. Clicks on the add button go to onClickView through a debouncing listener. The
 * constructor must run before the fragment uses those fields, and unbind clears the fields and the
 * listener; it may be called only once.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class AtingFragment_ViewBinding implements Unbinder {
  private AtingFragment target;

  private View addView;

  @UiThread
  public AtingFragment_ViewBinding(final AtingFragment target, View source) {
    this.target = target;

    View view;
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRvSponsorList = Utils.findRequiredViewAsType(source, R.id.rv_sponsor_list, "field 'mRvSponsorList'", RecyclerView.class);
    // The view is first fetched as a plain View, so the same instance can be stored in the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_sponsor_add, "field 'mRlSponsorAdd' and method 'onClickView'");
    target.mRlSponsorAdd = Utils.castView(view, R.id.rl_sponsor_add, "field 'mRlSponsorAdd'", RelativeLayout.class);
    // The view is kept so that unbind can remove its listener even after the target's field has
    // been cleared.
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mRlOnLoading = Utils.findRequiredViewAsType(source, R.id.rl_oa_on_loading, "field 'mRlOnLoading'", RelativeLayout.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtingFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's request callbacks check this null to skip view updates after unbinding.
    target.mSmartRefresh = null;
    target.mRvSponsorList = null;
    target.mRlSponsorAdd = null;
    target.mRlOnLoading = null;
    target.mIvLoading = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
