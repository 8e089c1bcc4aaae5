/*
 * Renders tab labels in a list and highlights one of them: during binding, the stored position is
 * compared with each row's layout position, so the chosen row gets the highlight color and every
 * other row the default color.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;

public class MoreTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the highlighted row. After setChoosePosition the rows must be rebound, for example
     * with notifyDataSetChanged, before the highlight moves.
     */
    int position = 0;

    public MoreTabAdapter(int layoutResId, List<String> data, int position) {
        super(layoutResId, data);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.more_list_item_tv, item);
        TextView more_list_item_tv =  helper.getView(R.id.more_list_item_tv);
        if (position == helper.getLayoutPosition()) {

            more_list_item_tv.setTextColor(Color.parseColor("#1A5CB7"));
        } else {
            more_list_item_tv.setTextColor(Color.parseColor("#333333"));
        }
        // Rows at adapter positions 2 and 5 hide their divider line and every other row shows it;
        // the else branch also restores the line on recycled holders.
        if (helper.getAdapterPosition() == 2 || helper.getAdapterPosition() == 5) {
            helper.setVisible(R.id.item_line, false);
        }else{
            helper.setVisible(R.id.item_line, true);
        }
    }

    public void setChoosePosition(int i) {
        this.position = i;
    }
}
