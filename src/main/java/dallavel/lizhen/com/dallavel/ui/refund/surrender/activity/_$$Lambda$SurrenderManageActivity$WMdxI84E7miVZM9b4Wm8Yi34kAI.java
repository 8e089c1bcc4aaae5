/*
 * A click listener that holds a SurrenderManageActivity, one EditText and seven TextViews fixed at
 * construction. Each click calls the activity's
 * _lambda$showRefundPopupWindow$7$SurrenderManageActivity with all of them plus the clicked view.
 * The popup's views therefore reach that handler without being stored on the activity.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Instances are immutable, so every click uses the same view instances that were passed in at
 * creation.
 */
public final class _$$Lambda$SurrenderManageActivity$WMdxI84E7miVZM9b4Wm8Yi34kAI implements View.OnClickListener {
    private final SurrenderManageActivity activity;
    private final EditText editText;
    private final TextView textView1;
    private final TextView textView2;
    private final TextView textView3;
    private final TextView textView4;
    private final TextView textView5;
    private final TextView textView6;
    private final TextView textView7;

    public _$$Lambda$SurrenderManageActivity$WMdxI84E7miVZM9b4Wm8Yi34kAI(SurrenderManageActivity surrenderManageActivity, EditText editText, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.activity = surrenderManageActivity;
        this.editText = editText;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in constructor order, editText then textView1 to textView7, and the clicked
        // view last; changing the order would mismatch the handler's parameters.
        this.activity._lambda$showRefundPopupWindow$7$SurrenderManageActivity(this.editText, this.textView1, this.textView2, this.textView3, this.textView4, this.textView5, this.textView6, this.textView7, view);
    }
}
