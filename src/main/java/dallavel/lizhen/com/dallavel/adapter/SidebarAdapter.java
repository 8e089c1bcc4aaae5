/*
 * Lists SidebarTagBean entries in a RecyclerView; each row shows the name beside a round letter
 * badge built from its first character and a colour picked from the name. The adapter owns its
 * list: addAll replaces the contents, and the add methods insert single entries, each followed by
 * the matching notify call. One click listener on every row view turns a tap into an adapter
 * position for the registered OnItemClickListener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.SidebarTagBean;
import dallavel.lizhen.com.dallavel.utils.ColorGenerator;
import dallavel.lizhen.com.dallavel.utils.TextDrawable;

public class SidebarAdapter extends RecyclerView.Adapter<SidebarAdapter.MyRecycleHolder> implements View.OnClickListener {
    /**
     * Created empty in the constructor and filled only through addAll and add.
     */
    private List<SidebarTagBean> contactBeanList;
    private Context mContext;
    private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    private TextDrawable.IBuilder mDrawableBuilder = TextDrawable.builder().round();
    private OnItemClickListener mOnItemClickListener = null;

    public SidebarAdapter(Context context) {
        mContext = context;
        contactBeanList = new ArrayList<>();
    }
    /**
     * 添加多条数据
     */
    public void addAll(List<SidebarTagBean> result) {
        // The list is emptied before copying, so addAll replaces rather than appends. A null
        // result throws from addAll after the list is already empty.
        if (contactBeanList.size() > 0) {
            contactBeanList.clear();
        }
        contactBeanList.addAll(result);
        notifyDataSetChanged();
    }
    /**
     * 添加单条数据
     */
    public void add(SidebarTagBean result, int position) {
        // position must lie in 0..size; with three entries, add(x, 3) appends x as the fourth.
        contactBeanList.add(position, result);
        notifyItemInserted(position);
    }
    /**
     * 尾部添加数据
     */
    public void add(SidebarTagBean result) {
        contactBeanList.add(result);
        // Reports an insertion at the new last index.
        notifyItemInserted(contactBeanList.size() - 1);
    }

    @Override
    public SidebarAdapter.MyRecycleHolder onCreateViewHolder(ViewGroup container, int viewType) {
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.recycle_brand_item_layout, container, false);
        // One listener serves all rows; the row is found from the holder stored in the view tag.
        v.setOnClickListener(this);
        return new MyRecycleHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyRecycleHolder holder, final int position) {
        // The holder is stored as the tag before the guards, so even a skipped row reports its position on click.
        holder.itemView.setTag(holder);
        if (contactBeanList == null || contactBeanList.size() == 0 || contactBeanList.size()<=position) return;
        final SidebarTagBean item = contactBeanList.get(position);
        if (item == null) return;
        holder.tv_name.setText(item.getName());
        // The name must be non-null and non-empty, since charAt(0) throws otherwise; the name
        // "Bob" gives a badge "B".
        TextDrawable drawable = mDrawableBuilder.build(String.valueOf(item.getName()
                .charAt(0)), mColorGenerator.getColor(item.getName()));
        holder.iv_img.setImageDrawable(drawable);
    }

    @Override
    public int getItemCount() {
        return contactBeanList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the row's holder, whose adapter position stays current after inserts.
            int position = ((MyRecycleHolder) v.getTag()).getAdapterPosition();
            // NO_POSITION comes back when the row was removed or the data changed before layout,
            // and such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }

    public static class MyRecycleHolder extends RecyclerView.ViewHolder {
        public final TextView tv_name;
        public final ImageView iv_img;

        /**
         * Looks up both views once per created view, so binds reuse them.
         */
        public MyRecycleHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_brandname);
            iv_img = view.findViewById(R.id.iv_img);
        }
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Passing null turns off click reporting, since onClick checks for a listener first.
     */
    public void setOnItemClickListener(SidebarAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
