/*
 * Attaches WebActivity's mLayout and tvTitle to the container and tv_title views after the parent
 * binder has attached its own. unbind clears them, and it may be called only once.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class WebActivity_ViewBinding extends BaseHaveToolActivity_ViewBinding {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if the id is missing or has another type, and the message names the field.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.tvTitle = null;

    super.unbind();
  }
}
