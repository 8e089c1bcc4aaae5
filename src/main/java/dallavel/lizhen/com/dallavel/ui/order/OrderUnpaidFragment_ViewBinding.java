/*
 * Connects OrderUnpaidFragment's view fields and click handler to views found inside a source
 * view, and detaches them again later. The constructor finds each required view by id and casts it
 * to the field's type. It also sets debouncing click listeners on btn_commit and ll_check that
 * forward to onViewClicked. unbind clears the fragment's view fields and both listeners; calling
 * it a second time throws IllegalStateException.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class OrderUnpaidFragment_ViewBinding implements Unbinder {
    private OrderUnpaidFragment target;

    /**
     * These views are kept so that unbind can remove the listeners set on them.
     */
    private View commitView;
    private View checkLayoutView;
    @UiThread
    public OrderUnpaidFragment_ViewBinding(final OrderUnpaidFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.order_unpaid_ssrl, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.order_unpaid_rv, "field 'mRvList'", RecyclerView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        // btn_commit is both a field and a click source, so it is looked up once as a plain View
        // and then cast.
        View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        commitView = view;
        // The debouncing listener holds back rapid repeat clicks, so a quick double tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
        checkLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderUnpaidFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind fails at the check above instead of
        // reaching fields that are already null.
        this.target = null;

        // The fragment's null check on mRefresh depends on this step to ignore network responses
        // that arrive late.
        target.mRefresh = null;
        target.mRvList = null;
        target.ivCheck = null;
        target.tvAmount = null;
        target.btnCommit = null;

        commitView.setOnClickListener(null);
        commitView = null;
        checkLayoutView.setOnClickListener(null);
        checkLayoutView = null;
    }
}
