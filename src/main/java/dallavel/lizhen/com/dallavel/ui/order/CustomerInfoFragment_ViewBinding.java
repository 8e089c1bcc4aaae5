/*
 * Attaches CustomerInfoFragment's four view fields to the views with matching ids under the given
 * root view, and nulls them again on unbind. The library's findRequiredViewAsType throws when an
 * id is missing or its view has a different type, so the layout must contain all four views.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class CustomerInfoFragment_ViewBinding implements Unbinder {
  private CustomerInfoFragment target;

  @UiThread
  public CustomerInfoFragment_ViewBinding(CustomerInfoFragment target, View source) {
    this.target = target;

    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.customer_info_person, "field 'mTvPerson'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.customer_info_name, "field 'mEtName'", EditText.class);
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_customer_name_title, "field 'mTvNameTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.customer_info_phone, "field 'mEtPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    CustomerInfoFragment target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPerson = null;
    target.mEtName = null;
    target.mTvNameTitle = null;
    target.mEtPhone = null;
  }
}
