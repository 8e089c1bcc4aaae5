/*
 * Shows each template's name field as one line of text in a shared common item layout.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.LaborTemplateBean;

public class LaborTemplateAdapter extends BaseQuickAdapter<LaborTemplateBean, BaseViewHolder> {

    public LaborTemplateAdapter() {
        super(R.layout.layout_common_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaborTemplateBean item) {
        // Reads the public name field directly; there is no getter.
        helper.setText(R.id.tv_name, item.name);
    }
}
