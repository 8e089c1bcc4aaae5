/*
 * Connects an AttendanceListFragment to its inflated layout through the ButterKnife Unbinder
 * contract. The constructor looks up eleven views by resource id inside the given root view and
 * stores each one in a field of the fragment. unbind later sets those same fields back to null.
 * The binding holds the fragment only until unbind, so unbind can succeed only once.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class AttendanceListFragment_ViewBinding implements Unbinder {
  private AttendanceListFragment target;

  /**
   * Each lookup is required: if an id is missing under source, or the view is not of the stated
   * class, findRequiredViewAsType throws with the field name in its message. The layout and these
   * fields must therefore change together.
   */
  public AttendanceListFragment_ViewBinding(AttendanceListFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRvArea'", RecyclerView.class);
    target.mRvOrg = Utils.findRequiredViewAsType(source, R.id.rv_org, "field 'mRvOrg'", RecyclerView.class);
    target.mRvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvTeam'", RecyclerView.class);
    target.mRvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'mRvPerson'", RecyclerView.class);
    // The drawer is found from the same root as the lists, so dl_left must sit inside the view
    // passed as source.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.dl_left, "field 'mDrawer'", DrawerLayout.class);
    target.tvTracePerson = Utils.findRequiredViewAsType(source, R.id.tv_trace_person, "field 'tvTracePerson'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDateIcon = Utils.findRequiredViewAsType(source, R.id.tv_date_icon, "field 'mTvDateIcon'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before touching the fields, so a second call sees null and throws
    // instead of clearing again. Nulling the fields stops the fragment from keeping views of a
    // layout that is going away.
    AttendanceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvArea = null;
    target.mRvOrg = null;
    target.mRvTeam = null;
    target.mRvPerson = null;
    target.mDrawer = null;
    target.tvTracePerson = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mTvDateIcon = null;
    target.mRecycler = null;
  }
}
