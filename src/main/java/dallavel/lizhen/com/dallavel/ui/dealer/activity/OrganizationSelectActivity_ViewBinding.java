/*
 * Binds OrganizationSelectActivity's rv and etSearch fields to the views with ids rv and
 * et_search, and clears them on unbind. The one-argument constructor looks the views up under the
 * window's decor view. findRequiredViewAsType throws when a view is missing or of another type, so
 * a layout mismatch fails while binding rather than later.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class OrganizationSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrganizationSelectActivity target;

  @UiThread
  public OrganizationSelectActivity_ViewBinding(OrganizationSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationSelectActivity_ViewBinding(OrganizationSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    OrganizationSelectActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.etSearch = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
