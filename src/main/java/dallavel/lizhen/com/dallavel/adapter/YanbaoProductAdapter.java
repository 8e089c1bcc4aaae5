/*
 * Shows YanbaoProductBean.BodyBean products by writing the product name and four labelled lines
 * into the caller-supplied layout.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.YanbaoProductBean;

public class YanbaoProductAdapter extends BaseQuickAdapter<YanbaoProductBean.BodyBean, BaseViewHolder> {

    public YanbaoProductAdapter(int layoutResId, List<YanbaoProductBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YanbaoProductBean.BodyBean item) {
        helper.setText(R.id.tv_pro_name, item.getProName());
        // Each value is concatenated after a fixed Chinese label and a " : " separator.
        helper.setText(R.id.tv_mod_name, "车型 : " + item.getModName());
        helper.setText(R.id.tv_displacement, "排量 : " + item.getDisplacement());
        // A unit suffix follows the value. For example, an extendTime of 12 shows "延保期限 : 12(月)",
        // and the next line ends in "(公里)" in the same way.
        helper.setText(R.id.tv_extendtime, "延保期限 : " + item.getExtendTime() + "(月)");
        helper.setText(R.id.tv_extendkm, "延保公里数 : " + item.getExtendKm() + "(公里)");
    }
}
