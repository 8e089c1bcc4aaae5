/*
 * Finds the sortable photo grid in the fragment's root view and stores it on the fragment; unbind
 * clears that field and throws if called a second time.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import dallavel.lizhen.com.dallavel.R;

public class ImageInfoFragment_ViewBinding implements Unbinder {
    private ImageInfoFragment target;

    public ImageInfoFragment_ViewBinding(ImageInfoFragment target, View source) {
        this.target = target;

        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    }

    @Override
    public void unbind() {
        ImageInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPhotosSnpl = null;
    }
}
