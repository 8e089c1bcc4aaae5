/*
 * Binds each labor application to a row with its sponsor, date, employee, job and a colored
 * status. The state given to the constructor decides whether the status text also names the
 * pending step.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.LaborBean;

public class LaborListAdapter extends BaseQuickAdapter<LaborBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime. Only the value 1 changes how the status is shown.
     */
    private int state;

    public LaborListAdapter(int state) {
        super(R.layout.adapter_labor_sponsor);
        this.state=state;
    }

    @Override
    protected void convert(BaseViewHolder helper, LaborBean item) {
        helper.setText(R.id.tv_sponsor, item.userName);
        helper.setText(R.id.tv_apply_time,item.getCreateDate());
        helper.setText(R.id.tv_employee,item.name);
        helper.setText(R.id.tv_job_name,item.jobName);
        // With state 1 the waiting step's name follows a dash, so status "X" with waitName "Y"
        // shows as "X-Y".
        if (state==1){
            helper.setText(R.id.tv_status,item.getStatus()+"-"+item.waitName);
        }else {
            helper.setText(R.id.tv_status,item.getStatus());
        }

        // The color comes from the raw status code: code 2 is shown in red and every other code in
        // blue.
        if (item.status==2){
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FF2F51"));
        }else {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#398BFB"));
        }
    }
}
