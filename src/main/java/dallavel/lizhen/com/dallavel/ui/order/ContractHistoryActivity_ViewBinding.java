/*
 * Binds the history activity's RecyclerView from id rv, on top of the views bound by the base
 * activity binding. The one-argument constructor searches the window's decor view. unbind clears
 * rv before delegating to super.unbind, and a second call throws.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class ContractHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContractHistoryActivity target;

  public ContractHistoryActivity_ViewBinding(ContractHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractHistoryActivity_ViewBinding(ContractHistoryActivity target, View source) {
    // The base bindings are set up first, then this class's own field.
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContractHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // This class's field is cleared first, then the base class releases its own bindings.
    super.unbind();
  }
}
