/*
 * Binds each meeting body bean into one list row: it fills the date, weekday, title, content and
 * creation-date text views, and registers the preview view as a child click target so an
 * item-child click listener on the adapter receives taps on it.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.MeetingListBean;

public class MeetingAdapter extends BaseQuickAdapter<MeetingListBean.BodyBean, BaseViewHolder> {
    public MeetingAdapter(int layoutResId, List<MeetingListBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingListBean.BodyBean item) {
        // The creation date gets a fixed label in front of it, and no other value is formatted;
        // each getter's result goes straight into setText.
        helper.addOnClickListener(R.id.tv_preview)
                .setText(R.id.tv_meetting_date, item.getMeetingTime())
                .setText(R.id.tv_week_date, item.getDayweek())
                .setText(R.id.tv_title, item.getMeetingTitle())
                .setText(R.id.tv_content, item.getMeetingContent())
                .setText(R.id.tv_create_date, "创建时间：" + item.getObjCreatedate());
    }
}
