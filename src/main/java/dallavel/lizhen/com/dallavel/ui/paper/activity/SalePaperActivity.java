/*
 * Hosts a two-page pager (a daily paper list and a customer list) with a shared filter button
 * above the tabs. The selected tab decides which filter popup opens. Each popup's confirm button
 * gathers its field values and posts them on the default EventBus, as a PaperEventBean for the
 * first tab or a CustomerEventBean for the second. The fields organizeId, intentionType and
 * selectType are the shared state: selection dialogs and onActivityResult write them while a popup
 * is open, and the confirm handler reads them. The views and the title array are filled in by
 * SalePaperActivity_ViewBinding.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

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
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.CustomerEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.PaperEventBean;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.paper.fragment.CustomerListFragment;
import dallavel.lizhen.com.dallavel.ui.paper.fragment.DailyPaperFragment;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class SalePaperActivity extends BaseActivity {

    /**
     * Assigned by SalePaperActivity_ViewBinding, so they are non-null only while the binding is in
     * place.
     */
    TabLayout tabPaper;
    ViewPager vpPaper;
    /**
     * The tab titles; their count also sets how many pages the adapter reports.
     */
    String[] title;
    private PopupWindow paperWindow;
    private PopupWindow customerWindow;
    private int position = 0;//tab的位置
    /**
     * Organization filter for the paper popup: empty means none. It is cleared when the popup
     * opens and on reset, and set only by onActivityResult for request 1004.
     */
    private String organizeId = "";
    /**
     * Contact-status filter as a 1-based index string from showIntentionDialog; empty means no
     * filter.
     */
    private String intentionType = "";
    /**
     * A 0-based index string from showTypeDialog that picks which customer field receives the
     * typed name.
     */
    private String selectType = "";

    @Override
    protected int layoutRes() {
        return R.layout.activity_sale_paper;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        SalePaperAdapter adapter = new SalePaperAdapter(getSupportFragmentManager());
        vpPaper.setAdapter(adapter);
        // The tab labels come from SalePaperAdapter.getPageTitle once the tabs are linked to the
        // pager.
        tabPaper.setupWithViewPager(vpPaper);

        // Keeps position in step with the selected tab so onViewClicked opens the matching popup;
        // position starts at 0, which matches the first tab.
        tabPaper.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    /**
     * Bound to tv_choose. Tab 0 opens the paper filter, and any other tab opens the customer
     * filter.
     */
    public void onViewClicked() {
        if (position == 0) {
            showPaperPopupWindow(this);
        } else {
            showCustPopupWindow(this);
        }
    }

    /**
     * Builds a new popup on each call, so filter text typed earlier is not kept and organizeId is
     * cleared with it.
     */
    private void showPaperPopupWindow(final Context context) {

        View contentView = View.inflate(context, R.layout.popup_choose_paper, null);
        // The final true makes the window focusable, so the EditText can take typing.
        paperWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        paperWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        paperWindow.setOutsideTouchable(true);
        paperWindow.setTouchable(true);

        // Opened with 0.8f and restored with 1.0f in the dismiss listener, so every way of closing
        // the popup runs the restore.
        initWindow(0.8f);

        organizeId = "";

        EditText etName = contentView.findViewById(R.id.et_name);
        TextView tvOrganization = contentView.findViewById(R.id.tv_organization);
        TextView tvDateBegin = contentView.findViewById(R.id.tv_date_begin);
        TextView tvDateEnd = contentView.findViewById(R.id.tv_date_end);
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        TextView tvEnsure = contentView.findViewById(R.id.tv_ensure);

        // The picker writes the chosen date back into the TextView, and confirm later reads it as
        // text.
        tvDateBegin.setOnClickListener(v -> DatePickerUtil.showDialog(tvDateBegin, context));

        tvDateEnd.setOnClickListener(v -> DatePickerUtil.showDialog(tvDateEnd, context));

        tvOrganization.setOnClickListener(v -> {
            // Request code 1004 is the one onActivityResult checks before storing the picked
            // organization's id.
            startActivityForResult(new Intent(context, OrganizationListActivity.class), 1004);
        });
        // Puts back the same placeholder labels that confirm treats as "not set".
        tvReset.setOnClickListener(v -> {
            etName.setText("");
            tvDateBegin.setText("开始日期");
            tvDateEnd.setText("结束日期");
            tvOrganization.setText("机构");
            organizeId = "";
        });
        tvEnsure.setOnClickListener(v -> {
            String proName = ViewUtil.getText(etName, "");
            String startTime = ViewUtil.getText(tvDateBegin, "");
            String endTime = ViewUtil.getText(tvDateEnd, "");
            // An empty date or a placeholder date falls back to today. For example, if only an end
            // date is picked, the start becomes today's date.
            if (TextUtils.isEmpty(startTime) || "开始日期".equals(startTime)) {
                startTime = DateUtil.getCurrentDate();
            }
            if (TextUtils.isEmpty(endTime) || "结束日期".equals(endTime)) {
                endTime = DateUtil.getCurrentDate();
            }
            // organizeId is read at confirm time, so an organization returned earlier through
            // onActivityResult is included; otherwise it is empty.
            EventBus.getDefault().post(new PaperEventBean(organizeId, proName, startTime, endTime));
            paperWindow.dismiss();
            paperWindow = null;
        });
        // Runs on confirm and also on outside touches, so the 1.0f restore happens either way.
        paperWindow.setOnDismissListener(() -> initWindow(1.0f));

        paperWindow.showAsDropDown(tabPaper);
    }

    private void showCustPopupWindow(final Context context) {
        View contentView = View.inflate(context, R.layout.popup_choose_customer, null);
        customerWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        customerWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        customerWindow.setOutsideTouchable(true);
        customerWindow.setTouchable(true);

        initWindow(0.8f);

        // Cleared on each open so choices from an earlier popup don't carry into this one.
        intentionType = "";
        selectType = "";

        EditText etName = contentView.findViewById(R.id.et_name);
        TextView tvType = contentView.findViewById(R.id.tv_type);
        TextView tvIntention = contentView.findViewById(R.id.tv_intention);
        TextView tvDateBegin = contentView.findViewById(R.id.tv_date_begin);
        TextView tvDateEnd = contentView.findViewById(R.id.tv_date_end);
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        TextView tvEnsure = contentView.findViewById(R.id.tv_ensure);

        tvDateBegin.setOnClickListener(v -> DatePickerUtil.showDialog(tvDateBegin, context));

        tvDateEnd.setOnClickListener(v -> DatePickerUtil.showDialog(tvDateEnd, context));

        // The chosen item's text replaces the label and sets intentionType.
        tvIntention.setOnClickListener(v -> showIntentionDialog(context, tvIntention));

        tvType.setOnClickListener(v -> showTypeDialog(context, tvType));

        tvReset.setOnClickListener(v -> {
            etName.setText("");
            tvDateBegin.setText("开始日期");
            tvDateEnd.setText("结束日期");
            tvIntention.setText("联系状况");
            tvType.setText("选择");
            intentionType = "";
            selectType = "";
        });
        tvEnsure.setOnClickListener(v -> {
            String name = ViewUtil.getText(etName, "");
            String startTime = ViewUtil.getText(tvDateBegin, "");
            String endTime = ViewUtil.getText(tvDateEnd, "");
            if (TextUtils.isEmpty(startTime) || "开始日期".equals(startTime)) {
                startTime = DateUtil.getCurrentDate();
            }
            if (TextUtils.isEmpty(endTime) || "结束日期".equals(endTime)) {
                endTime = DateUtil.getCurrentDate();
            }
            String custName = "";
            String plateNum = "";
            String cardNum = "";
            String mobile = "";
            // Sends the single name box into exactly one of four fields. For example, selectType
            // "1" puts it in plateNum. If no type was chosen, selectType is "", no case matches,
            // and all four stay empty.
            switch (selectType) {
                case "0":
                    custName = name;
                    break;
                case "1":
                    plateNum = name;
                    break;
                case "2":
                    cardNum = name;
                    break;
                case "3":
                    mobile = name;
                    break;
            }

            // The argument order is name, plate, card, mobile, contact status, start date, end
            // date.
            EventBus.getDefault().post(new CustomerEventBean(custName, plateNum, cardNum, mobile, intentionType, startTime, endTime));
            customerWindow.dismiss();
            customerWindow = null;
        });
        customerWindow.setOnDismissListener(() -> initWindow(1.0f));

        customerWindow.showAsDropDown(tabPaper);
    }

    private void showIntentionDialog(Context context, TextView textView) {
        // The stored value is 1-based: the first item gives "1", leaving "" to mean no filter.
        final String[] items = getResources().getStringArray(R.array.intention_title_arr);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setItems(items, (dialog, which) -> {
            textView.setText(items[which]);
            intentionType = (which + 1) + "";
        });
        dialogBuilder.show();
    }

    private void showTypeDialog(Context context, TextView textView) {
        // The stored value is 0-based so it lines up with switch cases "0" to "3". Items past
        // index 3 produce values no case handles.
        final String[] items = getResources().getStringArray(R.array.cust_select_title_arr);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setItems(items, (dialog, which) -> {
            textView.setText(items[which]);
            selectType = which + "";
        });
        dialogBuilder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1004 changes organizeId; a cancelled pick leaves
        // the previous value.
        if (resultCode == RESULT_OK && requestCode == 1004) {//获取机构信息
            OrganizeInfoBean organizeInfo = data.getParcelableExtra("organize");
            organizeId = organizeInfo.id + "";
        }
    }


    /**
     * Page 0 is the daily paper fragment and page 1 is the customer list. FragmentPagerAdapter
     * asks getItem only for a position with no fragment already held by the manager.
     */
    private class SalePaperAdapter extends FragmentPagerAdapter {

        private SalePaperAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new DailyPaperFragment();
            } else if (position == 1) {
                return new CustomerListFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            // The page count follows the title array rather than the two cases handled in getItem.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

}
