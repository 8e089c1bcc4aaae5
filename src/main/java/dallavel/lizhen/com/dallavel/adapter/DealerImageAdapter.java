/*
 * Shows one sortable photo grid per picture category, labelled with its type name. Every grid gets
 * the delegate passed in, so a single handler receives their callbacks. The adapter starts with no
 * data and is filled later.
 */
package dallavel.lizhen.com.dallavel.adapter;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.DealerPicBean;

public class DealerImageAdapter extends BaseQuickAdapter<DealerPicBean, BaseViewHolder> {
    private BGASortableNinePhotoLayout.Delegate delegate;

    public DealerImageAdapter(BGASortableNinePhotoLayout.Delegate delegate) {
        super(R.layout.item_image_dealer, null);
        this.delegate = delegate;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerPicBean item) {
        // Holders are not recycled, so a grid that is already showing one category's photos is not
        // reused for another category's row.
        helper.setIsRecyclable(false);
        BGASortableNinePhotoLayout snpl_photos = helper.getView(R.id.snpl_photos);
        snpl_photos.setData(item.getFilesPathList());
        helper.setText(R.id.tv_name, item.typeName);
        if (null != delegate) {
            snpl_photos.setDelegate(delegate);
        }
    }
}
