/*
 * Binds one order per list row by building each labelled field as a SpannableString whose label
 * prefix is tinted gray, falling back to "-" when the value is null or empty. After the text, the
 * order's status decides which pay buttons are enabled. The mix-order flag, settlement type and
 * contract number decide whether the create-contract button shows. BaseQuickAdapter calls convert
 * each time a row is bound, and row views are recycled, so a state set for one order stays on the
 * view until a later bind sets it again.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.QueryOrderBean;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class OrderAdapter extends BaseQuickAdapter<QueryOrderBean.BodyBean, BaseViewHolder> {

    /**
     * The layout id is inflated for every row, and the list is the adapter's backing data, one
     * BodyBean per row.
     */
    public OrderAdapter(int layoutResId, List<QueryOrderBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, QueryOrderBean.BodyBean item) {
        // setGone shows the view when its flag is true and hides it as GONE when false, so the
        // edit button appears only when showEdit() returns true.
        helper.setGone(R.id.order_edit,item.showEdit());
        // History and "more" appear only for status 1; the null test runs first so unboxing the
        // Integer status cannot throw on a missing status.
        helper.setGone(R.id.order_history,item.getStatus() != null && item.getStatus()==1);
        helper.setGone(R.id.tv_more,item.getStatus() != null && item.getStatus()==1);
        // Refund info is concatenated without a fallback, so a null value reads as "null" rather
        // than "-".
        helper.setText(R.id.order_refund_status, "退款状态:" + item.getRefundInfo());
        // Dash fallback used only by the contract-number row; the other rows spell the dash
        // inline.
        String str= "-";
        //Android Spannable修改文字颜色 （Android支持修改部分文字颜色）
        SpannableString deposit_nunber = new SpannableString("订金号：" + (!TextUtils.isEmpty(item.getAdvanceNumber()) ? item.getAdvanceNumber() : "-"));
        // One gray span object is created per bind and reused by every label below; each
        // SpannableString gets its own range.
        ForegroundColorSpan grayColor = new ForegroundColorSpan(Color.parseColor("#777777"));
        // End index 4 is the character count of the label 订金号：, so only the label turns gray and
        // the value keeps the layout color; every later end index equals its own label's length
        // (客户/企业名称： is 8) and must change if a label's text changes.
        deposit_nunber.setSpan(grayColor, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.deposit_number, deposit_nunber);
        // The advance amount is appended by plain concatenation, with no two-decimal formatting,
        // unlike the price row.
        SpannableString deposit_balance = new SpannableString("订金支付金额：" + (item.getAdvanceAmount() == null ? "-" : item.getAdvanceAmount() + "元"));
        deposit_balance.setSpan(grayColor, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.deposit_balance, deposit_balance);
        SpannableString order_number = new SpannableString("订单编号：" + (!TextUtils.isEmpty(item.getNumber()) ? item.getNumber() : "-"));
        order_number.setSpan(grayColor, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_number, order_number);
        // The status code is turned into text by StringUtils.getStatusStr only when it is present;
        // a null status shows "-".
        SpannableString order_status = new SpannableString("订单状态：" + (item.getStatus() == null ? "-" : StringUtils.getStatusStr(item.getStatus())));
        order_status.setSpan(grayColor, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_status, order_status);
        SpannableString order_create_date = new SpannableString("订单创建日：" + (item.getOrderCreateDate() == null ? "-" : Utils.getDateAndTimeStr(item.getOrderCreateDate())));
        order_create_date.setSpan(grayColor, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_create_date, order_create_date);
        // Price goes through the "%.2f" pattern before the 元 suffix is added, so it always shows
        // two decimals when present.
        SpannableString order_price = new SpannableString("订单价格：" + (item.getContractAmount() == null ? "-" : StringUtils.format("%.2f", item.getContractAmount()) + "元"));
        order_price.setSpan(grayColor, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_price, order_price);
        SpannableString order_sale_name = new SpannableString("驻店销售姓名：" + (!TextUtils.isEmpty(item.getEmpName()) ? item.getEmpName() : "-"));
        order_sale_name.setSpan(grayColor, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_sale_name, order_sale_name);
        SpannableString order_organization = new SpannableString("所属机构：" + (!TextUtils.isEmpty(item.getOrgName()) ? item.getOrgName() : "-"));
        order_organization.setSpan(grayColor, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_organization, order_organization);
        SpannableString order_customer = new SpannableString("客户/企业名称：" + (!TextUtils.isEmpty(item.getCustomName()) ? item.getCustomName() : "-"));
        order_customer.setSpan(grayColor, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_customer, order_customer);
        SpannableString order_dealer_name = new SpannableString("经销商名称：" + (!TextUtils.isEmpty(item.getDealName()) ? item.getDealName() : "-"));
        order_dealer_name.setSpan(grayColor, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_dealer_name, order_dealer_name);
        SpannableString order_product_name = new SpannableString("产品名称：" + (!TextUtils.isEmpty(item.getProName()) ? item.getProName() : "-"));
        order_product_name.setSpan(grayColor, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_product_name, order_product_name);
        SpannableString order_contract_number = new SpannableString("合同编号：" + (!TextUtils.isEmpty(item.getContNumber()) ? item.getContNumber() : str));
        order_contract_number.setSpan(grayColor, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_contract_number, order_contract_number);
        Button order_pay = helper.getView(R.id.order_pay);
        Button deposit_pay=helper.getView(R.id.deposit_pay);
        // Null or 1 disables both buttons, 2 enables only order pay, and 0 enables order pay plus
        // deposit pay when advanceFlag is 1; e.g. status 0 with advanceFlag 0 gives order pay on
        // and deposit pay off.
        if (item.getStatus() == null || item.getStatus() == 1) {
            order_pay.setEnabled(false);
            deposit_pay.setEnabled(false);
        } else if (item.getStatus() == 2) {
            order_pay.setEnabled(true);
            deposit_pay.setEnabled(false);
        }else if (item.getStatus() == 0) {
            if (item.getAdvanceFlag() == 1) {
                deposit_pay.setEnabled(true);
                order_pay.setEnabled(true);
            } else {
                deposit_pay.setEnabled(false);
                order_pay.setEnabled(true);
            }
        }
        // Mix orders always hide the create-contract button; otherwise it shows only when
        // settlement type is not 2 and the contract number is empty, e.g. type 1 with "" shows it,
        // while type 2 hides it whatever the number.
        if(item.isMixOrder()){
            helper.setGone(R.id.order_create_contract, false);
        }else{
            //settlementType==2  合同=订单 合同不存在=订单
            if (item.getSettlementType() != 2 && TextUtils.isEmpty(item.getContNumber())) {
                helper.setGone(R.id.order_create_contract, true);
            } else {
                helper.setGone(R.id.order_create_contract, false);
            }
        }
        // Each registered id routes taps to the adapter's child-click listener, which tells the
        // buttons apart by view id.
        helper.addOnClickListener(R.id.order_create_contract);
        helper.addOnClickListener(R.id.order_pay);
        helper.addOnClickListener(R.id.deposit_pay);
        helper.addOnClickListener(R.id.order_edit);
        helper.addOnClickListener(R.id.order_detail);
        helper.addOnClickListener(R.id.order_history);
        helper.addOnClickListener(R.id.tv_more);
    }
}
