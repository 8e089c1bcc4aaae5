/*
 * Draws everything in onDraw from three fields: the background colour, the logo text and the
 * corner mark type. Each setter changes one field and calls invalidate. The circle fits the
 * smaller side of the padded area and shrinks when a mark is shown, so the mark stays inside the
 * view. Text size follows the circle's radius, and text colour follows the brightness of the
 * background. onMeasure asks for a 44 dp square unless the layout fixes the size.
 */
package dallavel.lizhen.com.dallavel.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Round avatar made of a person's family name: a filled circle in the background colour with the
 * logo text (usually the first character of the name, "角" for a role, "NO" when the name is
 * unknown, empty for a free slot) centred in white, or in grey on a light background. A small
 * mark may sit at the top right corner (setRightTopDraw):
 * 0 none; 1 a blue "+" badge, the slot can be chosen or changed (approvers);
 * 2 a red "×" badge, the entry can be removed (added copy recipients).
 * The logo text is also set as the content description.
 */
public class FamilyNameLogoView extends View {

    public static final int RIGHT_TOP_NONE = 0;
    public static final int RIGHT_TOP_CHOOSE = 1;
    public static final int RIGHT_TOP_DELETE = 2;

    private static final int DEFAULT_SIZE_DP = 44;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgeLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filled by getTextBounds on each draw and used to centre the text vertically.
     */
    private final Rect mTextBounds = new Rect();

    private int mBgColor = Color.parseColor("#2095FF");
    private String mLogoText = "";
    private int mRightTopDraw = RIGHT_TOP_NONE;

    public FamilyNameLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
        mBadgePaint.setStyle(Paint.Style.FILL);
        mBadgeLinePaint.setColor(Color.WHITE);
        mBadgeLinePaint.setStyle(Paint.Style.STROKE);
        mBadgeLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mBadgeLinePaint.setStrokeWidth(dp(1.5f));
    }

    public void setBgColor(int color) {
        mBgColor = color;
        invalidate();
    }

    public void setLogoText(String text) {
        // Null becomes an empty string, which onDraw draws as a plain circle with no text.
        mLogoText = text == null ? "" : text;
        setContentDescription(mLogoText);
        invalidate();
    }

    /**
     * @param type 0 no corner mark, 1 the "choose" mark, 2 the "delete" mark
     */
    public void setRightTopDraw(int type) {
        // Only 1 and 2 draw a mark, but any value other than 0 shrinks the circle.
        mRightTopDraw = type;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dp(DEFAULT_SIZE_DP);
        // resolveSize keeps an exact size from the layout, caps the default under AT_MOST and uses
        // the default otherwise.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float diameter = Math.min(w, h);
        // Leave room for the corner mark so it stays inside the view.
        float badgeRadius = diameter * 0.18f;
        // For example, a 44 px diameter gives a badge radius of 7.92 and a circle radius of 22 -
        // 3.96 = 18.04 when a mark is shown, or 22 without one.
        float radius = diameter / 2f - (mRightTopDraw == RIGHT_TOP_NONE ? 0 : badgeRadius / 2f);
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;

        mCirclePaint.setColor(mBgColor);
        canvas.drawCircle(cx, cy, radius, mCirclePaint);

        if (mLogoText.length() > 0) {
            mTextPaint.setColor(isLight(mBgColor) ? Color.parseColor("#666666") : Color.WHITE);
            // One character takes about half the circle; longer texts ("NO") get smaller.
            float textSize = radius * (mLogoText.length() > 1 ? 0.75f : 0.95f);
            mTextPaint.setTextSize(textSize);
            mTextPaint.getTextBounds(mLogoText, 0, mLogoText.length(), mTextBounds);
            // The baseline is placed at cy minus the vertical centre of the text's bounds, so the
            // glyphs themselves, not the baseline, sit in the middle of the circle.
            canvas.drawText(mLogoText, cx, cy - mTextBounds.exactCenterY(), mTextPaint);
        }

        if (mRightTopDraw == RIGHT_TOP_CHOOSE || mRightTopDraw == RIGHT_TOP_DELETE) {
            // 0.7071 is about sin 45°, which puts the centre of the mark on the circle's edge at
            // the upper right.
            float bx = cx + radius * 0.7071f;
            float by = cy - radius * 0.7071f;
            mBadgePaint.setColor(mRightTopDraw == RIGHT_TOP_CHOOSE
                    ? Color.parseColor("#2095FF") : Color.parseColor("#FF3B30"));
            canvas.drawCircle(bx, by, badgeRadius, mBadgePaint);
            float arm = badgeRadius * 0.5f;
            if (mRightTopDraw == RIGHT_TOP_CHOOSE) {
                canvas.drawLine(bx - arm, by, bx + arm, by, mBadgeLinePaint);
                canvas.drawLine(bx, by - arm, bx, by + arm, mBadgeLinePaint);
            } else {
                // The diagonal arms are shortened because a diagonal of the same arm length
                // reaches further; this way the × looks about as large as the +.
                arm *= 0.85f;
                canvas.drawLine(bx - arm, by - arm, bx + arm, by + arm, mBadgeLinePaint);
                canvas.drawLine(bx - arm, by + arm, bx + arm, by - arm, mBadgeLinePaint);
            }
        }
    }

    private static boolean isLight(int color) {
        // Weighted brightness of the RGB channels, from 0 to 255, and white text is replaced with
        // grey above 200. For example, white gives 255 and counts as light, while the default
        // #2095FF gives 0.299*32 + 0.587*149 + 0.114*255 ≈ 126 and counts as dark.
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance > 200;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
