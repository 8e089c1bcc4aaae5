/*
 * Binds NewOrderFragment's button field by id and clears it on unbind. The id must exist and be a
 * Button, or the lookup throws.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class NewOrderFragment_ViewBinding implements Unbinder {
  private NewOrderFragment target;

  @UiThread
  public NewOrderFragment_ViewBinding(NewOrderFragment target, View source) {
    this.target = target;

    target.mCreateOrder = Utils.findRequiredViewAsType(source, R.id.create_order, "field 'mCreateOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderFragment target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateOrder = null;
  }
}
