/*
 * Attaches DealerInfoFragment's dealer text view and property field to the views with matching ids
 * under the given root, and nulls both fields on unbind. A missing id or a wrong view type makes
 * findRequiredViewAsType throw.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class DealerInfoFragment_ViewBinding implements Unbinder {
  private DealerInfoFragment target;

  @UiThread
  public DealerInfoFragment_ViewBinding(DealerInfoFragment target, View source) {
    this.target = target;

    target.mChooseDealer = Utils.findRequiredViewAsType(source, R.id.order_info_dealer, "field 'mChooseDealer'", TextView.class);
    target.mEtDealerProperty = Utils.findRequiredViewAsType(source, R.id.order_info_dealer_property, "field 'mEtDealerProperty'", EditText.class);
  }

  @Override
  public void unbind() {
    DealerInfoFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseDealer = null;
    target.mEtDealerProperty = null;
  }
}
