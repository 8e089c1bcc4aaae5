/*
 * Attaches the map view and the three clock controls of the face-recognition activity, on top of
 * the views the base activity binding handles. The one-argument constructor uses the window's
 * decor view as the root, so it must run after the content view is set. unbind clears this class's
 * fields first and then lets the base binding release its own; a second call throws.
 */
package dallavel.lizhen.com.dallavel.ui.clock;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class FaceRecognitionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FaceRecognitionActivity target;

  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target, View source) {
    // The base binding runs first, so its lookups happen before these.
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mBtWork = Utils.findRequiredViewAsType(source, R.id.bt_work, "field 'mBtWork'", TextView.class);
    target.mBtOffDuty = Utils.findRequiredViewAsType(source, R.id.bt_off_duty, "field 'mBtOffDuty'", TextView.class);
    target.mRecordPosting = Utils.findRequiredViewAsType(source, R.id.record_posting, "field 'mRecordPosting'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    FaceRecognitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mBtWork = null;
    target.mBtOffDuty = null;
    target.mRecordPosting = null;

    super.unbind();
  }
}
