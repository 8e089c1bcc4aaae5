/*
 * Shows each DealerSliderItemBean title in a caller-supplied layout and paints the row light grey
 * when selected and white otherwise. Both constructors pass only the layout and data to the base
 * adapter.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.res.TypedArray;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.DealerSliderItemBean;

public class SliderDealerAdapter extends BaseQuickAdapter<DealerSliderItemBean, BaseViewHolder> {

    public SliderDealerAdapter(int layoutResId, List<DealerSliderItemBean> data) {
        super(layoutResId, data);
    }


    public SliderDealerAdapter(int layoutResId, List<DealerSliderItemBean> data, TypedArray typedArray) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DealerSliderItemBean item) {
        helper.setText(R.id.slider_title, item.getTitle());
        // A colour is set on every bind, so a recycled row drops the selected background when its
        // new item is unselected.
        helper.setBackgroundColor(R.id.slider_item_container, Color.parseColor(item.isSelect() ? "#EEEEEE" : "#ffffff"));
    }
}
