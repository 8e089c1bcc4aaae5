/*
 * Binds the map view and toolbar ids from UserAttendanceFragment's layout to its fields and clears
 * them on unbind. A view that is missing or of the wrong type fails with the field's name, and a
 * second unbind throws because target is already null.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import dallavel.lizhen.com.dallavel.R;

public class UserAttendanceFragment_ViewBinding implements Unbinder {
    private UserAttendanceFragment target;

    @UiThread
    public UserAttendanceFragment_ViewBinding(UserAttendanceFragment target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        UserAttendanceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mToolbar = null;
    }
}
