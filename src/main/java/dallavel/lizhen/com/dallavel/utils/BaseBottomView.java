/*
 * Sets up a title-less dialog window once, in the constructor; after that the caller uses it like
 * any Dialog, with no further setup order.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A sheet that slides up from the bottom of the screen, full width, showing the given layout
 * over a dimmed screen. Callers look up the layout's views with findViewById, set their click
 * listeners, then call show(); tapping outside closes it when it is cancelable.
 */
public class BaseBottomView extends Dialog {

    public BaseBottomView(Context context, @LayoutRes int layoutRes) {
        super(context);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the layout root's own size is dropped; the width and
        // height set on the window params below decide the sheet's size.
        View contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // A transparent window background lets the layout's own background show without the dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The theme's window padding would leave gaps beside and below the sheet.
        window.getDecorView().setPadding(0, 0, 0, 0);
    }
}
