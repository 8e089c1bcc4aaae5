package dallavel.lizhen.com.dallavel.ui.views.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The overlay over the camera preview of {@link CameraActivity}: everything outside the frame
 * set by {@link #setCenterRect(Rect)} is dimmed, the frame gets a thin white border and thick
 * corner marks, and a hint below it (inside it, when there is no room below) asks to fit the
 * subject in the frame. The frame is set before the view is first drawn.
 */
public class MaskView extends View {

    private final Paint mMaskPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mCenterRect;
    private static final String HINT = "请将拍摄内容置于框内";

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mMaskPaint.setColor(Color.parseColor("#99000000"));
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(1 * density);
        mCornerPaint.setColor(Color.parseColor("#00B4FF"));
        mCornerPaint.setStyle(Paint.Style.FILL);
        mHintPaint.setColor(Color.WHITE);
        mHintPaint.setTextAlign(Paint.Align.CENTER);
        mHintPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The frame, in this view's pixels. */
    public void setCenterRect(Rect rect) {
        mCenterRect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect r = mCenterRect;
        int w = getWidth();
        int h = getHeight();
        // Four bands around the frame.
        canvas.drawRect(0, 0, w, r.top, mMaskPaint);
        canvas.drawRect(0, r.bottom, w, h, mMaskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mMaskPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, mMaskPaint);
        canvas.drawRect(r, mBorderPaint);

        float density = getResources().getDisplayMetrics().density;
        float len = Math.min(20 * density, Math.min(r.width(), r.height()) / 3f);
        float t = 4 * density;
        drawCorner(canvas, r.left, r.top, len, t, 1, 1);
        drawCorner(canvas, r.right, r.top, len, t, -1, 1);
        drawCorner(canvas, r.left, r.bottom, len, t, 1, -1);
        drawCorner(canvas, r.right, r.bottom, len, t, -1, -1);

        Paint.FontMetrics fm = mHintPaint.getFontMetrics();
        float baseline = r.bottom + 12 * density - fm.top;
        if (baseline + fm.bottom > h) {
            baseline = r.bottom - 12 * density - fm.bottom;
        }
        canvas.drawText(HINT, r.exactCenterX(), baseline, mHintPaint);
    }

    /** An L-shaped mark at corner (x, y), its arms going in directions dx and dy. */
    private void drawCorner(Canvas canvas, float x, float y, float len, float t, int dx, int dy) {
        canvas.drawRect(Math.min(x, x + dx * len), Math.min(y, y + dy * t),
                Math.max(x, x + dx * len), Math.max(y, y + dy * t), mCornerPaint);
        canvas.drawRect(Math.min(x, x + dx * t), Math.min(y, y + dy * len),
                Math.max(x, x + dx * t), Math.max(y, y + dy * len), mCornerPaint);
    }
}
