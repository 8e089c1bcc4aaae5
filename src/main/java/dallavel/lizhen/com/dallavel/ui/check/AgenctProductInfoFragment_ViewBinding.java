/*
 * Looks up sixteen views in the layout of an AgenctProductInfoFragment and stores each one in the
 * matching field of that fragment, then clears those fields again on unbind. The constructor must
 * run with the fragment's root view before any of those fields are read. unbind must run once,
 * when that view goes away, and a second call fails.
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

public class AgenctProductInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind sets it to null, and that null
   * is how a repeated call is detected.
   */
  private AgenctProductInfoFragment target;

  public AgenctProductInfoFragment_ViewBinding(AgenctProductInfoFragment target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from source, or the view found is not of the
    // given class, the call throws IllegalStateException, and the quoted field name goes into that
    // message so the failing binding can be traced.
    target.mRvAgency = Utils.findRequiredViewAsType(source, R.id.agency_recycle, "field 'mRvAgency'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.dealer_no_data, "field 'mNoData'", ImageView.class);
    target.mTvConnectType = Utils.findRequiredViewAsType(source, R.id.info_connect_type, "field 'mTvConnectType'", TextView.class);
    target.mTvHaveType = Utils.findRequiredViewAsType(source, R.id.info_have_type, "field 'mTvHaveType'", TextView.class);
    target.mTvApplyType = Utils.findRequiredViewAsType(source, R.id.info_apply_type, "field 'mTvApplyType'", TextView.class);
    target.mRvApply = Utils.findRequiredViewAsType(source, R.id.agency_recycle_apply, "field 'mRvApply'", RecyclerView.class);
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
    AgenctProductInfoFragment target = this.target;
    // The first call has already nulled this.target, so a second call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps destroyed views from staying reachable through the
    // fragment; any of these fields read after this point is null.
    target.mRvAgency = null;
    target.mNoData = null;
    target.mTvConnectType = null;
    target.mTvHaveType = null;
    target.mTvApplyType = null;
    target.mRvApply = null;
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
