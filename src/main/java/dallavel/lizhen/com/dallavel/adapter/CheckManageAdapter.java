/*
 * Binds a plain list of strings into rows, writing each string into the single text view of the
 * row layout given to the constructor.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;

/**
 * oa审核
 */
public class CheckManageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CheckManageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.check_list_item_tv,item);
    }
}
