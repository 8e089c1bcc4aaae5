/*
 * Connects NewAttendanceFragment's view fields to an inflated layout and later disconnects them.
 * The constructor looks up each id in source as a required view of the field's type, passing the
 * field name for error messages. unbind nulls all eleven fields so the fragment stops referencing
 * the views.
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

public class NewAttendanceFragment_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind, and null afterwards.
   */
  private NewAttendanceFragment target;

  public NewAttendanceFragment_ViewBinding(NewAttendanceFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRvArea'", RecyclerView.class);
    target.mRvOrg = Utils.findRequiredViewAsType(source, R.id.rv_org, "field 'mRvOrg'", RecyclerView.class);
    target.mRvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvTeam'", RecyclerView.class);
    target.mRvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'mRvPerson'", RecyclerView.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.dl_left, "field 'mDrawer'", DrawerLayout.class);
    target.tvTracePerson = Utils.findRequiredViewAsType(source, R.id.tv_trace_person, "field 'tvTracePerson'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDateIcon = Utils.findRequiredViewAsType(source, R.id.tv_date_icon, "field 'mTvDateIcon'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewAttendanceFragment target = this.target;
    // target is cleared on the first call, so a second unbind finds null and throws rather than
    // silently doing nothing.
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
