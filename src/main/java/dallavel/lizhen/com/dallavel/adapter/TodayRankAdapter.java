/*
 * Binds ranking rows from TodayRankBean.RankListBean just like the detail ranking list. In
 * addition, it hides the bottom divider on the final row. Rank, avatar and text fields are set in
 * that order, and then the divider visibility is settled from the holder's layout position against
 * the data size.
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

public class TodayRankAdapter extends BaseQuickAdapter<TodayRankBean.RankListBean, BaseViewHolder> {

    /**
     * Public rank value that is rendered as "#".
     */
    public static final int SHOW_MARK_TOP_VALUE = 0;

    public TodayRankAdapter(int layoutResId, List<TodayRankBean.RankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayRankBean.RankListBean item) {
        if (item.getTop() != SHOW_MARK_TOP_VALUE) {
            helper.setText(R.id.tv_rank_item_rank, String.valueOf(item.getTop()));
        } else {
            helper.setText(R.id.tv_rank_item_rank, "#");
        }
        // With no header URL the holder sets the bundled icon. Otherwise Glide loads the URL as a
        // circle, using the same icon for a null model or a failed load.
        if (TextUtils.isEmpty(item.getHeaderStr())) {
            helper.setImageResource(R.id.iv_rank_item_head, R.drawable.icon_rank_header);
        } else {
            ImageView view = helper.getView(R.id.iv_rank_item_head);
            Glide.with(mContext)
                    .load(item.getHeaderStr())
                    .transform(new GlideCircleTransform(mContext))
                    .fallback(R.drawable.icon_rank_header)
                    .error(R.drawable.icon_rank_header)
                    .into(view);
        }

        helper.setText(R.id.tv_rank_item_name, item.getEname());
        helper.setText(R.id.tv_rank_item_org, item.getOname());
        helper.setText(R.id.tv_rank_item_num, "" + item.getTodayOrders());

        // 处理边线情况
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setVisible(R.id.view_bottom_line, false);
        } else {
            helper.setVisible(R.id.view_bottom_line, true);
        }
    }
}
