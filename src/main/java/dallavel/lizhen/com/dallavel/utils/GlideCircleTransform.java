/*
 * Turns any bitmap Glide loads into a circular image whose diameter is the shorter side of the
 * source. transform ignores the requested output size and passes the source to circleCrop.
 * circleCrop takes a square bitmap from Glide's pool, or allocates one, and clears it. It then
 * paints a circle filled through a shader shifted so that the source's centre square lies under
 * the circle. getId returns only the class name, so every instance gives Glide the same cache key.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation for avatars: crops the middle square of the picture and cuts it to a
 * circle; the corners outside the circle are transparent.
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        // For a 400×300 source, size is 300, dx is 50 and dy is 0, so the middle 300×300 of the
        // image ends up in the circle.
        int size = Math.min(source.getWidth(), source.getHeight());
        float dx = (source.getWidth() - size) / 2f;
        float dy = (source.getHeight() - size) / 2f;

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        // A bitmap from the pool may still hold an old picture.
        result.eraseColor(0);

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifting the shader by minus the offsets moves the centre square to the canvas origin,
        // so the circle drawn at (radius, radius) covers exactly that square.
        matrix.setTranslate(-dx, -dy);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
