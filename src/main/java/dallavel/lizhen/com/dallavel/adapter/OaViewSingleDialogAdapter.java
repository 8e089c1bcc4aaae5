/*
 * Rows of a single-choice dialog that show only each option's name in the title view. Unlike the
 * multi-choice adapter, it draws no selected mark.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;

public class OaViewSingleDialogAdapter extends BaseQuickAdapter<OaModeBean.OptionsBean, BaseViewHolder> {
    public OaViewSingleDialogAdapter(int layoutResId, List<OaModeBean.OptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaModeBean.OptionsBean item) {
        helper.setText(R.id.title,item.getName());
    }
}
