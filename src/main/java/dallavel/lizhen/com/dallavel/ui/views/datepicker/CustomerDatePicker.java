package dallavel.lizhen.com.dallavel.ui.views.datepicker;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import dallavel.lizhen.com.dallavel.R;

/**
 * The app's month picker: a {@link DatePicker} with Chinese texts (取消 / 确定, 年 月 after the
 * wheels, the title 选择年月) and the confirm button in the app's primary colour. The mode is 1,
 * year and month.
 */
public class CustomerDatePicker extends DatePicker {

    public CustomerDatePicker(Activity activity, int mode) {
        super(activity, mode);
        setTitleText("选择年月");
        setCancelText("取消");
        setSubmitText("确定");
        setLabel("年", "月");
        setTitleTextColor(Color.parseColor("#333333"));
        setCancelTextColor(Color.parseColor("#999999"));
        setSubmitTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
