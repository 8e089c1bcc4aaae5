/*
 * Binds contact rows: a name line with a placeholder when the name is empty, a circular avatar
 * loaded by Glide, a text line from getPname, and taps on iv_home_contacts_fourth sent to the
 * child-click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.HomeContactsBean;
import dallavel.lizhen.com.dallavel.utils.GlideCircleTransform;

public class HomeContactsAdapter extends BaseQuickAdapter<HomeContactsBean.ListBean, BaseViewHolder> {


    public HomeContactsAdapter(int layoutResId, List<HomeContactsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeContactsBean.ListBean item) {

        // A null or empty name shows fixed placeholder text instead of a blank line.
        if (TextUtils.isEmpty((item.getEname()))) {
            helper.setText(R.id.tv_home_contacts_second, "空");
        } else {
            helper.setText(R.id.tv_home_contacts_second, item.getEname());
        }

        ImageView view = helper.getView(R.id.tv_home_contacts_first);
        // GlideCircleTransform crops the avatar round. icon_oa_head_detail appears both when
        // loading fails and when the path is null.
        Glide.with(mContext).load(item.getPath())
                .transform(new GlideCircleTransform(mContext))
                .error(R.drawable.icon_oa_head_detail)
                .fallback(R.drawable.icon_oa_head_detail)
                .into(view);

        helper.setText(R.id.tv_home_contacts_third, item.getPname());
        helper.addOnClickListener(R.id.iv_home_contacts_fourth);

    }
}
