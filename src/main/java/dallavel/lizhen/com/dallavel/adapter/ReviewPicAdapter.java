/*
 * Shows one image per LaborReviewInfoBean.PicPath in a caller-supplied layout. Non-empty paths are
 * loaded with Glide, the add-image icon is used otherwise, and the image is registered for child
 * clicks.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.bean.LaborReviewInfoBean;

public class ReviewPicAdapter extends BaseQuickAdapter<LaborReviewInfoBean.PicPath, BaseViewHolder> {

    public ReviewPicAdapter(int layoutResId, List<LaborReviewInfoBean.PicPath> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaborReviewInfoBean.PicPath item) {
        ImageView iv = helper.getView(R.id.iv_oa_view_img);
        if (!TextUtils.isEmpty(item.getPath())) {
            // Glide is bound to the application context here, so the request follows the
            // application's lifecycle instead of an activity's.
            Glide.with(MyApplication.getApp())
                    .load(item.getPath())
                    .placeholder(R.drawable.icon_oa_view_add_img)
                    .fallback(R.drawable.icon_oa_view_add_img)
                    .into(iv);
        } else {
            iv.setImageResource(R.drawable.icon_oa_view_add_img);
        }
        // Taps on the image go to the adapter's item-child click listener, which receives the row
        // position.
        helper.addOnClickListener(R.id.iv_oa_view_img);
    }
}
