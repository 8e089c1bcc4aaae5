/*
 * Rows of a multi-choice dialog: each option shows its name, and the flag image's selected state
 * follows item.isSelected. Changing an option's flag and rebinding its row therefore updates the
 * mark.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;

public class OaViewMulDialogAdapter extends BaseQuickAdapter<OaModeBean.OptionsBean, BaseViewHolder> {
    public OaViewMulDialogAdapter(int layoutResId, List<OaModeBean.OptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaModeBean.OptionsBean item) {
        helper.setText(R.id.tv_mul_title, item.getName());
        ImageView iv_mul_flag = helper.getView(R.id.iv_mul_flag);
        // The selected state is set on every bind, so a recycled row does not keep another
        // option's state.
        iv_mul_flag.setSelected(item.isSelected());
    }
}
