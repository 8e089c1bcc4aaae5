/*
 * Binds AchievementActivity's container view into mLayout on top of the toolbar binding done by
 * the parent class. unbind clears it again.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class AchievementActivity_ViewBinding extends BaseHaveToolActivity_ViewBinding {
  private AchievementActivity target;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // With no source view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    super(target, source);

    this.target = target;

    // This is a required view, so the lookup fails at bind time if the layout has no container
    // with this id.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AchievementActivity target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;

    super.unbind();
  }
}
