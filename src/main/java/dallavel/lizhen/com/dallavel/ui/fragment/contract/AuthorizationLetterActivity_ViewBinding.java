/*
 * Connects AuthorizationLetterActivity to its layout. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it. For the two date fields, the ID type field
 * and the commit button it also installs a click listener that forwards to onViewClicked. unbind()
 * reverses this by clearing the fields and listeners, and it may run only once per instance.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class AuthorizationLetterActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; it is set to null in unbind(), and that is how a second unbind() is
     * detected.
     */
    private AuthorizationLetterActivity target;

    /**
     * These four views carry click listeners and are kept here so unbind() can remove the
     * listeners after the activity's own fields have been cleared.
     */
    private View tvDateBeginView;
    private View tvDateEndView;
    private View tvIdtypeView;
    private View btnCommitView;

    @UiThread
    public AuthorizationLetterActivity_ViewBinding(AuthorizationLetterActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorizationLetterActivity_ViewBinding(final AuthorizationLetterActivity target, View source) {
        // The superclass binds its own views before this class binds the activity's fields.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
        // view has another type. A layout that lacks one of these ids therefore fails at bind time
        // rather than with a later null field.
        target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        // Clickable views are found once as View and then cast for the field, so the same instance
        // is both the field value and the listener holder.
        view = Utils.findRequiredView(source, R.id.tv_date_begin, "field 'tvDateBegin' and method 'onViewClicked'");
        target.tvDateBegin = Utils.castView(view, R.id.tv_date_begin, "field 'tvDateBegin'", TextView.class);
        tvDateBeginView = view;
        // DebouncingOnClickListener ignores a click that follows another bound click before the
        // main thread has handled its reset, so a fast double tap does not run onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onViewClicked'");
        target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
        tvDateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_idtype, "field 'tvIdtype' and method 'onViewClicked'");
        target.tvIdtype = Utils.castView(view, R.id.tv_idtype, "field 'tvIdtype'", TextView.class);
        tvIdtypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIsPersonal = Utils.findRequiredViewAsType(source, R.id.tv_isPersonal, "field 'tvIsPersonal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdCardType = Utils.findRequiredViewAsType(source, R.id.tv_idCardType, "field 'tvIdCardType'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tvIdCard'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthorizationLetterActivity target = this.target;

        // A second call is rejected instead of repeating the cleanup on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etIdNo = null;
        target.etName = null;
        target.etMobile = null;
        target.tvDateBegin = null;
        target.tvDateEnd = null;
        target.tvIdtype = null;
        target.tvIsPersonal = null;
        target.btnCommit = null;
        target.tvName = null;
        target.tvIdCardType = null;
        target.tvIdCard = null;

        // Removing the listeners drops the views' references to the activity held through target.
        tvDateBeginView.setOnClickListener(null);
        tvDateBeginView = null;
        tvDateEndView.setOnClickListener(null);
        tvDateEndView = null;
        tvIdtypeView.setOnClickListener(null);
        tvIdtypeView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;

        // The superclass is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}
