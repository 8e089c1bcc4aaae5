/*
 * Connects the fragment's annotated view fields to the views of its inflated layout, and later
 * releases them. The constructor finds each required id in the source view and assigns it, with a
 * message naming the field if the view is missing or has the wrong type. unbind nulls every field
 * and drops the target, so it may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class JoinActivityInfoFragment_ViewBinding implements Unbinder {
  private JoinActivityInfoFragment target;

  @UiThread
  public JoinActivityInfoFragment_ViewBinding(JoinActivityInfoFragment target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so a layout change that alters a view's
    // class fails here and not at first use.
    target.mRvAgency = Utils.findRequiredViewAsType(source, R.id.agency_recycle, "field 'mRvAgency'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.dealer_no_data, "field 'mNoData'", ImageView.class);
    target.linearTip1 = Utils.findRequiredViewAsType(source, R.id.linear_tip1, "field 'linearTip1'", LinearLayout.class);
    target.linearTip2 = Utils.findRequiredViewAsType(source, R.id.linear_tip2, "field 'linearTip2'", LinearLayout.class);
    target.editUnfinishedMatters = Utils.findRequiredViewAsType(source, R.id.unfinishedMatters, "field 'editUnfinishedMatters'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.linearTip3 = Utils.findRequiredViewAsType(source, R.id.linear_tip3, "field 'linearTip3'", LinearLayout.class);
    target.mTvConnectType = Utils.findRequiredViewAsType(source, R.id.info_connect_type, "field 'mTvConnectType'", TextView.class);
    target.mTvHaveType = Utils.findRequiredViewAsType(source, R.id.info_have_type, "field 'mTvHaveType'", TextView.class);
    target.mTvApplyType = Utils.findRequiredViewAsType(source, R.id.info_apply_type, "field 'mTvApplyType'", TextView.class);
    target.mRvApply = Utils.findRequiredViewAsType(source, R.id.agency_recycle_apply, "field 'mRvApply'", RecyclerView.class);
    target.mShowLayout = Utils.findRequiredViewAsType(source, R.id.show_or_hide, "field 'mShowLayout'", LinearLayout.class);
    target.mFirstCommit = Utils.findRequiredViewAsType(source, R.id.first_commit, "field 'mFirstCommit'", TextView.class);
    target.mChooseRefuseReason = Utils.findRequiredViewAsType(source, R.id.choose_refuse_reason, "field 'mChooseRefuseReason'", TextView.class);
    target.mEtRefuseReson = Utils.findRequiredViewAsType(source, R.id.refuse_reason, "field 'mEtRefuseReson'", EditText.class);
    target.mTvDisagree = Utils.findRequiredViewAsType(source, R.id.disagree_tv, "field 'mTvDisagree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinActivityInfoFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view hierarchy after unbinding.
    target.mRvAgency = null;
    target.mNoData = null;
    target.linearTip1 = null;
    target.linearTip2 = null;
    target.editUnfinishedMatters = null;
    target.tvSubmit = null;
    target.linearTip3 = null;
    target.mTvConnectType = null;
    target.mTvHaveType = null;
    target.mTvApplyType = null;
    target.mRvApply = null;
    target.mShowLayout = null;
    target.mFirstCommit = null;
    target.mChooseRefuseReason = null;
    target.mEtRefuseReson = null;
    target.mTvDisagree = null;
  }
}
