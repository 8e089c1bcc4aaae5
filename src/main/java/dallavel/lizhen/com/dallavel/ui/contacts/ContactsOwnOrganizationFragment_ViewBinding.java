/*
 * Attaches a ContactsOwnOrganizationFragment to its layout. The constructor finds each required
 * view by id and writes it into the matching fragment field. The back arrow, jump-to-area text and
 * search icon get debounced listeners that all call onClickView, where the view id decides the
 * action. Those three clickable views are also held here, since the search icon has no fragment
 * field, so unbind can detach their listeners after nulling the fragment's fields.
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

public class ContactsOwnOrganizationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, which turns any later unbind into an IllegalStateException.
   */
  private ContactsOwnOrganizationFragment target;

  private View mIvBackView;

  private View mJumpToAreaView;

  private View mSearchView;

  public ContactsOwnOrganizationFragment_ViewBinding(final ContactsOwnOrganizationFragment target,
      View source) {
    this.target = target;

    // Each findRequired call throws with a message naming the quoted field if the id is missing
    // or, for the typed forms, the view has another class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.contacts_org_toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.contacts_org_toolbar_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.contacts_org_toolbar_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // Repeat clicks arriving before the debouncer re-enables itself are ignored, so onClickView
    // runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.contacts_org_toolbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_to_area, "field 'mTvJumpToArea' and method 'onClickView'");
    target.mTvJumpToArea = Utils.castView(view, R.id.tv_jump_to_area, "field 'mTvJumpToArea'", TextView.class);
    mJumpToAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Plain field lookups; this binding gives these views no click listener.
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_contacts_org_area, "field 'mTvArea'", TextView.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_contacts_org_organization, "field 'mTvOrganization'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_contacts_org_department, "field 'mTvDepartment'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_contacts_org_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvOrgList = Utils.findRequiredViewAsType(source, R.id.rv_contacts_org_list, "field 'mRvOrgList'", RecyclerView.class);
    // The search icon is bound only for its click, so its view lives solely in mSearchView.
    view = Utils.findRequiredView(source, R.id.iv_contacts_toolbar_search, "method 'onClickView'");
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsOwnOrganizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvJumpToArea = null;
    target.mTvArea = null;
    target.mTvOrganization = null;
    target.mTvDepartment = null;
    target.mSrlRefresh = null;
    target.mRvOrgList = null;

    // Detaching the listeners means the views stop referencing the fragment through them.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mJumpToAreaView.setOnClickListener(null);
    mJumpToAreaView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
  }
}
