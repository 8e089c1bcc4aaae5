/*
 * Binds the contact search screen's toolbar, back icon, title, search box, query label, refresh
 * layout and list from an inflated view onto the matching fields of the given
 * ContactsSearchFragment, and routes back-icon clicks to its onClickView. The constructor looks up
 * each view by id in source. unbind nulls those fields and removes the back icon's listener. It
 * must be called once after construction, because a second call finds target already cleared and
 * throws.
 */
package dallavel.lizhen.com.dallavel.ui.contacts;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class ContactsSearchFragment_ViewBinding implements Unbinder {
  private ContactsSearchFragment target;

  /**
   * Held apart from target.mIvBack so unbind can still reach the view to clear its listener after
   * the target's fields are nulled.
   */
  private View mIvBackView;

  public ContactsSearchFragment_ViewBinding(final ContactsSearchFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.contacts_search_toolbar, "field 'mToolbar'", Toolbar.class);
    // Looked up without a type first because this one view is both cast into a field and given a
    // click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.contacts_search_toolbar_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.contacts_search_toolbar_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // ButterKnife's debouncing listener, so quick repeated taps on the back icon do not each reach
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.contacts_search_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_contacts_search, "field 'mEtSearch'", EditText.class);
    target.mTvQuery = Utils.findRequiredViewAsType(source, R.id.tv_contacts_query, "field 'mTvQuery'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_contacts_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_contacts_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactsSearchFragment target = this.target;
    // Copying target to a local and nulling the field before the work makes any second unbind fail
    // here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEtSearch = null;
    target.mTvQuery = null;
    target.mSrlRefresh = null;
    target.mRvList = null;

    // Detaching the listener drops the anonymous class's reference to the fragment held by the
    // view.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
}
