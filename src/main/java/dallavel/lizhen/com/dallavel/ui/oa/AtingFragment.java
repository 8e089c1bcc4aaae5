/*
 * Shows a paged, pull-to-refresh list for the current user, fetched from one of two list endpoints
 * chosen by the "type_key" argument. The start of the fragment, the title and ids setters, the
 * refresh gesture and two event-bus events all lead to refresh, while the load-more gesture leads
 * to loadMore. Both paths share mPage, the title and ids filters, and the single mDataList that
 * the adapter and the item-click listener also hold. Each response ends in onReqSuccess or in an
 * onError branch; both end the refresh or load-more animation and switch the empty-state view on
 * or off.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvishew.xlog.XLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.AtMeAdapter;
import dallavel.lizhen.com.dallavel.bean.AtMeResultBean;
import dallavel.lizhen.com.dallavel.bean.FinishSponsorDetailBean;
import dallavel.lizhen.com.dallavel.bean.MySponsorBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OnOperateSuccessBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.oa.listener.OnSimpleItemClickListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AtingFragment extends BaseFragment {
    SmartRefreshLayout mSmartRefresh;
    RecyclerView mRvSponsorList;
    RelativeLayout mRlSponsorAdd;
    RelativeLayout mRlOnLoading;
    ImageView mIvLoading;


    /**
     * The same list instance is handed to the adapter and to the click listener, so it is cleared
     * and refilled in place rather than replaced; replacing it would leave both holding stale
     * data.
     */
    private List<MySponsorBean.ListBean> mDataList;
    private AtMeAdapter mAdapter;

    /**
     * A 1-based page number sent with each request; refresh resets it to 1 and loadMore advances
     * it.
     */
    private int mPage = 1;
    private int mSize = 10;
    private String mTitle;
    private String mIds;
    //1: getAtingMeList, 2: getAtedMeList
    private int mSponsorStatus;
    /**
     * Zero is treated as an invalid user: refresh and loadMore then show a toast and send no
     * request. It is only assigned in initRefreshAndRv.
     */
    private int mUserId;

    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.rl_sponsor_add:
                addApply();
                break;
        }
    }

    private void addApply() {
        Intent intent = new Intent(getContext(), ShowActivity.class);
        intent.putExtra("fragment", NewApplyFragment.class);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        initRefreshAndRv();
    }

    @Override
    public void onStart() {
        super.onStart();
        refresh();
        // The add button is hidden on every start, after the refresh request has been issued.
        mRlSponsorAdd.setVisibility(View.GONE);
    }

    private void refresh() {
        // This check runs before mPage is touched, so an invalid user id leaves the page counter
        // unchanged.
        if(mUserId==0){
            Utils.showToast("UserId错误");
            return;
        }
        mPage = 1;

        // Any mSponsorStatus other than 1 or 2 sends no request at all.
        if (mSponsorStatus == 1) {
            reqSponsoringData(true);

        } else if (mSponsorStatus == 2) {
            reqSponsoredData(true);
        }
    }

    private void loadMore() {
        if(mUserId==0){
            Utils.showToast("UserId错误");
            return;
        }
        // mPage is incremented before the request and stepped back if that load-more fails, so the
        // next load-more asks for the same page.
        mPage++;
        if (mSponsorStatus == 1) {
            reqSponsoringData(false);

        } else if (mSponsorStatus == 2) {
            reqSponsoredData(false);
        }
    }

    /**
     * Changing the title restarts from page 1 with the new filter; mIds keeps its current value.
     */
    public void setTitle(String title) {
        mTitle = title;
        refresh();
    }

    public void setIds(String ids) {
        mIds = ids;
        refresh();
    }

    private void reqSponsoringData(boolean isRefresh) {
        // The request captures mUserId, mTitle, mIds, mPage and mSize at call time.
        // reqSponsoredData uses the same callback shape and differs only in its endpoint and this
        // log line.
        addSubscription(RetrofitUtil.getInstance().getAtingMeList(
                new OnnextSubscriber<>(new SubscriberOnNextListener<AtMeResultBean>() {

                    @Override
                    public void onNext(AtMeResultBean atMeResultBean) {
                        XLog.i("msg: " + atMeResultBean.code + "=====" + atMeResultBean.message);
                        onReqSuccess(atMeResultBean, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page is rolled back before the null check, so a failed load-more
                        // that arrives after unbinding still leaves mPage consistent.
                        if (!isRefresh) mPage--;
                        // unbind sets mSmartRefresh to null, so a response that arrives after the
                        // views are cleared must not touch them.
                        if(mSmartRefresh==null){
                            return;
                        }
                        // A failed refresh empties the list and shows the no-data image; a failed
                        // load-more keeps the items already shown.
                        if (isRefresh) {
                            mDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            mRlOnLoading.setVisibility(View.VISIBLE);
                            mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                        }

                        // Both animations are finished, whichever gesture started the request.
                        mSmartRefresh.finishLoadMore();
                        mSmartRefresh.finishRefresh();
                    }
                }), mUserId, mTitle, mIds, mPage, mSize));


    }

    /**
     * Mirrors reqSponsoringData, but calls getAtedMeList.
     */
    private void reqSponsoredData(boolean isRefresh) {
        addSubscription(RetrofitUtil.getInstance().getAtedMeList(
                new OnnextSubscriber<>(new SubscriberOnNextListener<AtMeResultBean>() {

                    @Override
                    public void onNext(AtMeResultBean atMeResultBean) {
                        onReqSuccess(atMeResultBean, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isRefresh) mPage--;
                        if(mSmartRefresh==null){
                            return;
                        }
                        if (isRefresh) {
                            mDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            mRlOnLoading.setVisibility(View.VISIBLE);
                            mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                        }

                        mSmartRefresh.finishLoadMore();
                        mSmartRefresh.finishRefresh();
                    }
                }), mUserId, mTitle, mIds, mPage, mSize));

    }

    private void onReqSuccess(AtMeResultBean atMeResultBean, boolean isRefresh) {
        if(mSmartRefresh==null){
            return;
        }
        if (isRefresh) {
            // Success ends the animation after a 1500 ms delay, whereas the error paths end it at
            // once.
            mSmartRefresh.finishRefresh(1500);
        } else {
            mSmartRefresh.finishLoadMore(1500);
        }

        // A response that is not ok or that has no data is handled as a failure: a refresh shows
        // the empty state, and a load-more steps mPage back.
        if (!atMeResultBean.isOk() || atMeResultBean.data == null) {
            if (isRefresh) {
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                mRlOnLoading.setVisibility(View.VISIBLE);
                mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
            } else {
                mPage--;
            }
            return;
        }

        // A refresh replaces the list contents; a load-more appends to them.
        if (isRefresh) {
            mDataList.clear();
        }

        // Load-more stays enabled only while getPages() exceeds the page just requested. For
        // example, with getPages() = 3 it stays on after pages 1 and 2 and is switched off once
        // mPage reaches 3.
        if (atMeResultBean.data.getPages() <= mPage) {
            mSmartRefresh.setEnableLoadMore(false);
        } else {
            mSmartRefresh.setEnableLoadMore(true);
        }


        // Emptiness is checked on the bean itself, while the items are read from data.list.
        if (!atMeResultBean.isEmpty()) {
            mRlOnLoading.setVisibility(View.GONE);
            mDataList.addAll(atMeResultBean.data.list);

        } else {
            // An empty page during load-more adds nothing and leaves the current items visible.
            if (isRefresh) {
                mDataList.clear();
                mRlOnLoading.setVisibility(View.VISIBLE);
                mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
            }

        }

        // This single notification covers both the append path and the cleared path.
        mAdapter.notifyDataSetChanged();


    }


    private void initRefreshAndRv() {


        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        // The list is created here; the request callbacks and onReqSuccess all call methods on it
        // and on mAdapter.
        mDataList = new ArrayList<>();
        mAdapter = new AtMeAdapter(R.layout.adapter_my_sponsor, mDataList);
        mRvSponsorList.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvSponsorList.setAdapter(mAdapter);

        // The 4 is passed through to the click listener unchanged.
        mAdapter.setOnItemClickListener(new OnSimpleItemClickListener(getContext(), mDataList, 4));
        // The user id is read only here, so refresh and loadMore use this value for the life of
        // the fragment.
        mUserId = getUserId();

    }


    @Override
    protected void getBundle() {
        super.getBundle();
        // Defaults to 1 when the key is absent; getArguments() must not be null at this point.
        mSponsorStatus = getArguments().getInt("type_key", 1);

    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sponsoring;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    public Object getData() {
        return "";
    }

    /**
     * Runs on the main thread, so refresh can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAfterOperate(OnOperateSuccessBean bean) {
        refresh();
    }

    /**
     * Only the status-1 list reloads on this event; the status-2 list ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelf(FinishSponsorDetailBean bean) {
        if (mSponsorStatus == 1) {
            refresh();
        }
    }
}
