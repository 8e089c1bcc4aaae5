/*
 * Locks or unlocks a whole subtree with one flag. setChildClickable sets the flag and switches
 * descendant focus blocking, and the two touch overrides read the flag on every event, so a locked
 * layout claims each gesture before any child sees it.
 */
package dallavel.lizhen.com.dallavel.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * LinearLayout that can lock all of its children at once: while child clicks are off, every touch
 * is taken by the layout itself, so no child (button, edit field, chooser row) reacts, and the
 * children cannot take focus either. Used by the contract and dealer forms to show data read-only.
 */
public class ChildClickableLinearLayout extends LinearLayout {

    private boolean mChildClickable = true;

    public ChildClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param clickable false locks every child (touches and focus), true gives them back
     */
    public void setChildClickable(boolean clickable) {
        mChildClickable = clickable;
        if (clickable) {
            setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        } else {
            // Focus already held by a child, such as an open edit field, has to be dropped first;
            // blocking descendant focus alone would leave it where it is.
            View focused = findFocus();
            if (focused != null) {
                focused.clearFocus();
            }
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mChildClickable) {
            // Intercepting from the first event sends the whole gesture to onTouchEvent below, so
            // children never receive ACTION_DOWN.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mChildClickable) {
            // Swallow the gesture so it reaches neither the children nor the views behind.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
