/*
 * Shows names taken from the "bundleinfo" argument, sorted and grouped by index tag, with a side
 * bar that scrolls to the first entry of a touched tag. The "choosetag" argument selects one of
 * two steps. At step 0 a tap posts a BrandEvent, fetches that brand's series and opens a
 * ShowActivity hosting another ChooseFragment at step 1. At step 1 a tap posts a SeriesEvent and
 * then a QueryContractEvent. setQueryResult finishes the hosting activity on that event; initView
 * builds the list from datas, which getBundle fills.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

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
import dallavel.lizhen.com.dallavel.bean.BrandBean;
import dallavel.lizhen.com.dallavel.bean.SidebarBean;
import dallavel.lizhen.com.dallavel.bean.SidebarTagBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.BrandEvent;
import dallavel.lizhen.com.dallavel.notify.QueryContractEvent;
import dallavel.lizhen.com.dallavel.notify.SeriesEvent;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.sidebar.CustomItemDecoration;
import dallavel.lizhen.com.dallavel.ui.views.sidebar.IndexBar;
import dallavel.lizhen.com.dallavel.ui.views.sidebar.SideBar;
import dallavel.lizhen.com.dallavel.ui.views.sidebar.itemAnimator.SlideInOutLeftItemAnimator;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseFragment extends BaseFragment implements SidebarAdapter.OnItemClickListener {

    TextView mTvTitle;
    Toolbar mToolbar;
    RecyclerView mRecycler;
    SideBar mSideBar;
    IndexBar mIndexBar;

    private CustomItemDecoration decoration;
    private SidebarAdapter mAdapter;
    /**
     * Sorted display list. Adapter positions index into it, so item taps and the side bar look
     * entries up here rather than in datas.
     */
    private ArrayList<SidebarTagBean> nameList = new ArrayList<>();
    /**
     * Unsorted entries copied from the arguments; initDatas is the only reader.
     */
    private ArrayList<SidebarBean> datas = new ArrayList<>();
    /**
     * Series for the brand just tapped, rebuilt from each getSeries response and passed to the
     * next step.
     */
    private ArrayList<SidebarBean> seriesList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected boolean userEventBus() {
        return true;
    }

    /**
     * 0 for brand selection and 1 for series selection. It stays 0 when the arguments lack
     * "choosetag" or are null, because Bundle.getInt defaults to 0.
     */
    private int mPageTag;

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        // Without arguments, datas stays empty and the title is not set.
        if (bundle == null)
            return;

        ArrayList<SidebarBean> listdatas = bundle.getParcelableArrayList("bundleinfo");
        // Cleared first so that calling this again does not append a second copy.
        datas.clear();
        if (listdatas != null) {
            datas.addAll(listdatas);
        }
        mPageTag = bundle.getInt("choosetag");
        // Values other than 0 and 1 leave the title unchanged and make item taps do nothing in
        // onItemClick.
        switch (mPageTag) {
            case 0:
                mTvTitle.setText("选择品牌");
                break;
            case 1:
                mTvTitle.setText("选择车系");
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_choose;
    }

    @Override
    protected void initView() {
        mAdapter = new SidebarAdapter(getContext());
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(mLinearLayoutManager);
        decoration = new CustomItemDecoration(getContext());
        mRecycler.addItemDecoration(decoration);

        // 设置条目移除的动画
        mRecycler.setItemAnimator(new SlideInOutLeftItemAnimator(mRecycler));
        mRecycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

        // Called after the adapter and decoration exist, because initDatas feeds both of them.
        initDatas();
    }

    private void initDatas() {
        nameList.clear();
        for (int i = 0; i < datas.size(); i++) {
            SidebarBean bean = datas.get(i);
            SidebarTagBean tagBean = new SidebarTagBean();
            tagBean.setBrandId(bean.getId());
            tagBean.setName(bean.getName());
            nameList.add(tagBean);
        }
        // Sorting happens before the tags are computed and the adapter is filled, so nameList, the
        // decoration and the adapter share the same positions.
        Utils.sortData(nameList);
        String mTags = Utils.getTags(nameList);
        decoration.setDatas(nameList, mTags);
        mAdapter.addAll(nameList);

        initEvents();
    }

    public void initEvents() {
        mSideBar.setIndexChangeListener(new SideBar.indexChangeListener() {
            @Override
            public void indexChanged(String tag) {
                // Scrolls so the first entry whose index tag equals the touched tag sits at the
                // top; a tag with no entries leaves the list where it is. For example, with tags
                // A, A, B, touching B scrolls to position 2.
                if (!TextUtils.isEmpty(tag)) {
                    if (nameList.size() > 0) {
                        for (int i = 0; i < nameList.size(); i++) {
                            if (tag.equals(nameList.get(i).getIndexTag())) {
                                mLinearLayoutManager.scrollToPositionWithOffset(i, 0);
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }


    @Override
    public void onItemClick(View view, int position) {
        switch (mPageTag) {
            case 0:
                //选择车系
                chooseSeries(position);
                break;
            case 1:
                //回到车系查询
                backToQuery(position);
                break;
        }
    }

    private void backToQuery(int position) {
        // The position comes from the adapter, which holds nameList's entries in the same order.
        SidebarTagBean bean = nameList.get(position);
        // SeriesEvent goes out first, then QueryContractEvent, which reaches setQueryResult and
        // finishes this activity.
        EventBus.getDefault().post(new SeriesEvent(bean.getBrandId(), bean.getName()));
        EventBus.getDefault().post(new QueryContractEvent());
    }

    private void chooseSeries(int position) {
        SidebarTagBean bean = nameList.get(position);
        // BrandEvent is posted at tap time, before the series request completes.
        EventBus.getDefault().post(new BrandEvent(bean.getBrandId(), bean.getName()));
        addSubscription(RetrofitUtil.getInstance().getSeries(new ProgressSubscriber<>(new SubscriberOnNextListener<BrandBean>() {
            @Override
            public void onNext(BrandBean o) {
                // Cleared on each response, so a later tap does not mix the series of two brands.
                seriesList.clear();
                for (BrandBean.BodyBean tag : o.getBody()) {
                    seriesList.add(new SidebarBean(tag.getName(), tag.getId()));
                }
                chooseSeries();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, getContext()), bean.getBrandId()));
    }

    private void chooseSeries() {
        Intent intent = new Intent(getContext(), ShowActivity.class);
        // The next screen hosts this same fragment class, given the series list and step 1 through
        // the nested bundle.
        intent.putExtra("fragment", ChooseFragment.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("bundleinfo", seriesList);
        bundle.putInt("choosetag", 1);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setQueryResult(QueryContractEvent event) {
        // Closes the hosting activity. Each instance subscribed when the event is posted does the
        // same, so open steps close together.
        getActivity().finish();
    }

}
