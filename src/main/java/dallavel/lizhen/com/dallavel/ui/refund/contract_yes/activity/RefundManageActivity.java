/*
 * Lists refunds of contract-generated orders, one tab per status, and lets the user filter them
 * through a dropdown popup. The type and payment dialogs and the organization picker store their
 * choices in activity fields. The date pickers write straight into their text views. The ensure
 * button gathers both kinds of state into a RefundEventBean and posts it on EventBus with the
 * selected tab position. The organization id arrives later through onActivityResult under request
 * code 1004, so it is only set once the picker returns.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_yes.activity;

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
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.RefundEventBean;
import dallavel.lizhen.com.dallavel.listener.MyTabSelectedListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.OrganizationSelectActivity;
import dallavel.lizhen.com.dallavel.ui.refund.contract_yes.fragment.RefundListFragment;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Refund approvals of orders whose contract has been generated: one RefundListFragment per tab of
 * refund_title_arr (status = tab + 1) and a filter popup whose choices are posted on EventBus with
 * the current tab position, for the list of that tab to reload.
 */
public class RefundManageActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Tab labels from refund_title_arr, one per list.
     */
    private String[] title;
    /**
     * The popup now open. It is rebuilt on every tv_choose click and set to null after ensure
     * dismisses it.
     */
    private PopupWindow window;

    /** Filter state shared by the popup and its dialogs; an empty string means no filter. */
    private String organizeId = "";
    private String selectType = "";
    private String payType = "";
    /** The selected tab, sent as the event position so that only its list reacts. */
    private int position = 0;

    @Override
    protected int layoutRes() {
        return R.layout.activity_refundment_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "已生成合同订单退款审批");
        // Loaded before setAdapter, because the adapter reads it at once. For example, a
        // three-entry array gives three tabs with statuses 1, 2 and 3.
        title = getResources().getStringArray(R.array.refund_title_arr);
        RefundPagerAdapter adapter = new RefundPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        tab.addOnTabSelectedListener(new MyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tab selection updates position. It starts at 0, matching the first tab, so
                // filters go to status 1 until another tab is picked.
                position = tab.getPosition();
            }
        });
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_choose})
    public void onViewClicked() {
        showRefundPopupWindow(this);
    }

    /**
     * 退款查询弹窗
     */
    private void showRefundPopupWindow(Context context) {
        // Each open inflates a fresh layout, but organizeId, selectType and payType live on the
        // activity and keep their earlier values until reset clears them.
        View popupView = View.inflate(context, R.layout.popup_choose_refund, null);
        // Focusable with a background, so a touch outside closes it.
        window = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Dims the screen while the popup is open; the dismiss listener brings it back.
        initWindow(0.8f);

        EditText etName = popupView.findViewById(R.id.et_name);
        TextView tvType = popupView.findViewById(R.id.tv_type);
        TextView tvPayment = popupView.findViewById(R.id.tv_payment);
        TextView tvOrganization = popupView.findViewById(R.id.tv_organization);
        TextView tvPaymentDateBegin = popupView.findViewById(R.id.tv_date_begin);
        TextView tvPaymentDateEnd = popupView.findViewById(R.id.tv_date_end);
        TextView tvApplyDateBegin = popupView.findViewById(R.id.tv_apply_date_begin);
        TextView tvApplyDateEnd = popupView.findViewById(R.id.tv_apply_date_end);
        TextView tvReset = popupView.findViewById(R.id.tv_reset);
        TextView tvEnsure = popupView.findViewById(R.id.tv_ensure);

        // Each date view opens a picker that writes the chosen date back into that same view.
        // Ensure later reads these texts rather than any field.
        tvPaymentDateBegin.setOnClickListener(v -> DatePickerUtil.showDialog(tvPaymentDateBegin, context));
        tvPaymentDateEnd.setOnClickListener(v -> DatePickerUtil.showDialog(tvPaymentDateEnd, context));
        tvApplyDateBegin.setOnClickListener(v -> DatePickerUtil.showDialog(tvApplyDateBegin, context));
        tvApplyDateEnd.setOnClickListener(v -> DatePickerUtil.showDialog(tvApplyDateEnd, context));
        tvOrganization.setOnClickListener(v -> {
            Intent intent = new Intent(context, OrganizationSelectActivity.class);
            // Request code 1004 is matched in onActivityResult to read the chosen organization.
            startActivityForResult(intent, 1004);
        });
        // Both dialogs put the chosen label into the view and keep its code in selectType or
        // payType.
        tvType.setOnClickListener(v -> showTypeDialog(context, tvType));
        tvPayment.setOnClickListener(v -> showPaymentDialog(context, tvPayment));
        // Reset hands the input field and the seven text views, plus the clicked view, to the
        // handler below.
        tvReset.setOnClickListener(v -> resetFilters(etName, tvPaymentDateBegin, tvPaymentDateEnd,
                tvApplyDateBegin, tvApplyDateEnd, tvOrganization, tvType, tvPayment, v));
        tvEnsure.setOnClickListener(v -> {
            RefundEventBean eventBean = new RefundEventBean();
            eventBean.position = position;
            eventBean.organizationId = organizeId;
            // The typed text is read once and goes into whichever field selectType names. If no
            // type was picked, it is not sent at all.
            String content = ViewUtil.getText(etName, "");
            // A date counts only if it contains "-"; the placeholder texts have none.
            eventBean.paymentDateFrom = dateOrEmpty(tvPaymentDateBegin);
            eventBean.paymentDateTo = dateOrEmpty(tvPaymentDateEnd);
            eventBean.applyDateFrom = dateOrEmpty(tvApplyDateBegin);
            eventBean.applyDateTo = dateOrEmpty(tvApplyDateEnd);
            // selectType is the index in refund_select_arr: "0" contract number, "1" client name.
            switch (selectType) {
                //合同号
                case "0":
                    eventBean.number = content;
                    break;
                //客户名
                case "1":
                    eventBean.clientName = content;
                    break;
                default:
                    break;
            }
            // The event is posted even when every filter is empty; it then carries only the tab
            // position.
            eventBean.paymentType = payType;
            EventBus.getDefault().post(eventBean);
            // Dismissing fires the dismiss listener set below, which restores the brightness
            // before window is cleared.
            window.dismiss();
            window = null;
        });
        // Runs however the popup closes, through ensure or an outside touch, so the dimming never
        // outlasts the popup.
        window.setOnDismissListener(() -> initWindow(1f));
        // Anchored under the tab strip, so the popup drops down over the list.
        window.showAsDropDown(tab);
    }

    /**
     * The reset button's handler: the placeholder texts come back and the stored ids are cleared.
     */
    void resetFilters(EditText etName, TextView tvPaymentDateBegin,
                      TextView tvPaymentDateEnd, TextView tvApplyDateBegin,
                      TextView tvApplyDateEnd, TextView tvOrganization,
                      TextView tvType, TextView tvPayment, View view) {
        // Only the views and the stored codes change. Nothing is posted, so the list keeps its
        // current filter until ensure is tapped.
        etName.setText("");
        tvPaymentDateBegin.setText("付款开始日期");
        tvPaymentDateEnd.setText("结束日期");
        tvApplyDateBegin.setText("申请审批开始日期");
        tvApplyDateEnd.setText("结束日期");
        tvOrganization.setText("机构");
        tvType.setText("选择");
        tvPayment.setText("付款方式");

        // These live on the activity, not the popup, so without clearing them they would reach the
        // next event.
        payType = "";
        selectType = "";
        organizeId = "";
    }

    /**
     * A picked date with dashes is returned unchanged. A placeholder such as "结束日期" has no dash
     * and gives an empty string.
     */
    private static String dateOrEmpty(TextView textView) {
        String date = ViewUtil.getText(textView, "");
        return date.contains("-") ? date : "";
    }

    /**
     * 显示选择类型弹窗
     */
    private void showTypeDialog(Context context, TextView textView) {
        // The item index becomes the type code, so the order of refund_select_arr must match the
        // "0" and "1" cases read in ensure.
        String[] items = getResources().getStringArray(R.array.refund_select_arr);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, (dialog, which) -> {
            textView.setText(items[which]);
            // Stored as the picked index, e.g. the second entry gives "1".
            selectType = which + "";
        });
        builder.show();
    }

    /**
     * 显示支付方式弹窗
     */
    private void showPaymentDialog(Context context, TextView textView) {
        // The order of pay_select_arr fixes the payment codes: entry n, counted from 0, is sent as
        // n + 1.
        String[] items = getResources().getStringArray(R.array.pay_select_arr);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择付款方式");
        builder.setItems(items, (dialog, which) -> {
            textView.setText(items[which]);
            // Payment types are one-based: the first entry gives "1".
            payType = (which + 1) + "";
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker gives another result code and leaves organizeId unchanged.
        if (resultCode == RESULT_OK && requestCode == 1004) {
            OrganizeInfoBean organize = data.getParcelableExtra("organize");
            // Kept as text because the event and the reset both use strings, with an empty string
            // meaning no organization.
            organizeId = organize.id + "";
        }
    }

    /**
     * Each tab gets a RefundListFragment for status position + 1; the tab count follows
     * refund_title_arr.
     */
    private class RefundPagerAdapter extends FragmentPagerAdapter {

        private RefundPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment per position: position 0 shows status 1, position 1 shows status 2,
            // and so on.
            return RefundListFragment.newInstance(position + 1);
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
