/*
 * Shows each ImageBean as a caption from checkName and an image loaded with Glide from pathFull,
 * using the application context.
 */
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
 * 图片显示
 */

public class SurrenderPicAdapter extends BaseQuickAdapter<ImageBean,BaseViewHolder>{
    public SurrenderPicAdapter() {
        super(R.layout.item_image_surrender);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        helper.setText(R.id.tv, item.checkName);
        // Only paths accepted by StringUtils.isUrl are loaded; otherwise the view is cleared.
        ImageView imageView=helper.getView(R.id.iv);
        if(StringUtils.isUrl(item.pathFull)){
            Glide.with(MyApplication.getApp()).load(item.pathFull).into(imageView);
        }else{
            // Loading null instead of skipping the call cancels any request the recycled view
            // still holds from its previous row, so that row's picture cannot appear here.
            Glide.with(MyApplication.getApp()).load((String) null).into(imageView);
        }
    }
}
