/*
 * Binds mention rows from MySponsorBean.ListBean items. convert sets the number, sponsor and
 * process name, picks a status text and colour from getIsAppr, and finally sets the time. Every
 * branch sets both text and colour, because a reused row would otherwise keep the colour of the
 * row it showed before. In-progress and approved rows share one colour.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.MySponsorBean;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * Rows of the requests in which the user was mentioned (@), in the same row as MySponsorAdapter.
 */
public class AtMeAdapter extends BaseQuickAdapter<MySponsorBean.ListBean, BaseViewHolder> {

    public AtMeAdapter(int layoutResId, List<MySponsorBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySponsorBean.ListBean item) {
        // These three texts are set exactly as the bean returns them; unlike the status line, they
        // have no fallback for empty values.
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_sponsor_userName, item.getUserName());
        helper.setText(R.id.tv_sponsor_processName, item.getProcessName());

        // 0 in progress with the current handler, 1 approved, -1 rejected, 2 withdrawn.
        if (item.getIsAppr() == 0) {
            // The in-progress text appends the current handler from geteName. A null or empty name
            // gives 审批中--, with the dash after the hyphen.
            helper.setText(R.id.tv_sponsor_isApp, "审批中-" + (TextUtils.isEmpty(item.geteName()) ? "-" : item.geteName()));
            helper.setTextColor(R.id.tv_sponsor_isApp, Color.parseColor("#398BFB"));
        } else if (1 == item.getIsAppr()) {
            helper.setText(R.id.tv_sponsor_isApp, "审批通过");
            helper.setTextColor(R.id.tv_sponsor_isApp, Color.parseColor("#398BFB"));
        } else if (-1 == item.getIsAppr()) {
            helper.setText(R.id.tv_sponsor_isApp, "审批驳回");
            helper.setTextColor(R.id.tv_sponsor_isApp, Color.parseColor("#FF2F51"));
        } else if (2 == item.getIsAppr()) {
            helper.setText(R.id.tv_sponsor_isApp, "撤销");
            helper.setTextColor(R.id.tv_sponsor_isApp, Color.parseColor("#777777"));
        } else {
            // Any code outside 0, 1, -1 and 2 lands here, for example 3, and is shown as a changed
            // approval chain. This means no code can leave the field with an earlier row's text.
            helper.setText(R.id.tv_sponsor_isApp, "审批链有改动");
            helper.setTextColor(R.id.tv_sponsor_isApp, Color.parseColor("#ff0000"));
        }
        // Without an update date the creation date is shown.
        helper.setText(R.id.tv_sponsor_time, Utils.getFormatTime("yyyy-MM-dd HH:mm",
                item.getUpdateDate() == 0 ? item.getCreateDate() : item.getUpdateDate()));
    }
}
