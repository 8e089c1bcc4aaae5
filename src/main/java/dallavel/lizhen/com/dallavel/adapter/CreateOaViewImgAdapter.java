/*
 * Shows one image per bean. Each is loaded from its path with Glide, or shows the add-image icon
 * when the path is empty. Tapping any image is reported to the adapter's child-click listener, so
 * the host handles picking or viewing.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;

public class CreateOaViewImgAdapter extends BaseQuickAdapter<OaModeBean.ImgBean, BaseViewHolder> {
    public CreateOaViewImgAdapter(int layoutResId, List<OaModeBean.ImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaModeBean.ImgBean item) {
        ImageView view = helper.getView(R.id.iv_oa_view_img);
        String path = item.getPath();
        if (!TextUtils.isEmpty(path)) {
            // The add-image icon serves both as the placeholder while loading and as the fallback
            // when the load model is null.
            Glide.with(mContext).load(path).placeholder(R.drawable.icon_oa_view_add_img).fallback(R.drawable.icon_oa_view_add_img).into(view);
        } else {
            view.setImageResource(R.drawable.icon_oa_view_add_img);
        }
        helper.addOnClickListener(R.id.iv_oa_view_img);
    }
}
