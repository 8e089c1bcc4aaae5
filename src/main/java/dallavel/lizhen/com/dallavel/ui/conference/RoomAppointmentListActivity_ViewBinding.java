/*
 * Binds three views of the appointment-list layout to RoomAppointmentListActivity's fields and
 * releases them again. The one-argument constructor searches from the window's decor view. The
 * two-argument one lets the base binding bind first, then looks up each id and throws if a view is
 * missing or has the wrong type. unbind clears the fields before letting the base class unbind,
 * and works only once.
 */
package dallavel.lizhen.com.dallavel.ui.conference;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class RoomAppointmentListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RoomAppointmentListActivity target;

    public RoomAppointmentListActivity_ViewBinding(RoomAppointmentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RoomAppointmentListActivity_ViewBinding(RoomAppointmentListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RoomAppointmentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any second unbind fail at the check
        // above.
        this.target = null;

        target.mToolbarText = null;
        target.mRecycler = null;
        target.mRefreshLayout = null;

        super.unbind();
    }
}
