/*
 * Displays each ReviewReasonImage path in iv_review_reason_img. It loads the path with Glide when
 * it is non-empty and otherwise shows the add-image icon; the image is registered as a child click
 * target.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.responsebean.ReviewReasonImage;

// 审核原因图片的adapter
public class ReviewReasonImgAdapter extends BaseQuickAdapter<ReviewReasonImage, BaseViewHolder> {

    public ReviewReasonImgAdapter(int layoutResId, List<ReviewReasonImage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewReasonImage item) {
        ImageView iv = helper.getView(R.id.iv_review_reason_img);
        // TextUtils.isEmpty treats null and "" alike, so both reach the else branch with the
        // static icon.
        if (!TextUtils.isEmpty(item.getPath())) {
            Glide.with(mContext)
                    .load(item.getPath())
                    .placeholder(R.drawable.icon_oa_view_add_img)
                    .fallback(R.drawable.icon_oa_view_add_img)
                    .into(iv);
        } else {
            iv.setImageResource(R.drawable.icon_oa_view_add_img);
        }
        // Registered on every bind, so item-child click listeners see taps on the image of each
        // row.
        helper.addOnClickListener(R.id.iv_review_reason_img);
    }
}
