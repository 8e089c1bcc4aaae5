/*
 * Shows activity beans in layout_activity_item. The flag given at construction decides once
 * whether the check icon shows, and convert copies each bean's checked flag into the icon's
 * selected state.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ActivityBean;

/**
 * Dealer activity rows: the activity name and, in the pick lists, a check icon whose selected
 * state follows the bean's checked flag.
 */
public class ActivityAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {

    private boolean showCheck;

    /**
     * showCheck fixes for the whole list whether the check icon is visible (true in the pick
     * screens, false in the dealer's own list).
     */
    public ActivityAdapter(boolean showCheck) {
        super(R.layout.layout_activity_item);
        this.showCheck = showCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        // This is set on every bind because row views are reused, even though the value is the
        // same for all rows of this adapter.
        helper.setVisible(R.id.iv_check, showCheck);
        helper.setText(R.id.tv_name, item.name);
        // Reset on every bind so a recycled row does not keep another row's check.
        helper.getView(R.id.iv_check).setSelected(item.checked);
    }
}
