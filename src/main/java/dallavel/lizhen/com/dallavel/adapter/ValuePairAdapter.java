/*
 * Shows KeyValuePair items as two text fields per row, with the key in tv_name and the value in
 * tv_content.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.KeyValuePair;

public class ValuePairAdapter extends BaseQuickAdapter<KeyValuePair, BaseViewHolder> {

    public ValuePairAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValuePair item) {
        // The pair's public fields are read directly; the adapter does not format either one.
        helper.setText(R.id.tv_name,item.key);
        helper.setText(R.id.tv_content,item.value);
    }
}
