/*
 * Assigns LocationActivity's four view fields from the layout by id, and clears them again on
 * unbind. The one-argument constructor looks them up under the window's decor view.
 */
package dallavel.lizhen.com.dallavel.ui.clock;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class LocationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LocationActivity target;

    @UiThread
    public LocationActivity_ViewBinding(LocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationActivity_ViewBinding(LocationActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.mBtWork = Utils.findRequiredViewAsType(source, R.id.bt_work, "field 'mBtWork'", TextView.class);
        target.mBtOffDuty = Utils.findRequiredViewAsType(source, R.id.bt_off_duty, "field 'mBtOffDuty'", TextView.class);
        target.mRecordPosting = Utils.findRequiredViewAsType(source, R.id.record_posting, "field 'mRecordPosting'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        LocationActivity target = this.target;
        // target is cleared after the first unbind, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mBtWork = null;
        target.mBtOffDuty = null;
        target.mRecordPosting = null;

        super.unbind();
    }
}
