/*
 * Keeps its own copy of the brand list. setData fills in each bean's letter, sorts the copy and
 * derives the section letters from it, and only then notifies the view. Binding, the section
 * lookups and the click handler all read that same sorted list, so positions given to the listener
 * and to the fast-scroll bar match what is on screen. The comparator and onBindViewHolder call
 * methods on cha, so every bean must have a letter once setData has run.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.VehiBrandBean;

/**
 * All vehicle brands ordered by the first letter of their pinyin, with a letter header above the
 * first brand of each letter and a check icon that follows the bean's checked flag.
 * <p>
 * Not a BaseQuickAdapter: the list is set with {@link #setData(List)}, rows are read with
 * {@link #getItem(int)} and taps go to an {@link OnRVItemClickListener}. As a SectionIndexer it
 * tells an alphabet fast-scroll bar which letters there are and where each one starts.
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandHolder> implements SectionIndexer {

    /**
     * Letter of the brands whose name starts with neither a letter nor a Chinese character; they
     * are listed last.
     */
    private static final String OTHER_LETTER = "#";

    /**
     * Passed to the click listener as its parent argument; this is the field's only use.
     */
    private final RecyclerView mRecyclerView;
    /**
     * setData adds the caller's bean references to this list, so later changes to the caller's
     * list itself do not change the rows. Changes to the beans do show.
     */
    private final List<VehiBrandBean> mData = new ArrayList<>();
    /**
     * The distinct letters of mData, in list order; rebuilt by setData.
     */
    private final List<String> mSections = new ArrayList<>();
    /**
     * This must be set before the first tap, because onClick calls it without a null check.
     */
    private OnRVItemClickListener mOnRVItemClickListener;

    public BrandAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * Replaces the rows. Brands without a letter get one from their name, then the list is sorted
     * by letter (A to Z, "#" last), keeping the given order within a letter. The beans themselves
     * are kept, so flags set on getItem results show after notifyDataSetChanged.
     */
    public void setData(List<VehiBrandBean> data) {
        mData.clear();
        for (VehiBrandBean bean : data) {
            // A letter is computed only when it is missing or empty, so a letter already set, for
            // example by an earlier setData, is kept.
            if (TextUtils.isEmpty(bean.cha)) {
                bean.setChar();
            }
            mData.add(bean);
        }
        // For letters B, #, A the result is A, B, #. A "#" on exactly one side decides at once;
        // otherwise String.compareTo orders by char code, so any lower-case letter would sort
        // after all upper-case ones.
        Collections.sort(mData, new Comparator<VehiBrandBean>() {
            @Override
            public int compare(VehiBrandBean lhs, VehiBrandBean rhs) {
                boolean lhsOther = OTHER_LETTER.equals(lhs.cha);
                boolean rhsOther = OTHER_LETTER.equals(rhs.cha);
                if (lhsOther != rhsOther) {
                    return lhsOther ? 1 : -1;
                }
                return lhs.cha.compareTo(rhs.cha);
            }
        });
        // mData is sorted, so each letter's brands are contiguous and letters are first seen in
        // sorted order. contains scans the whole section list once for each brand.
        mSections.clear();
        for (VehiBrandBean bean : mData) {
            if (!mSections.contains(bean.cha)) {
                mSections.add(bean.cha);
            }
        }
        // Notified only after both mData and mSections are rebuilt, so the sections always match
        // the rows when the view rebinds.
        notifyDataSetChanged();
    }

    /**
     * The brand at a position.
     */
    public VehiBrandBean getItem(int position) {
        // Positions refer to the sorted list, not to the list passed to setData. An out-of-range
        // position throws from List.get.
        return mData.get(position);
    }

    public void setOnRVItemClickListener(OnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can add the view itself. The click
        // listener is installed once per holder, not on every bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand, parent, false);
        final BrandHolder holder = new BrandHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not when the holder is created, because the
                // holder is reused for other positions. NO_POSITION, which appears for a row being
                // removed or before the next layout after a data change, is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BrandHolder holder, int position) {
        VehiBrandBean item = mData.get(position);
        // The letter header shows above the first brand of each letter only.
        boolean firstOfLetter = position == 0 || !item.cha.equals(mData.get(position - 1).cha);
        // A GONE header takes no space, so only the first row of each letter is taller. For
        // letters A, A, B the headers show at positions 0 and 2. The text is set even when hidden,
        // so a reused row already has the right letter when it becomes visible.
        holder.tvCatalog.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        holder.tvCatalog.setText(item.cha);
        holder.tvName.setText(item.name);
        // Because the selection is reset on every bind, changing a bean's checked flag and
        // notifying its row is enough to update the icon.
        holder.ivCheck.setSelected(item.checked);
    }

    @Override
    public Object[] getSections() {
        // A fresh array is returned on each call. Section indexes are positions in this array, in
        // the same order as mSections.
        return mSections.toArray(new String[0]);
    }

    /**
     * First position of the section's letter.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // An index outside mSections throws from get. The fallback to 0 is never reached after
        // setData, because every letter in mSections came from a row in mData.
        String letter = mSections.get(sectionIndex);
        for (int i = 0; i < mData.size(); i++) {
            if (letter.equals(mData.get(i).cha)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // This cannot return -1 after setData, because every row's letter was added to mSections.
        return mSections.indexOf(mData.get(position).cha);
    }

    /**
     * Receives a tap on a row: the RecyclerView, the row view and its position.
     */
    public interface OnRVItemClickListener {
        void onRVItemClick(ViewGroup parent, View itemView, int position);
    }

    /**
     * Looks up the three views once per inflated row, so onBindViewHolder does not call
     * findViewById on every bind.
     */
    static class BrandHolder extends RecyclerView.ViewHolder {
        final TextView tvCatalog;
        final TextView tvName;
        final ImageView ivCheck;

        BrandHolder(View itemView) {
            super(itemView);
            tvCatalog = itemView.findViewById(R.id.tv_catalog);
            tvName = itemView.findViewById(R.id.tv_name);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}
