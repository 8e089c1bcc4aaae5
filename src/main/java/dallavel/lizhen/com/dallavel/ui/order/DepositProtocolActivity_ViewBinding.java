/*
 * Connects DepositProtocolActivity to its layout: the two input fields are looked up in the root
 * view and stored on the activity, and the commit button's clicks are forwarded to onViewClicked;
 * unbind reverses all of this.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class DepositProtocolActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DepositProtocolActivity target;
    private View btnCommit;

    public DepositProtocolActivity_ViewBinding(DepositProtocolActivity target) {
        // Uses the activity window's decor view as the root in which the views are searched.
        this(target, target.getWindow().getDecorView());
    }

    public DepositProtocolActivity_ViewBinding(final DepositProtocolActivity target, View source) {
        super(target, source);

        this.target = target;

        target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
        target.etVinNo = Utils.findRequiredViewAsType(source, R.id.et_vin_no, "field 'etVinNo'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        btnCommit = view;
        // The debouncing listener drops clicks that follow too closely on one another, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws because target was already set to null; the button listener is
        // detached before the base class unbinds.
        DepositProtocolActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etIdNo = null;
        target.etVinNo = null;

        btnCommit.setOnClickListener(null);
        btnCommit = null;

        super.unbind();
    }
}
