/*
 * Renders a list of plain strings as menu rows, putting each string unchanged into the single
 * item-name text view of the given layout.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;

public class MenuItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MenuItemAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_name, item);
    }

}
