/*
 * Binds the four views TrajectoryFragment uses from its inflated layout. The constructor looks up
 * each id in source and assigns the view to the matching fragment field, and unbind sets those
 * fields back to null. Each lookup names its field, so a view that is missing or of the wrong type
 * fails with that name.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.WrappingSlidingDrawer;

public class TrajectoryFragment_ViewBinding implements Unbinder {
    private TrajectoryFragment target;

    @UiThread
    public TrajectoryFragment_ViewBinding(TrajectoryFragment target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_area, "field 'mRecycler'", RecyclerView.class);
        target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", WrappingSlidingDrawer.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        TrajectoryFragment target = this.target;
        // A second unbind finds target already null and throws, so each binder may be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mRecycler = null;
        target.mDrawer = null;
        target.mToolbar = null;
    }
}
