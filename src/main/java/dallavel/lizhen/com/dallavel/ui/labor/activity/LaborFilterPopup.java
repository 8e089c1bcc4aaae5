/*
 * Builds and shows a filter popup below a view. The user enters an employee name and picks start
 * and end dates. On confirm it posts one LaborEventBean on the default EventBus, carrying the
 * caller's position, then dismisses. The caller's dim callback receives 0.8 when the popup is
 * built and 1 on any dismissal, so the screen behind it is darkened only while the popup is open.
 * Every call inflates a new popup; nothing persists between calls.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.eventbusbean.LaborEventBean;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;
import rx.functions.Action1;

/**
 * 劳务合同筛选弹窗 of LaborListActivity and MyCopyActivity: employee name and apply date range,
 * posted as a LaborEventBean to the list at the given position.
 */
final class LaborFilterPopup {

    /**
     * Only the static show method is used; the class is never instantiated.
     */
    private LaborFilterPopup() {
    }

    /** Shows the popup below anchor; dim sets the screen's alpha while it is open. */
    static void show(Context context, View anchor, int position, Action1<Float> dim) {
        View contentView = View.inflate(context, R.layout.popup_choose_labor, null);
        // The last argument makes the window focusable, which the name EditText needs to receive
        // keyboard input.
        PopupWindow window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so outside touches dismiss the popup.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Dimming starts before the popup appears; the dismiss listener below is the only place it
        // is undone.
        dim.call(0.8f);

        EditText etName = contentView.findViewById(R.id.et_name);
        TextView tvDateBegin = contentView.findViewById(R.id.tv_date_begin);
        TextView tvDateEnd = contentView.findViewById(R.id.tv_date_end);
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        TextView tvEnsure = contentView.findViewById(R.id.tv_ensure);

        // The date picker writes the chosen date into the TextView itself, so the ensure handler
        // reads the dates back from the views.
        tvDateBegin.setOnClickListener(v -> DatePickerUtil.showDialog(tvDateBegin, context));
        tvDateEnd.setOnClickListener(v -> DatePickerUtil.showDialog(tvDateEnd, context));
        // Reset puts back the two placeholder texts, so a reset date is sent as null on confirm.
        tvReset.setOnClickListener(v -> {
            etName.setText("");
            tvDateBegin.setText("申请开始日期");
            tvDateEnd.setText("结束日期");
        });
        tvEnsure.setOnClickListener(v -> {
            // Unset values stay null, as in the list's own empty filter, and are not sent.
            String name = ViewUtil.getText(etName, null);
            String begin = ViewUtil.getText(tvDateBegin, "");
            String end = ViewUtil.getText(tvDateEnd, "");
            // A date counts only if it contains "-"; the placeholder texts have none.
            EventBus.getDefault().post(new LaborEventBean(null, name,
                    begin.contains("-") ? begin : null,
                    end.contains("-") ? end : null,
                    position));
            // Dismissing here also fires the dismiss listener, which restores the screen's alpha.
            window.dismiss();
        });
        // Runs on every kind of dismissal, including an outside touch or back press, so the dim
        // never stays on.
        window.setOnDismissListener(() -> dim.call(1f));
        // The popup opens directly below the anchor: the tab strip in LaborListActivity, the title
        // in MyCopyActivity.
        window.showAsDropDown(anchor);
    }
}
