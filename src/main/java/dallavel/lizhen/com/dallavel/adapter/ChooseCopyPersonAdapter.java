/*
 * Shows candidate copy recipients as rows with two joined text lines and a selection marker. The
 * marker's selected state follows each bean's select flag, so changing the flag and refreshing the
 * row is what changes how the row looks.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CopyPersonBean;

/**
 * 选择抄送人适配器
 */
public class ChooseCopyPersonAdapter extends BaseQuickAdapter<CopyPersonBean.ListBean, BaseViewHolder> {

    public ChooseCopyPersonAdapter(int layoutResId, List<CopyPersonBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopyPersonBean.ListBean item) {
        // Both lines join two bean values with " - " as they come, so a null value prints as the
        // text "null".
        helper.setText(R.id.tv_copy_num_and_name, item.getJobNumber() + " - " + item.getEname());
        helper.setText(R.id.tv_copy_org_and_dep, item.getOrgaName() + " - " + item.getDname());
        ((ImageView) helper.getView(R.id.iv_copy_choose_flag)).setSelected(item.isSelect());
    }
}
