/*
 * Stand-in for BGAPhotoPicker (cn.bingoogolapple, not served by any registry here): the image
 * loader type the app plugs in through BGAImage.setImageLoader. The picker's grid, the preview
 * pager and the nine-photo layout load every picture through it.
 */
package cn.bingoogolapple.photopicker.imageloader;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

public abstract class BGAImageLoader {

    /**
     * Shows the picture at path (a local file path or an http(s) url) in imageView, scaled to
     * about width x height pixels. loadingResId is shown while it loads and failResId when it
     * cannot be loaded; 0 means no drawable.
     */
    public abstract void display(ImageView imageView, String path, @DrawableRes int loadingResId,
                                 @DrawableRes int failResId, int width, int height);

    /**
     * Holds back pending loads started for activity, for example while a grid is flung.
     */
    public abstract void pause(Activity activity);

    /**
     * Lets the loads held back by pause(activity) go on.
     */
    public abstract void resume(Activity activity);
}
