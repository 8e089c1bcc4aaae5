package dallavel.lizhen.com.dallavel.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Input field of the invoice and customer forms (an EditText, so it is read and filled like any
 * text field). With a picture listener set it shows a camera icon at its end; tapping the icon
 * calls the listener (the customer form recognises a VIN from a photo that way) instead of moving
 * the cursor.
 */
public class MyInputView extends AppCompatEditText {

    /** Called when the camera icon at the end of the field is tapped. */
    public interface OnPicClickListener {
        void onClick(View v);
    }

    private OnPicClickListener mPicClickListener;
    private Drawable mPicDrawable;
    private boolean mPicPressed;

    public MyInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the text; null empties the field. */
    public void setEtText(String text) {
        setText(text);
        if (isFocused()) {
            setSelection(length());
        }
    }

    /** Shows the camera icon; tapping it calls the listener. */
    public void setOnPicClickListener(OnPicClickListener listener) {
        mPicClickListener = listener;
        mPicDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_camera).mutate();
        mPicDrawable.setColorFilter(Color.parseColor("#888888"), PorterDuff.Mode.SRC_IN);
        int size = dp(24);
        mPicDrawable.setBounds(0, 0, size, size);
        Drawable[] current = getCompoundDrawables();
        setCompoundDrawables(current[0], current[1], mPicDrawable, current[3]);
        setCompoundDrawablePadding(dp(8));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPicClickListener != null && isEnabled()) {
            boolean onIcon = event.getX() >= getWidth() - getPaddingRight() - mPicDrawable.getBounds().width()
                    - getCompoundDrawablePadding();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mPicPressed = onIcon;
                    if (onIcon) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mPicPressed) {
                        mPicPressed = false;
                        if (onIcon) {
                            mPicClickListener.onClick(this);
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mPicPressed) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (mPicPressed) {
                        mPicPressed = false;
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
