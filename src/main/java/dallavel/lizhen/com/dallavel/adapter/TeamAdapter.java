/*
 * Shows a list of TeamBean.BodyBean items, writing each item's user name into tv_name of the
 * caller-supplied layout.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.TeamBean;

public class TeamAdapter extends BaseQuickAdapter<TeamBean.BodyBean, BaseViewHolder> {

    public TeamAdapter(int layoutResId, List<TeamBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean.BodyBean item) {
        // Only the name is bound; the layout's other views are left as they are.
        helper.setText(R.id.tv_name, item.getUserName());
    }
}
