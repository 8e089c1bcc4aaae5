/*
 * Connects the activity's @BindView fields to views found under a root view and clears them again
 * on unbind. The constructor resolves each id with findRequiredViewAsType, which fails when a view
 * is missing or has the wrong type. unbind nulls every field and can run only once per binding.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;
import dallavel.lizhen.com.dallavel.ui.views.customer.OaSearchView;

public class ChoosePersonInGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can reach the activity's fields; it is set to null there to mark the bindings
     * as cleared.
     */
    private ChoosePersonInGroupActivity target;

    @UiThread
    public ChoosePersonInGroupActivity_ViewBinding(ChoosePersonInGroupActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoosePersonInGroupActivity_ViewBinding(ChoosePersonInGroupActivity target, View source) {
        // The base binding runs first and handles the fields declared in the base class; this
        // class then fills the subclass fields.
        super(target, source);

        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtChooseSearch = Utils.findRequiredViewAsType(source, R.id.et_choose_search, "field 'mEtChooseSearch'", OaSearchView.class);
        target.mRvChooseList = Utils.findRequiredViewAsType(source, R.id.rv_choose_list, "field 'mRvChooseList'", RecyclerView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_choose_group_name, "field 'mTvGroupName'", TextView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
        target.mRlOnLoading = Utils.findRequiredViewAsType(source, R.id.rl_oa_on_loading, "field 'mRlOnLoading'", RelativeLayout.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChoosePersonInGroupActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mToolbar = null;
        target.mEtChooseSearch = null;
        target.mRvChooseList = null;
        target.mTvGroupName = null;
        target.mSrlRefresh = null;
        target.mRlOnLoading = null;
        target.mIvLoading = null;

        // The base class's fields are released last, after this class has cleared its own.
        super.unbind();
    }
}
