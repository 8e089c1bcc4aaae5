/*
 * Binds ShowInfoBean pairs to a two-text row. The caller chooses the layout and the list, and
 * convert copies the title and content on each bind.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ShowInfoBean;

/**
 * Title and content rows of the dealer review info lists (products, activities before and after
 * a change). A missing text shows as empty.
 */
public class BaseInfoAdapter extends BaseQuickAdapter<ShowInfoBean, BaseViewHolder> {

    public BaseInfoAdapter(int layoutResId, List<ShowInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowInfoBean item) {
        // Both texts are set on every bind, so a recycled row never keeps the previous item's
        // title or content.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
