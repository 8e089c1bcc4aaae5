/*
 * Binds each step of an approval flow to a row showing the approver's name, update time, optional
 * remark, an optional image grid and a status flag with text. When row 0 binds, the whole data
 * list is scanned for the first step whose isAppr is 0, and the index is stored in a field. Later
 * rows compare their own position with that field to tell the step now awaiting action from the
 * steps queued after it. Tapping an image in a row's grid opens the photo preview activity through
 * the stored context.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.LaborReviewInfoBean;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class LaborReviewInfoAdapter extends BaseQuickAdapter<LaborReviewInfoBean, BaseViewHolder> {

    /**
     * Kept for the grid layout manager and for starting the preview activity, since both need a
     * Context.
     */
    private Context context;

    public LaborReviewInfoAdapter(Context context) {
        super(R.layout.adapter_labor_review);
        this.context = context;
    }
/**
 * Index of the first step with isAppr 0, or -1 when every step has another value; it is set only
 * while row 0 binds.
 */
private int mCurrentHaveReadPosition; //当前流程请求到那个人
    @Override
    protected void convert(BaseViewHolder helper, LaborReviewInfoBean item) {
        // The adapter position, used both to trigger the scan and to match this row against
        // mCurrentHaveReadPosition.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition == 0) {
            //从下标为零开始
            mCurrentHaveReadPosition = -1;

            // Only the first match counts: with isAppr values [1, 1, 0, 0] the loop stops at i =
            // 2, so row 2 reads as in progress and row 3 as waiting.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getIsAppr() == 0) {
                    //找到下标
                    mCurrentHaveReadPosition = i;
                    break;
                }

            }

        }


        //处理审批意见
        if (!TextUtils.isEmpty(item.getRemark())) {
            // The remark view shows only when the text is non-empty; otherwise it is hidden, so a
            // recycled row never keeps an old remark.
            helper.setVisible(R.id.tv_review_link_remark, true);
            helper.setText(R.id.tv_review_link_remark, item.getRemark());
        } else {
            helper.setVisible(R.id.tv_review_link_remark, false);
        }

        //图片处理
        if (item.getList() != null && item.getList().size() != 0) {
            helper.setVisible(R.id.rv_review_link_pic, true);
            RecyclerView view = helper.getView(R.id.rv_review_link_pic);
            // A fresh three-column grid and a fresh ReviewPicAdapter are built on every bind for
            // this item's image list.
            view.setLayoutManager(new GridLayoutManager(context, 3));
            ReviewPicAdapter reviewPicAdapter = new ReviewPicAdapter(R.layout.adapter_oa_view_link_img, item.getList());
            // The clicked position is passed as the start index into getPicList(), which is a
            // separate list from getList(), the one the grid shows.
            reviewPicAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                //查看图片
                //得到图片链接集合
                ArrayList<String> picList = item.getPicList();
                // An empty picture list makes the tap do nothing instead of opening an empty
                // preview.
                if (!picList.isEmpty()) {
                    Intent intent = new BGAPhotoPreviewActivity.IntentBuilder(context)
                            .previewPhotos(picList)
                            .currentPosition(position)
                            .build();
                    context.startActivity(intent);


                }
            });
            view.setAdapter(reviewPicAdapter);
        } else {
            // With a null or empty image list the grid is hidden.
            helper.setVisible(R.id.rv_review_link_pic, false);
        }


        //处理状态


        int status = item.getStatus();
        // The time view shows only for finished steps: status 1 (approved) or 2 (rejected).
        helper.setVisible(R.id.iv_review_link_time, status == 1 || status == 2 ? true : false);


        //处理时间
        helper.setText(R.id.iv_review_link_time, Utils.getFormatTime("yyyy-MM-dd HH:mm:ss", item.getUpdateDate()));
        //处理姓名
        helper.setText(R.id.iv_review_link_eName, item.geteName());

        // The status picks the flag icon, the label and its colour; a status other than 0, 1 or 2
        // sets none of them, so the recycled view keeps what it had before.
        if (status == 1) {
            //审批通过
            helper.setImageResource(R.id.iv_review_link_flag, R.drawable.icon_review_link_pass);
            helper.setText(R.id.iv_review_link_status, "审批通过");
            helper.setTextColor(R.id.iv_review_link_status, Color.parseColor("#3F85F6"));
        } else if (status == 2) {
            //审批被拒
            helper.setImageResource(R.id.iv_review_link_flag, R.drawable.icon_review_link_refuse);
            helper.setText(R.id.iv_review_link_status, "审批驳回");
            helper.setTextColor(R.id.iv_review_link_status, Color.parseColor("#FC4C5A"));

        } else if (status == 0) {
            //未审核
            if (layoutPosition == mCurrentHaveReadPosition) {
                // An unapproved step reads as in progress only at the index found by the row-0
                // scan; every other status-0 row reads as waiting.
                helper.setImageResource(R.id.iv_review_link_flag, R.drawable.icon_review_link_in);
                helper.setText(R.id.iv_review_link_status, "审批中");
                helper.setTextColor(R.id.iv_review_link_status, Color.parseColor("#3F85F6"));
            } else {
                helper.setImageResource(R.id.iv_review_link_flag, R.drawable.icon_review_link_wait);
                helper.setText(R.id.iv_review_link_status, "待审批");
                helper.setTextColor(R.id.iv_review_link_status, Color.parseColor("#3F85F6"));

            }

        }

    }
}
