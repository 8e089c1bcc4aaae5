/*
 * Attaches the four ratio text views of the price-ratio fragment by id under a root view, and
 * detaches them on unbind. A lookup throws if an id is missing, and unbind throws if called twice,
 * since the target is cleared on the first call.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class PriceRatioInfoFragment_ViewBinding implements Unbinder {
  private PriceRatioInfoFragment target;

  public PriceRatioInfoFragment_ViewBinding(PriceRatioInfoFragment target, View source) {
    this.target = target;

    // Writes directly into the fragment's package-visible fields, which result later fills with
    // text.
    target.tvBaseRatio = Utils.findRequiredViewAsType(source, R.id.tv_base_ratio, "field 'tvBaseRatio'", TextView.class);
    target.tvTotalRatio = Utils.findRequiredViewAsType(source, R.id.tv_total_ratio, "field 'tvTotalRatio'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceRatioInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseRatio = null;
    target.tvTotalRatio = null;
    target.tvResult = null;
    target.tvTime = null;
  }
}
