/*
 * Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry here): a BaseQuickAdapter
 * whose items say their own type (MultiItemEntity.getItemType); each type is shown with the
 * layout registered for it through addItemType.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        int index = mLayouts.indexOfKey(viewType);
        // This stub fails here with IllegalStateException; the library instead gets a not-found
        // layout id and fails later, when inflating.
        if (index < 0) {
            throw new IllegalStateException("no layout added for item type " + viewType);
        }
        return mLayouts.valueAt(index);
    }
}
