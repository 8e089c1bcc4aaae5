/*
 * Binds ContactsDetailFragment's view fields to the views of its inflated layout and sends clicks
 * on the toolbar back icon to onClickView. The constructor looks up each required view by id in
 * source, failing if a view is missing or of the wrong type, and keeps the back view so unbind can
 * detach its listener. unbind clears every field the constructor set, removes that listener, and
 * throws if it is called a second time.
 */
package dallavel.lizhen.com.dallavel.ui.contacts;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class ContactsDetailFragment_ViewBinding implements Unbinder {
  private ContactsDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewBack;

  public ContactsDetailFragment_ViewBinding(final ContactsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.contacts_detail_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.contacts_detail_toolbar_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.contacts_detail_toolbar_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset, posted to the main
    // thread, has run, so a rapid double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.contacts_detail_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_detail_head_user_name, "field 'mTvHeadName'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_detail_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_detail_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvDepName = Utils.findRequiredViewAsType(source, R.id.tv_detail_dep_name, "field 'mTvDepName'", TextView.class);
    target.mTvPosName = Utils.findRequiredViewAsType(source, R.id.tv_detail_pos_name, "field 'mTvPosName'", TextView.class);
    target.mIvDialPhone = Utils.findRequiredViewAsType(source, R.id.iv_dial_phone, "field 'mIvDialPhone'", ImageView.class);
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_detail_head_icon, "field 'mIvHeadIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactsDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding no longer refers to the fragment and the check above
    // catches any later call.
    this.target = null;

    target.mToolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvHeadName = null;
    target.mTvUserName = null;
    target.mTvMobile = null;
    target.mTvDepName = null;
    target.mTvPosName = null;
    target.mIvDialPhone = null;
    target.mIvHeadIcon = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
