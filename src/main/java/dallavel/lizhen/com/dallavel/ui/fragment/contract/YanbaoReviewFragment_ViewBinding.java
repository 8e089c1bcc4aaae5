/*
 * Binds the review fragment's status text, record list, refusal-reason text and record heading by
 * id when constructed, and sets them to null in unbind. All four ids must exist in source with
 * matching types, otherwise findRequiredViewAsType throws during construction.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class YanbaoReviewFragment_ViewBinding implements Unbinder {
    private YanbaoReviewFragment target;

    @UiThread
    public YanbaoReviewFragment_ViewBinding(YanbaoReviewFragment target, View source) {
        this.target = target;

        target.mReviewState = Utils.findRequiredViewAsType(source, R.id.review_state, "field 'mReviewState'", TextView.class);
        target.mRvReviewList = Utils.findRequiredViewAsType(source, R.id.review_list, "field 'mRvReviewList'", RecyclerView.class);
        target.mRefuseReason = Utils.findRequiredViewAsType(source, R.id.refuse_reason, "field 'mRefuseReason'", TextView.class);
        target.mCheckReview = Utils.findRequiredViewAsType(source, R.id.check_review, "field 'mCheckReview'", TextView.class);
    }

    @Override
    public void unbind() {
        YanbaoReviewFragment target = this.target;
        // Guards against a second unbind. target is cleared before the fields, so any later call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the fragment stay alive after its view is gone without
        // holding the old view tree.
        target.mReviewState = null;
        target.mRvReviewList = null;
        target.mRefuseReason = null;
        target.mCheckReview = null;
    }
}
