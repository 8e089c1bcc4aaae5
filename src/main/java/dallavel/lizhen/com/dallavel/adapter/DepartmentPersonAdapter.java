/*
 * Binds each department member to a contact row. An empty name is replaced by a placeholder, and
 * the avatar is loaded by Glide as a circle. A tap target on the fourth view is registered so the
 * hosting screen can react to it through the base adapter's child-click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.responsebean.DepartmentPersonBean;
import dallavel.lizhen.com.dallavel.utils.GlideCircleTransform;

public class DepartmentPersonAdapter extends BaseQuickAdapter<DepartmentPersonBean.ListBean, BaseViewHolder> {
    public DepartmentPersonAdapter(int layoutResId, List<DepartmentPersonBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepartmentPersonBean.ListBean item) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the placeholder
        // 空.
        if (TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_home_contacts_second, "空");
        } else {
            holder.setText(R.id.tv_home_contacts_second, item.getName());
        }
        ImageView imageView = holder.getView(R.id.tv_home_contacts_first);
        // fallback covers a null path and error covers a failed load; both show the default head
        // icon, and the loaded image is cropped to a circle.
        Glide.with(mContext)
                .load(item.getPath())
                .transform(new GlideCircleTransform(mContext))
                .error(R.drawable.icon_oa_head_detail)
                .fallback(R.drawable.icon_oa_head_detail)
                .into(imageView);
        holder.setText(R.id.tv_home_contacts_third, item.getPositionName());
        // The click is delivered to the adapter's item-child click listener rather than handled
        // here.
        holder.addOnClickListener(R.id.iv_home_contacts_fourth);
    }
}
