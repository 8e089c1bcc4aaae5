/*
 * Binds the progress screen's title and list fields to a view tree; there are no click handlers.
 * unbind nulls both fields, then unbinds the base class, and throws if called twice.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract.surrender;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class SurrenderWarnProgressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SurrenderWarnProgressActivity target;

  public SurrenderWarnProgressActivity_ViewBinding(SurrenderWarnProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurrenderWarnProgressActivity_ViewBinding(SurrenderWarnProgressActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Like the title lookup, this fails at bind time if rv is missing or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SurrenderWarnProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;

    super.unbind();
  }
}
