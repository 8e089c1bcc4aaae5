package dallavel.lizhen.com.dallavel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.bean.ImageBean;
import dallavel.lizhen.com.dallavel.utils.StringUtils;

/**
 * Shows one invoice image per ImageBean.
 */
public class ImageListAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ImageListAdapter() {
        super(R.layout.item_image_invoice);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        // Only paths that StringUtils accepts as URLs are loaded, and anything else clears the
        // view, so a reused holder does not show the previous row's image.
        if (StringUtils.isUrl(item.path))
            Glide.with(MyApplication.getApp()).load(item.path).into((ImageView) helper.getView(R.id.iv_invoice));
        else
            Glide.with(MyApplication.getApp()).load((String) null).into((ImageView) helper.getView(R.id.iv_invoice));
    }
}
