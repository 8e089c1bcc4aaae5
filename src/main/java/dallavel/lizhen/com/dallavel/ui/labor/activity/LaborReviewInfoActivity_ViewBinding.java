/*
 * Binds the title TextView and the RecyclerView of LaborReviewInfoActivity after the parent
 * binding. unbind clears both fields, then unbinds the parent.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

/**
 * Binds the title and the list of approval nodes.
 */
public class LaborReviewInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private LaborReviewInfoActivity target;

  @UiThread
  public LaborReviewInfoActivity_ViewBinding(LaborReviewInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaborReviewInfoActivity_ViewBinding(LaborReviewInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LaborReviewInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise null out fields that are no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;

    super.unbind();
  }
}
