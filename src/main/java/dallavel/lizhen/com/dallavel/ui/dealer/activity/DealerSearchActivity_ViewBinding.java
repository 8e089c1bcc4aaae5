/*
 * Looks up the activity's views by id under a root view, stores them in the activity's fields, and
 * routes clicks on five of them to onClickView through debouncing listeners. Those five views are
 * kept so that unbind can detach their listeners. unbind nulls the activity's view fields, removes
 * the listeners and then calls the parent unbind.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class DealerSearchActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set to null by unbind; a second unbind call then throws.
     */
    private DealerSearchActivity target;

    /**
     * Kept only so that unbind can remove the click listeners it set on these views.
     */
    private View chooseTypeClick;
    private View queryClick;
    private View oldDateClick;
    private View curDateClick;
    private View statusClick;

    public DealerSearchActivity_ViewBinding(DealerSearchActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DealerSearchActivity_ViewBinding(DealerSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method in this description
        // string if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.choose_type, "field 'mTvChooseType' and method 'onClickView'");
        target.mTvChooseType = Utils.castView(view, R.id.choose_type, "field 'mTvChooseType'", TextView.class);
        chooseTypeClick = view;
        // DebouncingOnClickListener passes the tap on through doClick, which forwards the clicked
        // view to onClickView so the switch there can use its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        // The input field, list, popup anchor and refresh layout are bound without click
        // listeners.
        target.mEtInputContent = Utils.findRequiredViewAsType(source, R.id.input_type, "field 'mEtInputContent'", EditText.class);

        view = Utils.findRequiredView(source, R.id.query_bt, "field 'mBtQuery' and method 'onClickView'");
        target.mBtQuery = Utils.castView(view, R.id.query_bt, "field 'mBtQuery'", Button.class);
        queryClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_old_date, "field 'mTvOldDate' and method 'onClickView'");
        target.mTvOldDate = Utils.castView(view, R.id.tv_old_date, "field 'mTvOldDate'", TextView.class);
        oldDateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cur_date, "field 'mTvCurrentDate' and method 'onClickView'");
        target.mTvCurrentDate = Utils.castView(view, R.id.tv_cur_date, "field 'mTvCurrentDate'", TextView.class);
        curDateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'mTvStatus' and method 'onClickView'");
        target.mTvStatus = Utils.castView(view, R.id.tv_order_status, "field 'mTvStatus'", TextView.class);
        statusClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvList'", RecyclerView.class);
        target.mAnchor = Utils.findRequiredViewAsType(source, R.id.anchor_pop_window, "field 'mAnchor'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DealerSearchActivity target = this.target;
        // Guards against unbinding twice, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvChooseType = null;
        target.mEtInputContent = null;
        target.mBtQuery = null;
        target.mTvOldDate = null;
        target.mTvCurrentDate = null;
        target.mTvStatus = null;
        target.mRvList = null;
        target.mAnchor = null;
        target.mRefreshLayout = null;

        // Listeners are removed before the saved views are dropped, so none of them still points
        // to the activity.
        chooseTypeClick.setOnClickListener(null);
        chooseTypeClick = null;
        queryClick.setOnClickListener(null);
        queryClick = null;
        oldDateClick.setOnClickListener(null);
        oldDateClick = null;
        curDateClick.setOnClickListener(null);
        curDateClick = null;
        statusClick.setOnClickListener(null);
        statusClick = null;

        super.unbind();
    }
}
