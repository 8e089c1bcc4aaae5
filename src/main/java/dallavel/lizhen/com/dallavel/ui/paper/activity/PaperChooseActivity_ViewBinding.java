/*
 * Attaches click listeners to the customer and paper buttons of PaperChooseActivity. Each listener
 * passes the clicked view to target.onViewClicked, which switches on the view id. Both views are
 * kept in fields so that unbind can detach their listeners. Calling unbind a second time throws.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class PaperChooseActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PaperChooseActivity target;
    private View btnCustomerView;
    private View btnPaperView;

    public PaperChooseActivity_ViewBinding(PaperChooseActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it.
     */
    public PaperChooseActivity_ViewBinding(final PaperChooseActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_customer, "method 'onViewClicked'");
        btnCustomerView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same handler serves both buttons, and onViewClicked tells them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_paper, "method 'onViewClicked'");
        btnPaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners are removed before the view references are dropped, so the buttons stop
        // calling into the activity.
        btnCustomerView.setOnClickListener(null);
        btnCustomerView = null;
        btnPaperView.setOnClickListener(null);
        btnPaperView = null;

        super.unbind();
    }
}
