/*
 * Looks up twenty-one views of the check-info fragment's layout by id and stores each one in the
 * matching field of the fragment, and unbind sets all of them back to null. The constructor needs
 * a source view into which the layout has already been inflated. Unbind works at most once per
 * binding, because the target reference is dropped on the first call. No listeners are attached
 * here, so all click handling is left to the fragment.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class CheckInfoFragment_ViewBinding implements Unbinder {
  private CheckInfoFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class, so a
   * layout change that drops or retypes one of these ids makes binding fail at once instead of
   * leaving a null field.
   */
  public CheckInfoFragment_ViewBinding(CheckInfoFragment target, View source) {
    this.target = target;

    target.mRvCheckInfo = Utils.findRequiredViewAsType(source, R.id.check_info_list, "field 'mRvCheckInfo'", RecyclerView.class);
    target.mCurrentReview = Utils.findRequiredViewAsType(source, R.id.current_review, "field 'mCurrentReview'", TextView.class);
    target.mFileStatus = Utils.findRequiredViewAsType(source, R.id.file_status, "field 'mFileStatus'", TextView.class);
    target.mFirstReview = Utils.findRequiredViewAsType(source, R.id.first_review, "field 'mFirstReview'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.refuse_reason_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvRefuseReasonChecked = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason_checked, "field 'mTvRefuseReasonChecked'", TextView.class);
    target.linearTip1 = Utils.findRequiredViewAsType(source, R.id.linear_tip1, "field 'linearTip1'", LinearLayout.class);
    target.linearTip2 = Utils.findRequiredViewAsType(source, R.id.linear_tip2, "field 'linearTip2'", LinearLayout.class);
    // The ids unfinishedMatters and legalUnfinishedMatters are in camel case unlike the others;
    // the field names assigned here must match the fragment's declarations exactly or this class
    // will not compile.
    target.editUnfinishedMatters = Utils.findRequiredViewAsType(source, R.id.unfinishedMatters, "field 'editUnfinishedMatters'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.linearTip3 = Utils.findRequiredViewAsType(source, R.id.linear_tip3, "field 'linearTip3'", LinearLayout.class);
    target.legalUnfinishedMatters = Utils.findRequiredViewAsType(source, R.id.legalUnfinishedMatters, "field 'legalUnfinishedMatters'", TextView.class);
    target.financeUnfinishedMatters = Utils.findRequiredViewAsType(source, R.id.financeUnfinishedMatters, "field 'financeUnfinishedMatters'", TextView.class);
    target.linearLegal = Utils.findRequiredViewAsType(source, R.id.linear_legal, "field 'linearLegal'", LinearLayout.class);
    target.linearFinance = Utils.findRequiredViewAsType(source, R.id.linear_finance, "field 'linearFinance'", LinearLayout.class);
    target.mShowLayout = Utils.findRequiredViewAsType(source, R.id.show_or_hide, "field 'mShowLayout'", LinearLayout.class);
    target.mFirstCommit = Utils.findRequiredViewAsType(source, R.id.first_commit, "field 'mFirstCommit'", TextView.class);
    target.mChooseRefuseReason = Utils.findRequiredViewAsType(source, R.id.choose_refuse_reason, "field 'mChooseRefuseReason'", TextView.class);
    target.mEtRefuseReson = Utils.findRequiredViewAsType(source, R.id.refuse_reason, "field 'mEtRefuseReson'", EditText.class);
    target.mTvDisagree = Utils.findRequiredViewAsType(source, R.id.disagree_tv, "field 'mTvDisagree'", TextView.class);
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'mTvAgree'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckInfoFragment target = this.target;
    // Reading the target into a local and nulling the field before clearing views means a repeated
    // call stops at this check instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment outlive its view hierarchy without still holding
    // these views.
    target.mRvCheckInfo = null;
    target.mCurrentReview = null;
    target.mFileStatus = null;
    target.mFirstReview = null;
    target.mLlContainer = null;
    target.mTvRefuseReasonChecked = null;
    target.linearTip1 = null;
    target.linearTip2 = null;
    target.editUnfinishedMatters = null;
    target.tvSubmit = null;
    target.linearTip3 = null;
    target.legalUnfinishedMatters = null;
    target.financeUnfinishedMatters = null;
    target.linearLegal = null;
    target.linearFinance = null;
    target.mShowLayout = null;
    target.mFirstCommit = null;
    target.mChooseRefuseReason = null;
    target.mEtRefuseReson = null;
    target.mTvDisagree = null;
    target.mTvAgree = null;
  }
}
