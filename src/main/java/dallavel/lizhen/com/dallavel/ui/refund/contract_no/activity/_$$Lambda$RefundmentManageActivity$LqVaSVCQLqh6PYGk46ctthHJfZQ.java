/*
 * Click listener that captures the activity, one edit field and seven text views when it is
 * created, and on each click forwards all of them, plus the clicked view, to the activity's
 * handler method. The captured references are final, so every click acts on the same views that
 * existed when the listener was built.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class _$$Lambda$RefundmentManageActivity$LqVaSVCQLqh6PYGk46ctthHJfZQ implements View.OnClickListener {
    private final RefundmentManageActivity activity;
    private final EditText editText;
    private final TextView tvBasic;
    private final TextView tvInfo;
    private final TextView tvPri;
    private final TextView tvStl;
    private final TextView tvBonus;
    private final TextView tvMoney;
    private final TextView tvApproval;

    public _$$Lambda$RefundmentManageActivity$LqVaSVCQLqh6PYGk46ctthHJfZQ(RefundmentManageActivity activity, EditText editText, TextView mTvBasic, TextView mTvInfo, TextView mTvPRI, TextView mTvSTL, TextView mTvBonus, TextView mTvMoney, TextView mTvApproval) {
        this.activity = activity;
        this.editText = editText;
        this.tvBasic = mTvBasic;
        this.tvInfo = mTvInfo;
        this.tvPri = mTvPRI;
        this.tvStl = mTvSTL;
        this.tvBonus = mTvBonus;
        this.tvMoney = mTvMoney;
        this.tvApproval = mTvApproval;
    }

    public final void onClick(View view) {
        // Argument order must match the handler's parameter order exactly, with the clicked view
        // passed last.
        this.activity._lambda$showRefundPopupWindow$7$RefundmentManageActivity(this.editText, this.tvBasic, this.tvInfo, this.tvPri, this.tvStl, this.tvBonus, this.tvMoney, this.tvApproval, view);
    }
}
