/*
 * Adapts the picker's loading calls to Glide: display builds one request per call from the path
 * and the optional images and sizes, and pause and resume stop and restart all requests tied to an
 * activity.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import cn.bingoogolapple.photopicker.imageloader.BGAImageLoader;

/**
 * The photo picker's image loader, backed by Glide: the picker grid, the preview and the
 * nine-photo layouts load local files and urls through it. Registered in MyApplication.
 */
public class BGAGlideImageLoader extends BGAImageLoader {

    @Override
    public void display(ImageView imageView, String path, int loadingResId, int failResId, int width, int height) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            // Glide refuses loads for an activity that is going away.
            return;
        }
        DrawableRequestBuilder<String> request = Glide.with(context)
                .load(path)
                .dontAnimate();
        // A resource id of 0 means none was given, so no placeholder or error image is set.
        if (loadingResId != 0) {
            request = request.placeholder(loadingResId);
        }
        if (failResId != 0) {
            request = request.error(failResId);
        }
        // The decode size is forced only when both sizes are positive; otherwise Glide sizes the
        // image from the view.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }

    @Override
    public void pause(Activity activity) {
        Glide.with(activity).pauseRequests();
    }

    @Override
    public void resume(Activity activity) {
        Glide.with(activity).resumeRequests();
    }
}
