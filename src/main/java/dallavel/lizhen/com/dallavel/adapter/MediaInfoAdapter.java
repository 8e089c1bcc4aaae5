/*
 * Shows each contract picture group as a labelled row. Each row holds a horizontal strip of images
 * bound by MediaInfoItemAdapter.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ContractPicBean;

public class MediaInfoAdapter extends BaseQuickAdapter<ContractPicBean,BaseViewHolder>{

    public MediaInfoAdapter(List<ContractPicBean> media) {
        super(R.layout.media_item_image,media);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractPicBean item) {
        helper.setText(R.id.tv_label,item.getName());
        // On every bind the nested list gets a new horizontal LinearLayoutManager and a new
        // adapter over this group's file list, so a recycled row never shows an old group.
        View view = helper.getConvertView();
        RecyclerView imageList = view.findViewById(R.id.snpl_photos);
        imageList.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.HORIZONTAL,false));
        MediaInfoItemAdapter adapter = new MediaInfoItemAdapter(item.getFilesPathList());
        imageList.setAdapter(adapter);

    }
}
