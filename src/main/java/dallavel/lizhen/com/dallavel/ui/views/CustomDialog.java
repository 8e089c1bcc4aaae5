/*
 * Builds its whole content in code inside onCreate: a vertical panel with a rounded, translucent
 * background holds an indeterminate spinner and a message line. The window is then made
 * transparent, sized to wrap the panel and centred. All sizes are given in dp and converted by
 * dp(), so the panel keeps its proportions at every screen density.
 */
package dallavel.lizhen.com.dallavel.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


/**
 * The app's loading dialog: a spinner with "加载中..." on a small rounded dark panel, shown while a
 * request runs (net.ProgressDialogHandler) or while a page prepares its data. The window style
 * (R.style.CustomDialog) is expected to be a floating, untitled, transparent dialog; the panel is
 * built here in code, so the dialog needs no layout of its own.
 */
public class CustomDialog extends Dialog {

    private static final String LOADING_TEXT = "加载中...";

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Only taps outside are blocked here; the Back key still cancels the dialog unless the
        // caller also calls setCancelable(false).
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView; requesting a window feature after
        // content has been set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Context context = getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = dp(context, 20);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth(dp(context, 120));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC333333"));
        bg.setCornerRadius(dp(context, 8));
        panel.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = dp(context, 40);
        panel.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView message = new TextView(context);
        message.setText(LOADING_TEXT);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(context, 10);
        panel.addView(message, lp);

        setContentView(panel);

        Window window = getWindow();
        // The transparent window background lets only the rounded panel show, without the theme's
        // dialog frame around it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Without this the window could take the theme's default dialog width instead of wrapping
        // the panel.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    private static int dp(Context context, float value) {
        // Converts dp to pixels and rounds the result; for example, 20 dp at a density of 2.0
        // gives 40 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
