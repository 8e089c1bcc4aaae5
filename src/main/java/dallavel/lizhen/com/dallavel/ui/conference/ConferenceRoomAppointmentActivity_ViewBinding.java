/*
 * Binds the appointment screen's views to the activity's fields, routes the confirm button to
 * onClick, and undoes both on unbind. The binding keeps the target and the button so unbind can
 * clear them, and a second unbind throws because target is already null.
 */
package dallavel.lizhen.com.dallavel.ui.conference;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class ConferenceRoomAppointmentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ConferenceRoomAppointmentActivity target;

    private View mEnsureView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * when this runs.
     */
    public ConferenceRoomAppointmentActivity_ViewBinding(ConferenceRoomAppointmentActivity
            target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public ConferenceRoomAppointmentActivity_ViewBinding(final ConferenceRoomAppointmentActivity
            target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // findRequiredViewAsType throws when an id is missing from the layout or the view has
        // another type, so a layout change that drops one of these ids fails at bind time.
        target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text,
                "field 'mToolbarText'", TextView.class);
        target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name,
                "field 'mTvRoomName'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc,
                "field 'mTvDesc'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler,
                "field 'mRecycler'", RecyclerView.class);
        target.mEtTopic = Utils.findRequiredViewAsType(source, R.id.et_topic,
                "field 'mEtTopic'", EditText.class);
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count,
                "field 'mEtCount'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name,
                "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone,
                "field 'mEtPhone'", EditText.class);
        // The button is wired to the click handler but not stored on the activity; keeping it in
        // mEnsureView lets unbind remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_ensure,
                "method 'onClick'");
        mEnsureView = view;
        // DebouncingOnClickListener ignores further clicks until the reset it posts has run, and
        // AntiShake in onClick adds its own repeat check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConferenceRoomAppointmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields, detaching the listener that captures target and calling super.unbind
        // lets the activity and its views be collected after unbind.
        target.mToolbarText = null;
        target.mTvRoomName = null;
        target.mTvDesc = null;
        target.mRecycler = null;
        target.mEtTopic = null;
        target.mEtCount = null;
        target.mEtName = null;
        target.mEtPhone = null;

        mEnsureView.setOnClickListener(null);
        mEnsureView = null;

        super.unbind();
    }
}
