/*
 * Connects ChooseCopyPersonActivity's fields to the views of its layout and sends five clicks to
 * its onClickView, after the parent binding has bound its own views. The constructor fills the
 * target's fields and attaches listeners. The View fields keep each clicked view so that unbind
 * can detach its listener later. The two filter TextViews are both fields and click targets, so
 * each is looked up once and then cast. unbind must run at most once and undoes the work in
 * reverse: fields, then listeners, then the parent binding.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

/**
 * Binds the title, search box, filters, list and no-data view, and sends clicks on the back and
 * commit buttons, the query button and the two filters to onClickView.
 */
public class ChooseCopyPersonActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private ChooseCopyPersonActivity target;

  /**
   * Kept only so unbind can remove its click listener; the back button has no field on the
   * activity.
   */
  private View backView;

  private View commitView;

  private View queryView;

  /**
   * Also stored in target.mTvOrganization; this copy exists only so unbind can reach the listener.
   */
  private View organizationView;

  private View departmentView;

  @UiThread
  public ChooseCopyPersonActivity_ViewBinding(ChooseCopyPersonActivity target) {
    // The window's decor view is the root for every lookup, so any id in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCopyPersonActivity_ViewBinding(final ChooseCopyPersonActivity target, View source) {
    // The parent binding runs first, so its views are bound before the fields below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout change fails here, at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_choose_copy_search, "field 'mEtSearch'", EditText.class);
    // One lookup serves both the field and the click listener; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_choose_copy_organization, "field 'mTvOrganization' and method 'onClickView'");
    target.mTvOrganization = Utils.castView(view, R.id.tv_choose_copy_organization, "field 'mTvOrganization'", TextView.class);
    organizationView = view;
    // The debouncing listener ignores a second click until the main thread has handled the first,
    // so a double tap does not reach onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClickView can tell the five sources apart by id.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_copy_department, "field 'mTvDepartment' and method 'onClickView'");
    target.mTvDepartment = Utils.castView(view, R.id.tv_choose_copy_department, "field 'mTvDepartment'", TextView.class);
    departmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_choose_copy_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvPersonList = Utils.findRequiredViewAsType(source, R.id.rv_choose_copy_person_list, "field 'mRvPersonList'", RecyclerView.class);
    target.mRlOnLoading = Utils.findRequiredViewAsType(source, R.id.rl_oa_on_loading, "field 'mRlOnLoading'", RelativeLayout.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    // Only the click matters here, so the view is kept in backView but set on no field.
    view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oa_toolbar_commit, "method 'onClickView'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oa_choose_copy_query, "method 'onClickView'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCopyPersonActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later call sees the binding as unbound.
    this.target = null;

    target.mTvTitle = null;
    target.mEtSearch = null;
    target.mTvOrganization = null;
    target.mTvDepartment = null;
    target.mSrlRefresh = null;
    target.mRvPersonList = null;
    target.mRlOnLoading = null;
    target.mIvLoading = null;

    // Removing listeners stops the views from keeping the activity reachable through the anonymous
    // classes.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    organizationView.setOnClickListener(null);
    organizationView = null;
    departmentView.setOnClickListener(null);
    departmentView = null;

    // The parent is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
