/*
 * Draws the approval chain record: one row per node, with a status icon and label, operator name,
 * remark, attention names, time and an optional three-column picture grid. When the row at layout
 * position 0 is bound, the adapter scans the whole data list for the first node with isAppr 0 and
 * stores its index. Rows bound afterwards compare their position with that index to tell the node
 * being approved from later waiting nodes, so position 0 has to be bound first in a refresh. The
 * delete icon is registered as a child click target for an item-child listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ReviewLinkBean;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class OaReviewLinkRecordAdapter extends BaseQuickAdapter<ReviewLinkBean.BodyBean, BaseViewHolder> {

    /**
     * Index in mData of the first pending node (isAppr 0), or -1 when no node is pending. It is
     * recomputed only while position 0 is being bound.
     */
    private int mCurrentHaveReadPosition;

    public OaReviewLinkRecordAdapter(int layoutResId, List<ReviewLinkBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewLinkBean.BodyBean item) {
        //绑定删除按钮点击事件
        helper.addOnClickListener(R.id.iv_delete);
        final int layoutPosition = helper.getLayoutPosition();

        //要看执行哪一条审批
        if (layoutPosition == 0) {   //初始化数据
            // Reset to -1 first so a list without a pending node keeps no stale index. For
            // example, statuses [1, 1, 0, 0] give 2, and only row 2 shows the in-progress label.
            mCurrentHaveReadPosition = -1;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getIsAppr() == 0) {
                    mCurrentHaveReadPosition = i;
                    break;
                }
            }
        }
        // A null or empty picture list hides the grid with GONE, so it takes no space. Otherwise a
        // new three-column grid adapter is built on every bind.
        if (item.getList() != null && !item.getList().isEmpty()) {
            helper.setGone(R.id.rv_review_link_pic, true);
            //三列网格展示图片
            RecyclerView rv_review_link_pic = helper.getView(R.id.rv_review_link_pic);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            rv_review_link_pic.setLayoutManager(gridLayoutManager);
            ReviewLinkPicAdapter reviewLinkPicAdapter = new ReviewLinkPicAdapter(R.layout.adapter_oa_view_link_img,
                    item.getList());
            reviewLinkPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The preview uses getPicList rather than the list behind the grid and opens
                    // at the tapped position. Nothing starts when that list is empty.
                    ArrayList<String> allImgs = item.getPicList();
                    if (!allImgs.isEmpty()) {
                        Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                                .previewPhotos(allImgs).currentPosition(position).build();
                        mContext.startActivity(photoPickerPreviewIntent);
                    }
                }
            });
            rv_review_link_pic.setAdapter(reviewLinkPicAdapter);
        } else {
            //不要图片
            helper.setGone(R.id.rv_review_link_pic, false);
        }

        // The remark view is hidden with setVisible, so a row without a remark keeps a blank gap
        // (INVISIBLE) instead of collapsing it.
        if (!TextUtils.isEmpty(item.getRemark())) {
            //有备注
            helper.setVisible(R.id.tv_review_link_remark,true);
            helper.setText(R.id.tv_review_link_remark, item.getRemark());
        } else {
            //没有备注
            helper.setVisible(R.id.tv_review_link_remark,false);
        }

        //加签、审批通过和审批驳回的才显示关注人
        int isAppr = item.getIsAppr();
        // Sign 1 shows the line whatever isAppr is. A pending node (isAppr 0) without sign 1 hides
        // the attention line with GONE.
        if (item.getSign() == 1 || isAppr == -1 || isAppr == 1) {
            //关注人
            helper.setGone(R.id.tv_at, true);
            helper.setText(R.id.tv_at, item.getNotEmplNames());
        } else {
            helper.setGone(R.id.tv_at, false);
        }
        //审批通过、驳回、转交及加签的才显示操作时间
        helper.setVisible(R.id.iv_review_link_time, (isAppr == 1 || isAppr == -1 || isAppr == 3 || item.getSign() == 1));
        // The time text is filled even while the view is hidden. It is formatted with seconds,
        // unlike the list adapters' minute format.
        helper.setText(R.id.iv_review_link_time, Utils.getFormatTime("yyyy-MM-dd HH:mm:ss", item.getUpdateDate()));
        helper.setText(R.id.iv_review_link_eName, item.geteName());
        // Each item's isShowDelete decides whether the delete icon shows; taps on it reach the
        // item-child listener registered at the top of convert.
        helper.setGone(R.id.iv_delete, item.isShowDelete());
        //加签时隐藏姓名，显示添加节点
        helper.setGone(R.id.iv_review_link_eName, item.getSign() != 1);
        helper.setGone(R.id.tv_add, item.getSign() == 1);

        LinearLayout ll_link = helper.getView(R.id.ll_link);
        // Signed nodes get a grey row background and show getComEmplName as the status text. The
        // else branch sets white again, because a recycled holder may still carry the grey.
        if (item.getSign() == 1) {
            //加签的样式
            helper.setBackgroundRes(R.id.iv_review_link_flag, R.drawable.ic_flag_dot);
            helper.setText(R.id.iv_review_link_status, item.getComEmplName());
            helper.setTextColor(R.id.iv_review_link_status, Color.parseColor("#333333"));
            ll_link.setBackgroundColor(Color.parseColor("#f2f2f2"));
        } else {
            ll_link.setBackgroundColor(Color.parseColor("#ffffff"));
            //其余状态
            if (isAppr == 1) {
                //1 审批通过
                helper.setBackgroundRes(R.id.iv_review_link_flag, R.drawable.icon_review_link_pass);
                helper.setText(R.id.iv_review_link_status, "审批通过");
                helper.setTextColor(R.id.iv_review_link_status, Color.parseColor("#3F85F6"));
            } else if (isAppr == 3) {
                // A transferred node (isAppr 3) reuses the waiting flag icon but shows the
                // transferred label in the same blue as approval.
                helper.setBackgroundRes(R.id.iv_review_link_flag, R.drawable.ic_flag_wait);
                helper.setText(R.id.iv_review_link_status, "已转交");
                helper.setTextColor(R.id.iv_review_link_status, Color.parseColor("#3F85F6"));
            } else if (isAppr == -1) {
                //-1 审批驳回
                helper.setBackgroundRes(R.id.iv_review_link_flag, R.drawable.icon_review_link_refuse);
                helper.setText(R.id.iv_review_link_status, "审批驳回");
                helper.setTextColor(R.id.iv_review_link_status, Color.parseColor("#FC4C5A"));
            } else if (isAppr == 0) {
                //0 待处理：第一条待处理的显示审批中，其余显示待审批
                if (layoutPosition == mCurrentHaveReadPosition) {
                    helper.setBackgroundRes(R.id.iv_review_link_flag, R.drawable.icon_review_link_in);
                    helper.setText(R.id.iv_review_link_status, "审批中");
                    helper.setTextColor(R.id.iv_review_link_status, Color.parseColor("#3F85F6"));
                } else {
                    helper.setBackgroundRes(R.id.iv_review_link_flag, R.drawable.icon_review_link_wait);
                    helper.setText(R.id.iv_review_link_status, "待审批");
                    helper.setTextColor(R.id.iv_review_link_status, Color.parseColor("#3F85F6"));
                }
            }

        }
    }
}
