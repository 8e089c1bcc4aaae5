/*
 * Renders a titled section per PersonInfoBean, each containing a nested vertical list of value
 * pairs from item.getList(). The nested RecyclerView gets a fresh ValuePairAdapter and view pool
 * on every bind.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;

/**
 * @description: 个人信息列表适配器
 */

public class PersonInfoAdapter extends BaseQuickAdapter<PersonInfoBean,BaseViewHolder>{
    /**
     * Used only to build the nested LinearLayoutManager.
     */
    private Context context;
    private RecyclerView rv;
    private ValuePairAdapter adapter;
    public PersonInfoAdapter(Context ct) {
        super(R.layout.item_person_info);
        this.context=ct;


    }

    @Override
    protected void convert(BaseViewHolder helper, PersonInfoBean item) {
        helper.setText(R.id.title, item.getTitle());
        // rv and adapter are overwritten on each bind, so after binding they refer only to the
        // most recently bound row.
        rv=helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter=new ValuePairAdapter(R.layout.item_common);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        // Nested scrolling is off so the inner list does not scroll by itself inside the outer
        // one; with a fixed size it acts as a static block.
        rv.setNestedScrollingEnabled(false);
        rv.setItemViewCacheSize(200);
        // A new pool per row means inner rows are never recycled across different sections.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(pool);
        adapter.setNewData(item.getList());
    }

}
