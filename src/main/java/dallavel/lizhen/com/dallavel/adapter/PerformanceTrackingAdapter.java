/*
 * Holds PerformanceTrackingBean rows with a layout chosen by the caller; convert binds no fields,
 * so each row shows its layout exactly as inflated.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.net.responsebean.PerformanceTrackingBean;

/**
 * @description: 业绩跟踪列表适配器
 */

public class PerformanceTrackingAdapter extends BaseQuickAdapter<PerformanceTrackingBean, BaseViewHolder>{
    public PerformanceTrackingAdapter(int layoutResId, List<PerformanceTrackingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTrackingBean item) {
    }


}
