/*
 * Binds RoomAppointmentDetailActivity to its layout. The constructor finds twelve text views by id
 * and stores them in the activity's fields. The cancel view is stored in mTvCancel and also gets a
 * debouncing listener that calls the activity's onClick. unbind clears all thirteen fields,
 * removes that listener and then releases the base binding. It throws if it is called a second
 * time.
 */
package dallavel.lizhen.com.dallavel.ui.conference;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class RoomAppointmentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, and a null value means the bindings are already released.
   */
  private RoomAppointmentDetailActivity target;

  /**
   * The same view as mTvCancel, kept here so unbind can remove its listener after the activity's
   * field has been cleared.
   */
  private View tvCancelView;

  @UiThread
  public RoomAppointmentDetailActivity_ViewBinding(RoomAppointmentDetailActivity target) {
    // Searches from the window's decor view, so each id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomAppointmentDetailActivity_ViewBinding(final RoomAppointmentDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing, naming the field. A layout that lacks any of these
    // views fails here, before any response arrives.
    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mTvRoomName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mEtTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'mEtTopic'", TextView.class);
    target.mEtMeetingTime = Utils.findRequiredViewAsType(source, R.id.et_meeting_time, "field 'mEtMeetingTime'", TextView.class);
    target.mEtStartTime = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'mEtStartTime'", TextView.class);
    target.mEtEndTime = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'mEtEndTime'", TextView.class);
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", TextView.class);
    target.mEtAppointmentTime = Utils.findRequiredViewAsType(source, R.id.et_appointment_time, "field 'mEtAppointmentTime'", TextView.class);
    View view;
    // This one view is both a field and a click target. It is found once and then cast, and the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // Clicks are debounced here before they reach onClick, which also runs its own AntiShake
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomAppointmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarText = null;
    target.mTvRoomName = null;
    target.mTvDesc = null;
    target.mTvState = null;
    target.mEtTopic = null;
    target.mEtMeetingTime = null;
    target.mEtStartTime = null;
    target.mEtEndTime = null;
    target.mEtCount = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtAppointmentTime = null;
    target.mTvCancel = null;

    // Removing the listener means the cancel view no longer holds a path back into the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    super.unbind();
  }
}
