/*
 * Connects a ContactsOwnDepartmentFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also attaches debounced click
 * listeners to four views, and every listener forwards to the fragment's single onClickView
 * method. Those four clickable views are kept in this object's own fields, since the search icon
 * and jump-to-area text have no fragment field but their listeners must still be removed later.
 * unbind may run only once; it clears the fragment's view fields and then all four listeners.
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

public class ContactsOwnDepartmentFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null at the start of unbind, and that null is how a second unbind call is detected.
   */
  private ContactsOwnDepartmentFragment target;

  private View mIvBackView;

  private View mTvAreaView;

  private View mSearchView;

  private View mJumpToAreaView;

  public ContactsOwnDepartmentFragment_ViewBinding(final ContactsOwnDepartmentFragment target,
      View source) {
    this.target = target;

    // findRequiredView and its typed forms throw when the id is absent from source. The quoted
    // text only names the field and method in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.contacts_org_toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.contacts_org_toolbar_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.contacts_org_toolbar_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap on back reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.contacts_org_toolbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contacts_org_area, "field 'mTvArea' and method 'onClickView'");
    target.mTvArea = Utils.castView(view, R.id.tv_contacts_org_area, "field 'mTvArea'", TextView.class);
    mTvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_contacts_org_organization, "field 'mTvOrganization'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_contacts_org_department, "field 'mTvDepartment'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_contacts_org_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvOrgList = Utils.findRequiredViewAsType(source, R.id.rv_contacts_org_list, "field 'mRvOrgList'", RecyclerView.class);
    // Only the click handler is wanted here, so the view is kept in mSearchView alone and no
    // fragment field receives it.
    view = Utils.findRequiredView(source, R.id.iv_contacts_toolbar_search, "method 'onClickView'");
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_to_area, "method 'onClickView'");
    mJumpToAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsOwnDepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind fail at the check above
    // instead of running twice.
    this.target = null;

    target.mToolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvArea = null;
    target.mTvOrganization = null;
    target.mTvDepartment = null;
    target.mSrlRefresh = null;
    target.mRvOrgList = null;

    // Removing the listeners means these views no longer hold the anonymous listeners that capture
    // the fragment.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvAreaView.setOnClickListener(null);
    mTvAreaView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mJumpToAreaView.setOnClickListener(null);
    mJumpToAreaView = null;
  }
}
