/*
 * Binds the contact home layout's title, toolbar, organization and department labels, refresh
 * layout, list and search icon onto HomeContactsFragment's fields. The constructor finds each view
 * by id in source. The organization label, department label and search icon also get debounced
 * click listeners that call the fragment's onClickView, which chooses the action by view id.
 * unbind nulls the fields and removes all three listeners. A second unbind throws, because target
 * is cleared on the first call.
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

public class HomeContactsFragment_ViewBinding implements Unbinder {
  private HomeContactsFragment target;

  /**
   * The three clickable views are kept here so unbind can still clear their listeners after the
   * fragment's fields are set to null.
   */
  private View mTvOrgView;
  private View mTvDepartmentView;
  private View mIvSearchView;

  public HomeContactsFragment_ViewBinding(final HomeContactsFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.contacts_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.contacts_toolbar, "field 'mToolbar'", Toolbar.class);
    // Found untyped first because the same view is cast into mTvOrg and also gets a listener; the
    // text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_contacts_organization, "field 'mTvOrg' and method 'onClickView'");
    target.mTvOrg = Utils.castView(view, R.id.tv_contacts_organization, "field 'mTvOrg'", TextView.class);
    mTvOrgView = view;
    // The three listeners all call onClickView, so onClickView's switch on view id is what picks
    // between area, department and search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contacts_department, "field 'mTvDepartment' and method 'onClickView'");
    target.mTvDepartment = Utils.castView(view, R.id.tv_contacts_department, "field 'mTvDepartment'", TextView.class);
    mTvDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_contacts_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_contacts_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_contacts_toolbar_search, "field 'mIvSearch' and method 'onClickView'");
    target.mIvSearch = Utils.castView(view, R.id.iv_contacts_toolbar_search, "field 'mIvSearch'", ImageView.class);
    mIvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeContactsFragment target = this.target;
    // The null check comes before any field is cleared, so a repeated unbind fails at once and
    // clears nothing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvOrg = null;
    target.mTvDepartment = null;
    target.mSrlRefresh = null;
    target.mRvList = null;
    target.mIvSearch = null;

    // Clearing each listener drops its reference back to the fragment from the views it was set
    // on.
    mTvOrgView.setOnClickListener(null);
    mTvOrgView = null;
    mTvDepartmentView.setOnClickListener(null);
    mTvDepartmentView = null;
    mIvSearchView.setOnClickListener(null);
    mIvSearchView = null;
  }
}
