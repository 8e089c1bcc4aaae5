package dallavel.lizhen.com.dallavel.ui.refund.contract_yes.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Click listener that holds one activity, one edit field and seven text views, and hands them all,
 * plus the clicked view, to the activity's popup handler in the same order they were given to the
 * constructor.
 */
public final class _$$Lambda$RefundManageActivity$BiMkvK87YhSZY4c__6MFjsYPv7A implements View.OnClickListener {
   private final RefundManageActivity f$0;
   private final EditText f$1;
   private final TextView f$2;
   private final TextView f$3;
   private final TextView f$4;
   private final TextView f$5;
   private final TextView f$6;
   private final TextView f$7;
   private final TextView f$8;

   public _$$Lambda$RefundManageActivity$BiMkvK87YhSZY4c__6MFjsYPv7A(RefundManageActivity activity, EditText text, TextView view, TextView view1, TextView view2, TextView view3, TextView view4, TextView view5, TextView view6) {
      this.f$0 = activity;
      this.f$1 = text;
      this.f$2 = view;
      this.f$3 = view1;
      this.f$4 = view2;
      this.f$5 = view3;
      this.f$6 = view4;
      this.f$7 = view5;
      this.f$8 = view6;
   }

   @Override
   public final void onClick(View view) {
      // Argument order must match the handler's parameter list; every field but f$0 moves one slot
      // left, with the clicked view last.
      this.f$0._lambda$showRefundPopupWindow$7$RefundManageActivity(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, view);
   }
}
