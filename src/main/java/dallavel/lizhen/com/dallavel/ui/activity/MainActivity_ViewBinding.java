/*
 * Fills MainActivity's bound view fields and clears them again. The constructor looks up each
 * required view by id under the source view and stores it, typed, in the activity: five tab
 * containers, the badge, and two five-element arrays whose order matches the activity's tab
 * positions. unbind nulls every one of those fields and can be called only once.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has the wrong view type; the quoted field name
    // appears in that error.
    target.mHomeTabContainer = Utils.findRequiredViewAsType(source, R.id.main_home_tab_container, "field 'mHomeTabContainer'", RelativeLayout.class);
    target.mFeedTabContainer = Utils.findRequiredViewAsType(source, R.id.main_feed_tab_container, "field 'mFeedTabContainer'", RelativeLayout.class);
    target.mContactsTabContainer = Utils.findRequiredViewAsType(source, R.id.main_contacts_tab_container, "field 'mContactsTabContainer'", RelativeLayout.class);
    target.mNoticeTabContainer = Utils.findRequiredViewAsType(source, R.id.main_notice_tab_container, "field 'mNoticeTabContainer'", RelativeLayout.class);
    target.mMyTabContainer = Utils.findRequiredViewAsType(source, R.id.main_my_tab_container, "field 'mMyTabContainer'", RelativeLayout.class);
    target.mTvNoticeCount = Utils.findRequiredViewAsType(source, R.id.main_notice_tab_count, "field 'mTvNoticeCount'", TextView.class);
    // The array order here is what makes index 0 the home tab and index 4 the last tab in the
    // activity.
    target.mTitleArr = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.main_home_tab_title, "field 'mTitleArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.main_feed_tab_title, "field 'mTitleArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.main_contacts_tab_title, "field 'mTitleArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.main_notice_tab_title, "field 'mTitleArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.main_my_tab_title, "field 'mTitleArr'", TextView.class));
    target.mIconArr = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.main_home_tab_icon, "field 'mIconArr'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.main_feed_tab_icon, "field 'mIconArr'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.main_contacts_tab_icon, "field 'mIconArr'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.main_notice_tab_icon, "field 'mIconArr'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.main_my_tab_icon, "field 'mIconArr'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views it held.
    target.mHomeTabContainer = null;
    target.mFeedTabContainer = null;
    target.mContactsTabContainer = null;
    target.mNoticeTabContainer = null;
    target.mMyTabContainer = null;
    target.mTvNoticeCount = null;
    target.mTitleArr = null;
    target.mIconArr = null;
  }
}
