/*
 * Binds MainNoticeFragment's annotated view fields to views in its inflated layout and attaches
 * the two click handlers, and unbind undoes both. The constructor looks up each required view by
 * id and fails if it is missing or of the wrong type. It keeps the two clickable views so unbind
 * can detach their listeners. unbind may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class MainNoticeFragment_ViewBinding implements Unbinder {
  private MainNoticeFragment target;

  /**
   * The toolbar_back view, kept so unbind can remove its listener.
   */
  private View view2131297720;

  /**
   * The ll_notice_choose_container view, kept so unbind can remove its listener.
   */
  private View view2131297118;

  @UiThread
  public MainNoticeFragment_ViewBinding(final MainNoticeFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.toolbar_back, "field 'mIvBack'", ImageView.class);
    view2131297720 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so quick double taps don't open the dialog twice or call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice_choose_container, "field 'mLlChooseContainer' and method 'onClickView'");
    target.mLlChooseContainer = Utils.castView(view, R.id.ll_notice_choose_container, "field 'mLlChooseContainer'", LinearLayout.class);
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvTitle'", TextView.class);
    target.mTvUnreadNumber = Utils.findRequiredViewAsType(source, R.id.tv_notice_unread_number, "field 'mTvUnreadNumber'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'mRvNoticeList'", RecyclerView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNoticeFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets its views be released, and it is what makes the
    // fragment's network callbacks see a null mSrlRefresh and return early.
    target.mToolbar = null;
    target.mIvBack = null;
    target.mLlChooseContainer = null;
    target.mTvTitle = null;
    target.mTvUnreadNumber = null;
    target.mSrlRefresh = null;
    target.mRvNoticeList = null;
    target.mIvLoading = null;

    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
