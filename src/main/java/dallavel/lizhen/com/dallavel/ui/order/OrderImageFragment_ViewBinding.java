/*
 * Butter Knife-style binder: the constructor looks up the required snpl_photos view in source and
 * stores it in the fragment's mPhotosSnpl; unbind clears that field and throws if called a second
 * time.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import dallavel.lizhen.com.dallavel.R;

public class OrderImageFragment_ViewBinding implements Unbinder {
  private OrderImageFragment target;

  public OrderImageFragment_ViewBinding(OrderImageFragment target, View source) {
    this.target = target;

    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    OrderImageFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotosSnpl = null;
  }
}
