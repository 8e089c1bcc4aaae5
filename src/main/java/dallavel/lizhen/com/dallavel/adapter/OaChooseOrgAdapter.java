/*
 * Lists organization beans for choosing and shows each organization's name in the title view. This
 * class registers no click targets of its own.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OaOrganizationBean;

public class OaChooseOrgAdapter extends BaseQuickAdapter<OaOrganizationBean.BodyBean, BaseViewHolder> {
    public OaChooseOrgAdapter(int layoutResId, List<OaOrganizationBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaOrganizationBean.BodyBean item) {
        helper.setText(R.id.title, item.getName());
    }
}
