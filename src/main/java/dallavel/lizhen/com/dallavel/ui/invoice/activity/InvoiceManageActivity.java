/*
 * Hosts a tabbed invoice list and a filter popup that turns the user's picks into an
 * InvoiceEventBean posted on the default EventBus. The pager builds one InvoiceListFragment per
 * title, and a tab listener keeps position in step with the chosen tab. Each opening of the popup
 * inflates fresh views, while organizeId and selectType live on the activity. The type dialog and
 * onActivityResult write those two fields, reset clears them, and the ensure button reads them
 * along with position.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.activity;

import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.OnClick;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.InvoiceEventBean;
import dallavel.lizhen.com.dallavel.listener.MyTabSelectedListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.OrganizationSelectActivity;
import dallavel.lizhen.com.dallavel.ui.invoice.fragment.InvoiceListFragment;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class InvoiceManageActivity extends BaseActivity {



    @BindView(R.id.tab_invoice)
    TabLayout tabInvoice;
    @BindView(R.id.vp_invoice)
    ViewPager vpInvoice;
    private PopupWindow window;
    /**
     * Filled from the invoice_title_arr resource by the binding class; the pager adapter reads its
     * length and entries, so it must be set before the adapter is queried.
     */
    String[] titles;

    /**
     * Empty until an organization is chosen and after reset; sent as the event's oid.
     */
    private String organizeId = "";
    /**
     * Zero-based row index, as text, from the type dialog; empty means the search text goes into
     * no field.
     */
    private String selectType = "";
    private int position = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        InvoicePagerAdapter mAdapter = new InvoicePagerAdapter(getSupportFragmentManager());
        vpInvoice.setAdapter(mAdapter);
        tabInvoice.setupWithViewPager(vpInvoice);
        tabInvoice.addOnTabSelectedListener(new MyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
            }
        });
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_invoice_manage;
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_choose)
    public void onViewClicked() {
        showInvoicePopupWindow(this);
    }

    private void showInvoicePopupWindow(Context context) {
        View in = View.inflate(context, R.layout.popup_choose_invoice, null);
        // Focusable popup spanning the full width; a transparent background is set next so touches
        // outside can dismiss it.
        window = new PopupWindow(in, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // The dismiss listener calls initWindow again with 1f, so this call is undone however the
        // popup closes.
        initWindow(0.8f);

        EditText etName = in.findViewById(R.id.et_name);
        TextView tvType = in.findViewById(R.id.tv_type);
        TextView tvOrganization = in.findViewById(R.id.tv_organization);
        TextView tvDateBegin = in.findViewById(R.id.tv_date_begin);
        TextView tvDateEnd = in.findViewById(R.id.tv_date_end);
        TextView tvReset = in.findViewById(R.id.tv_reset);
        TextView tvEnsure = in.findViewById(R.id.tv_ensure);
        tvDateBegin.setOnClickListener(v -> DatePickerUtil.showDialog(tvDateBegin, context));
        tvDateEnd.setOnClickListener(v -> DatePickerUtil.showDialog(tvDateEnd, context));
        tvOrganization.setOnClickListener(v -> startActivityForResult(new Intent(context, OrganizationSelectActivity.class), 1004));
        tvType.setOnClickListener(v -> showTypeDialog(context, tvType));
        // Puts back the placeholder labels that the ensure handler treats as unset, and clears
        // both activity fields so the next event carries no type field and an empty oid.
        tvReset.setOnClickListener(v -> {
            etName.setText("");
            tvDateBegin.setText("开始日期");
            tvDateEnd.setText("结束日期");
            tvOrganization.setText("所属机构");
            tvType.setText("选择");
            selectType = "";
            organizeId = "";

        });
        tvEnsure.setOnClickListener(v -> {
            InvoiceEventBean eventBean = new InvoiceEventBean();
            eventBean.position = position;
            eventBean.oid = organizeId;
            String query = ViewUtil.getText(etName, "");
            eventBean.beginDate = ViewUtil.getText(tvDateBegin, "");
            eventBean.endDate = ViewUtil.getText(tvDateEnd, "");
            // An empty date or one still showing its placeholder falls back to today; picking only
            // a start date sends that date with today as the end.
            if (TextUtils.isEmpty(eventBean.beginDate) || "开始日期".equals(eventBean.beginDate)) {
                eventBean.beginDate = DateUtil.getCurrentDate();
            }
            if (TextUtils.isEmpty(eventBean.endDate) || "结束日期".equals(eventBean.endDate)) {
                eventBean.endDate = DateUtil.getCurrentDate();
            }
            // The index refers to whichever list showTypeDialog showed; picking the second row
            // stores "1" and the text goes into name.
            switch (selectType) {
                case "0":
                    eventBean.number = query;
                    break;
                case "1":
                    eventBean.name = query;
                    break;
                case "2":
                    eventBean.invoiceCode = query;
                    break;
                case "3":
                    eventBean.invoiceNumber = query;
                    break;
                default:
                    break;
            }
            // After posting, the popup is dismissed, which runs the dismiss listener, and the
            // reference is dropped since every open builds a new window.
            EventBus.getDefault().post(eventBean);
            window.dismiss();
            window = null;
        });
        window.setOnDismissListener(() -> initWindow(1f));
        window.showAsDropDown(tabInvoice);
    }

    private void showTypeDialog(Context context, TextView tvType) {
        String[] selectArr;
        // Only the third tab, index 2, gets invoice_select_arr, so the same index can name
        // different rows depending on the tab.
        if (position == 2) {
            selectArr = getResources().getStringArray(R.array.invoice_select_arr);
        } else {
            selectArr = getResources().getStringArray(R.array.invoice_select_arr2);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(selectArr, (dialog, which) -> {
            tvType.setText(selectArr[which]);
            selectType = which + "";
        });
        builder.show();
    }

    private class InvoicePagerAdapter extends FragmentPagerAdapter {
        private InvoicePagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }


        @Override
        public Fragment getItem(int position) {
            // Tabs are zero-based but the fragment argument is one-based: tab 0 creates
            // newInstance(1).
            return InvoiceListFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1004:
                    // Reached for request 1004 from the organization click with RESULT_OK; the
                    // "organize" extra is read as an OrganizeInfoBean and its id kept as a string.
                    OrganizeInfoBean organizeInfoBean = data.getParcelableExtra("organize");
                    organizeId = organizeInfoBean.id + "";
                    break;
            }
        }
    }
}
