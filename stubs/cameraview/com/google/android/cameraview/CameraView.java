/*
 * Plain stand-in for Google CameraView (a camera device not available here): a plain
 * FrameLayout with no preview. start() reports onCameraOpened and stop() onCameraClosed to the
 * callbacks; takePicture(), while open, delivers to onPictureTaken (on the main thread, after it
 * returns) a JPEG of a blank frame of the view's size, or of 480 wide by 480 x the aspect ratio
 * high when the view has not been laid out.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private static final int DEFAULT_PICTURE_WIDTH = 480;

    public abstract static class Callback {

        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AspectRatio aspectRatio = AspectRatio.of(4, 3);
    private boolean opened;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void start() {
        if (opened) {
            return;
        }
        opened = true;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        if (!opened) {
            return;
        }
        opened = false;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraClosed(this);
        }
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    /** Does nothing while the camera is not open, as a real camera cannot capture then. */
    public void takePicture() {
        // Before start() this stub returns quietly, while the library's Camera1 implementation
        // throws IllegalStateException when takePicture is called on a camera that is not open.
        if (!opened) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!opened) {
                    return;
                }
                byte[] data = blankJpeg();
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onPictureTaken(CameraView.this, data);
                }
            }
        });
    }

    private byte[] blankJpeg() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            width = DEFAULT_PICTURE_WIDTH;
            height = Math.round(DEFAULT_PICTURE_WIDTH * aspectRatio.toFloat());
        }
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        frame.recycle();
        return out.toByteArray();
    }
}
