/*
 * Binds contract records to cards of labelled fields, a creation date cut to yyyy-MM-dd, a
 * review-status line and an "offer out" button shown by a flag. Null fields become empty text
 * after their labels. Taps on the offer and person-info buttons reach the owner through the
 * child-click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.QueryManageContractBean;

public class ManageContractAdapter extends BaseQuickAdapter<QueryManageContractBean.DataBean, BaseViewHolder> {
    public ManageContractAdapter(int layoutResId, List<QueryManageContractBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryManageContractBean.DataBean item) {
        // Each label is prefixed and a null value shows as empty text; the car series joins base
        // name and model name with no separator.
        helper.setText(R.id.tv_contract_num, "合同编号：" + item.getNumber())
                .setText(R.id.tv_price, item.getContractAmount() != null ? item.getContractAmount() : "")
                .setText(R.id.tv_product_name, "产品名称：" + (item.getProductName() != null ? item.getProductName() : ""))
                .setText(R.id.tv_name, "企业/客户名称：" + (item.getClientName() != null ? item.getClientName() : ""))
                .setText(R.id.tv_phone_number, "客户电话：" + (item.getClientPhone() != null ? item.getClientPhone() : ""))
                .setText(R.id.tv_idCard, "证件号码：" + (item.getClientCertificateNumber() != null ? item.getClientCertificateNumber() : ""))
                .setText(R.id.tv_car_series, "品牌车系：" + (item.getVehiBaseName() != null ? item.getVehiBaseName() : "") + (item.getVehicleModelName() != null ? item.getVehicleModelName().toString() : ""))
                .setText(R.id.tv_displacement, "排量：" + (item.getDisplacement() != null ? item.getDisplacement().toString() : ""))
                .setText(R.id.tv_frame_num, "车架号：" + (item.getVinNumber() != null ? item.getVinNumber() : ""))
                .setText(R.id.tv_extended_coverage, "延保范围：" + (item.getProductExtendMonth() != null ? item.getProductExtendMonth() : "") + "个月/" + (item.getProductExtendKilometers() != null ? item.getProductExtendKilometers() : "") + "公里")
                .setText(R.id.tv_contract_end_date, "合同生效结束：" + (item.getEffectiveEndDate() != null ? item.getEffectiveEndDate().toString() : ""));

        // The creation date is parsed and re-formatted so that only the date part is kept; extra
        // text after the date, such as a time, is dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A null date becomes "", the parse throws ParseException and is caught, and the
            // begin-date view keeps its previous text.
            String d = sdf.format(sdf.parse(item.getObjCreatedate() != null ? item.getObjCreatedate() : ""));
            helper.setText(R.id.tv_contract_begin_date, d == null ? "" : d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //审批状态 0待提交、1审批通过、2审批中、3审批驳回
        TextView tv = helper.getView(R.id.tv_contract_review_status);
        // Status 0 is pending submission, 1 approved, 2 in review and 3 rejected; any other value
        // leaves only the label with no state.
        switch (item.getReviewStatus()) {
            case 0:
                tv.setText("合同审批状态：待提交");
                break;
            case 1:
                tv.setText("合同审批状态：审批通过");
                break;
            case 2:
                tv.setText("合同审批状态：审批中");
                break;
            case 3:
                tv.setText("合同审批状态：审批驳回");
                break;
            default:
                tv.setText("合同审批状态：");
        }
        TextView tvOfferOut = helper.getView(R.id.tv_offer_out);
        // Flag 0 hides the button and 1 shows it; other values leave the visibility the recycled
        // view had.
        switch (item.getOrderFlag()) {
            case 0:
                tvOfferOut.setVisibility(View.GONE);
                break;
            case 1:
                tvOfferOut.setVisibility(View.VISIBLE);
                break;
        }

        // Both buttons are registered for the item-child-click callback.
        helper.addOnClickListener(R.id.tv_offer_out);
        helper.addOnClickListener(R.id.tv_person_info);
    }
}
