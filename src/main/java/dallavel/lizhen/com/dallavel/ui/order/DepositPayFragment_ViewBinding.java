/*
 * Attaches DepositPayFragment's back button, title, payment title and QR image fields to the views
 * with matching ids under the given root, and nulls all four on unbind. findRequiredViewAsType
 * throws if any id is missing or its view has another type, so the layout must provide each of
 * them.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class DepositPayFragment_ViewBinding implements Unbinder {
  private DepositPayFragment target;

  @UiThread
  public DepositPayFragment_ViewBinding(DepositPayFragment target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'mTitle'", TextView.class);
    target.mIvPayQRCode = Utils.findRequiredViewAsType(source, R.id.iv_pay_qr_code, "field 'mIvPayQRCode'", ImageView.class);
    target.mTvPayTitle = Utils.findRequiredViewAsType(source, R.id._tv_pay_title, "field 'mTvPayTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositPayFragment target = this.target;
    // Unbind works once; target is nulled right after this check, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mIvPayQRCode = null;
    target.mTvPayTitle = null;
  }
}
