/*
 * Binds CustomerLetterActivity's three EditText fields and its commit button, layered on
 * BaseActivity_ViewBinding for the base class's views. The one-argument constructor uses the
 * window's decor view as the search root. unbind clears this class's references and listener
 * first, then hands over to the base unbind.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class CustomerLetterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CustomerLetterActivity target;

    private View btnCommitView;

    public CustomerLetterActivity_ViewBinding(CustomerLetterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerLetterActivity_ViewBinding(final CustomerLetterActivity target, View source) {
        super(target, source);
        this.target = target;

        target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
        target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
        target.etSerial = Utils.findRequiredViewAsType(source, R.id.et_serial, "field 'etSerial'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        btnCommitView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the first one has been
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CustomerLetterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBrand = null;
        target.etType = null;
        target.etSerial = null;

        // The button is kept in btnCommitView so its listener can be removed here, which releases
        // the listener's reference to target.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;

        super.unbind();
    }
}
