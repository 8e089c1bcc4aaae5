/*
 * Fills one ranking row per TodayRankBean.RankListBean with rank, avatar, name, organisation and
 * today's order count. A top value of 0 shows "#" instead of a number. The avatar is either a
 * bundled default icon or a remote image loaded through Glide and drawn as a circle by
 * GlideCircleTransform.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.responsebean.TodayRankBean;
import dallavel.lizhen.com.dallavel.utils.GlideCircleTransform;

public class TodayDetailRankAdapter extends BaseQuickAdapter<TodayRankBean.RankListBean, BaseViewHolder> {

    /**
     * Rank value that is shown as "#" rather than as a number.
     */
    private static final int SHOW_MARK_TOP_VALUE = 0;

    public TodayDetailRankAdapter(int layoutResId, List<TodayRankBean.RankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayRankBean.RankListBean item) {
        // For example, top 3 shows "3" and top 0 shows "#".
        if (item.getTop() != SHOW_MARK_TOP_VALUE) {
            helper.setText(R.id.tv_rank_item_rank, String.valueOf(item.getTop()));
        } else {
            helper.setText(R.id.tv_rank_item_rank, "#");
        }
        // 显示头像
        ImageView view = helper.getView(R.id.iv_rank_item_head);
        // An empty or null header URL sets the default icon directly, so no Glide request is made
        // for it.
        if (TextUtils.isEmpty(item.getHeaderStr())) {
            view.setImageResource(R.drawable.icon_rank_header);
        } else {
            // fallback covers a null model and error covers a failed load, so both show the same
            // default icon as an empty URL.
            Glide.with(mContext)
                    .load(item.getHeaderStr())
                    .transform(new GlideCircleTransform(mContext))
                    .fallback(R.drawable.icon_rank_header)
                    .error(R.drawable.icon_rank_header)
                    .into(view);
        }
        helper.setText(R.id.tv_rank_item_name, item.getEname());
        helper.setText(R.id.tv_rank_item_org, item.getOname());
        // Concatenating with an empty string turns the numeric order count into text for setText.
        helper.setText(R.id.tv_rank_item_num, "" + item.getTodayOrders());
    }
}
