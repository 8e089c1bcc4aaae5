package dallavel.lizhen.com.dallavel.ui.views.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.CameraView;

/**
 * The camera preview of the face check screen: a {@link CameraView} that, when its height is
 * not fixed by the layout (wrap_content), takes the height that matches the camera's aspect
 * ratio for its width, so the preview is not stretched. The rest (start, stop, takePicture,
 * callbacks) is CameraView's.
 */
public class MyCameraView extends CameraView {

    public MyCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        AspectRatio ratio = getAspectRatio();
        if (heightMode == View.MeasureSpec.EXACTLY || widthMode == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The ratio is the long side over the short side; the preview stands upright.
        int height = (int) (width * ratio.toFloat());
        if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
