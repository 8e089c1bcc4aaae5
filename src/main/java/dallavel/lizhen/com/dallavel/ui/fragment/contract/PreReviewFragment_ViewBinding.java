/*
 * Looks up the four views of a PreReviewFragment inside the given root and assigns them to its
 * fields, throwing if any id is absent or of the wrong type. unbind nulls those fields and may be
 * called only once.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class PreReviewFragment_ViewBinding implements Unbinder {
  private PreReviewFragment target;

  public PreReviewFragment_ViewBinding(PreReviewFragment target, View source) {
    this.target = target;

    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRvReviewList = Utils.findRequiredViewAsType(source, R.id.review_list, "field 'mRvReviewList'", RecyclerView.class);
    target.mCheckReview = Utils.findRequiredViewAsType(source, R.id.check_review, "field 'mCheckReview'", TextView.class);
  }

  @Override
  public void unbind() {
    PreReviewFragment target = this.target;
    // Calling unbind a second time throws because the target is already cleared. Nulling the
    // fields leaves the fragment holding none of these views afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mTvTime = null;
    target.mRvReviewList = null;
    target.mCheckReview = null;
  }
}
