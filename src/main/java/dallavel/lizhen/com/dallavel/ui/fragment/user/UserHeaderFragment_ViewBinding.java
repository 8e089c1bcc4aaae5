/*
 * Connects UserHeaderFragment to its inflated layout. It assigns five view fields and sends clicks
 * on the back and menu icons to onClickView. On unbind it clears the fields and detaches both
 * listeners.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class UserHeaderFragment_ViewBinding implements Unbinder {
  private UserHeaderFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View toolbarBackView;

  private View toolbarMenuView;

  @UiThread
  public UserHeaderFragment_ViewBinding(final UserHeaderFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.toolbar_back, "field 'mIvBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores clicks that come before the main thread has run the
    // re-enable step posted after each click, so a rapid double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'mIvMenu' and method 'onClickView'");
    target.mIvMenu = Utils.castView(view, R.id.toolbar_menu, "field 'mIvMenu'", ImageView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header_content, "field 'mIvHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHeaderFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mIvHeader = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the fragment.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
