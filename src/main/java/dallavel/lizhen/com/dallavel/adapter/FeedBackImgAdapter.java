/*
 * Shows feedback images, loading each non-empty path with Glide and otherwise using the
 * icon_oa_view_add_img drawable. Taps on the image go to the child-click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.responsebean.FeedBackImage;

public class FeedBackImgAdapter extends BaseQuickAdapter<FeedBackImage, BaseViewHolder> {


    public FeedBackImgAdapter(int layoutResId, List<FeedBackImage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackImage item) {
        ImageView imageView = helper.getView(R.id.iv_feed_back_img);
        // A null or empty path skips Glide and sets the drawable directly. With a path, the same
        // drawable shows while loading and when the model is null.
        if (!TextUtils.isEmpty(item.getPath())) {
            Glide.with(mContext).load(item.getPath())
                    .placeholder(R.drawable.icon_oa_view_add_img)
                    .fallback(R.drawable.icon_oa_view_add_img)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.icon_oa_view_add_img);
        }

        // Registered in both branches, so an item showing only the drawable is tappable too.
        helper.addOnClickListener(R.id.iv_feed_back_img);
    }
}
