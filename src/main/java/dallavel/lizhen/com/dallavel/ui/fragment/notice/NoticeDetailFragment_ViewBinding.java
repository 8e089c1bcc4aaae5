/*
 * Binds NoticeDetailFragment's view fields to views found in the inflated layout and routes clicks
 * on the back button to the fragment's onClickView. The constructor fills every field, and unbind
 * clears them all and detaches the click listener, once only. Because it writes the fragment's
 * package-private fields directly, it must stay in the same package.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.notice;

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

public class NoticeDetailFragment_ViewBinding implements Unbinder {
    private NoticeDetailFragment target;

    /**
     * Kept so unbind can still remove the click listener after the fragment's own mIvBack field
     * has been cleared.
     */
    private View mBackView;


    public NoticeDetailFragment_ViewBinding(final NoticeDetailFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", Toolbar.class);
        View view;
        // The back button is looked up once and used both for the mIvBack field and for the click
        // listener; the description text names them in the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "field 'mIvBack' and method 'onClickView'");
        target.mIvBack = Utils.castView(view, R.id.oa_toolbar_back, "field 'mIvBack'", ImageView.class);
        mBackView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on back reaches
        // onClickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
        target.mTvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_detail_title, "field 'mTvDetailTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_detail_content, "field 'mTvContent'", TextView.class);
        target.mRvFileList = Utils.findRequiredViewAsType(source, R.id.rv_notice_detail_file_list, "field 'mRvFileList'", RecyclerView.class);
        target.mRvImgList = Utils.findRequiredViewAsType(source, R.id.rv_notice_detail_img_list, "field 'mRvImgList'", RecyclerView.class);
        target.mRlLoadingContainer = Utils.findRequiredViewAsType(source, R.id.rl_oa_on_loading, "field 'mRlLoadingContainer'", RelativeLayout.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);

    }

    @Override
    public void unbind() {
        NoticeDetailFragment target = this.target;
        // Clearing target right away makes a second unbind call fail with this exception instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvDetailTitle = null;
        target.mTvContent = null;
        target.mRvFileList = null;
        target.mRvImgList = null;
        target.mRlLoadingContainer = null;
        target.mIvLoading = null;


        mBackView.setOnClickListener(null);
        mBackView = null;
    }
}
