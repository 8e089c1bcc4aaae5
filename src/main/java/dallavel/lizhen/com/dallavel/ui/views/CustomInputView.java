/*
 * Builds its five children in a fixed left-to-right order in init, then copies four framework
 * attributes from the XML onto the title and the value field. All tap and focus behaviour is
 * decided in one place, applyState, from three inputs: whether a chooser listener is set, whether
 * a camera listener is set, and the mEditable flag. Every setter that changes one of these calls
 * applyState. The click handlers check the lock again when they run, so a locked row ignores taps.
 */
package dallavel.lizhen.com.dallavel.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the contract forms: a title on the left ("客户姓名 : "), the value field taking the
 * rest of the row, and on demand a red "*" before the title (required field), a camera icon after
 * the field (scan the value from a photo) or a "›" arrow (the value is chosen from a dialog or page
 * instead of typed).
 *
 * The children are built in code. From XML the row takes only framework attributes: android:text
 * (the title; a leading "*" marks the row required), android:hint, android:inputType and
 * android:maxLength (for the value field). Everything else goes through the setters.
 *
 * Three independent locks exist, as the forms use them:
 * setEtEnabled(boolean) enables or disables the value field itself (greyed out when off);
 * setNotEditable()/setUnEditable() lock the row for input and choosing while keeping its look,
 * and setEditable() opens it again.
 */
public class CustomInputView extends LinearLayout {

    /** Called when a chooser row's value is tapped; v is the value field to write the choice into. */
    public interface OnclickListener {
        void onClick(TextView v);
    }

    /** Called when the camera icon of the row is tapped. */
    public interface OnPicClickListener {
        void onClick(ImageView iv);
    }

    /**
     * Children in the order they are added: required mark, title, value field, camera icon and
     * arrow. The mark, icon and arrow start GONE.
     */
    private TextView mTvMust;
    private TextView mTvTitle;
    private EditText mEt;
    private ImageView mIvPic;
    private TextView mTvArrow;

    private OnclickListener mEtClickListener;
    private OnPicClickListener mPicClickListener;
    /** False after setNotEditable()/setUnEditable(), true again after setEditable(). */
    private boolean mEditable = true;

    public CustomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        // The default side padding is applied only when the layout set none on either side, so
        // padding given in XML is kept.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), getPaddingTop(), dp(15), getPaddingBottom());
        }

        mTvMust = new TextView(context);
        mTvMust.setText("*");
        mTvMust.setTextColor(Color.parseColor("#FF3B30"));
        mTvMust.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvMust.setVisibility(GONE);
        addView(mTvMust, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mTvTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mEt = new AppCompatEditText(context);
        mEt.setBackground(null);
        mEt.setTextColor(Color.parseColor("#333333"));
        mEt.setHintTextColor(Color.parseColor("#999999"));
        mEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEt.setSingleLine(true);
        mEt.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        mEt.setPadding(dp(8), dp(8), dp(8), dp(8));
        // Width 0 with weight 1 makes the field take whatever space the mark, title, icon and
        // arrow leave free.
        LayoutParams etLp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        addView(mEt, etLp);

        mIvPic = new ImageView(context);
        mIvPic.setImageResource(android.R.drawable.ic_menu_camera);
        mIvPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mIvPic.setVisibility(GONE);
        mIvPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditable) {
                    mPicClickListener.onClick(mIvPic);
                }
            }
        });
        addView(mIvPic, new LayoutParams(dp(32), dp(32)));

        mTvArrow = new TextView(context);
        mTvArrow.setText("›");
        mTvArrow.setTextColor(Color.parseColor("#999999"));
        mTvArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTvArrow.setVisibility(GONE);
        addView(mTvArrow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Attributes are read one at a time by their framework ids, so no custom attribute set is
        // needed; going through setText applies the "*" rule to the XML title too.
        CharSequence title = readText(context, attrs, android.R.attr.text);
        if (title != null) {
            setText(title.toString());
        }
        CharSequence hint = readText(context, attrs, android.R.attr.hint);
        if (hint != null) {
            mEt.setHint(hint);
        }
        // -1 marks an absent attribute, because getInt returns the default in that case.
        int inputType = readInt(context, attrs, android.R.attr.inputType, -1);
        if (inputType != -1) {
            mEt.setInputType(inputType);
            // The setSingleLine(true) call above would otherwise override a multi-line input type,
            // so it is switched off again here.
            if ((inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
                mEt.setSingleLine(false);
            }
        }
        int maxLength = readInt(context, attrs, android.R.attr.maxLength, -1);
        if (maxLength >= 0) {
            // Replaces every filter on the field with this one length limit; a maxLength of 0
            // allows no text at all.
            mEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * Sets the title. A leading "*" is not shown as text but turns on the red required mark.
     */
    public void setText(String text) {
        if (text == null) {
            text = "";
        }
        // Only one leading star is stripped: "*Name" shows Name with the mark, and "**Name" shows
        // "*Name". The mark is never turned off here; showTvMust(false) does that.
        if (text.startsWith("*")) {
            text = text.substring(1);
            showTvMust(true);
        }
        mTvTitle.setText(text);
    }

    /** Shows or hides the red "*" that marks a required row. */
    public void showTvMust(boolean show) {
        mTvMust.setVisibility(show ? VISIBLE : GONE);
    }

    public void setEtHint(String hint) {
        mEt.setHint(hint);
    }

    /** Sets the value; null shows an empty field. */
    public void setEtText(String text) {
        mEt.setText(text == null ? "" : text);
    }

    /** The value as entered, without surrounding blanks; never null. */
    public String getEtText() {
        // Because of trim(), a value made only of spaces reads as an empty string.
        return mEt.getText().toString().trim();
    }

    /** The value field itself (an EditText). */
    public EditText getEtwidget() {
        return mEt;
    }

    /** Enables or disables the value field (disabled fields are greyed out and ignore taps). */
    public void setEtEnabled(boolean enabled) {
        mEt.setEnabled(enabled);
        // The camera icon follows the field so it is disabled on a disabled row. This enabled
        // state is kept apart from mEditable and is never touched by applyState.
        mIvPic.setEnabled(enabled);
    }

    /**
     * Makes the row a chooser: the value can no longer be typed, and a tap on the row or the value
     * calls the listener with the value field, which the listener fills.
     */
    public void setOnEtClickListener(OnclickListener listener) {
        mEtClickListener = listener;
        // One handler serves both the field and the row, so a tap anywhere on the row opens the
        // chooser.
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEnabled is checked as well, so setEtEnabled(false) stops choosing even though
                // the row itself stays clickable.
                if (mEditable && mEt.isEnabled()) {
                    mEtClickListener.onClick(mEt);
                }
            }
        };
        mEt.setOnClickListener(click);
        setOnClickListener(click);
        // Reapplied at once so the field stops taking focus and the arrow appears.
        applyState();
    }

    /** Shows the camera icon after the value; tapping it calls the listener. */
    public void setOnPicClickListener(OnPicClickListener listener) {
        mPicClickListener = listener;
        applyState();
    }

    /** Opens the row for typing (or choosing, for a chooser row) again. */
    public void setEditable() {
        mEditable = true;
        applyState();
    }

    /** Locks the row: no typing, no choosing, no camera; the value stays readable. */
    public void setNotEditable() {
        mEditable = false;
        applyState();
    }

    /** Same lock as {@link #setNotEditable()}, used when a whole form turns read-only. */
    public void setUnEditable() {
        setNotEditable();
    }

    private void applyState() {
        // An editable typing row takes focus and shows a cursor, and an editable chooser row is
        // clickable and shows the arrow; a locked row of either kind does neither. For example, a
        // chooser with mEditable false gives typing false, clickable false and the arrow GONE.
        boolean chooser = mEtClickListener != null;
        boolean typing = mEditable && !chooser;
        mEt.setFocusable(typing);
        mEt.setFocusableInTouchMode(typing);
        mEt.setCursorVisible(typing);
        mEt.setLongClickable(typing);
        // A field that has just lost its focusability can still hold focus, and so still receive
        // keys, until that focus is cleared.
        if (!typing && mEt.hasFocus()) {
            mEt.clearFocus();
        }
        // A typing row leaves taps to the EditText's own handling; only a chooser row is made
        // clickable.
        mEt.setClickable(mEditable && chooser);
        setClickable(mEditable && chooser);
        mTvArrow.setVisibility(mEditable && chooser ? VISIBLE : GONE);
        mIvPic.setVisibility(mEditable && mPicClickListener != null ? VISIBLE : GONE);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private static CharSequence readText(Context context, AttributeSet attrs, int attr) {
        // Each call obtains a TypedArray for one attribute; recycling it in finally returns it
        // even when the read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            CharSequence text = a.getText(0);
            // An empty value counts as absent, so an empty android:text or android:hint in the XML
            // leaves the default in place.
            return TextUtils.isEmpty(text) ? null : text;
        } finally {
            a.recycle();
        }
    }

    private static int readInt(Context context, AttributeSet attrs, int attr, int defValue) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return a.getInt(0, defValue);
        } finally {
            a.recycle();
        }
    }
}
