/*
 * Lists people by name and department, each with an add button whose taps go to the adapter's
 * child-click listener. The button is disabled once the bean's select flag is set, so a person
 * already chosen cannot be added again from this row.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OaQueryRoleBean;

public class ChoosePersonAdapter extends BaseQuickAdapter<OaQueryRoleBean.ListBean, BaseViewHolder> {

    public ChoosePersonAdapter(int layoutResId, List<OaQueryRoleBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaQueryRoleBean.ListBean item) {
        TextView tv = helper.getView(R.id.tv_person_add);
        helper.addOnClickListener(R.id.tv_person_add);
        tv.setEnabled(!item.isSelect());
        helper.setText(R.id.tv_person_name,item.getEname());
        helper.setText(R.id.tv_depart_name,item.getDpname());
    }
}
