/*
 * Binds DepartmentListActivity's list, search box and refresh layout by id, on top of the bindings
 * made by BaseActivity_ViewBinding. unbind sets its own three fields to null, then calls
 * super.unbind, and throws IllegalStateException on a second call.
 */
package dallavel.lizhen.com.dallavel.ui.oa.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class DepartmentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DepartmentListActivity target;

  public DepartmentListActivity_ViewBinding(DepartmentListActivity target) {
    // Uses the window's decor view as the root to search for the view ids.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentListActivity_ViewBinding(DepartmentListActivity target, View source) {
    // The base binding runs first, so the base activity's views are bound before these.
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DepartmentListActivity target = this.target;
    // target set to null marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.etSearch = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
