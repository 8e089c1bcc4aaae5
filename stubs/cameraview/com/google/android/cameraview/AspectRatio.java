/*
 * Plain stand-in for Google CameraView (a camera device not available here): the
 * ratio of a picture's two sides; the stand-in camera always uses 4:3.
 */
package com.google.android.cameraview;

public final class AspectRatio {

    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Keeps x and y as given, whereas the library's of() reduces them by their greatest common
     * divisor and hands back one shared instance per ratio.
     */
    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    public float toFloat() {
        return (float) x / y;
    }
}
