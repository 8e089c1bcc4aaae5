/*
 * Shows contact search results as rows with a round avatar, employee name and position, and routes
 * taps on the fourth view to the child-click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.responsebean.QueryEmployBean;
import dallavel.lizhen.com.dallavel.utils.GlideCircleTransform;

public class ContactsSearchAdapter extends BaseQuickAdapter<QueryEmployBean.ListBean,BaseViewHolder> {

    public ContactsSearchAdapter(int layoutResId, List<QueryEmployBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryEmployBean.ListBean item) {
        // A null or empty name shows the placeholder 空 instead.
        if(TextUtils.isEmpty(item.getEmployName())){
            helper.setText(R.id.tv_home_contacts_second,"空");
        }else{
            helper.setText(R.id.tv_home_contacts_second,item.getEmployName());
        }
        ImageView iv = helper.getView(R.id.tv_home_contacts_first);
        // Glide loads the avatar path through the circle transform; a failed load or a null path
        // shows the default head icon instead.
        Glide.with(mContext).load(item.getPath())
                .transform(new GlideCircleTransform(mContext))
                .error(R.drawable.icon_oa_head_detail)
                .fallback(R.drawable.icon_oa_head_detail)
                .into(iv);
        helper.setText(R.id.tv_home_contacts_third,item.getPosName());
        helper.addOnClickListener(R.id.iv_home_contacts_fourth);
    }
}
