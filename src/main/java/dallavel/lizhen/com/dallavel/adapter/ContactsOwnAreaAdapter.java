/*
 * Lists contact areas, each showing the area's name and how many users it holds.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ContactsOwnAreaBean;

public class ContactsOwnAreaAdapter extends BaseQuickAdapter<ContactsOwnAreaBean,BaseViewHolder> {

    public ContactsOwnAreaAdapter(int layoutResId, List<ContactsOwnAreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsOwnAreaBean item) {
        helper.setText(R.id.tv_own_area_name,item.getName());
        // Concatenating with an empty string turns the count into text before it is set on the
        // view.
        helper.setText(R.id.tv_own_area_num,item.getUserNum()+"");
    }
}
