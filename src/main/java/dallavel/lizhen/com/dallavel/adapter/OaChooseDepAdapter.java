/*
 * Lists department beans for choosing and shows each department's name in the title view. This
 * class registers no click targets of its own.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OaDepartmentBean;

public class OaChooseDepAdapter extends BaseQuickAdapter<OaDepartmentBean.BodyBean, BaseViewHolder> {
    public OaChooseDepAdapter(int layoutResId, List<OaDepartmentBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaDepartmentBean.BodyBean item) {
        helper.setText(R.id.title, item.getName());
    }
}
