/*
 * For each refund check category, shows its name above a horizontal strip of images. The strip
 * uses a nested RecyclerView with its own ImgListAdapter, rebuilt on every bind.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.RefundPicBean;

/**
 * @description: 退订图片适配器
 */

public class RefundPicAdapter extends BaseQuickAdapter<RefundPicBean,BaseViewHolder>{
    private Context context;
    public RefundPicAdapter(Context context) {
        super(R.layout.item_refund_pic);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundPicBean item) {



        helper.setText(R.id.tv_type, item.getCheckName());

        RecyclerView rv = helper.getView(R.id.rv_pic);
        // A new horizontal layout manager and adapter are created per bind, so a recycled row
        // never keeps the previous item's images.
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ImgListAdapter adapter = new ImgListAdapter();
        rv.setAdapter(adapter);

        // When the item has no images, the fresh adapter is left without data and the strip shows
        // nothing.
        if(!item.isEmpty()){
            adapter.setNewData(item.getImages());
        }

    }


}
