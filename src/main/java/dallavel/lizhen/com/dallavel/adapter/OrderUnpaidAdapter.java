/*
 * Renders one card per order in the sold-but-unpaid list, each line a grey label followed by a
 * value, with "-" standing in for any missing value. convert also decides which action buttons
 * show and whether the deposit-pay button is enabled, then registers child click listeners. The
 * hosting screen receives those taps through the adapter's item-child click callback and handles
 * them there.
 */
package dallavel.lizhen.com.dallavel.adapter;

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

/**
 * @description: 已销售未收款订单列表适配器
 */

public class OrderUnpaidAdapter extends BaseQuickAdapter<QueryOrderBean.BodyBean, BaseViewHolder> {


    public OrderUnpaidAdapter(int layoutResId, List<QueryOrderBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOrderBean.BodyBean item) {
        // In this library, setGone(id, true) makes the view VISIBLE and false makes it GONE, so
        // the pay button shows only for non-mixed orders and the edit button only when showEdit()
        // is true.
        helper.setGone(R.id.order_pay,!item.isMixOrder());
        helper.setGone(R.id.order_edit,item.showEdit());

        SpannableString order_customer = new SpannableString("订金号："+(TextUtils.isEmpty(item.getAdvanceNumber()) ? "-" : item.getAdvanceNumber()));
        // This single grey span colours the label part of every line below; only the end offset
        // changes between lines.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#777777"));
        // The end offset is the label length including the full-width colon; "订金号：" is 4
        // characters, so only those 4 turn grey and the value keeps the default colour.
        order_customer.setSpan(span,0,4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.deposit_number, order_customer);

        // When the amount is null the line reads "-" with no "元" unit, because the unit is
        // appended only in the non-null branch.
        SpannableString deposit_number = new SpannableString("订金支付金额："+(item.getAdvanceAmount() == null ? "-" : item.getAdvanceAmount()+"元"));
        deposit_number.setSpan(span,0,7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.deposit_balance, deposit_number);

        SpannableString tv_customer = new SpannableString("订单编号："+(TextUtils.isEmpty(item.getNumber()) ? "-" : item.getNumber()));
        tv_customer.setSpan(span,0,5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_number, tv_customer);

        SpannableString deposit_balance = new SpannableString("订单状态："+(item.getStatus() == null ? "-" : StringUtils.getStatusStr(item.getStatus())));
        deposit_balance.setSpan(span,0,5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_status, deposit_balance);

        // A null creation date shows "-"; otherwise Utils.getDateAndTimeStr formats it.
        SpannableString car_model_year = new SpannableString("订单创建日："+(item.getOrderCreateDate() == null?"-": Utils.getDateAndTimeStr(item.getOrderCreateDate())));
        car_model_year.setSpan(span,0,6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_create_date, car_model_year);

        // The contract amount is formatted to two decimals, so 1234.5 is shown as "1234.50元".
        SpannableString order_organization = new SpannableString("订单价格："+(item.getContractAmount() == null ? "-" : StringUtils.format("%.2f",item.getContractAmount())+"元"));
        order_organization.setSpan(span,0,5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_price, order_organization);

        SpannableString tv_deposit_number = new SpannableString("驻店销售姓名："+(TextUtils.isEmpty(item.getEmpName()) ? "-" : item.getEmpName()));
        tv_deposit_number.setSpan(span,0,7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_sale_name, tv_deposit_number);

        SpannableString tv_deposit_balance = new SpannableString("所属机构："+(TextUtils.isEmpty(item.getOrgName()) ? "-" : item.getOrgName()));
        tv_deposit_balance.setSpan(span,0,5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_organization, tv_deposit_balance);

        SpannableString order_number = new SpannableString("客户/企业名称："+(TextUtils.isEmpty(item.getCustomName()) ? "-" : item.getCustomName()));
        order_number.setSpan(span,0,8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_customer, order_number);

        SpannableString order_status = new SpannableString("经销商名称："+(TextUtils.isEmpty(item.getDealName()) ? "-" : item.getDealName()));
        order_status.setSpan(span,0,6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_dealer_name, order_status);

        SpannableString order_product_name = new SpannableString("产品名称："+(TextUtils.isEmpty(item.getProName()) ? "-" : item.getProName()));
        order_product_name.setSpan(span,0,5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_product_name, order_product_name);

        SpannableString order_contract_number = new SpannableString("合同编号："+(TextUtils.isEmpty(item.getContNumber())?"-":item.getContNumber()));
        order_contract_number.setSpan(span,0,5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_contract_number, order_contract_number);

        Button depositPay = helper.getView(R.id.deposit_pay);

        // The null check must come first, because comparing getStatus() with 0 unboxes it. The
        // button is disabled only when status is 0 and the advance flag is null or 2; for example,
        // status 0 with flag 1 leaves it enabled.
        if (item.getStatus() != null && item.getStatus() == 0 && (item.getAdvanceFlag() == null || item.getAdvanceFlag() == 2)) {
            depositPay.setEnabled(false);
        } else {
            depositPay.setEnabled(true);
        }

        //混合订单不显示生成合同按钮；付款性质不为2且尚未生成合同时才显示
        if (item.isMixOrder()) {
            // Mixed orders never get the create-contract button, whatever their settlement type or
            // contract number.
            helper.setGone(R.id.order_create_contract,false);
        } else if (item.getSettlementType() != 2 && TextUtils.isEmpty(item.getContNumber())) {
            // Shown only when settlement type is not 2 and no contract number exists yet; once a
            // contract number is present, the last branch hides it.
            helper.setGone(R.id.order_create_contract,true);
        } else {
            helper.setGone(R.id.order_create_contract,false);
        }

        // Registered on every bind, whether or not the view is visible; hidden views simply
        // receive no taps.
        helper.addOnClickListener(R.id.order_create_contract);

        helper.addOnClickListener(R.id.deposit_pay);

        helper.addOnClickListener(R.id.order_detail);

        helper.addOnClickListener(R.id.order_pay);

        helper.addOnClickListener(R.id.order_edit);
    }

}
