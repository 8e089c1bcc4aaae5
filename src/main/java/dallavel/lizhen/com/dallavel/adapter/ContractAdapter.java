/*
 * Binds one contract record per list row: it fills the text fields from the record, enables and
 * colours the action buttons from the record's flags, and maps numeric status codes to Chinese
 * labels. Taps on the five registered action views go to the adapter's child-click listener, so
 * the hosting screen decides what each one does.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.QuerySalerContractBean;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class ContractAdapter extends BaseQuickAdapter<QuerySalerContractBean.BodyBean, BaseViewHolder> {
    public ContractAdapter(int layoutResId, List<QuerySalerContractBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuerySalerContractBean.BodyBean item) {
        // An empty amount leaves only the unit "元". An empty brand or series becomes "", so the
        // brand cell keeps its single space. An editable flag of 0 labels the two action buttons
        // as edit and generate electronic contract; any other value labels them as endorsement and
        // generate supplementary agreement. Both buttons are enabled only when the refund flag is
        // 0, and submit also needs the apply flag to be 0.
        helper.setText(R.id.tv_contract_num, "合同编号 : " + item.getNumber())
                .setText(R.id.tv_value, (TextUtils.isEmpty(item.getContract_amount()) ? "" : item.getContract_amount()) + "元")
                .setText(R.id.tv_company, item.getOrganization_name())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_product_name, item.getProduct_name())
                .setText(R.id.tv_customer_name, item.getPersonal_name())
                .setText(R.id.tv_phone, item.getPersonal_phone())
                .setText(R.id.tv_brand, (TextUtils.isEmpty(item.getVehi_brand_name()) ? "" : item.getVehi_brand_name()) +
                        " " + (TextUtils.isEmpty(item.getVehi_series_name()) ? "" : item.getVehi_series_name()))
                .setText(R.id.tv_endorsement_count, "剩余批单次数 : " + item.getEndorsement_count())
                .setText(R.id.tv_delear, item.getDeal_name())
                .setText(R.id.tv_edit, item.getIsEditable() == 0 ? "编辑" : "批单")
                .setText(R.id.tv_buid, item.getIsEditable() == 0 ? "生成电子合同" : "生成补充协议")
                .setText(R.id.tv_date, item.getSign_date())
                .setEnabled(R.id.tv_edit, item.getRefundFlag() == 0)
                .setEnabled(R.id.tv_buid, item.getRefundFlag() == 0)

                .setEnabled(R.id.tv_commit, (item.getIsApply() == 0 && item.getRefundFlag() == 0))// 提交按钮
                .addOnClickListener(R.id.tv_commit)
                .addOnClickListener(R.id.tv_more)
                .addOnClickListener(R.id.tv_buid)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_upload_pic);

        // The upload label turns grey once the file-upload flag is 1 and is blue otherwise.
        if (item.getIsFileUpload() == 1) {
            helper.setTextColor(R.id.tv_upload_pic, Utils.getColor(R.color.textColorBlack3));
        } else {
            helper.setTextColor(R.id.tv_upload_pic, Utils.getColor(R.color.blue));
        }

        // Edit and build turn grey only when the editable flag and the endorsement flag are both
        // 1. This changes colour only; whether they are enabled comes from the refund flag above.
        if (item.getIsEditable() == 1 && item.getIsEndorsement() == 1) {
            helper.setTextColor(R.id.tv_edit, Utils.getColor(R.color.textColorBlack3));
            helper.setTextColor(R.id.tv_buid, Utils.getColor(R.color.textColorBlack3));
        } else {
            helper.setTextColor(R.id.tv_edit, Utils.getColor(R.color.blue));
            helper.setTextColor(R.id.tv_buid, Utils.getColor(R.color.blue));
        }
        TextView tv_state = helper.getView(R.id.tv_state);
        // Status codes 0 to 3 map to not approved, in approval, approval complete and surrender
        // complete; any other code sets no text.
        switch (item.getStatus()) {
            case 0:
                tv_state.setText("合同状态：未审批");
                break;
            case 1:
                tv_state.setText("合同状态：审批中");
                break;
            case 2:
                tv_state.setText("合同状态：审批完成");
                break;
            case 3:
                tv_state.setText("合同状态：退保完成");
                break;
        }

        TextView tv_review_status = helper.getView(R.id.tv_review_status);
        // Review codes use a different order from the status above: here 1 means approved and 2
        // means in review.
        switch (item.getReview_status()) {
            case 0:
                tv_review_status.setText("审批状态：待提交");
                break;
            case 1:
                tv_review_status.setText("审批状态：审批通过");
                break;
            case 2:
                tv_review_status.setText("审批状态：审批中");
                break;
            case 3:
                tv_review_status.setText("审批状态：审批驳回");
                break;
        }

        helper.setText(R.id.tv_task_status, item.getCheckStatus());
        helper.setText(R.id.tv_pre_status, item.getAfterReviewStatus());

        helper.setText(R.id.tv_refund_status, "退保审批状态: " + item.getRefundInfo());
        // setGone shows the view when its flag is true, so upload and submit are hidden unless
        // isMixCont() returns true.
        helper.setGone(R.id.tv_upload_pic, !item.isMixCont());
        helper.setGone(R.id.tv_commit, !item.isMixCont());

        TextView tv_authentication = helper.getView(R.id.tv_authentication);
        // The verification label uses codes 1 to 4 only when getInsurancePilofDealFlag() is 1;
        // otherwise, or for any other code, it shows a dash.
        if (item.getInsurancePilofDealFlag() == 1) {
            switch (item.getIndividualStatus()) {
                case 1:
                    tv_authentication.setText("实名认证：待认证");
                    break;
                case 2:
                    tv_authentication.setText("实名认证：认证通过");
                    break;
                case 3:
                    tv_authentication.setText("实名认证：认证失败");
                    break;
                case 4:
                    tv_authentication.setText("实名认证：认证中");
                    break;
                default:
                    tv_authentication.setText("实名认证：-");
                    break;
            }
        } else {
            tv_authentication.setText("实名认证：-");
        }
    }

}
