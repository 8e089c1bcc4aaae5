/*
 * Binds ContactsOwnAreaFragment's fields to the inflated layout and sends clicks on the back and
 * search icons to its onClickView, which tells them apart by view id. Each lookup is required, so
 * a layout that lacks one of these ids, or holds the wrong view type under one, fails during
 * binding. unbind nulls the fields, detaches both click listeners and throws if called a second
 * time.
 */
package dallavel.lizhen.com.dallavel.ui.contacts;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class ContactsOwnAreaFragment_ViewBinding implements Unbinder {
  private ContactsOwnAreaFragment target;

  /**
   * The back and search views are kept only so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewSearch;

  public ContactsOwnAreaFragment_ViewBinding(final ContactsOwnAreaFragment target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable lookup and is copied to its own field before
    // being reassigned.
    view = Utils.findRequiredView(source, R.id.contacts_area_toolbar_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.contacts_area_toolbar_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.contacts_area_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.contacts_area_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_contacts_toolbar_search, "field 'mIvSearch' and method 'onClickView'");
    target.mIvSearch = Utils.castView(view, R.id.iv_contacts_toolbar_search, "field 'mIvSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // This field becomes null on unbind, which the fragment's network callbacks check before
    // ending the refresh.
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_contacts_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvAreaList = Utils.findRequiredViewAsType(source, R.id.rv_contacts_list, "field 'mRvAreaList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactsOwnAreaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so the check above catches a repeated
    // unbind.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIvSearch = null;
    target.mSrlRefresh = null;
    target.mRvAreaList = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
