/*
 * Assigns PersonAuthActivity's button and camera view fields from the layout by id, and clears
 * them on unbind. The one-argument constructor searches the window's decor view.
 */
package dallavel.lizhen.com.dallavel.ui.clock;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;
import dallavel.lizhen.com.dallavel.ui.views.camera.MyCameraView;

public class PersonAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonAuthActivity target;

  @UiThread
  public PersonAuthActivity_ViewBinding(PersonAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAuthActivity_ViewBinding(PersonAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class.
    target.btnBegin = Utils.findRequiredViewAsType(source, R.id.btn_begin, "field 'btnBegin'", Button.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", MyCameraView.class);
  }

  @Override
  public void unbind() {
    PersonAuthActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBegin = null;
    target.mCameraView = null;

    super.unbind();
  }
}
