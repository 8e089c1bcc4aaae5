/*
 * Looks up the title, the refresh layout and the list under the given view and stores them in
 * NewApplyActivity's fields. unbind clears them and then lets the base binding clear its own part.
 * No view here has a listener, so there is nothing else to detach.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

/**
 * Binds the title, the refresh layout and the list.
 */
public class NewApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewApplyActivity target;

  @UiThread
  public NewApplyActivity_ViewBinding(NewApplyActivity target) {
    // When only the activity is given, its window's decor view is the root the views are found
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewApplyActivity_ViewBinding(NewApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewApplyActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.rv = null;

    super.unbind();
  }
}
