/*
 * Pure geometry for the crop screen: createCenterScreenRect places the frame on the preview, and
 * createCenterPictureRect sizes the matching cut in the captured picture.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * Sizes for the camera crop screen.
 */
public class DpUtil {

    private DpUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Screen width in pixels. */
    public static int getScreenSizeWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A width x height rectangle centred in a viewWidth x viewHeight view. */
    public static Rect createCenterScreenRect(int viewWidth, int viewHeight, int width, int height) {
        // Integer halves, so an odd leftover goes to the right or bottom: view 1080x1920 and frame
        // 900x601 give left 90, top 659, bottom 1260.
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * The crop size in the taken picture: the largest area with the crop's height-to-width ratio
     * (ratio, above 0) that fits the picture (pictureWidth x pictureHeight), so it can always be
     * cut out of it. cameraRatio is the preview's height-to-width ratio; a picture that comes out
     * landscape while the preview is portrait is cropped in its own orientation.
     */
    public static Point createCenterPictureRect(float ratio, float cameraRatio, int pictureWidth, int pictureHeight) {
        float cropRatio = ratio;
        boolean previewPortrait = cameraRatio >= 1f;
        boolean picturePortrait = pictureHeight >= pictureWidth;
        // The orientations differ, so the ratio is inverted: ratio 0.5, a portrait preview (1.5)
        // and a 4000x3000 picture give a crop ratio of 2.
        if (previewPortrait != picturePortrait) {
            cropRatio = 1f / ratio;
        }
        // A picture flatter than the crop is limited by its height: the example above gives 1500
        // wide by 3000 high, while a 3000x4000 picture with ratio 0.5 takes the branch below and
        // gives 3000 by 1500.
        if ((float) pictureHeight / pictureWidth < cropRatio) {
            return new Point((int) (pictureHeight / cropRatio), pictureHeight);
        }
        return new Point(pictureWidth, (int) (pictureWidth * cropRatio));
    }
}
