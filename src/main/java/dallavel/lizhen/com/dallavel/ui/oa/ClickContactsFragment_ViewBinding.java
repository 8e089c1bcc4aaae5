/*
 * Connects ClickContactsFragment to its inflated layout. The constructor finds each required view
 * in source, casts it into the fragment's field, and wires five of them to onClickView through
 * DebouncingOnClickListener. Those five views are also kept here so that unbind can detach their
 * listeners. unbind nulls the fragment's view fields and listeners and works only once; a second
 * call throws IllegalStateException.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class ClickContactsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ClickContactsFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their click listeners.
   */
  private View view2131297252;

  private View view2131297253;

  private View view2131298046;

  private View view2131297806;

  private View view2131297807;

  @UiThread
  public ClickContactsFragment_ViewBinding(final ClickContactsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message. A layout that drops one of these ids therefore fails here, at bind time, rather
    // than later in the fragment.
    view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.oa_toolbar_back, "field 'mIvBack'", ImageView.class);
    view2131297252 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach onClickView, so
    // a quick double tap on back or query does not finish or query twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // Views that take no clicks are found and cast in a single step, and no reference to them is
    // kept here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.oa_toolbar_commit, "field 'mTvCommit' and method 'onClickView'");
    target.mTvCommit = Utils.castView(view, R.id.oa_toolbar_commit, "field 'mTvCommit'", TextView.class);
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_choose_copy_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_oa_choose_copy_query, "field 'mTvQuery' and method 'onClickView'");
    target.mTvQuery = Utils.castView(view, R.id.tv_oa_choose_copy_query, "field 'mTvQuery'", TextView.class);
    view2131298046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_copy_department, "field 'mTvDepartment' and method 'onClickView'");
    target.mTvDepartment = Utils.castView(view, R.id.tv_choose_copy_department, "field 'mTvDepartment'", TextView.class);
    view2131297806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_copy_organization, "field 'mTvOrganization' and method 'onClickView'");
    target.mTvOrganization = Utils.castView(view, R.id.tv_choose_copy_organization, "field 'mTvOrganization'", TextView.class);
    view2131297807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mRvPersonList = Utils.findRequiredViewAsType(source, R.id.rv_choose_copy_person_list, "field 'mRvPersonList'", RecyclerView.class);
    target.mSrlSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_choose_copy_refresh, "field 'mSrlSmartRefresh'", SmartRefreshLayout.class);
    target.mRlOnLoading = Utils.findRequiredViewAsType(source, R.id.rl_oa_on_loading, "field 'mRlOnLoading'", RelativeLayout.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickContactsFragment target = this.target;
    // target is nulled right after this check, so any later call trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's reply callbacks find mSrlSmartRefresh null and
    // return early.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvCommit = null;
    target.mEtSearch = null;
    target.mTvQuery = null;
    target.mTvDepartment = null;
    target.mTvOrganization = null;
    target.mRvPersonList = null;
    target.mSrlSmartRefresh = null;
    target.mRlOnLoading = null;
    target.mIvLoading = null;

    // Detaching the listeners stops clicks on views that outlive the binding from reaching the
    // fragment.
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131298046.setOnClickListener(null);
    view2131298046 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
    view2131297807.setOnClickListener(null);
    view2131297807 = null;
  }
}
