/*
 * Hosts the refund lists as swipeable tabs, one SurrenderListFragment per title, and offers a
 * filter popup whose choices are posted on EventBus as a RefundEventBean. The type and payment
 * picks come from dialogs and the organization from an OrganizationSelectActivity result, all
 * stored in activity fields. The ensure button reads these fields together with the popup's text
 * and date labels. The selected tab index goes into the event so that the matching list can tell
 * the filter is meant for it.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.activity;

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
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.RefundEventBean;
import dallavel.lizhen.com.dallavel.listener.MyTabSelectedListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.OrganizationSelectActivity;
import dallavel.lizhen.com.dallavel.ui.refund.surrender.fragment.SurrenderListFragment;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class SurrenderManageActivity extends BaseActivity {

    TabLayout tab;
    ViewPager vp;
    TextView tvTitle;
    private String[] title;
    private PopupWindow window;
    /**
     * The three filter choices use an empty string for "no choice". They live on the activity, so
     * they outlive a single popup and only the reset button clears them.
     */
    private String organizeId = "";
    private String selectType = "";
    private String payType = "";
    /**
     * Zero-based index of the selected tab, kept current by the tab listener and sent as the event
     * position.
     */
    private int position = 0;

    @Override protected int layoutRes() {
        return R.layout.activity_refundment_manage;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "未生成合同订单退保审批");
        // The titles must be loaded before the adapter is set, because getCount and getPageTitle
        // read this array.
        title = getResources().getStringArray(R.array.refund_title_arr);
        RefundPagerAdapter mAdapter = new RefundPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tab.setupWithViewPager(vp);

        tab.addOnTabSelectedListener(new MyTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab t) {
                position = t.getPosition();
            }
        });
    }

    @Override protected void handleLogic(Bundle savedInstanceState) {
    }


    private class RefundPagerAdapter extends FragmentPagerAdapter {

        private RefundPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override public Fragment getItem(int position) {
            // Pages are zero-based and list statuses are one-based, so page 0 creates the fragment
            // for status 1.
            return SurrenderListFragment.newInstance(position + 1);
        }

        @Override public int getCount() {
            return title.length;
        }

        @Override public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }


    // 筛选合同==========================================
    public void onViewClicked() {
        showRefundPopupWindow(this);
    }

    private void showRefundPopupWindow(Context context) {
        View contentView = View.inflate(context, R.layout.popup_choose_refund, null);
        // The last argument makes the popup focusable, so the name field can take text input.
        window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        // initWindow gets 0.8 when the popup opens and gets 1 again from the dismiss listener.
        initWindow(0.8f);

        EditText etName = contentView.findViewById(R.id.et_name);
        TextView tvType = contentView.findViewById(R.id.tv_type);
        TextView tvPayment = contentView.findViewById(R.id.tv_payment);
        TextView tvOrganization = contentView.findViewById(R.id.tv_organization);
        TextView tvDateBegin = contentView.findViewById(R.id.tv_date_begin);
        TextView tvDateEnd = contentView.findViewById(R.id.tv_date_end);
        TextView tvApplyDateBegin = contentView.findViewById(R.id.tv_apply_date_begin);
        TextView tvApplyDateEnd = contentView.findViewById(R.id.tv_apply_date_end);
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        TextView tvEnsure = contentView.findViewById(R.id.tv_ensure);

        tvDateBegin.setOnClickListener(view -> DatePickerUtil.showDialog(tvDateBegin, context));
        tvDateEnd.setOnClickListener(view -> DatePickerUtil.showDialog(tvDateEnd, context));

        tvApplyDateBegin.setOnClickListener(view -> DatePickerUtil.showDialog(tvApplyDateBegin, context));
        tvApplyDateEnd.setOnClickListener(view -> DatePickerUtil.showDialog(tvApplyDateEnd, context));
        // onActivityResult checks for request code 1004 to read the chosen organization.
        tvOrganization.setOnClickListener(view -> startActivityForResult(
                new Intent(context, OrganizationSelectActivity.class), 1004));
        tvType.setOnClickListener(view -> showTypeDialog(context, tvType));
        tvPayment.setOnClickListener(view -> showPaymentDialog(context, tvPayment));

        // Reset restores the placeholder labels and clears the three stored choices, but leaves
        // the tab position unchanged.
        tvReset.setOnClickListener(view -> {
            etName.setText("");
            tvDateBegin.setText("付款开始日期");
            tvDateEnd.setText("结束日期");
            tvApplyDateBegin.setText("申请审批开始日期");
            tvApplyDateEnd.setText("结束日期");
            tvOrganization.setText("机构");
            tvType.setText("选择");
            tvPayment.setText("付款方式");
            payType = "";
            selectType = "";
            organizeId = "";
        });

        // 确定搜索  0合同编号  1客户姓名
        tvEnsure.setOnClickListener(view -> {
            RefundEventBean bean = new RefundEventBean();
            bean.position = position;
            bean.organizationId = organizeId;
            String keyWord = ViewUtil.getText(etName, "");

            bean.paymentDateFrom = ViewUtil.getText(tvDateBegin, "");
            bean.paymentDateTo = ViewUtil.getText(tvDateEnd, "");
            // Only text that contains a dash is kept. The placeholder labels that reset sets have
            // no dash, so an untouched field is sent as an empty string.
            if (!bean.paymentDateFrom.contains("-")) bean.paymentDateFrom = "";
            if (!bean.paymentDateTo.contains("-")) bean.paymentDateTo = "";

            bean.applyDateFrom = ViewUtil.getText(tvApplyDateBegin, "");
            bean.applyDateTo = ViewUtil.getText(tvApplyDateEnd, "");
            if (!bean.applyDateFrom.contains("-")) bean.applyDateFrom = "";
            if (!bean.applyDateTo.contains("-")) bean.applyDateTo = "";

            // The keyword goes into the contract number for type "0" or the client name for type
            // "1". With no type chosen, it is not sent at all.
            switch (selectType) {
                case "0":
                    bean.number = keyWord;
                    break;
                case "1":
                    bean.clientName = keyWord;
                    break;
            }

            bean.paymentType = payType;
            EventBus.getDefault().post(bean);

            // Dismissing runs the dismiss listener, which calls initWindow with 1 again. The
            // reference is then dropped, so the next open builds a new popup.
            window.dismiss();
            window = null;
        });

        window.setOnDismissListener(() -> initWindow(1f));
        window.showAsDropDown(tab);
    }

    private void showTypeDialog(Context context, TextView tv) {
        String[] cardArr = getResources().getStringArray(R.array.refund_select_arr);
        AlertDialog.Builder typeBuilder = new AlertDialog.Builder(context);
        typeBuilder.setItems(cardArr, (dialogInterface, i) -> {
            tv.setText(cardArr[i]);
            // The type is stored as its zero-based item index, so the first entry gives "0".
            selectType = i + "";
        });
        typeBuilder.show();
    }

    private void showPaymentDialog(Context context, TextView tv) {
        String[] cardArr = getResources().getStringArray(R.array.pay_select_arr);
        AlertDialog.Builder typeBuilder = new AlertDialog.Builder(context);
        typeBuilder.setTitle("请选择付款方式");
        typeBuilder.setItems(cardArr, (dialogInterface, i) -> {
            tv.setText(cardArr[i]);
            // Payment types are stored one-based, so the first entry gives "1" and an empty string
            // still means none.
            payType = (i + 1) + "";
        });
        typeBuilder.show();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1004 updates the organization, which is stored as
        // the id in string form.
        if (resultCode == RESULT_OK && requestCode == 1004) {
            OrganizeInfoBean info = data.getParcelableExtra("organize");
            organizeId = info.id + "";
        }
    }
}
