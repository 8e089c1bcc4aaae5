package dallavel.lizhen.com.dallavel.ui.views.customer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

/**
 * Search box of the OA pages (choose a person, search goals): a one-line EditText on a rounded grey
 * field with a magnifier at its start and, while it holds text, a clear icon at its end that empties
 * it. Callers listen to it with addTextChangedListener and read getText(). Without a hint from the
 * layout it shows "搜索".
 */
public class OaSearchView extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private Drawable mSearchDrawable;
    private Drawable mClearDrawable;
    private boolean mClearPressed;

    public OaSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (TextUtils.isEmpty(getHint())) {
            setHint("搜索");
        }
        if (attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F2F2F2"));
            bg.setCornerRadius(dp(16));
            setBackground(bg);
            setPadding(dp(12), dp(6), dp(12), dp(6));
        }
        setMinHeight(dp(32));

        int size = dp(18);
        mSearchDrawable = tinted(android.R.drawable.ic_menu_search, size);
        mClearDrawable = tinted(android.R.drawable.ic_menu_close_clear_cancel, size);
        setCompoundDrawablePadding(dp(6));
        updateIcons();

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcons();
            }
        });
    }

    private Drawable tinted(int resId, int size) {
        Drawable d = ContextCompat.getDrawable(getContext(), resId).mutate();
        d.setColorFilter(Color.parseColor("#999999"), PorterDuff.Mode.SRC_IN);
        d.setBounds(0, 0, size, size);
        return d;
    }

    private void updateIcons() {
        boolean hasText = getText().length() > 0;
        setCompoundDrawables(mSearchDrawable, null, hasText && isEnabled() ? mClearDrawable : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && isEnabled()) {
            boolean onClear = event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()
                    - getCompoundDrawablePadding();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mClearPressed = onClear;
                    if (onClear) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mClearPressed) {
                        mClearPressed = false;
                        if (onClear) {
                            setText("");
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mClearPressed) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (mClearPressed) {
                        mClearPressed = false;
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
