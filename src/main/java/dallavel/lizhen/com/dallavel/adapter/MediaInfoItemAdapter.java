/*
 * Binds each contract image into one of two image views, chosen by the item's isNew flag, and
 * loads it with Glide. A tap opens the single-photo preview for that image path.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ContractImgBean;

public class MediaInfoItemAdapter extends BaseQuickAdapter<ContractImgBean.BodyBean, BaseViewHolder> {
    public MediaInfoItemAdapter(List<ContractImgBean.BodyBean> list) {
        super(R.layout.media_info_adapter_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractImgBean.BodyBean item) {
        ImageView imageView;
        // isNew picks which of the two image views shows and gets the image; the other is hidden.
        if (item.isNew()) {
            imageView = helper.getView(R.id.media_info_adapter_iv_true);
            helper.setVisible(R.id.media_info_adapter_iv_true, true);
            helper.setVisible(R.id.media_info_adapter_iv_false, false);

        } else {
            imageView = helper.getView(R.id.media_info_adapter_iv_false);
            helper.setVisible(R.id.media_info_adapter_iv_true, false);
            helper.setVisible(R.id.media_info_adapter_iv_false, true);

        }
        // A non-empty path loads with Glide using default_item as both placeholder and fallback;
        // an empty path sets banner_default directly.
        if (!TextUtils.isEmpty(item.getImgPath())) {
            Glide.with(mContext)
                    .load(item.getImgPath())
                    .centerCrop()
                    .placeholder(R.drawable.default_item)
                    .fallback(R.drawable.default_item)
                    .into(imageView);
        } else {
            //有可能走不到这里
            imageView.setImageResource(R.drawable.banner_default);
        }
        // Copied into a final local so the anonymous listener can capture it.
        ImageView finalImageView = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview is started from the view's own context, passing only this item's
                // path.
                Context context = finalImageView.getContext();
                context.startActivity(new BGAPhotoPreviewActivity.IntentBuilder(context)
                        .previewPhoto(item.getImgPath())
                        .build());
            }
        });
    }
}
