/*
 * Shows a sorted, letter-indexed list built from the SidebarBean list passed in the intent extra
 * "bundleinfo", and returns the tapped entry to the rest of the app. getIntentData stores the raw
 * list, and initViews then sets up the RecyclerView. It converts the data into nameList, sorts it
 * and hands that same list to both the item decoration and the adapter, so adapter positions match
 * nameList indices. A SideBar letter change scrolls to the first entry with that tag. A tap posts
 * the chosen SidebarTagBean on the default EventBus and closes the screen.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.SidebarAdapter;
import dallavel.lizhen.com.dallavel.bean.SidebarBean;
import dallavel.lizhen.com.dallavel.bean.SidebarTagBean;
import dallavel.lizhen.com.dallavel.notify.EmptyEvent;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity;
import dallavel.lizhen.com.dallavel.ui.views.sidebar.CustomItemDecoration;
import dallavel.lizhen.com.dallavel.ui.views.sidebar.IndexBar;
import dallavel.lizhen.com.dallavel.ui.views.sidebar.SideBar;
import dallavel.lizhen.com.dallavel.ui.views.sidebar.itemAnimator.SlideInOutLeftItemAnimator;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryDealerListActivity extends BaseHaveToolActivity implements SidebarAdapter.OnItemClickListener{


    TextView mTvTitle;
    Toolbar mToolbar;
    RecyclerView mRecycler;
    SideBar mSideBar;
    IndexBar mIndexBar;


    private SidebarAdapter mAdapter;
    private CustomItemDecoration decoration;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Single source of truth for the list: the adapter, the decoration, the side-bar lookup and
     * onItemClick all index into it, so it must not be reordered without refreshing the adapter.
     */
    private ArrayList<SidebarTagBean> nameList = new ArrayList<>();
    /**
     * Set only by getIntentData; initDatas iterates it, so getIntentData has to have run before
     * initViews.
     */
    private ArrayList<SidebarBean> datas;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        mAdapter = new SidebarAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(mLinearLayoutManager);
        decoration = new CustomItemDecoration(this);
        mRecycler.addItemDecoration(decoration);
        mRecycler.setItemAnimator(new SlideInOutLeftItemAnimator(mRecycler));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        initDatas();

    }

    /**
     * Copies id, name and type of each SidebarBean into a new SidebarTagBean, then sorts and
     * distributes the list; clearing first keeps a repeated call from duplicating entries.
     */
    private void initDatas() {
        nameList.clear();
        for (int i=0;i<datas.size();i++){
            SidebarBean bean=datas.get(i);
            SidebarTagBean bean1=new SidebarTagBean();
            bean1.setBrandId(bean.getId());
            bean1.setName(bean.getName());
            bean1.setType(bean.getType());
            nameList.add(bean1);
        }
        // Sorting happens before tags are computed and before the decoration and adapter receive
        // the list, so all of them see nameList in the same order.
        Utils.sortData(nameList);
        String tags = Utils.getTags(nameList);
        decoration.setDatas(nameList,tags);
        mAdapter.addAll(nameList);

        // The index listener is attached only after nameList is filled, because it searches
        // nameList.
        initEvents();
    }

    //SideBar 索引变化时滚动到对应条目
    public void initEvents() {
        mSideBar.setIndexChangeListener(new SideBar.indexChangeListener() {
            @Override
            public void indexChanged(String indexStr) {
                // An empty index string or an empty list is ignored; if no entry carries the tag,
                // the loop ends without scrolling.
                if (!TextUtils.isEmpty(indexStr)&&nameList.size()>0){
                    for (int i=0;i<nameList.size();i++){
                        if(indexStr.equals(nameList.get(i).getIndexTag())){
                            // Offset 0 puts the first entry of that letter at the top of the list,
                            // e.g. tag "C" at index 7 scrolls item 7 to the top edge.
                            mLinearLayoutManager.scrollToPositionWithOffset(i,0);
                            return;
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void getIntentData(Intent intent) {
        datas=intent.getParcelableArrayListExtra("bundleinfo");

    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_query_dealer_list;
    }

    @Override
    protected boolean useEventBus() {
        // EventBus refuses to register a class that has no @Subscribe method, so the empty handler
        // below lets the activity be registered when this returns true.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void empty(EmptyEvent event) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position maps straight to nameList because the adapter was filled from this list in
        // the same sorted order.
        SidebarTagBean bean=nameList.get(position);
        EventBus.getDefault().post(bean);
        finish();
    }
}
