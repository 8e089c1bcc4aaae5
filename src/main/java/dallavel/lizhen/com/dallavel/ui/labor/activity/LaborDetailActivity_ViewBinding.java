/*
 * Connects LaborDetailActivity to its layout. The constructor looks up each view by id in the
 * source view, stores it in the activity's fields, and gives six of them a
 * DebouncingOnClickListener that forwards to onViewClicked. The click views are also kept here, so
 * unbind can remove their listeners after clearing the activity's fields. unbind may run once per
 * binding, and a second call throws.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class LaborDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LaborDetailActivity target;

    /**
     * Held only so unbind can detach the click listeners. tvEnsureView is the same object as
     * target.tvEnsure.
     */
    private View tvEnsureView;
    private View rlDetailStatusView;
    private View llPreviewView;
    private View llGrantView;
    private View llDenyView;
    private View tvPreviewView;

    @UiThread
    public LaborDetailActivity_ViewBinding(LaborDetailActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be inflated
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaborDetailActivity_ViewBinding(final LaborDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
        // another type. A layout change therefore fails here at binding time rather than at first
        // use.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvDepartName = Utils.findRequiredViewAsType(source, R.id.tv_depart_name, "field 'tvDepartName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'tvDetailStatus'", TextView.class);
        target.rvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rvJob'", RecyclerView.class);
        target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
        target.rvCopy = Utils.findRequiredViewAsType(source, R.id.rv_copy, "field 'rvCopy'", RecyclerView.class);
        target.llApproval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'llApproval'", LinearLayout.class);
        View outView;
        // tv_ensure is both a field and a click target, so its description names both for the
        // error message.
        outView = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
        target.tvEnsure = Utils.castView(outView, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
        tvEnsureView = outView;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released. onViewClicked then applies its own AntiShake check as well.
        outView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
        target.llLabor = Utils.findRequiredViewAsType(source, R.id.ll_labor, "field 'llLabor'", LinearLayout.class);

        // These five views are click targets only. No activity field holds them, so this class
        // keeps the only references.
        outView = Utils.findRequiredView(source, R.id.rl_detail_status, "method 'onViewClicked'");
        rlDetailStatusView = outView;
        outView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        outView = Utils.findRequiredView(source, R.id.ll_preview, "method 'onViewClicked'");
        llPreviewView = outView;
        outView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        outView = Utils.findRequiredView(source, R.id.ll_grant, "method 'onViewClicked'");
        llGrantView = outView;
        outView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        outView = Utils.findRequiredView(source, R.id.ll_deny, "method 'onViewClicked'");
        llDenyView = outView;
        outView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        outView = Utils.findRequiredView(source, R.id.tv_preview, "method 'onViewClicked'");
        tvPreviewView = outView;
        outView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LaborDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so any later call fails the check above.
        this.target = null;

        target.tvUserName = null;
        target.tvDepartName = null;
        target.tvCreateTime = null;
        target.tvDetailStatus = null;
        target.rvJob = null;
        target.rvContact = null;
        target.rvCopy = null;
        target.llApproval = null;
        target.tvEnsure = null;
        target.llReview = null;
        target.llLabor = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listeners.
        tvEnsureView.setOnClickListener(null);
        tvEnsureView = null;

        rlDetailStatusView.setOnClickListener(null);
        rlDetailStatusView = null;

        llPreviewView.setOnClickListener(null);
        llPreviewView = null;

        llGrantView.setOnClickListener(null);
        llGrantView = null;

        llDenyView.setOnClickListener(null);
        llDenyView = null;

        tvPreviewView.setOnClickListener(null);
        tvPreviewView = null;

        // The base class releases its bindings last, after this class has cleared its own.
        super.unbind();
    }
}
