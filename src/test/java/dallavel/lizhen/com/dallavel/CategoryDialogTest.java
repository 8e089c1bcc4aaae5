/*
 * Checks CategoryDialog's window layout for its two gravities and that a row tap reaches the
 * listener and closes the dialog. shown builds the dialog on a bare Activity with the three names
 * its example uses and waits until it is showing. Each test then reads the window attributes and
 * the background of the rows' grandparent view.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.widget.category.CategoryDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The category dialog of the customer-service package, as its example runs it. */
public class CategoryDialogTest extends AppTest {

    private static CategoryDialog shown(int gravity) {
        CategoryDialog dialog = new CategoryDialog(Robolectric.buildActivity(Activity.class).setup().get(), gravity);
        dialog.setItems(new String[]{"合同咨询", "理赔服务", "投诉建议"});
        dialog.show();
        // show goes through the paused main looper, so isShowing is polled until it turns true.
        waitUntil("the dialog", dialog::isShowing);
        return dialog;
    }

    @Test
    public void aBottomListPassesTheTappedRowAndCloses() {
        CategoryDialog dialog = shown(Gravity.BOTTOM);
        List<Integer> got = new ArrayList<>();
        // The listener is set after show and still receives the tap below.
        dialog.setListener(got::add);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, lp.width);
        ViewGroup rows = dialog.findViewById(R.id.ysf_dialog_category_item_container);
        assertEquals(3, rows.getChildCount());
        // The grandparent of the rows container holds the panel's background: a plain colour at
        // the bottom, a GradientDrawable when centred.
        assertTrue(((ViewGroup) rows.getParent().getParent()).getBackground() instanceof ColorDrawable);

        tap(rows.getChildAt(1));
        // Position 1 is the second of the three rows, and the dialog must have closed itself after
        // reporting it.
        assertEquals(Collections.singletonList(1), got);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void centerShowsTheCard() {
        CategoryDialog dialog = shown(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        assertEquals(Gravity.CENTER, lp.gravity);
        // When centred, the width is the package's ysf_dialog_width dimension in pixels rather
        // than MATCH_PARENT.
        assertEquals(dialog.getContext().getResources().getDimensionPixelSize(R.dimen.ysf_dialog_width), lp.width);
        ViewGroup rows = dialog.findViewById(R.id.ysf_dialog_category_item_container);
        assertTrue(((ViewGroup) rows.getParent().getParent()).getBackground() instanceof GradientDrawable);
    }
}
