/*
 * Shows one review step per row in a fixed layout: the name, review info, status text and
 * description are copied straight onto text views, and the numeric review status picks the flag
 * icon and the row background.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OrderReviewBean;

public class OrderReviewAdapter extends BaseQuickAdapter<OrderReviewBean, BaseViewHolder> {
    public OrderReviewAdapter() {
        super(R.layout.adapter_order_review);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderReviewBean item) {
        helper.setText(R.id.tv_pname, item.getPname());
        helper.setText(R.id.tv_review_info, item.getReviewInfo());
        helper.setText(R.id.tv_status, item.getStatus());
        helper.setText(R.id.tv_desp, item.getReviewDescription());
        // Codes 0, 1 and 2 pick the wait, pass and refuse icons with the gray, blue and red
        // backgrounds; any other code sets neither, so a recycled row keeps its previous look.
        switch (item.getReviewStatus()) {
            case 0:
                helper.setBackgroundRes(R.id.iv_review_flag, R.drawable.icon_review_link_wait);
                helper.setBackgroundRes(R.id.ll_link, R.drawable.shape_bg_gray);
                break;
            case 1:
                helper.setBackgroundRes(R.id.iv_review_flag, R.drawable.icon_review_link_pass);
                helper.setBackgroundRes(R.id.ll_link, R.drawable.shape_bg_blue);
                break;
            case 2:
                helper.setBackgroundRes(R.id.iv_review_flag, R.drawable.icon_review_link_refuse);
                helper.setBackgroundRes(R.id.ll_link, R.drawable.shape_bg_red2);
                break;
        }
    }
}
