/*
 * Binds the dealer-check activity's toolbar, back icon, view pager, horizontal list and load-more
 * icon to the activity's fields, and clears them again on unbind. The parent binding runs first in
 * the constructor and last in unbind, so its own fields are set before these ones and cleared
 * after them.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity_ViewBinding;

public class CheckDealerActivity_ViewBinding extends BaseHaveToolActivity_ViewBinding {
  private CheckDealerActivity target;

  public CheckDealerActivity_ViewBinding(CheckDealerActivity target) {
    // With no root view given, the window's decor view is searched, so any view in the whole
    // activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CheckDealerActivity_ViewBinding(CheckDealerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mBack'", ImageView.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container_pager, "field 'mVpContainer'", ViewPager.class);
    target.mRvHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'mRvHorizontal'", RecyclerView.class);
    target.mLoadMore = Utils.findRequiredViewAsType(source, R.id.load_more_tab, "field 'mLoadMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckDealerActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mBack = null;
    target.mVpContainer = null;
    target.mRvHorizontal = null;
    target.mLoadMore = null;

    super.unbind();
  }
}
