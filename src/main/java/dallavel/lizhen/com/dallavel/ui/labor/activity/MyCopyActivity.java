package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.eventbusbean.LaborEventBean;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.labor.fragment.LaborListFragment;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 抄送我的: the labour contracts copied to the user, one LaborListFragment of list type "3"
 * (which LaborDetailActivity opens read-only) and status 1, with the same filter popup as
 * LaborListActivity; its event carries position 0, the position of that single list.
 */
public class MyCopyActivity extends BaseActivity {

    private static final String TYPE_COPY = "3";
    private static final int STATUS = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private PopupWindow window;

    @Override
    protected int layoutRes() {
        return R.layout.activity_labor_copy;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "抄送我的");
        // After a re-creation the fragment manager has put the list back already.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, LaborListFragment.newInstance(TYPE_COPY, STATUS))
                    .commit();
        }
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_choose})
    public void onViewClicked() {
        showLaborPopupWindow(this);
    }

    /**
     * 劳务合同筛选弹窗: employee name and apply date range.
     */
    private void showLaborPopupWindow(Context context) {
        View contentView = View.inflate(context, R.layout.popup_choose_labor, null);
        window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        initWindow(0.8f);

        EditText etName = contentView.findViewById(R.id.et_name);
        TextView tvDateBegin = contentView.findViewById(R.id.tv_date_begin);
        TextView tvDateEnd = contentView.findViewById(R.id.tv_date_end);
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        TextView tvEnsure = contentView.findViewById(R.id.tv_ensure);

        tvDateBegin.setOnClickListener(v -> DatePickerUtil.showDialog(tvDateBegin, context));
        tvDateEnd.setOnClickListener(v -> DatePickerUtil.showDialog(tvDateEnd, context));
        tvReset.setOnClickListener(v -> {
            etName.setText("");
            tvDateBegin.setText("申请开始日期");
            tvDateEnd.setText("结束日期");
        });
        tvEnsure.setOnClickListener(v -> {
            String name = ViewUtil.getText(etName, null);
            String begin = ViewUtil.getText(tvDateBegin, "");
            String end = ViewUtil.getText(tvDateEnd, "");
            // The list reacts to position status - 1.
            LaborEventBean bean = new LaborEventBean(null, name,
                    begin.contains("-") ? begin : null,
                    end.contains("-") ? end : null,
                    STATUS - 1);
            EventBus.getDefault().post(bean);
            window.dismiss();
            window = null;
        });
        window.setOnDismissListener(() -> initWindow(1f));
        window.showAsDropDown(tvTitle);
    }
}
