/*
 * Loads each notice image from its path into a centre-cropped image view with Glide.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.responsebean.NoticeDetailBean;

public class MainNoticeImageAdapter extends BaseQuickAdapter<NoticeDetailBean.ListBean, BaseViewHolder> {
    public MainNoticeImageAdapter(int layoutResId, List<NoticeDetailBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeDetailBean.ListBean item) {

        // Glide is bound to the adapter's mContext and replaces whatever a recycled view showed.
        ImageView view = helper.getView(R.id.iv_main_notice_img);
        //加载图片
        Glide.with(mContext).load(item.getPath()).centerCrop().into(view);

    }
}
