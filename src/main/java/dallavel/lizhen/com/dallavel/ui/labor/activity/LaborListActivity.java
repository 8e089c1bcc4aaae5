package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.eventbusbean.LaborEventBean;
import dallavel.lizhen.com.dallavel.listener.MyTabSelectedListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.labor.fragment.LaborListFragment;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Labour contract lists of the OA home labour grid. The extra "param1" is the list type, as the
 * server (field "status") and LaborDetailActivity take it: "1" the ones I started, "2" the ones I
 * approve, "4" the ones I sign ("3", copied to me, is MyCopyActivity). Two tabs, pending and done,
 * each a LaborListFragment of status tab + 1; the filter popup posts a LaborEventBean with the
 * current tab position, for the list of that tab to reload.
 */
public class LaborListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private String type;
    private String[] title;
    private PopupWindow window;
    /** The selected tab, sent as the event position so that only its list reacts. */
    private int position = 0;

    @Override
    protected int layoutRes() {
        return R.layout.activity_labor_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("param1");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        switch (type) {
            case "2":
                ViewUtil.setText(tvTitle, "我审批的");
                title = new String[]{"待审批", "已审批"};
                break;
            case "4":
                ViewUtil.setText(tvTitle, "我签署的");
                title = new String[]{"待签署", "已签署"};
                break;
            default:
                ViewUtil.setText(tvTitle, "我发起的");
                title = new String[]{"审批中", "已结束"};
                break;
        }
        LaborPagerAdapter adapter = new LaborPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        tab.addOnTabSelectedListener(new MyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                position = t.getPosition();
            }
        });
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
        // A background drawable is set so outside touches dismiss the popup.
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
            // Unset values stay null, as in the list's own empty filter, and are not sent.
            String name = ViewUtil.getText(etName, null);
            String begin = ViewUtil.getText(tvDateBegin, "");
            String end = ViewUtil.getText(tvDateEnd, "");
            // A date counts only if it contains "-"; the placeholder texts have none.
            LaborEventBean bean = new LaborEventBean(null, name,
                    begin.contains("-") ? begin : null,
                    end.contains("-") ? end : null,
                    position);
            EventBus.getDefault().post(bean);
            window.dismiss();
            window = null;
        });
        window.setOnDismissListener(() -> initWindow(1f));
        window.showAsDropDown(tab);
    }

    /**
     * Tab i shows the list of status i + 1 for this activity's type.
     */
    private class LaborPagerAdapter extends FragmentPagerAdapter {

        private LaborPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return LaborListFragment.newInstance(type, position + 1);
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
