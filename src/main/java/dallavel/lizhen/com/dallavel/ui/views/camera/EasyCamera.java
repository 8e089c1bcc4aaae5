package dallavel.lizhen.com.dallavel.ui.views.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * Starts {@link CameraActivity} to take a photo cropped to a centred frame and read back where it
 * was saved. The frame's height is viewRatio times its width (1 = square), and it keeps
 * marginByWidth pixels in total from the preview's sides (or marginByHeight from its top and
 * bottom, when the height limits it). Usage:
 * <pre>
 * EasyCamera.create(outputUri).withViewRatio(0.5f).withMarginCameraEdge(30, 30).start(this);
 * ...
 * onActivityResult: if (resultCode == RESULT_OK &amp;&amp; requestCode == EasyCamera.REQUEST_CAPTURE)
 *     Uri saved = EasyCamera.getOutput(data);
 * </pre>
 */
public final class EasyCamera {

    /** The request code start(...) uses when none is given. */
    public static final int REQUEST_CAPTURE = 10;

    /** Extras read by CameraActivity (the output Uri also comes back in its result). */
    public static final String EXTRA_OUTPUT_URI = "outputUri";
    public static final String EXTRA_VIEW_RATIO = "viewRatio";
    public static final String EXTRA_MARGIN_BY_WIDTH = "marginByWidth";
    public static final String EXTRA_MARGIN_BY_HEIGHT = "marginByHeight";

    private final Uri outputUri;
    private float viewRatio = 1f;
    private int marginByWidth;
    private int marginByHeight;

    private EasyCamera(Uri outputUri) {
        this.outputUri = outputUri;
    }

    /** outputUri: a file Uri where the cropped photo is to be saved. */
    public static EasyCamera create(Uri outputUri) {
        return new EasyCamera(outputUri);
    }

    /** The frame's height divided by its width. */
    public EasyCamera withViewRatio(float viewRatio) {
        this.viewRatio = viewRatio;
        return this;
    }

    /** Pixels kept free between the frame and the preview's sides, and its top and bottom. */
    public EasyCamera withMarginCameraEdge(int marginByWidth, int marginByHeight) {
        this.marginByWidth = marginByWidth;
        this.marginByHeight = marginByHeight;
        return this;
    }

    private Intent getIntent(Context context) {
        return new Intent(context, CameraActivity.class)
                .putExtra(EXTRA_OUTPUT_URI, outputUri)
                .putExtra(EXTRA_VIEW_RATIO, viewRatio)
                .putExtra(EXTRA_MARGIN_BY_WIDTH, marginByWidth)
                .putExtra(EXTRA_MARGIN_BY_HEIGHT, marginByHeight);
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CAPTURE);
    }

    private void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    /** The result comes back to the fragment's onActivityResult. */
    public void start(Fragment fragment) {
        start(fragment, REQUEST_CAPTURE);
    }

    private void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(fragment.getContext()), requestCode);
    }

    /** Where the photo was saved, from CameraActivity's result. */
    public static Uri getOutput(Intent data) {
        return data.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
