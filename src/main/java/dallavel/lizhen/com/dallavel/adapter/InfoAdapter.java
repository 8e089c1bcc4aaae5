/*
 * Lists billboard notices, one row per entry, each showing its title, message and creation time.
 * The list passed to the constructor is kept by reference, so the host must notify the adapter
 * after changing it. Row holders cache their three text views once, and binding only writes text
 * into them.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.BillboardBean;

public class InfoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<BillboardBean.BodyBean> mShowItems;

    public InfoAdapter(Context context, List<BillboardBean.BodyBean> showItems) {
        this.mContext = context;
        // The list is stored as given, not copied, so the adapter's count and rows follow later
        // changes to that list.
        this.mShowItems = showItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, and its default returns 0, so every row takes this
        // branch.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.billboard_item, parent, false);
            return new MyInfoViewHolder(itemView);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillboardBean.BodyBean bean = mShowItems.get(position);
        // The cast holds because onCreateViewHolder only creates this holder type.
        MyInfoViewHolder infoViewHolder = (MyInfoViewHolder) holder;
        infoViewHolder.title.setText(bean.getTitle());
        infoViewHolder.desc.setText(bean.getMessage());
        // Only the first ten characters of the creation time are shown, so the string must have at
        // least ten characters or substring throws.
        infoViewHolder.time.setText(bean.getObjCreatedate().substring(0,10));
    }

    @Override
    public int getItemCount() {
        return mShowItems.size();
    }

    /**
     * The views are looked up once here, so binding does not search the layout again.
     */
    private class MyInfoViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView desc;
        TextView time;

        private MyInfoViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_billboard_title);
            desc = itemView.findViewById(R.id.tv_billboard_news_desc);
            time = itemView.findViewById(R.id.tv_billboard_news_time);
        }
    }
}
