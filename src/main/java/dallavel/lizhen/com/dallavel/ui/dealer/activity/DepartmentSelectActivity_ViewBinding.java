/*
 * Binds DepartmentSelectActivity's rv field to the view with id rv and clears it again on unbind.
 * The one-argument constructor searches under the window's decor view. findRequiredViewAsType
 * throws when the view is missing or of another type, so a layout mismatch fails at bind time.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class DepartmentSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DepartmentSelectActivity target;

  @UiThread
  public DepartmentSelectActivity_ViewBinding(DepartmentSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentSelectActivity_ViewBinding(DepartmentSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartmentSelectActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
