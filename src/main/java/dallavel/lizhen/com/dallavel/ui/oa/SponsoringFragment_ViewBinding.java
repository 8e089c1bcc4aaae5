/*
 * Binds SponsoringFragment's five views by id from source into the fragment's package-private
 * fields and gives rl_sponsor_add a debounced click that calls onClickView. unbind sets those
 * fields to null, removes the click listener and may run only once; a second call throws
 * IllegalStateException. The fragment's callbacks rely on these fields being null after unbind.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class SponsoringFragment_ViewBinding implements Unbinder {
    private SponsoringFragment target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View viewSponsorAdd;

    public SponsoringFragment_ViewBinding(final SponsoringFragment target, View source) {
        this.target = target;

        View view;
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mRvSponsorList = Utils.findRequiredViewAsType(source, R.id.rv_sponsor_list, "field 'mRvSponsorList'", RecyclerView.class);
        // One view serves both as the mRlSponsorAdd field and as the click source; the description
        // string names both in the error raised if the id is not found.
        view = Utils.findRequiredView(source, R.id.rl_sponsor_add, "field 'mRlSponsorAdd' and method 'onClickView'");
        target.mRlSponsorAdd = Utils.castView(view, R.id.rl_sponsor_add, "field 'mRlSponsorAdd'", RelativeLayout.class);
        viewSponsorAdd = view;
        // The debouncing listener drops clicks that come in quick succession, so a double tap
        // opens the new-application screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.mRlOnLoading = Utils.findRequiredViewAsType(source, R.id.rl_oa_on_loading, "field 'mRlOnLoading'", RelativeLayout.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    }

    @Override
    public void unbind() {
        SponsoringFragment target = this.target;
        // target set to null marks the binding as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefresh = null;
        target.mRvSponsorList = null;
        target.mRlSponsorAdd = null;
        target.mRlOnLoading = null;
        target.mIvLoading = null;

        viewSponsorAdd.setOnClickListener(null);
        viewSponsorAdd = null;
    }
}
