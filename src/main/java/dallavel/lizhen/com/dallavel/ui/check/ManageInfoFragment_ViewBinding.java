/*
 * Connects the views of an inflated layout to the view fields of a ManageInfoFragment and later
 * disconnects them, through ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id under the given source view and assigns it to the fragment, including one array that
 * groups eighteen text views. unbind reverses this by nulling every assigned field and may run
 * only once per binding, so construction must come first and unbind at most once afterwards.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class ManageInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; it stays set until unbind runs, and null here marks the
   * bindings as already cleared.
   */
  private ManageInfoFragment target;

  /**
   * Every id must exist under source with the stated view type, since findRequiredViewAsType fails
   * construction otherwise and quotes the field string in its error; source is therefore expected
   * to be the fragment's root view.
   */
  public ManageInfoFragment_ViewBinding(ManageInfoFragment target, View source) {
    this.target = target;

    target.mShowLayout = Utils.findRequiredViewAsType(source, R.id.show_or_hide, "field 'mShowLayout'", LinearLayout.class);
    target.mFirstCommit = Utils.findRequiredViewAsType(source, R.id.first_commit, "field 'mFirstCommit'", TextView.class);
    target.mChooseRefuseReason = Utils.findRequiredViewAsType(source, R.id.choose_refuse_reason, "field 'mChooseRefuseReason'", TextView.class);
    target.mEtRefuseReson = Utils.findRequiredViewAsType(source, R.id.refuse_reason, "field 'mEtRefuseReson'", EditText.class);
    target.mTvDisagree = Utils.findRequiredViewAsType(source, R.id.disagree_tv, "field 'mTvDisagree'", TextView.class);
    target.linearTip1 = Utils.findRequiredViewAsType(source, R.id.linear_tip1, "field 'linearTip1'", LinearLayout.class);
    target.linearTip2 = Utils.findRequiredViewAsType(source, R.id.linear_tip2, "field 'linearTip2'", LinearLayout.class);
    target.editUnfinishedMatters = Utils.findRequiredViewAsType(source, R.id.unfinishedMatters, "field 'editUnfinishedMatters'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.linearTip3 = Utils.findRequiredViewAsType(source, R.id.linear_tip3, "field 'linearTip3'", LinearLayout.class);
    // Array order is fixed by argument position: indexes 0 to 11 are dealer_manage_1 to
    // dealer_manage_12, 12 to 14 the three "before" views, and 15 to 17 the three "after" views,
    // so mTextViewArr[15] is dealer_status_after.
    target.mTextViewArr = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.dealer_manage_1, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_manage_2, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_manage_3, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_manage_4, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_manage_5, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_manage_6, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_manage_7, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_manage_8, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_manage_9, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_manage_10, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_manage_11, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_manage_12, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_status_before, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_activate_before, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.channel_change_before, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dealer_status_after, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_activate_after, "field 'mTextViewArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.channel_change_after, "field 'mTextViewArr'", TextView.class));
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for clearing after the field itself is nulled.
    ManageInfoFragment target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the fragment outlive its view hierarchy without keeping those
    // views alive.
    target.mShowLayout = null;
    target.mFirstCommit = null;
    target.mChooseRefuseReason = null;
    target.mEtRefuseReson = null;
    target.mTvDisagree = null;
    target.linearTip1 = null;
    target.linearTip2 = null;
    target.editUnfinishedMatters = null;
    target.tvSubmit = null;
    target.linearTip3 = null;
    target.mTextViewArr = null;
  }
}
