/*
 * Captures a photo, crops its centre to a caller-given aspect ratio, saves it to the caller's
 * output Uri and returns the cropped size. The launching intent supplies margins, the crop ratio
 * and the Uri, all read in onCreate before the views are set up. The view setup sizes a mask over
 * the preview and draws a centred frame of that ratio. A capture click triggers takePicture, the
 * callback decodes the bytes, cuts the matching centred region, writes the file, sets the result
 * and finishes.
 */
package dallavel.lizhen.com.dallavel.ui.views.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.cameraview.CameraView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.utils.DpUtil;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class CameraActivity extends AppCompatActivity {

    private static final String TAG = CameraActivity.class.getSimpleName();

    private CameraView mCameraView;
    /**
     * Crop size in picture pixels, computed from the first decoded picture and reused afterwards.
     */
    private Point rectPictureSize;
    private int leftRight;
    private int topBottom;
    private float ratio;
    private float cameraRatio;//相机比例(相机分辨率宽高比)
    private Uri imageUri;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        setupViews(getIntent());
        initView();
    }

    private void setupViews(Intent intent) {
        leftRight = intent.getIntExtra("marginByWidth", 0);
        topBottom = intent.getIntExtra("marginByHeight", 0);
        ratio = intent.getFloatExtra("viewRatio", 1f);
        imageUri = intent.getParcelableExtra("outputUri");
        imagePath = FileUtil.getRealFilePath(this, imageUri);
    }

    private void initView() {
        mCameraView = findViewById(R.id.camera_view);
        mCameraView.addCallback(mCallback);
        final MaskView maskView = findViewById(R.id.view_mask);
        RxView.clicks((ImageButton) findViewById(R.id.ibt_capture))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(empty -> {
                    if (mCameraView != null) {
                        mCameraView.takePicture();
                    } else
                        Utils.showToast("请稍后重试!");
                });
        // The preview area fills the screen width, and its height is that width times the camera
        // ratio, so 1080 px wide at 1.333 gives 1440 px high.
        cameraRatio = mCameraView.getAspectRatio().toFloat();
        int viewWidth = DpUtil.getScreenSizeWidth(CameraActivity.this);
        int viewHeight = (int) (viewWidth * cameraRatio);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        maskView.setLayoutParams(layoutParams);
        int w;
        int h;
        // A ratio above the camera's means the frame is height-limited: with viewHeight 1440,
        // topBottom 240 and ratio 2.0, h = 1200 and w = 600; otherwise it is width-limited: with
        // viewWidth 1080, leftRight 80 and ratio 0.63, w = 1000 and h = 630.
        if (ratio > cameraRatio) {
            w = (int) ((viewHeight - topBottom) / ratio);
            h = viewHeight - topBottom;
        } else {
            w = viewWidth - leftRight;
            h = (int) ((viewWidth - leftRight) * ratio);
        }
        if (maskView != null)
            maskView.setCenterRect(DpUtil.createCenterScreenRect(viewWidth, viewHeight, w, h));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.start();
    }

    @Override
    protected void onPause() {
        // Stopping before super.onPause releases the camera while the activity is not in the
        // foreground; onResume reopens it.
        mCameraView.stop();
        super.onPause();
    }

    private CameraView.Callback mCallback = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            super.onCameraOpened(cameraView);
            Log.d(TAG, "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            super.onCameraClosed(cameraView);
            Log.d(TAG, "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            Log.d(TAG, "onPictureTaken " + (data != null ? data.length : 0));
            Bitmap b = null;
            if (data != null) {
                b = BitmapFactory.decodeByteArray(data, 0, data.length);//data是字节数据，将其解析成位图
            }
            // If there is no data or decoding fails, nothing is saved and the activity stays open
            // for another try.
            if (b != null) {
                if (rectPictureSize == null) {
                    rectPictureSize = DpUtil.createCenterPictureRect(ratio, cameraRatio, b.getWidth(), b.getHeight());
                }
                // The crop is centred on the picture, so it must fit inside b; Bitmap.createBitmap
                // throws when the region exceeds the source bounds.
                Bitmap bitmap = Bitmap.createBitmap(b,
                        b.getWidth() / 2 - (rectPictureSize.x / 2),
                        b.getHeight() / 2 - (rectPictureSize.y / 2),
                        rectPictureSize.x, rectPictureSize.y);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The file is written and the result set before either bitmap is recycled, since
                // the cropped pixels are still needed for saving.
                FileUtil.saveBitmap(bitmap, imagePath);
                setResultUri(imageUri, width, height);
                if (!b.isRecycled()) b.recycle();
                if (!bitmap.isRecycled()) bitmap.recycle();
                CameraActivity.this.finish();
            }
        }
    };

    /**
     * The result carries the same Uri that came in with the launching intent, together with the
     * cropped image's pixel dimensions.
     */
    protected void setResultUri(Uri uri, int imageWidth, int imageHeight) {
        setResult(RESULT_OK,
                new Intent().putExtra("outputUri", uri)
                        .putExtra("imageWidth", imageWidth)
                        .putExtra("imageHeight", imageHeight));
    }
}
