/*
 * Binds the required content FrameLayout into DealerPriceRatioFragment.mContent. unbind clears it
 * and throws if it has already been called.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class DealerPriceRatioFragment_ViewBinding implements Unbinder {
  private DealerPriceRatioFragment target;

  public DealerPriceRatioFragment_ViewBinding(DealerPriceRatioFragment target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DealerPriceRatioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
