/*
 * Binds home tiles to the given layout: a title, an icon drawable, a count badge whose visibility
 * follows showRedMsg, and a separate background for tiles that are not in use.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.HomeBean;

public class HomeAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {


    public HomeAdapter(int layoutResId, List<HomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {

        // setGone shows the badge when showRedMsg is true and removes it from the layout
        // otherwise. The count text is written either way.
        helper.setGone(R.id.tv_count, item.showRedMsg());

        helper.setText(R.id.tv, item.getTitle());
        helper.setText(R.id.tv_count, item.getCount());

        ((ImageView) helper.getView(R.id.iv)).setImageResource(item.getDrawableId());

        // Only tiles with isUsing false get app_home_item_bg here. Other tiles keep whatever
        // background the view already has.
        if (!item.isUsing()){
            helper.setBackgroundRes(R.id.ll, R.drawable.app_home_item_bg);
       }
    }
}
