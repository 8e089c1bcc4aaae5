/*
 * Shows TracePersonBean.BodyBean employee names in a single-choice list. One selected position is
 * kept in the adapter. After the base class binds a row, onBindViewHolder sets tv_item_name's
 * selected state to match that position, and setSelect changes the position and redraws every row.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.TracePersonBean;

public class TracePersonAdapter extends BaseQuickAdapter<TracePersonBean.BodyBean, BaseViewHolder> {

    /**
     * Selected adapter position, or -1 when nothing is selected.
     */
    private int defItem = -1;

    public TracePersonAdapter() {
        super(R.layout.item_simple);
    }

    public TracePersonAdapter(int layoutResId, List<TracePersonBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TracePersonBean.BodyBean item) {
        helper.setText(R.id.tv_item_name, item.getEmplName());
    }

    /**
     * Passing -1 clears the selection. The full refresh makes every visible row re-run
     * onBindViewHolder so the old highlight is removed.
     */
    public void setSelect(int i) {
        defItem = i;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Selection is applied after super, which runs convert. Every branch sets the state
        // explicitly, so a recycled view never keeps an earlier highlight.
        if (defItem != -1) {
            if (defItem == position) {
                holder.getView(R.id.tv_item_name).setSelected(true);
            } else {
                holder.getView(R.id.tv_item_name).setSelected(false);
            }
        } else {
            holder.getView(R.id.tv_item_name).setSelected(false);
        }
    }
}
