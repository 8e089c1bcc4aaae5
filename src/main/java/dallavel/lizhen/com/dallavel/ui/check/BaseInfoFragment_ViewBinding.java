/*
 * Binds the views of a BaseInfoFragment layout into that fragment's fields: thirteen single
 * widgets (layout sections, action texts, edit fields and two recycler lists) plus one array of
 * fifty-six text views. The constructor looks up every view once in the given root and fails at
 * once if one is missing or of the wrong class. unbind later clears all fourteen fields and
 * releases the fragment. Most ids (show_or_hide, first_commit, choose_refuse_reason,
 * refuse_reason, disagree_tv, linear_tip1 to linear_tip3, unfinishedMatters, tv_submit) are also
 * bound by the product info binding above, so each of the two layouts must define them.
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

public class BaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the null check in unbind relies on
   * this.
   */
  private BaseInfoFragment target;

  public BaseInfoFragment_ViewBinding(BaseInfoFragment target, View source) {
    this.target = target;

    // The same fail-fast rule holds for each lookup: a missing id, or a view of another class,
    // throws IllegalStateException naming the field in quotes.
    target.mShowLayout = Utils.findRequiredViewAsType(source, R.id.show_or_hide, "field 'mShowLayout'", LinearLayout.class);
    target.mFirstCommit = Utils.findRequiredViewAsType(source, R.id.first_commit, "field 'mFirstCommit'", TextView.class);
    target.mChooseRefuseReason = Utils.findRequiredViewAsType(source, R.id.choose_refuse_reason, "field 'mChooseRefuseReason'", TextView.class);
    target.mEtRefuseReson = Utils.findRequiredViewAsType(source, R.id.refuse_reason, "field 'mEtRefuseReson'", EditText.class);
    target.mTvDisagree = Utils.findRequiredViewAsType(source, R.id.disagree_tv, "field 'mTvDisagree'", TextView.class);
    // agree_tv is the one action view bound here that the product info binding does not look up.
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'mTvAgree'", TextView.class);
    target.linearTip1 = Utils.findRequiredViewAsType(source, R.id.linear_tip1, "field 'linearTip1'", LinearLayout.class);
    target.linearTip2 = Utils.findRequiredViewAsType(source, R.id.linear_tip2, "field 'linearTip2'", LinearLayout.class);
    target.editUnfinishedMatters = Utils.findRequiredViewAsType(source, R.id.unfinishedMatters, "field 'editUnfinishedMatters'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.linearTip3 = Utils.findRequiredViewAsType(source, R.id.linear_tip3, "field 'linearTip3'", LinearLayout.class);
    // The two recycler lists are bound as plain fields; nothing here sets their layout managers or
    // adapters.
    target.editBeforeRv = Utils.findRequiredViewAsType(source, R.id.edit_before_rv, "field 'editBeforeRv'", RecyclerView.class);
    target.editAfterRv = Utils.findRequiredViewAsType(source, R.id.edit_after_rv, "field 'editAfterRv'", RecyclerView.class);
    // Builds mTextViewArr from dealer_base_1 through dealer_base_56 in ascending order, so index i
    // holds the view whose id is dealer_base_(i+1). For example, index 0 is dealer_base_1 and
    // index 55 is dealer_base_56, for a length of 56. Every element carries the label
    // 'mTextViewArr', so a missing id reports the array name and not the index. Removing or
    // inserting an id in the layout sequence changes which view sits at every later index the
    // fragment reads.
    target.mTextViewArr = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.dealer_base_1, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_2, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_3, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_4, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_5, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_6, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_7, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_8, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_9, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_10, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_11, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_12, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_13, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_14, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_15, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_16, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_17, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_18, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_19, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_20, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_21, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_22, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_23, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_24, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_25, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_26, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_27, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_28, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_29, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_30, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_31, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_32, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_33, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_34, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_35, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_36, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_37, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_38, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_39, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_40, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_41, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_42, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_43, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_44, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_45, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_46, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_47, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_48, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_49, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_50, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_51, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_52, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_53, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_54, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_55, "field 'mTextViewArr'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dealer_base_56, "field 'mTextViewArr'", TextView.class));
  }

  @Override
  public void unbind() {
    BaseInfoFragment target = this.target;
    // The first call has already nulled this.target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here. A field added to the constructor
    // without a matching line here would stay referenced after unbind.
    target.mShowLayout = null;
    target.mFirstCommit = null;
    target.mChooseRefuseReason = null;
    target.mEtRefuseReson = null;
    target.mTvDisagree = null;
    target.mTvAgree = null;
    target.linearTip1 = null;
    target.linearTip2 = null;
    target.editUnfinishedMatters = null;
    target.tvSubmit = null;
    target.linearTip3 = null;
    target.editBeforeRv = null;
    target.editAfterRv = null;
    // Only the field is cleared; the array's entries are left as they are.
    target.mTextViewArr = null;
  }
}
