/*
 * Shows application types grouped by category. Each group row gets a color bar chosen by its
 * position, the group name, and a nested two-column grid in which OaApplyItemAdapter lists that
 * group's items. Tapping an item starts ShowActivity through the stored context, passing
 * ApplyCommitFragment as the fragment extra and a bundle with the item's id and name.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ResOaNewApplyBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.oa.ApplyCommitFragment;

public class OaApplyAdapter extends BaseQuickAdapter<ResOaNewApplyBean.GroupBean, BaseViewHolder> {

    /**
     * Context used to start ShowActivity. It is passed in by the caller and hides the base
     * adapter's own context field.
     */
    private Context mContext;
    /**
     * Same list reference that was handed to super; this field hides the base adapter's mData.
     */
    private List<ResOaNewApplyBean.GroupBean> mData;

    public OaApplyAdapter(Context applyMenuFragment, int adapter_oa_list_item, List<ResOaNewApplyBean.GroupBean> result) {
        super(adapter_oa_list_item, result);
        this.mContext = applyMenuFragment;
        this.mData = result;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResOaNewApplyBean.GroupBean item) {
        // Positions 1, 2 and 3 get the three group colors, and position 0 or any position past 3
        // reuses the first color. For example, a group at position 4 shows oaApplyOne.
        int layoutPosition = helper.getLayoutPosition();
        if(layoutPosition == 1){
            helper.setBackgroundRes(R.id.view_group_color_flag, R.color.oaApplyOne);
        }else  if(layoutPosition == 2){
            helper.setBackgroundRes(R.id.view_group_color_flag, R.color.oaApplyTwo);
        } else  if(layoutPosition == 3){
            helper.setBackgroundRes(R.id.view_group_color_flag, R.color.oaApplyThree);
        }else{
            helper.setBackgroundRes(R.id.view_group_color_flag, R.color.oaApplyOne);
        }
        helper.setText(R.id.tv_group_name, item.getGname());

        RecyclerView rvGroupList = helper.getView(R.id.rv_group_list);
        // A new grid manager and a new child adapter are created on every bind, recycled holders
        // included, so the nested grid always matches the group now bound.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(rvGroupList.getContext(), 2);
        rvGroupList.setLayoutManager(gridLayoutManager);
        if (item.getList() != null) {

            OaApplyItemAdapter oaApplyItemAdapter = new OaApplyItemAdapter(R.layout.adapter_oa_apply_item, item.getList());
            oaApplyItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The click finds the item by position in the group list captured at bind
                    // time, not through the adapter argument, and puts its id and name into the
                    // bundle.
                    ResOaNewApplyBean.ItemBean itemBean = item.getList().get(position);
                    Intent intent = new Intent(mContext, ShowActivity.class);
                    intent.putExtra("fragment", ApplyCommitFragment.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("applyId", itemBean.getId());
                    bundle.putString("applyTypeName", itemBean.getName());
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                }
            });
            rvGroupList.setAdapter(oaApplyItemAdapter);
        } else {
            // A null item list still gets an empty adapter, so a recycled grid does not keep
            // showing the previous group's items.
            rvGroupList.setAdapter(new OaApplyItemAdapter(R.layout.adapter_oa_apply_item, new ArrayList<ResOaNewApplyBean.ItemBean>()));
        }
    }
}
