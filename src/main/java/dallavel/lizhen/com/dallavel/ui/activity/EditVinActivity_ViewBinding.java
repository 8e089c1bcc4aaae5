/*
 * Wires an EditVinActivity's text fields into its fields and its two buttons into its click
 * handler, then undoes both on unbind. The two-argument constructor does the work. The parent
 * binding first binds what it owns, then this class looks up each view by id. Commit and save
 * share onViewClicked, which has to tell them apart by the clicked view's id. unbind may run only
 * once, after construction: it clears the fields, detaches the listeners and then hands on to the
 * parent.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

/**
 * Binds the title and the brand, series, model, VIN and displacement inputs, and sends clicks on
 * commit and save to onViewClicked.
 */
public class EditVinActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings have already been
     * released.
     */
    private EditVinActivity target;

    /**
     * The two button views are kept so that unbind can remove the listeners it put on them, even
     * after the activity's own fields are gone.
     */
    private View tvCommitView;
    private View tvSaveView;

    @UiThread
    public EditVinActivity_ViewBinding(EditVinActivity target) {
        // With only the activity given, the views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditVinActivity_ViewBinding(final EditVinActivity target, View source) {
        // The parent binds its own views before this class fills in the rest.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws with a message naming the field when the id is missing from
        // the layout or the view has another type, so a layout change fails at once rather than
        // later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
        target.etSeries = Utils.findRequiredViewAsType(source, R.id.et_series, "field 'etSeries'", EditText.class);
        target.etModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'etModel'", EditText.class);
        target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
        target.etDisplacement = Utils.findRequiredViewAsType(source, R.id.et_displacement, "field 'etDisplacement'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        tvCommitView = view;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // post has run, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditVinActivity target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etBrand = null;
        target.etSeries = null;
        target.etModel = null;
        target.etVin = null;
        target.etDisplacement = null;

        // Detaching the listeners drops the views' references back to the activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;

        // The parent releases its own bindings last, after this class has cleared everything it
        // set.
        super.unbind();
    }
}
