/*
 * Binds ContractListActivity's views from the layout and routes clicks on the type label, the
 * organization label and the search button to onViewClicked, which switches on the view id. The
 * clicked views are kept in fields so unbind can detach their listeners after nulling the target's
 * view fields. Calling unbind twice throws.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class ContractListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContractListActivity target;

  private View viewTvType;

  private View viewTvOrganize;

  private View viewBtnSearch;

  public ContractListActivity_ViewBinding(ContractListActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a double tap does
    // not open two popups or start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_organize, "field 'tvOrganize' and method 'onViewClicked'");
    target.tvOrganize = Utils.castView(view, R.id.tv_organize, "field 'tvOrganize'", TextView.class);
    viewTvOrganize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The search button is looked up only to attach its listener; the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.tvType = null;
    target.etName = null;
    target.tvOrganize = null;
    target.rv = null;
    target.mRefreshLayout = null;

    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvOrganize.setOnClickListener(null);
    viewTvOrganize = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;

    // Parent bindings are released last.
    super.unbind();
  }
}
