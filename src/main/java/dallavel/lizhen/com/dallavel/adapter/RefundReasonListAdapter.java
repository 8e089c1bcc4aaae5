/*
 * Shows each refund reason string as one text row.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;

/**
 * @description: 退订理由列表适配器
 */

public class RefundReasonListAdapter extends BaseQuickAdapter<String,BaseViewHolder>{


    public RefundReasonListAdapter() {
        super(R.layout.item_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_reason, item);
    }

}
