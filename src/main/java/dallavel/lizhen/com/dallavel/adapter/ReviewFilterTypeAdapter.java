/*
 * Shows each ReviewFilterTypeBean's name as a label whose background drawable marks whether it is
 * chosen; the row layout comes from the caller.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.responsebean.ReviewFilterTypeBean;

public class ReviewFilterTypeAdapter extends BaseQuickAdapter<ReviewFilterTypeBean, BaseViewHolder> {
    public ReviewFilterTypeAdapter(int layoutResId, List<ReviewFilterTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewFilterTypeBean item) {
        helper.setText(R.id.tv_oa_filter_type_name, item.getName());
        // Both branches set a background, so a recycled label never keeps the chosen look of its
        // previous row.
        if (item.isChoose()) {
            helper.setBackgroundRes(R.id.tv_oa_filter_type_name, R.drawable.oa_type_tv_choosed);
        } else {
            helper.setBackgroundRes(R.id.tv_oa_filter_type_name, R.drawable.oa_type_tv_normal);
        }
    }
}
