/*
 * Binds a horizontal row of titles, colouring the checked title differently and showing or hiding
 * a divider line by adapter position.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.HorizontalBean;

public class HorizontalAdapter extends BaseQuickAdapter<HorizontalBean, BaseViewHolder> {

    public HorizontalAdapter(int layoutResId, List<HorizontalBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HorizontalBean item) {
        helper.setText(R.id.horizontal_adapter_title,item.getTitle());

        // Checked items use the first colour string and unchecked ones the second. To move the
        // highlight, the caller sets isCheck and rebinds.
        if (item.isCheck()) {
            helper.setTextColor(R.id.horizontal_adapter_title, Color.parseColor("#398BFB"));
        } else {
            helper.setTextColor(R.id.horizontal_adapter_title, Color.parseColor("#666666"));
        }

        // Only the item at adapter position 5 hides horizontal_line; every other position shows
        // it, whatever the list length.
        if (helper.getAdapterPosition() == 5) {
              helper.setVisible(R.id.horizontal_line,false);
        } else {
            helper.setVisible(R.id.horizontal_line,true);
        }
    }
}
