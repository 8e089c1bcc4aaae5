/*
 * Binds each job to a row that shows only its name, reusing the organization item layout.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.JobBean;

public class JobListAdapter extends BaseQuickAdapter<JobBean,BaseViewHolder> {

    public JobListAdapter() {
        super(R.layout.layout_organization_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {
         helper.setText(R.id.tv_name,item.name);
    }
}
