/*
 * Connects the media-info fragment's view fields to views in an inflated layout and later releases
 * them. The constructor looks up each of twelve views by id under the given root view and writes
 * it straight into the fragment's field, so those fields must stay non-private and in this
 * package. unbind clears the same fields and forgets the target, so it can succeed once per
 * binding.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class MediaInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks this binding as already released.
   */
  private MediaInfoFragment target;

  public MediaInfoFragment_ViewBinding(MediaInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the requested type, so a layout lacking any one of these ids cannot be bound
    // at all.
    target.mMediaInfoList = Utils.findRequiredViewAsType(source, R.id.media_info_list, "field 'mMediaInfoList'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.dealer_no_data, "field 'mNoData'", ImageView.class);
    target.linearTip1 = Utils.findRequiredViewAsType(source, R.id.linear_tip1, "field 'linearTip1'", LinearLayout.class);
    target.linearTip2 = Utils.findRequiredViewAsType(source, R.id.linear_tip2, "field 'linearTip2'", LinearLayout.class);
    target.editUnfinishedMatters = Utils.findRequiredViewAsType(source, R.id.unfinishedMatters, "field 'editUnfinishedMatters'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.linearTip3 = Utils.findRequiredViewAsType(source, R.id.linear_tip3, "field 'linearTip3'", LinearLayout.class);
    target.mShowLayout = Utils.findRequiredViewAsType(source, R.id.show_or_hide, "field 'mShowLayout'", LinearLayout.class);
    target.mFirstCommit = Utils.findRequiredViewAsType(source, R.id.first_commit, "field 'mFirstCommit'", TextView.class);
    target.mChooseRefuseReason = Utils.findRequiredViewAsType(source, R.id.choose_refuse_reason, "field 'mChooseRefuseReason'", TextView.class);
    target.mEtRefuseReson = Utils.findRequiredViewAsType(source, R.id.refuse_reason, "field 'mEtRefuseReson'", EditText.class);
    target.mTvDisagree = Utils.findRequiredViewAsType(source, R.id.disagree_tv, "field 'mTvDisagree'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaInfoFragment target = this.target;
    // A second unbind call lands here and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views it was bound to.
    target.mMediaInfoList = null;
    target.mNoData = null;
    target.linearTip1 = null;
    target.linearTip2 = null;
    target.editUnfinishedMatters = null;
    target.tvSubmit = null;
    target.linearTip3 = null;
    target.mShowLayout = null;
    target.mFirstCommit = null;
    target.mChooseRefuseReason = null;
    target.mEtRefuseReson = null;
    target.mTvDisagree = null;
  }
}
