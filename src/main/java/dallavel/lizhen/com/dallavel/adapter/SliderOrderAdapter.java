/*
 * Shows each OrderSliderItemBean as a title with an icon in a caller-supplied layout. The selected
 * row gets a light grey background and the rest white; both constructors pass only the layout and
 * data on.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.res.TypedArray;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OrderSliderItemBean;

public class SliderOrderAdapter extends BaseQuickAdapter<OrderSliderItemBean, BaseViewHolder> {

    public SliderOrderAdapter(int layoutResId, List<OrderSliderItemBean> data) {
        super(layoutResId, data);
    }


    public SliderOrderAdapter(int layoutResId, List<OrderSliderItemBean> data, TypedArray typedArray) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderSliderItemBean item) {
        helper.setText(R.id.slider_title, item.getTitle());
        // getIconRes must return a drawable resource id, since setImageResource loads it directly.
        helper.setImageResource(R.id.slider_icon, item.getIconRes());
        helper.setBackgroundColor(R.id.slider_item_container, Color.parseColor(item.isSelect() ? "#EEEEEE" : "#ffffff"));
    }
}
