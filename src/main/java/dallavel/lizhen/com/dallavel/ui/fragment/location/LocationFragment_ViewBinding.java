/*
 * Looks up the location screen's toolbar, back icon, map view, two text buttons and floating
 * button in an inflated layout and writes them into a LocationFragment's fields, then sets those
 * fields back to null on unbind. The constructor must run before the fragment reads any of these
 * six fields, and unbind can run only once per binding object.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import dallavel.lizhen.com.dallavel.R;

public class LocationFragment_ViewBinding implements Unbinder {
    private LocationFragment target;

    public LocationFragment_ViewBinding(LocationFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if source has no view with that
        // id or the view has another type, so a layout change fails at bind time, not later as a
        // null.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mIvBack'", ImageView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.mBtWork = Utils.findRequiredViewAsType(source, R.id.bt_work, "field 'mBtWork'", TextView.class);
        target.mBtOffDuty = Utils.findRequiredViewAsType(source, R.id.bt_off_duty, "field 'mBtOffDuty'", TextView.class);
        target.mRecordPosting = Utils.findRequiredViewAsType(source, R.id.record_posting, "field 'mRecordPosting'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        LocationFragment target = this.target;
        // A second unbind finds target already null and throws. target is cleared before the view
        // fields so the binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mIvBack = null;
        target.mMapView = null;
        target.mBtWork = null;
        target.mBtOffDuty = null;
        target.mRecordPosting = null;
    }
}
