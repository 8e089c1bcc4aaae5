package dallavel.lizhen.com.dallavel.ui.views.datepicker;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import dallavel.lizhen.com.dallavel.R;

/**
 * The app's date picker: a {@link DatePicker} with Chinese texts (取消 / 确定, 年 月 日 after the
 * wheels, a title saying what is picked) and the confirm button in the app's primary colour.
 * Mode {@link DatePicker#YEAR_MONTH} picks a month, {@link DatePicker#YEAR_MONTH_DAY} a day.
 */
public class CustomerDatePicker extends DatePicker {

    public CustomerDatePicker(Activity activity, int mode) {
        super(activity, mode);
        setTitleText(mode == YEAR_MONTH ? "选择年月" : "选择日期");
        setCancelText("取消");
        setSubmitText("确定");
        setLabel("年", "月", "日");
        setTitleTextColor(Color.parseColor("#333333"));
        setCancelTextColor(Color.parseColor("#999999"));
        setSubmitTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
