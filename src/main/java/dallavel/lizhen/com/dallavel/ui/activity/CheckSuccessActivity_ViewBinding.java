/*
 * Binds the iv_dismiss image of CheckSuccessActivity into mDismiss when ButterKnife.bind is
 * called, and clears it on unbind.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class CheckSuccessActivity_ViewBinding implements Unbinder {
  private CheckSuccessActivity target;

  @UiThread
  public CheckSuccessActivity_ViewBinding(CheckSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSuccessActivity_ViewBinding(CheckSuccessActivity target, View source) {
    this.target = target;

    // This is a required lookup, so binding fails if the layout lacks iv_dismiss. onCreate relies
    // on mDismiss being non-null.
    target.mDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'mDismiss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSuccessActivity target = this.target;
    // Repeated unbind calls throw, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDismiss = null;
  }
}
