/*
 * Binds one ProcessBean per row of item_surrender_progress. It copies six values, namely step
 * name, creation date, position, user, result and remark, straight into text views with no
 * formatting or branching.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ProcessBean;

/**
 * 退租进度适配器
 */

public class SurrenderProgressAdapter extends BaseQuickAdapter<ProcessBean, BaseViewHolder> {

    public SurrenderProgressAdapter() {
        super(R.layout.item_surrender_progress);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessBean item) {
        helper.setText(R.id.tv_status, item.getProcessName());
        helper.setText(R.id.tv_date, item.getObjCreatedate());
        helper.setText(R.id.tv_job, item.getPositionName());
        helper.setText(R.id.tv_person, item.getUserInfo());
        helper.setText(R.id.tv_result, item.getResult());
        helper.setText(R.id.tv_remark, item.getRemark());
    }
}
