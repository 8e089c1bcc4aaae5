/*
 * Shows one row per photo group, built from a ContractPicBean: a label, an optional note, a
 * nine-photo grid of image paths and an upload button. The delegate given to the constructor is
 * shared by every row's grid, and clicks on the upload button reach the host through the adapter's
 * child-click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ContractImgBean;
import dallavel.lizhen.com.dallavel.bean.ContractPicBean;

public class ImageGroupViewAdapter extends BaseQuickAdapter<ContractPicBean, BaseViewHolder> {
    private BGASortableNinePhotoLayout.Delegate delegate;

    public ImageGroupViewAdapter(BGASortableNinePhotoLayout.Delegate delegate) {
        // The list starts empty (null data), so rows appear only once the host supplies data.
        super(R.layout.item_image_group, null);
        this.delegate = delegate;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractPicBean item) {
        // This holder is kept out of the recycler pool, so each row keeps its own grid instead of
        // a reused one showing another group's photos.
        helper.setIsRecyclable(false);
        BGASortableNinePhotoLayout photos = helper.getView(R.id.snpl_photos);
        // The grid's capacity comes from the group's count.
        photos.setMaxItemCount(item.getCount());
        if (TextUtils.isEmpty(item.getMark())) {
            helper.setVisible(R.id.tv_mark, false);
        } else {
            helper.setVisible(R.id.tv_mark, true);
            helper.setText(R.id.tv_mark,item.getMark());
        }
        // The path list is rebuilt on every bind from the group's file entries, one path per
        // entry.
        ArrayList<String> datas = new ArrayList<>();
        for (ContractImgBean.BodyBean bodyBean : item.getFilesPathList()) {
            datas.add(bodyBean.getImgPath());
        }

        photos.setData(datas);
        // A null delegate leaves the grid without a delegate.
        if (delegate != null) photos.setDelegate(delegate);
        helper.setText(R.id.tv_label, item.getName())
                .addOnClickListener(R.id.tv_upload);
        // The upload button is always clickable as a child view, but it is enabled only when the
        // group allows uploading.
        helper.setEnabled(R.id.tv_upload,item.isCanUpload());
    }
}
