/*
 * Shows one image per ReviewLinkBean.PicPath in a caller-supplied layout. Non-empty paths are
 * loaded with Glide against the adapter's context, and an empty path shows the add-image icon.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ReviewLinkBean;

public class ReviewLinkPicAdapter extends BaseQuickAdapter<ReviewLinkBean.PicPath, BaseViewHolder> {

    public ReviewLinkPicAdapter(int layoutResId, List<ReviewLinkBean.PicPath> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewLinkBean.PicPath item) {
        ImageView iv = helper.getView(R.id.iv_oa_view_img);
        // Glide shows the add-image icon as a placeholder while the path loads; null or empty
        // paths skip Glide and set that icon directly.
        if (!TextUtils.isEmpty(item.getPath())) {
            Glide.with(mContext)
                    .load(item.getPath())
                    .placeholder(R.drawable.icon_oa_view_add_img)
                    .fallback(R.drawable.icon_oa_view_add_img)
                    .into(iv);
        } else {
            iv.setImageResource(R.drawable.icon_oa_view_add_img);
        }
        // Registers the image as a child click target, so taps reach the adapter's item-child
        // click listener rather than the row click.
        helper.addOnClickListener(R.id.iv_oa_view_img);
    }
}
