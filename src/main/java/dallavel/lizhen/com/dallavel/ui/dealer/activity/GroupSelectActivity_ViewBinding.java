/*
 * Binds GroupSelectActivity's rv and etSearch fields to the views with ids rv and et_search. When
 * no source is given, it searches under the window's decor view. No click listeners are attached
 * here; the activity registers its own in initViews. unbind clears both fields before the base
 * class unbinds.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class GroupSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GroupSelectActivity target;

  @UiThread
  public GroupSelectActivity_ViewBinding(GroupSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSelectActivity_ViewBinding(GroupSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    GroupSelectActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.etSearch = null;

    super.unbind();
  }
}
