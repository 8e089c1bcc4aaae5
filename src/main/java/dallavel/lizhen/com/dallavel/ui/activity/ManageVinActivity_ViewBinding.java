/*
 * Attaches ManageVinActivity's title, refresh layout and list fields to the layout, and routes
 * clicks on the add button to onViewClicked. unbind undoes this once, before the parent releases
 * its own part.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the title, the refresh layout and the list, and sends clicks on tv_add to onViewClicked.
 */
public class ManageVinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManageVinActivity target;

  /**
   * Only the add button gets a listener here; the rows' edit buttons reach the activity through
   * the adapter's item-child listener instead.
   */
  private View viewAdd;

  @UiThread
  public ManageVinActivity_ViewBinding(ManageVinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageVinActivity_ViewBinding(final ManageVinActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The description names only the method, because no field holds this view; a missing tv_add
    // fails with that text.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewAdd = view;
    // Debounced, so a quick double tap opens the editor once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageVinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.rv = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    viewAdd.setOnClickListener(null);
    viewAdd = null;

    super.unbind();
  }
}
