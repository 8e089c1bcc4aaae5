/*
 * Binds VinInfoBean vehicle records into item_vin rows, showing brand, series, the value from
 * getVin8, model and displacement.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.VinInfoBean;

public class VinListAdapter extends BaseQuickAdapter<VinInfoBean, BaseViewHolder> {

    public VinListAdapter() {
        super(R.layout.item_vin);
    }

    @Override
    protected void convert(BaseViewHolder helper, VinInfoBean item) {
        // Registering btn_edit makes the base adapter report its taps through the item-child click
        // listener, so the screen that sets that listener decides what editing does.
        helper.addOnClickListener(R.id.btn_edit);
        helper.setText(R.id.tv_brand, item.getAutoBrand());
        helper.setText(R.id.tv_series, item.getAutoSerial());
        helper.setText(R.id.tv_vin, item.getVin8());
        helper.setText(R.id.tv_model, item.getAutoModel());
        helper.setText(R.id.tv_displacement, item.getDisplacement());
    }
}
