/*
 * Binds dealer review records to rows whose action label reads approve or details, depending on
 * the mode given at construction. Code fields are mapped to Chinese labels, and empty values are
 * shown as "-". Taps on the action label go to the child-click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.DealerReviewBean;

public class DealerAdapter extends BaseQuickAdapter<DealerReviewBean.BodyBean, BaseViewHolder> {
    private int type;

    /**
     * @param type 1,审批，0,详情。
     */
    public DealerAdapter(int layoutResId, List<DealerReviewBean.BodyBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerReviewBean.BodyBean item) {
        // Any mode other than 1 falls through to details.
        if (type == 1) {
            helper.setText(R.id.check_or_detail, "审批");
        } else {
            helper.setText(R.id.check_or_detail, "详情");
        }
        helper.setText(R.id.dealer_number, TextUtils.isEmpty(item.getDealNumber()) ? "-" : item.getDealNumber());
        // An empty type is replaced by "5", so it reaches the last branch. Codes 1 to 4 map to 4S
        // store, used car, non-China-spec and second level; everything else maps to an error-type
        // label.
        String deal_type = TextUtils.isEmpty(item.getDealType()) ? "5" : item.getDealType();
        helper.setText(R.id.dealer_type, deal_type.equals("1") ? "4S店" : deal_type.equals("2") ? "二手车" : deal_type.equals("3") ? "非中规" : deal_type.equals("4") ? "二级" : "错误类型");
        helper.setText(R.id.deal_name, TextUtils.isEmpty(item.getDealName()) ? "-" : item.getDealName());
        // A non-empty apply date is shown without its last two characters, so it needs at least
        // two.
        helper.setText(R.id.apply_date, TextUtils.isEmpty(item.getApplyDate()) ? "-" : item.getApplyDate().substring(0, item.getApplyDate().length() - 2));

        String approval_satuas = TextUtils.isEmpty(item.getApprovalSatuas()) ? "-" : item.getApprovalSatuas();
        // Approval codes 0 to 3 become to submit, approved, in review and rejected. Unknown codes
        // and the "-" placeholder pass through unchanged.
        approval_satuas = approval_satuas.equals("0") ? "待提交" :
                approval_satuas.equals("1") ? "审批通过" :
                        approval_satuas.equals("2") ? "审批中" :
                                approval_satuas.equals("3") ? "驳回" : approval_satuas;
        helper.setText(R.id.approval_status, approval_satuas);
        helper.setText(R.id.organization_and_name, (TextUtils.isEmpty(item.getOrganization()) ? "-" : item.getOrganization()) +
                "/" + (TextUtils.isEmpty(item.getApplyname()) ? "-" : item.getApplyname()));
        helper.addOnClickListener(R.id.check_or_detail);
    }
}
