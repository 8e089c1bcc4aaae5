/*
 * Binds dealer records into item_dealer rows. Text fields come directly from bean fields or from
 * its formatting getters. Five action buttons are registered for child clicks, and each is shown
 * or hidden by a matching show method of the bean.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.DealerInfoBean;

public class DealerListAdapter extends BaseQuickAdapter<DealerInfoBean,BaseViewHolder> {

    public DealerListAdapter() {
        super(R.layout.item_dealer);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerInfoBean item) {
        helper.addOnClickListener(R.id.dealer_edit);
        helper.addOnClickListener(R.id.dealer_delete);
        helper.addOnClickListener(R.id.dealer_info);
        helper.addOnClickListener(R.id.dealer_save);
        helper.addOnClickListener(R.id.dealer_status_edit);
        // setGone(id, flag) makes the view visible when the flag is true and gone otherwise, so
        // each show method decides whether its button appears in the row. The save button is
        // driven by showFiled().
        helper.setGone(R.id.dealer_edit,item.showEdit());
        helper.setGone(R.id.dealer_delete,item.showDelete());
        helper.setGone(R.id.dealer_info,item.showInfo());
        helper.setGone(R.id.dealer_save,item.showFiled());
        helper.setGone(R.id.dealer_status_edit,item.showDealerStatusEdit());
        helper.setText(R.id.tv_dealer_number,item.number);
        helper.setText(R.id.tv_dealer_type,item.getDealerType());
        helper.setText(R.id.tv_dealer_name,item.name);
        helper.setText(R.id.tv_organization,item.organizationName);
        helper.setText(R.id.tv_approve_status,item.getReviewStatus());
        helper.setText(R.id.tv_brand,item.getSaleBrand());
        helper.setText(R.id.tv_open_person,item.getSignUserInfo());
        helper.setText(R.id.tv_date,item.getReviewedDate());
        helper.setText(R.id.tv_group,item.getGroupName());
        helper.setText(R.id.tv_dealer_status,item.getDealerStatus());
        helper.setText(R.id.tv_address,item.address);
        helper.setText(R.id.tv_activate,item.getActivate());
    }
}
