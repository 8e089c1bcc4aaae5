/*
 * Connects ReviewingFragment to its inflated layout: the constructor looks up each view by id,
 * stores it in the fragment's fields and routes clicks on the add button through a debouncing
 * listener to onClickView. unbind reverses this by clearing the fields and the listener, and it
 * may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class ReviewingFragment_ViewBinding implements Unbinder {
  private ReviewingFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view2131297521;

  public ReviewingFragment_ViewBinding(final ReviewingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup must find its view with the expected type; the text passed with it names the
    // field for the error raised when it does not.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRvSponsorList = Utils.findRequiredViewAsType(source, R.id.rv_sponsor_list, "field 'mRvSponsorList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_sponsor_add, "field 'mRlSponsorAdd' and method 'onClickView'");
    target.mRlSponsorAdd = Utils.castView(view, R.id.rl_sponsor_add, "field 'mRlSponsorAdd'", RelativeLayout.class);
    view2131297521 = view;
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
  public void unbind() {
    ReviewingFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's mSmartRefresh null checks skip late
    // network replies.
    target.mSmartRefresh = null;
    target.mRvSponsorList = null;
    target.mRlSponsorAdd = null;
    target.mRlOnLoading = null;
    target.mIvLoading = null;

    view2131297521.setOnClickListener(null);
    view2131297521 = null;
  }
}
