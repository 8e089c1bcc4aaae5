/*
 * Binds one order per row for a pay-oriented list: each field is a SpannableString with a gray
 * label prefix and "-" for a null or empty value. Then the order's status enables or disables the
 * two pay buttons, and the mix-order flag, settlement type and contract number decide whether
 * create-contract shows. Unlike the sibling order list, it sets no visibility for history, "more"
 * or refund status, yet it still registers taps for history and "more" along with the other
 * buttons. Convert runs on every bind of a recycled row view.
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

public class OrderPayAdapter extends BaseQuickAdapter<QueryOrderBean.BodyBean, BaseViewHolder> {

    /**
     * Passes the row layout id and the backing order list straight to BaseQuickAdapter.
     */
    public OrderPayAdapter(int layoutResId, List<QueryOrderBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, QueryOrderBean.BodyBean item) {
        // The edit button is shown only when showEdit() is true; setGone hides with GONE
        // otherwise.
        helper.setGone(R.id.order_edit,item.showEdit());
        String str= "-";
        //Android Spannable修改文字颜色 （Android支持修改部分文字颜色）
        SpannableString deposit_nunber = new SpannableString("订金号：" + (!TextUtils.isEmpty(item.getAdvanceNumber()) ? item.getAdvanceNumber() : "-"));
        // A single gray span per bind, shared by each label below.
        ForegroundColorSpan grayColor = new ForegroundColorSpan(Color.parseColor("#777777"));
        // End index 4 matches the length of 订金号：, so the gray covers the label only; every later
        // setSpan end is its own label's character count and must track any change to that label's
        // text.
        deposit_nunber.setSpan(grayColor, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.deposit_number, deposit_nunber);
        // The advance amount is concatenated as is, with no decimal formatting, before the 元
        // suffix.
        SpannableString deposit_balance = new SpannableString("订金支付金额：" + (item.getAdvanceAmount() == null ? "-" : item.getAdvanceAmount() + "元"));
        deposit_balance.setSpan(grayColor, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.deposit_balance, deposit_balance);
        SpannableString order_number = new SpannableString("订单编号：" + (!TextUtils.isEmpty(item.getNumber()) ? item.getNumber() : "-"));
        order_number.setSpan(grayColor, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_number, order_number);
        SpannableString order_status = new SpannableString("订单状态：" + (item.getStatus() == null ? "-" : StringUtils.getStatusStr(item.getStatus())));
        order_status.setSpan(grayColor, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_status, order_status);
        // A null creation date shows "-"; otherwise Utils.getDateAndTimeStr supplies the text.
        SpannableString order_create_date = new SpannableString("订单创建日：" + (item.getOrderCreateDate() == null ? "-" : Utils.getDateAndTimeStr(item.getOrderCreateDate())));
        order_create_date.setSpan(grayColor, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_create_date, order_create_date);
        // Only the price uses the "%.2f" pattern, so it keeps two decimals.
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
        // The contract number falls back to str, the same dash the other rows use inline.
        SpannableString order_contract_number = new SpannableString("合同编号：" + (!TextUtils.isEmpty(item.getContNumber()) ? item.getContNumber() : str));
        order_contract_number.setSpan(grayColor, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_contract_number, order_contract_number);
        Button order_pay = helper.getView(R.id.order_pay);
        Button deposit_pay=helper.getView(R.id.deposit_pay);
        // Status null or 1 disables both buttons, and the null test must stay first because the
        // later comparisons unbox the status.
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
        } else {
            order_pay.setEnabled(false);
            deposit_pay.setEnabled(false);
        }
        // A mix order never shows create-contract. Other orders show it only for a settlement type
        // other than 2 with an empty contract number, e.g. type 0 and null number shows it.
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
        // Registered ids forward taps to the adapter's child-click listener, which distinguishes
        // them by view id.
        helper.addOnClickListener(R.id.order_create_contract);
        helper.addOnClickListener(R.id.order_pay);
        helper.addOnClickListener(R.id.deposit_pay);
        helper.addOnClickListener(R.id.order_edit);
        helper.addOnClickListener(R.id.order_detail);
        helper.addOnClickListener(R.id.order_history);
        helper.addOnClickListener(R.id.tv_more);
    }
}
