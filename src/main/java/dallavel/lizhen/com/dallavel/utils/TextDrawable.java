/*
 * Paints a filled oval covering the drawable's bounds in one colour, then draws the given text in
 * white over its centre. The text is resized to the bounds on every draw. The builder is the only
 * way to create one, and builder().round().build(text, color) passes the text and colour straight
 * to the private constructor. Alpha and colour filter go to both paints, so the circle and the
 * letter always change together.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A drawable showing a short text (usually one letter) in white, centred on a circle (an oval
 * filling the bounds) filled with the given colour.
 * <p>
 * Made through the builder, e.g. {@code TextDrawable.builder().round().build("张", color)}.
 * It has no intrinsic size, so it fills whatever view shows it; the text is half as tall as the
 * smaller side.
 */
public class TextDrawable extends Drawable {

    private final Paint mShapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every draw, so drawing allocates nothing; it holds the int bounds as floats for
     * drawOval.
     */
    private final RectF mRect = new RectF();
    private final String mText;

    private TextDrawable(String text, int color) {
        mText = text;

        mShapePaint.setStyle(Paint.Style.FILL);
        mShapePaint.setColor(color);

        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(Typeface.DEFAULT);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Bounds that are empty or not yet laid out draw nothing, which also avoids a text size of
        // zero.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        mRect.set(bounds);
        canvas.drawOval(mRect, mShapePaint);
        // Text height follows the smaller side: bounds of 120 by 80 give a text size of 40.
        float size = Math.min(bounds.width(), bounds.height()) / 2f;
        // The size is set before ascent and descent are read, because those metrics scale with it.
        mTextPaint.setTextSize(size);
        // Centres the text vertically: the baseline sits half the glyph height below the middle.
        float baseline = bounds.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        // Say ascent is -37 and descent 10: the baseline lands 13.5 pixels below centerY, so the
        // glyphs straddle the middle.
        canvas.drawText(mText, bounds.centerX(), baseline, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mShapePaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
        // Requests a redraw so the new alpha shows at once.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mShapePaint.setColorFilter(colorFilter);
        mTextPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the oval stay undrawn and the alpha may be
        // lowered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    /** Makes drawables, one per text and colour. */
    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    public static class Builder implements IBuilder {
        /**
         * Private, so builders come only from TextDrawable.builder().
         */
        private Builder() {
        }

        /** The circle shape, the one there is. */
        public IBuilder round() {
            // Returning the interface type leaves build as the only call after round().
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            return new TextDrawable(text, color);
        }
    }
}
