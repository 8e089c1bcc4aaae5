/*
 * Binds one order per row for a deposit list, with the same gray-label text rows as the other
 * order adapters and "-" for missing values. The mix-order flag affects only the edit button and
 * the deposit-protocol button. The create-contract button depends only on settlement type and
 * contract number. The pay buttons' enabled state is never touched here, and the final
 * deposit-protocol visibility comes from showDepositPrint(). Convert runs on each bind of a
 * recycled row.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.QueryOrderBean;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class OrderPayDepositAdapter extends BaseQuickAdapter<QueryOrderBean.BodyBean, BaseViewHolder> {

    /**
     * Forwards the row layout id and the order list that backs the rows to BaseQuickAdapter.
     */
    public OrderPayDepositAdapter(int layoutResId, List<QueryOrderBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, QueryOrderBean.BodyBean item) {
        // Edit shows only when showEdit() is true and the order is not a mix order; e.g. showEdit
        // true on a mix order still hides it.
        helper.setGone(R.id.order_edit, item.showEdit()&&!item.isMixOrder());
        helper.setGone(R.id.deposit_protocol,!item.isMixOrder());
        String str= "-";
        //Android Spannable修改文字颜色 （Android支持修改部分文字颜色）
        SpannableString deposit_nunber = new SpannableString("订金号：" + (!TextUtils.isEmpty(item.getAdvanceNumber()) ? item.getAdvanceNumber() : "-"));
        // One gray span per bind is shared by every label below.
        ForegroundColorSpan grayColor = new ForegroundColorSpan(Color.parseColor("#777777"));
        // End index 4 is the length of 订金号：, so only the label is gray; each later end index is
        // its own label's character count, such as 8 for 客户/企业名称：.
        deposit_nunber.setSpan(grayColor, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.deposit_number, deposit_nunber);
        // The amount is appended without decimal formatting, while the price row below uses
        // "%.2f".
        SpannableString deposit_balance = new SpannableString("订金支付金额：" + (item.getAdvanceAmount() == null ? "-" : item.getAdvanceAmount() + "元"));
        deposit_balance.setSpan(grayColor, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.deposit_balance, deposit_balance);
        SpannableString order_number = new SpannableString("订单编号：" + (!TextUtils.isEmpty(item.getNumber()) ? item.getNumber() : "-"));
        order_number.setSpan(grayColor, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_number, order_number);
        // The status code becomes text through StringUtils.getStatusStr only when non-null.
        SpannableString order_status = new SpannableString("订单状态：" + (item.getStatus() == null ? "-" : StringUtils.getStatusStr(item.getStatus())));
        order_status.setSpan(grayColor, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_status, order_status);
        SpannableString order_create_date = new SpannableString("订单创建日：" + (item.getOrderCreateDate() == null ? "-" : Utils.getDateAndTimeStr(item.getOrderCreateDate())));
        order_create_date.setSpan(grayColor, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.order_create_date, order_create_date);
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
        //settlementType==2  合同=订单 合同不存在=订单
        if (item.getSettlementType() != 2 && TextUtils.isEmpty(item.getContNumber())) {
            helper.setGone(R.id.order_create_contract, true);
        } else {
            helper.setGone(R.id.order_create_contract, false);
        }
        // This later call decides the deposit-protocol visibility that is shown, replacing the
        // mix-order setting made at the top of convert.
        helper.setGone(R.id.deposit_protocol, item.showDepositPrint());
        // These ids forward taps to the adapter's child-click listener, keyed by view id;
        // deposit_protocol is registered here, unlike in the other order adapters.
        helper.addOnClickListener(R.id.order_create_contract);
        helper.addOnClickListener(R.id.deposit_pay);
        helper.addOnClickListener(R.id.order_detail);
        helper.addOnClickListener(R.id.order_pay);
        helper.addOnClickListener(R.id.order_edit);
        helper.addOnClickListener(R.id.deposit_protocol);
    }
}
