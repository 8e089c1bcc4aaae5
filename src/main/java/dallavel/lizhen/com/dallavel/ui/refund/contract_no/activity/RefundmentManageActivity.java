/*
 * Lists refunds across tabs, building one RefundmentListFragment per title in refund_title_arr
 * with the tab index plus one. A filter popup collects a keyword, search type, payment method,
 * organization and two date ranges. Its ensure button posts a RefundEventBean on the default
 * EventBus that also carries the selected tab index. Filter state lives in organizeId, selectType,
 * payType and position, which are updated by the type and payment dialogs, the organization
 * picker's result and the tab listener. The popup is rebuilt each time it opens.
 */
package dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity;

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
import dallavel.lizhen.com.dallavel.ui.refund.contract_no.fragment.RefundmentListFragment;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class RefundmentManageActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private String[] title;
    private PopupWindow window;

    /**
     * These outlive each popup, because the popup is rebuilt on every open. Reset clears all three
     * to empty, and ensure copies them into the event.
     */
    private String organizeId = "";
    private String selectType = "";
    private String payType = "";
    /**
     * Index of the selected tab, starting at 0 for the first tab. The tab listener updates it, and
     * ensure sends it as eventBean.position.
     */
    private int position = 0;

    @Override
    protected int layoutRes() {
        return R.layout.activity_refundment_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        title = getResources().getStringArray(R.array.refund_title_arr);
        RefundPagerAdapter adapter = new RefundPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        tab.addOnTabSelectedListener(new MyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
        View popupView = View.inflate(context, R.layout.popup_choose_refund, null);
        // Passing true for focusable, together with the transparent background and outside touch,
        // lets a tap outside the popup dismiss it.
        window = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Paired with initWindow(1f) in the dismiss listener, which restores the value however the
        // popup closes.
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

        tvPaymentDateBegin.setOnClickListener(v -> {
            DatePickerUtil.showDialog(tvPaymentDateBegin, context);
        });
        tvPaymentDateEnd.setOnClickListener(v -> {
            DatePickerUtil.showDialog(tvPaymentDateEnd, context);
        });
        tvApplyDateBegin.setOnClickListener(v -> {
            DatePickerUtil.showDialog(tvApplyDateBegin, context);
        });
        tvApplyDateEnd.setOnClickListener(v -> {
            DatePickerUtil.showDialog(tvApplyDateEnd, context);
        });
        tvOrganization.setOnClickListener(v -> {
            Intent intent = new Intent(context, OrganizationSelectActivity.class);
            // Request code 1004 is matched in onActivityResult to read the chosen organization.
            startActivityForResult(intent, 1004);
        });
        tvType.setOnClickListener(v -> {
            showTypeDialog(context, tvType);
        });
        tvPayment.setOnClickListener(v -> {
            showPaymentDialog(context, tvPayment);
        });
        // Reset puts back the placeholder texts and clears the three filter fields. The date
        // placeholders contain no "-", so a later ensure sends empty dates.
        tvReset.setOnClickListener(v -> {
            etName.setText("");
            tvPaymentDateBegin.setText("付款开始日期");
            tvPaymentDateEnd.setText("结束日期");
            tvApplyDateBegin.setText("申请审批开始日期");
            tvApplyDateEnd.setText("结束日期");
            tvOrganization.setText("机构");
            tvType.setText("选择");
            tvPayment.setText("付款方式");

            payType = "";
            selectType = "";
            organizeId = "";

        });
        tvEnsure.setOnClickListener(v -> {
            RefundEventBean eventBean = new RefundEventBean();
            eventBean.position = position;
            eventBean.organizationId = organizeId;
            String content = ViewUtil.getText(etName,"");
            String paymentDateBegin = ViewUtil.getText(tvPaymentDateBegin,"");
            String paymentDateEnd = ViewUtil.getText(tvPaymentDateEnd,"");
            // A date label counts only when it contains "-". Placeholder texts such as the reset
            // labels have none, so each such field is sent as "".
            if (paymentDateBegin.contains("-")) {
                eventBean.paymentDateFrom = paymentDateBegin;
            } else {
                eventBean.paymentDateFrom = "";
            }
            if (paymentDateEnd.contains("-")) {
                eventBean.paymentDateTo = paymentDateEnd;
            } else {
                eventBean.paymentDateTo = "";
            }
            String applyDateBegin = ViewUtil.getText(tvApplyDateBegin,"");
            String applyDateEnd = ViewUtil.getText(tvApplyDateEnd,"");
            if (applyDateBegin.contains("-")) {
                eventBean.applyDateFrom = applyDateBegin;
            } else {
                eventBean.applyDateFrom = "";
            }
            if (applyDateEnd.contains("-")) {
                eventBean.applyDateTo = applyDateEnd;
            } else {
                eventBean.applyDateTo = "";
            }
            // The keyword goes to number when selectType is "0" and to clientName when it is "1".
            // With no type chosen (""), the typed keyword is not sent. For example, picking the
            // second entry gives which 1, so selectType is "1" and the keyword becomes clientName.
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
            eventBean.paymentType = payType;
            // Any subscriber on the default EventBus receives the filter. The popup closes right
            // after.
            EventBus.getDefault().post(eventBean);
            window.dismiss();
            // Cleared so that the next open builds a fresh popup.
            window = null;
        });
        // Runs on every dismissal, whether from ensure, an outside tap or back, so the value set
        // by initWindow(0.8f) is always undone.
        window.setOnDismissListener(() -> {
            initWindow(1f);
        });
        // Anchors the popup directly below the tab layout.
        window.showAsDropDown(tab);
    }


    /**
     * 显示选择类型弹窗
     */
    private void showTypeDialog(Context context, TextView textView) {
        String[] mPostions = getResources().getStringArray(R.array.refund_select_arr);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(mPostions, (dialog, which) -> {
            textView.setText(mPostions[which]);
            // Stores the zero-based index as a string: the first entry gives "0" and the second
            // "1", matching the switch in ensure.
            selectType = which + "";
        });
        builder.show();
    }

    /**
     * 显示支付方式弹窗
     */
    private void showPaymentDialog(Context context, TextView textView) {
        String[] mPostions = getResources().getStringArray(R.array.pay_select_arr);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择付款方式");
        builder.setItems(mPostions, (dialog, which) -> {
            textView.setText(mPostions[which]);
            // The stored value is one-based: the first entry gives "1" and the third gives "3".
            // Reset sets it back to "".
            payType = (which + 1) + "";
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1004 reads the "organize" parcelable. organizeId becomes
        // its id as a string, so id 12 gives "12". The organization label text is not changed
        // here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1004) {
                OrganizeInfoBean organize = data.getParcelableExtra("organize");
                organizeId = organize.id + "";
            }
        }

    }


    private class RefundPagerAdapter extends FragmentPagerAdapter {

        private RefundPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Built with the tab index plus one, so tab 0 gets 1 and tab 1 gets 2.
            return RefundmentListFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // title is loaded in initViews before setAdapter, so it is ready when the pager first
            // asks for the count.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
