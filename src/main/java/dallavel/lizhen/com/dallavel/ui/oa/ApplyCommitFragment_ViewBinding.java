/*
 * Wires an ApplyCommitFragment to its inflated layout with ButterKnife. The constructor looks up
 * each required view in source by id, casts it and stores it in the fragment's fields, and
 * attaches click forwarding to the two toolbar views. unbind must be called only once; afterwards
 * the fragment's view fields are null and those two views no longer forward clicks.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class ApplyCommitFragment_ViewBinding implements Unbinder {
    private ApplyCommitFragment target;

    /**
     * Views that received click listeners, held so unbind can detach them: view7f0903e4 is the
     * back view and view7f0903e5 the commit view.
     */
    private View view7f0903e4;

    private View view7f0903e5;

    public ApplyCommitFragment_ViewBinding(final ApplyCommitFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description if the id is missing, so
        // the source layout must contain every id looked up here.
        view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "field 'mIvBack' and method 'onClickView'");
        target.mIvBack = Utils.castView(view, R.id.oa_toolbar_back, "field 'mIvBack'", ImageView.class);
        view7f0903e4 = view;
        // Both toolbar views send clicks to the same onClickView, which has to tell them apart by
        // view id. The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.oa_toolbar_commit, "field 'mTvCommit' and method 'onClickView'");
        target.mTvCommit = Utils.castView(view, R.id.oa_toolbar_commit, "field 'mTvCommit'", TextView.class);
        view7f0903e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mRvMode = Utils.findRequiredViewAsType(source, R.id.rv_mode_list, "field 'mRvMode'", RecyclerView.class);
        target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'mRvUser'", RecyclerView.class);
        target.mRvCopy = Utils.findRequiredViewAsType(source, R.id.rv_copy_list, "field 'mRvCopy'", RecyclerView.class);
        target.mRlOnLoading = Utils.findRequiredViewAsType(source, R.id.rl_oa_on_loading, "field 'mRlOnLoading'", RelativeLayout.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        target.mNsvContainer = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'mNsvContainer'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // Reading and clearing target first makes unbind single-use: a second call finds null and
        // throws instead of touching the fragment again.
        ApplyCommitFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mTvCommit = null;
        target.mRvMode = null;
        target.mRvUser = null;
        target.mRvCopy = null;
        target.mRlOnLoading = null;
        target.mIvLoading = null;
        target.mNsvContainer = null;

        // Removing the listeners drops the views' references to the fragment, which the anonymous
        // listener classes hold.
        view7f0903e4.setOnClickListener(null);
        view7f0903e4 = null;
        view7f0903e5.setOnClickListener(null);
        view7f0903e5 = null;
    }
}
