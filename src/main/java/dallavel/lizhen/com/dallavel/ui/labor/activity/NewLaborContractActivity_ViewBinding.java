/*
 * Wires NewLaborContractActivity's contract form to its layout. The two-argument constructor finds
 * each view under source and stores it in the activity's field. For every tappable view it also
 * keeps the view in a private field and attaches a listener that passes the tapped view to
 * onViewClicked(View), so the activity can tell the choosers apart by id. unbind reverses this: it
 * nulls the activity's fields, detaches every stored listener, then lets BaseActivity_ViewBinding
 * clear its part. The fields are valid only between construction and the one allowed unbind.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

/**
 * Binds the new labor contract form and sends clicks on its choosers (dates, template, contract
 * type, work rule and address) and on preview and commit to onViewClicked.
 */
public class NewLaborContractActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how a repeated unbind is
     * detected.
     */
    private NewLaborContractActivity target;

    /**
     * Each of these holds a view that has a click listener, kept only so unbind can detach that
     * listener, whether or not the activity also has a field for the view.
     */
    private View tvBeginDateView;
    private View tvChooseTemplateView;
    private View tvCommitView;
    private View tvPreviewView;
    private View tvContractTypeView;
    private View tvWorkRuleView;
    private View tvWorkAddressView;
    private View tvTrialBeginDateView;
    private View tvContractBeginDateView;
    private View tvContractEndDateView;
    private View tvTrialEndDateView;

    @UiThread
    public NewLaborContractActivity_ViewBinding(NewLaborContractActivity target) {
        // With only the activity given, the views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewLaborContractActivity_ViewBinding(final NewLaborContractActivity target, View source) {
        // The base class binds its part before any of this class's fields are set.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks that id. A layout change that drops one
        // of these views therefore fails here instead of leaving a null field.
        target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
        target.etTotalMonth = Utils.findRequiredViewAsType(source, R.id.et_total_month, "field 'etTotalMonth'", EditText.class);
        // A view that is both a field and a click target is looked up once and then cast to
        // TextView, so the field and the listener refer to the same object.
        view = Utils.findRequiredView(source, R.id.tv_trial_begin_date, "field 'tvTrialBeginDate' and method 'onViewClicked'");
        target.tvTrialBeginDate = Utils.castView(view, R.id.tv_trial_begin_date, "field 'tvTrialBeginDate'", TextView.class);
        tvTrialBeginDateView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, which keeps
        // a double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so onViewClicked can switch on its id. Every
                // listener in this constructor calls that same method.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contract_begin_date, "field 'tvContractBeginDate' and method 'onViewClicked'");
        target.tvContractBeginDate = Utils.castView(view, R.id.tv_contract_begin_date, "field 'tvContractBeginDate'", TextView.class);
        tvContractBeginDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contract_end_date, "field 'tvContractEndDate' and method 'onViewClicked'");
        target.tvContractEndDate = Utils.castView(view, R.id.tv_contract_end_date, "field 'tvContractEndDate'", TextView.class);
        tvContractEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_trial_end_date, "field 'tvTrialEndDate' and method 'onViewClicked'");
        target.tvTrialEndDate = Utils.castView(view, R.id.tv_trial_end_date, "field 'tvTrialEndDate'", TextView.class);
        tvTrialEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lists are bound as plain RecyclerViews; their adapters and any clicks on their rows
        // are left to the activity.
        target.rvCopy = Utils.findRequiredViewAsType(source, R.id.rv_copy, "field 'rvCopy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_work_rule, "field 'tvWorkRule' and method 'onViewClicked'");
        target.tvWorkRule = Utils.castView(view, R.id.tv_work_rule, "field 'tvWorkRule'", TextView.class);
        tvWorkRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_address, "field 'tvWorkAddress' and method 'onViewClicked'");
        target.tvWorkAddress = Utils.castView(view, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
        tvWorkAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Job type, job name and employee name get fields but no listeners.
        target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
        target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", TextView.class);
        target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_contract_type, "field 'tvContractType' and method 'onViewClicked'");
        target.tvContractType = Utils.castView(view, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
        tvContractTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both are bound as LinearLayouts, so a view of another type under either id fails the
        // cast here.
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.llDate2 = Utils.findRequiredViewAsType(source, R.id.ll_date2, "field 'llDate2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_begin_date, "field 'tvBeginDate' and method 'onViewClicked'");
        target.tvBeginDate = Utils.castView(view, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
        tvBeginDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_template, "field 'tvChooseTemplate' and method 'onViewClicked'");
        target.tvChooseTemplate = Utils.castView(view, R.id.tv_choose_template, "field 'tvChooseTemplate'", TextView.class);
        tvChooseTemplateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
        // Commit and preview have no field in the activity, only a listener, so the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onViewClicked'");
        tvPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first, so the activity's fields can still be cleared
        // after this.target is nulled.
        NewLaborContractActivity target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These lines clear the same set of fields the constructor filled. A field added to the
        // constructor needs a matching line here, or the activity keeps holding that view after
        // unbind.
        target.etDate = null;
        target.etTotalMonth = null;
        target.tvTrialBeginDate = null;
        target.tvContractBeginDate = null;
        target.tvContractEndDate = null;
        target.tvTrialEndDate = null;
        target.rvCopy = null;
        target.tvWorkRule = null;
        target.tvWorkAddress = null;
        target.tvJobType = null;
        target.tvJobName = null;
        target.tvEmployeeName = null;
        target.rvContact = null;
        target.tvContractType = null;
        target.llDate = null;
        target.llDate2 = null;
        target.tvBeginDate = null;
        target.etIdNo = null;
        target.tvChooseTemplate = null;
        target.rvUser = null;

        // Detaching the listeners drops the views' references back to the activity.
        tvBeginDateView.setOnClickListener(null);
        // Nulling the private reference after detaching the listener lets this binding drop its
        // hold on the view as well.
        tvBeginDateView = null;
        tvChooseTemplateView.setOnClickListener(null);
        tvChooseTemplateView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvPreviewView.setOnClickListener(null);
        tvPreviewView = null;
        tvContractTypeView.setOnClickListener(null);
        tvContractTypeView = null;
        tvWorkRuleView.setOnClickListener(null);
        tvWorkRuleView = null;
        tvWorkAddressView.setOnClickListener(null);
        tvWorkAddressView = null;
        tvTrialBeginDateView.setOnClickListener(null);
        tvTrialBeginDateView = null;
        tvContractBeginDateView.setOnClickListener(null);
        tvContractBeginDateView = null;
        tvContractEndDateView.setOnClickListener(null);
        tvContractEndDateView = null;
        tvTrialEndDateView.setOnClickListener(null);
        tvTrialEndDateView = null;

        // The base binding is released last, after this class's fields are gone.
        super.unbind();
    }
}
