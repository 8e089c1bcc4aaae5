/*
 * Lists abnormal attendance records by user name, with a description taken from either the
 * record's start or end time info.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ClockExceptionBean;

/**
 * 异常考勤适配器adpter
 */

public class ClockExceptionAdapter extends BaseQuickAdapter<ClockExceptionBean.InfoListBean, BaseViewHolder> {
    public ClockExceptionAdapter(int layoutResId, List<ClockExceptionBean.InfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockExceptionBean.InfoListBean item) {
        helper.setText(R.id.tv_exception_title,item.getUserName());
        // Unless the begin status equals the string "1", the begin-time info is shown; with "1"
        // the end-time info is shown instead, and a null status takes the begin branch.
        helper.setText(R.id.tv_exception_desc,!"1".equals(item.getBeginStatus())?item.getBeginTimeInfo():item.getEndTimeInfo());
    }
}
