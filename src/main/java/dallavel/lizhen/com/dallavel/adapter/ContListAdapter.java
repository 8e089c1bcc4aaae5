/*
 * Lists contracts in the fixed item_cont layout, reading the bean's public fields directly for
 * number, customer name, ID number, first phone, series, model and VIN.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ContractBean;

public class ContListAdapter extends BaseQuickAdapter<ContractBean, BaseViewHolder> {

    public ContListAdapter() {
        super(R.layout.item_cont);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean item) {
        helper.setText(R.id.tv_contract_number, item.number);
        helper.setText(R.id.tv_cust_name, item.personalName);
        helper.setText(R.id.tv_id_no, item.personalCertificateNumber);
        helper.setText(R.id.tv_tel, item.personalPhone1);
        // Series text is the brand and vehicle names joined by a space, so a null part prints as
        // "null".
        helper.setText(R.id.tv_series, item.brandName + " " + item.vehiName);
        helper.setText(R.id.tv_vehicle_type, item.vehicleModelName);
        helper.setText(R.id.tv_vin_number, item.vinNumber);
    }
}
