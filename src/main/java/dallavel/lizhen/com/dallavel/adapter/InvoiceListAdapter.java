/*
 * Binds each invoice to a row of contract and invoice details, with an edit button that shows or
 * hides per invoice and a detail button. Clicks on both buttons reach the host through the
 * adapter's child-click listener, which tells them apart by view id.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.InvoiceBean;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceBean, BaseViewHolder> {

    public InvoiceListAdapter() {
        super(R.layout.item_invoice);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean item) {
        // Passing true makes the edit button visible and false removes it from the layout, so its
        // space collapses.
        helper.setGone(R.id.tv_edit,item.showEdit());
        // Both buttons are registered on every bind, so a recycled row keeps reporting clicks for
        // its current position.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_detail);
        // Some values come straight from public fields and others through getters.
        helper.setText(R.id.tv_contract_number,item.number)
                .setText(R.id.tv_status,item.getStatus())
                .setText(R.id.tv_organize,item.oname)
                .setText(R.id.tv_contract_amount,item.getContractAmount())
                .setText(R.id.tv_repay_amount,item.getBackMoney())
                .setText(R.id.tv_payment,item.getPaymentType())
                .setText(R.id.tv_cust_name,item.name)
                .setText(R.id.tv_invoice_code,item.invoiceCode)
                .setText(R.id.tv_invoice_number,item.invoiceNumber)
                .setText(R.id.tv_date,item.getInvoiceDate());
    }
}
