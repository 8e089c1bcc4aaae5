/*
 * Wires the detail activity to its layout. It finds each required view under a root view and
 * stores it in the activity's fields. It routes clicks on the cancel button, the copy text and the
 * progress text to onViewClicked, and it loads the row titles from a string array resource. unbind
 * undoes this: it clears the fields and listeners, then lets the base binding clean up, and it may
 * run only once.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract.surrender;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class SurrenderWarnDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null in unbind, and that null also serves as the marker that rejects a second unbind.
     */
    private SurrenderWarnDetailActivity target;

    /**
     * These views are held only so unbind can detach their click listeners; tv_copy and
     * tv_progress_info have no field on the activity.
     */
    private View viewCopy;
    private View viewCancel;
    private View viewProgressInfo;

    @UiThread
    public SurrenderWarnDetailActivity_ViewBinding(SurrenderWarnDetailActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SurrenderWarnDetailActivity_ViewBinding(SurrenderWarnDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        viewCancel = view;
        // DebouncingOnClickListener drops a repeat click that follows too quickly, so a double tap
        // cannot fire two dialogs or two launches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_progress_info, "method 'onViewClicked'");
        viewProgressInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // initRvData reads this array for every detail response, so its length sets the row count.
        target.titles = res.getStringArray(R.array.surrender_info_arr);
    }

    @Override
    public void unbind() {
        SurrenderWarnDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the check above.
        this.target = null;

        target.rv = null;
        target.tvNumber = null;
        target.tvDate = null;
        target.tvPerson = null;
        target.tvStatus = null;
        target.tvProgress = null;
        target.btnCancel = null;
        target.rlBottom = null;
        target.mRefreshLayout = null;

        // Removing the listeners stops the views from referencing this binding and, through it,
        // the activity.
        viewCancel.setOnClickListener(null);
        viewCancel = null;

        viewCopy.setOnClickListener(null);
        viewCopy = null;

        viewProgressInfo.setOnClickListener(null);
        viewProgressInfo = null;

        // The base binding is cleaned up last, after this class's own fields are cleared.
        super.unbind();
    }
}
