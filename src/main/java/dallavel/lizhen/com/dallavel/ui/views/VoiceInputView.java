package dallavel.lizhen.com.dallavel.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import dallavel.lizhen.com.dallavel.utils.VoiceUtils;

/**
 * Text field with a microphone at its end (dealer form): it is typed into like any EditText, and a
 * tap on the microphone starts dictation through {@link VoiceUtils}, which writes what was said
 * into this field.
 */
public class VoiceInputView extends AppCompatEditText {

    private Drawable mMicDrawable;
    private boolean mMicPressed;

    public VoiceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMicDrawable = new MicDrawable(Color.parseColor("#2095FF"));
        int size = dp(22);
        mMicDrawable.setBounds(0, 0, size, size);
        Drawable[] current = getCompoundDrawables();
        setCompoundDrawables(current[0], current[1], mMicDrawable, current[3]);
        setCompoundDrawablePadding(dp(6));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            boolean onMic = event.getX() >= getWidth() - getPaddingRight() - mMicDrawable.getBounds().width()
                    - getCompoundDrawablePadding();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mMicPressed = onMic;
                    if (onMic) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mMicPressed) {
                        mMicPressed = false;
                        if (onMic) {
                            startVoice();
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mMicPressed) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (mMicPressed) {
                        mMicPressed = false;
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    private void startVoice() {
        requestFocus();
        VoiceUtils.initVoice(getContext(), this);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** A small microphone: capsule head, cradle arc, stem and foot, drawn in one colour. */
    private static final class MicDrawable extends Drawable {
        private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();

        MicDrawable(int color) {
            mFill.setColor(color);
            mFill.setStyle(Paint.Style.FILL);
            mStroke.setColor(color);
            mStroke.setStyle(Paint.Style.STROKE);
            mStroke.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left;
            float top = getBounds().top;
            mStroke.setStrokeWidth(Math.max(1f, w * 0.08f));
            // head
            mRect.set(left + w * 0.35f, top + h * 0.05f, left + w * 0.65f, top + h * 0.6f);
            canvas.drawRoundRect(mRect, w * 0.15f, w * 0.15f, mFill);
            // cradle
            mRect.set(left + w * 0.22f, top + h * 0.3f, left + w * 0.78f, top + h * 0.75f);
            canvas.drawArc(mRect, 0, 180, false, mStroke);
            // stem and foot
            canvas.drawLine(left + w * 0.5f, top + h * 0.75f, left + w * 0.5f, top + h * 0.92f, mStroke);
            canvas.drawLine(left + w * 0.35f, top + h * 0.92f, left + w * 0.65f, top + h * 0.92f, mStroke);
        }

        @Override
        public void setAlpha(int alpha) {
            mFill.setAlpha(alpha);
            mStroke.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mFill.setColorFilter(colorFilter);
            mStroke.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
