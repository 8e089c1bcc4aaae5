/*
 * Binds LaborTemplateListActivity's title, search box, refresh layout and list from the activity's
 * view tree. unbind clears the four fields, then unbinds the parent.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

/**
 * Binds the title, search box, refresh layout and list on top of the views bound by the parent
 * binding.
 */
public class LaborTemplateListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null once unbind has run; a second unbind uses this to fail.
   */
  private LaborTemplateListActivity target;

  @UiThread
  public LaborTemplateListActivity_ViewBinding(LaborTemplateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaborTemplateListActivity_ViewBinding(LaborTemplateListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LaborTemplateListActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.mRefreshLayout = null;
    target.rv = null;

    super.unbind();
  }
}
