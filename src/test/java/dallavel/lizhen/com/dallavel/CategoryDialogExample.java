/*
 * Builds a CategoryDialog on a bare Activity, shows it at the bottom with three names and clicks
 * the second row. It prints whether the dialog shows before and after the click and which position
 * the listener received, and asserts nothing.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.widget.category.CategoryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The category dialog (a widget of the customer-service SDK's package that nothing in the app
 * opens) run on its own: created on an activity with a few category names, shown, a name picked,
 * and what its listener got printed. Not part of the test run (its name doesn't end in Test):
 * mvn -B test -Dtest=CategoryDialogExample
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryDialogExample {

    @Test
    public void pickACategory() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gravity.BOTTOM selects the bottom, full-width form that CategoryDialogTest checks.
        CategoryDialog dialog = new CategoryDialog(activity, Gravity.BOTTOM);
        dialog.setTitle("请选择咨询类别");
        String[] names = {"合同咨询", "理赔服务", "投诉建议"};
        dialog.setItems(names);
        // The listener gets the row index, so clicking the second row prints position 1 with the
        // second name.
        dialog.setListener(position -> System.out.println("listener got " + position + ": " + names[position]));
        dialog.show();
        System.out.println("showing: " + dialog.isShowing() + ", rows: " + String.join(" | ", names));
        ((ViewGroup) dialog.findViewById(R.id.ysf_dialog_category_item_container)).getChildAt(1).performClick();
        // Printed false when the pick closes the dialog, as CategoryDialogTest expects it to.
        System.out.println("showing after the pick: " + dialog.isShowing());
    }
}
