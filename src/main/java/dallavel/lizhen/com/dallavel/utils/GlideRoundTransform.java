/*
 * Centre-crops a bitmap to Glide's requested size and paints it onto a transparent canvas as a
 * rounded rectangle. The constructor converts the corner radius from dp to pixels once. The dp
 * value also goes into getId, so transforms with different radii get different cache keys.
 * transform crops through Glide's TransformationUtils into a pooled bitmap and then rounds the
 * result. Any intermediate bitmap it no longer needs goes back through giveBack.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide transformation for banners and cards: fills the target size (centre crop, as Glide does
 * by default) and rounds the corners with a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float mRadius;
    private final int mRadiusDp;

    /**
     * @param radiusDp corner radius in dp
     */
    public GlideRoundTransform(Context context, int radiusDp) {
        super(context);
        mRadiusDp = radiusDp;
        // On a screen with density 2.0, 8 dp gives a radius of 16 px.
        mRadius = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = toTransform;
        // When either requested dimension is zero or negative, cropping is skipped and the source
        // is rounded at its own size.
        if (outWidth > 0 && outHeight > 0) {
            Bitmap recycled = pool.get(outWidth, outHeight, configOf(toTransform));
            cropped = TransformationUtils.centerCrop(recycled, toTransform, outWidth, outHeight);
            // If centerCrop did not draw into the pooled bitmap, that bitmap is unused and is
            // returned. If it did, it is the cropped image and must be kept for roundCrop.
            if (recycled != null && recycled != cropped) {
                giveBack(pool, recycled);
            }
        }
        Bitmap result = roundCrop(pool, cropped);
        // Once roundCrop has painted the cropped copy it is only an intermediate, so it goes back
        // to the pool; toTransform itself is never handed back here.
        if (cropped != toTransform) {
            giveBack(pool, cropped);
        }
        return result;
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        result.eraseColor(0);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0f, 0f, width, height);
        new Canvas(result).drawRoundRect(rect, mRadius, mRadius, paint);
        return result;
    }

    /** Hands a bitmap no longer used back to the pool, or frees it when the pool won't take it. */
    private static void giveBack(BitmapPool pool, Bitmap bitmap) {
        if (!pool.put(bitmap)) {
            bitmap.recycle();
        }
    }

    private static Bitmap.Config configOf(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    @Override
    public String getId() {
        return getClass().getName() + mRadiusDp;
    }
}
