/*
 * Binds the result screen's five views to RoomAppointmentResultActivity's fields and sends clicks
 * on its two buttons to onClick. The two-argument constructor runs after the base binding and
 * throws if an id is missing or of the wrong type. unbind clears the fields, detaches both
 * listeners and then lets the base class unbind, and it may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.conference;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class RoomAppointmentResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RoomAppointmentResultActivity target;

    /**
     * The two clickable views are kept here only so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View view7f090759;
    private View view7f0906e3;

    public RoomAppointmentResultActivity_ViewBinding(RoomAppointmentResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RoomAppointmentResultActivity_ViewBinding(final RoomAppointmentResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
        target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        // findRequiredView followed by castView is used instead of findRequiredViewAsType because
        // the same view is needed both for the field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.tv_reappointment, "field 'mTvReappointment' and method 'onClick'");
        target.mTvReappointment = Utils.castView(view, R.id.tv_reappointment, "field 'mTvReappointment'", TextView.class);
        view7f090759 = view;
        // The listener calls the constructor's final target, not this.target, so it keeps working
        // until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_appointment, "field 'mTvMyAppointment' and method 'onClick'");
        target.mTvMyAppointment = Utils.castView(view, R.id.tv_my_appointment, "field 'mTvMyAppointment'", TextView.class);
        view7f0906e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RoomAppointmentResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarText = null;
        target.mIvResult = null;
        target.mTvResult = null;
        target.mTvReappointment = null;
        target.mTvMyAppointment = null;

        view7f090759.setOnClickListener(null);
        view7f090759 = null;
        view7f0906e3.setOnClickListener(null);
        view7f0906e3 = null;

        super.unbind();
    }
}
