/*
 * Finds three text views and five clickable rows of the settings layout by id. The texts go into
 * the activity's fields, while the rows are kept in private fields here so that unbind can detach
 * their listeners. Each row gets its own DebouncingOnClickListener that forwards the clicked view
 * to onViewClicked, which tells the rows apart by id. The parent binding is set up first and torn
 * down last.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the title, cache size and version texts, and sends clicks on the five setting rows to
 * onViewClicked with the clicked view.
 */
public class SetsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetsActivity target;

  /**
   * Kept only so unbind can reach the row again; the activity has no field for it.
   */
  private View viewModifyPwd;

  private View viewResetUser;

  private View viewClearCache;

  private View viewVersion;

  private View viewLogout;

  @UiThread
  public SetsActivity_ViewBinding(SetsActivity target) {
    // The decor view is the root that gets searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetsActivity_ViewBinding(final SetsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // A missing id makes this lookup fail rather than return null. The text names the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.ll_modify_pwd, "method 'onViewClicked'");
    viewModifyPwd = view;
    // ButterKnife's debouncing listener ignores repeated clicks until the main loop has run again,
    // so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset_user, "method 'onViewClicked'");
    viewResetUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCacheSize = null;
    target.mTvVersion = null;

    // Each listener is removed before its reference is dropped, so the rows no longer hold the
    // activity through the anonymous listeners.
    viewModifyPwd.setOnClickListener(null);
    viewModifyPwd = null;
    viewResetUser.setOnClickListener(null);
    viewResetUser = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;

    // The parent binding is released only after this class has cleared everything of its own.
    super.unbind();
  }
}
