/*
 * Shows each organization entry's name in a list row whose layout id is passed in with the item
 * list.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OrgnizationBean;

/**
 * Items come from the body list of an organization response, and only their name is bound.
 */
public class DepartmentAdapter extends BaseQuickAdapter<OrgnizationBean.BodyBean, BaseViewHolder> {

    public DepartmentAdapter(int layoutResId, List<OrgnizationBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgnizationBean.BodyBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
