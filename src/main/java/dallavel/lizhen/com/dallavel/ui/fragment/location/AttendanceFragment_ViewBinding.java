/*
 * Connects AttendanceFragment's view fields to views in the inflated layout by id, and clears them
 * again on unbind. The constructor looks up each required view and casts it to the field's type.
 * unbind then nulls those same fields and drops the target.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.WrappingSlidingDrawer;

public class AttendanceFragment_ViewBinding implements Unbinder {
    private AttendanceFragment target;

    public AttendanceFragment_ViewBinding(AttendanceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType raises an exception that names the field if the id is missing or
        // the view has a different type, so layout ids and field types must match.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRecyclerTeam = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'mRecyclerTeam'", RecyclerView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mBtCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mBtCheck'", TextView.class);
        target.mBtAttendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'mBtAttendance'", TextView.class);
        target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", WrappingSlidingDrawer.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is nulled first, so a second unbind throws instead of silently doing nothing.
        // After that, the fragment no longer holds any of its bound views.
        AttendanceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRecyclerTeam = null;
        target.mTvDate = null;
        target.mBtCheck = null;
        target.mBtAttendance = null;
        target.mDrawer = null;
        target.mToolbar = null;
        target.mEtSearchContent = null;
        target.mTvSearch = null;
    }
}
