/*
 * Binds each ImgBean to a single image view, loading only remote http or https paths through
 * Glide. Glide is tied to the application context, so requests do not follow any one screen's
 * lifecycle.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.bean.ImgBean;

public class ImgListAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {
    public ImgListAdapter() {
        super(R.layout.item_image_invoice);
    }
    @Override
    protected void convert(BaseViewHolder helper, ImgBean item) {
        // The path is read once and used for both the check and the load.
        String filePath = item.getFilePath();
        // An empty, null or local path clears the view, so a reused holder does not show the
        // previous row's image.
        if (!TextUtils.isEmpty(filePath) &&(filePath.startsWith("http://") || filePath.startsWith("https://"))){
            Glide.with(MyApplication.getApp()).load(filePath).into((ImageView) helper.getView(R.id.iv_invoice));
        } else {
            Glide.with(MyApplication.getApp()).load((String) null).into((ImageView) helper.getView(R.id.iv_invoice));
        }

    }
}
