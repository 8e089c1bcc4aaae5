/*
 * Shows a paged, pull-to-refresh list of applications the current user started, either still under
 * review or already reviewed, chosen by the "type_key" argument. refresh and loadMore pick one of
 * two request methods by mSponsorStatus and send the user id, the title and ids filters, the page
 * and the page size. Both request methods hand replies to onReqSuccess, which fills mDataList (the
 * list the adapter shows) and switches the no-data view on or off. A reload of page 1 happens on
 * every onStart, on each filter change, on pull-down and on each OnOperateSuccessBean event. Until
 * initRefreshAndRv has set mUserId, refresh and loadMore only show a toast and send no request.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.MySponsorAdapter;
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

/**
 * 发起的， 正在审核  已经审核
 */
public class SponsoringFragment extends BaseFragment {

    /**
     * Set by SponsoringFragment_ViewBinding and set to null again on unbind, which is why the
     * request callbacks check mSmartRefresh before touching any view.
     */
    SmartRefreshLayout mSmartRefresh;
    RecyclerView mRvSponsorList;
    RelativeLayout mRlSponsorAdd;

    /**
     * Pages are 1-based: refresh resets to 1 and loadMore raises the page by one; mSize items are
     * asked for per page.
     */
    private int mPage = 1;
    private int mSize = 10;

    //我发起的 的 类型（1 正在审核，2 已审核）
    private int mSponsorStatus;
    /**
     * Filters set through setTitle and setIds and passed unchanged, null included, to both
     * requests.
     */
    private String mTitle;
    private String mIds;
    /**
     * The same list object is given to the adapter and to the item click listener, so it is
     * changed in place and never reassigned.
     */
    private List<MySponsorBean.ListBean> mDataList;
    private MySponsorAdapter mAdapter;

    /**
     * A value of 0 blocks all requests.
     */
    private int mUserId;

    RelativeLayout mRlOnLoading;
    ImageView mIvLoading;

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sponsoring;
    }

    /**
     * Called from the debounced click listener that the view binding puts on rl_sponsor_add.
     */
    void onClickView(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rl_sponsor_add:
                addApply();
                break;
            default:
                break;
        }
    }

    public void setTitle(String title) {
        //筛选条件改变
        this.mTitle = title;
        refresh();
    }

    public void setIds(String ids) {
        //筛选条件改变
        this.mIds = ids;
        refresh();
    }

    private void addApply() {
        Intent intent = new Intent(getContext(), ShowActivity.class);
        // ShowActivity receives the fragment class to show as the "fragment" extra.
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
        // Reloading on each onStart means coming back from the new-application screen shows page 1
        // again.
        refresh();
    }

    private void refresh() {
        if (mUserId == 0) {
            Utils.showToast("UserId错误");
            return;
        }
        mPage = 1;
        // A status other than 1 or 2 sends no request.
        if (mSponsorStatus == 1) {
            reqSponsoringData(true);
        } else if (mSponsorStatus == 2) {
            reqSponsoredData(true);
        }
    }

    private void loadMore() {
        if (mUserId == 0) {
            Utils.showToast("UserId错误");
            return;
        }
        // The page is raised before the request and lowered again when the request fails, so a
        // failed load more asks for the same page on the next try.
        mPage++;
        if (mSponsorStatus == 1) {
            reqSponsoringData(false);
        } else if (mSponsorStatus == 2) {
            reqSponsoredData(false);
        }
    }

    /**
     * isRefresh is captured by the callbacks, while mPage is read when the request is built, after
     * refresh or loadMore has set it.
     */
    private void reqSponsoringData(boolean isRefresh) {
        addSubscription(RetrofitUtil.getInstance().getOaSponsoringList(
                new OnnextSubscriber<>(new SubscriberOnNextListener<MySponsorBean>() {
                    @Override
                    public void onNext(MySponsorBean bean) {
                        onReqSuccess(bean, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh empties the list and shows the no-data image; a failed
                        // load more only lowers the page back.
                        if (mSmartRefresh == null) return;
                        if (isRefresh) {
                            mDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            mRlOnLoading.setVisibility(View.VISIBLE);
                            mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                            mSmartRefresh.finishRefresh();
                        } else {
                            mPage--;
                            mSmartRefresh.finishLoadMore();
                        }
                    }

                }), mUserId, mTitle, mIds, mPage, mSize));
    }

    /**
     * Same flow as reqSponsoringData, but against the already-reviewed list.
     */
    private void reqSponsoredData(boolean isRefresh) {
        addSubscription(RetrofitUtil.getInstance().getOaSponsoredList(
                new OnnextSubscriber<>(new SubscriberOnNextListener<MySponsorBean>() {
                    @Override
                    public void onNext(MySponsorBean bean) {
                        onReqSuccess(bean, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mSmartRefresh == null) return;
                        if (isRefresh) {
                            mDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            mRlOnLoading.setVisibility(View.VISIBLE);
                            mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                            mSmartRefresh.finishRefresh();
                        } else {
                            mPage--;
                            mSmartRefresh.finishLoadMore();
                        }
                    }

                }), mUserId, mTitle, mIds, mPage, mSize));
    }

    private void onReqSuccess(MySponsorBean bean, boolean isRefresh) {
        // A reply that arrives after unbind finds the views null and is ignored.
        if (mSmartRefresh == null) return;
        if (isRefresh) {
            // The refresh or load-more animation ends after 1500 ms, whatever the reply holds.
            mSmartRefresh.finishRefresh(1500);
        } else {
            mSmartRefresh.finishLoadMore(1500);
        }
        if (bean.isSuccess() && bean.getBody() != null) {
            if (isRefresh) {
                mDataList.clear();
            }
            // Load more is turned off once the current page reaches the server's page count: with
            // 3 pages, after page 2 it stays on, after page 3 it turns off.
            if (bean.getBody().getPages() <= mPage) {
                mSmartRefresh.setEnableLoadMore(false);
            } else {
                mSmartRefresh.setEnableLoadMore(true);
            }
            // A non-empty page is appended and hides the no-data view; an empty page clears the
            // list only on refresh, so an empty load-more page keeps the rows already shown.
            if (bean.getBody().getList() != null && bean.getBody().getList().size() > 0) {
                mRlOnLoading.setVisibility(View.GONE);
                mDataList.addAll(bean.getBody().getList());
            } else {
                if (isRefresh) {
                    mDataList.clear();
                    mRlOnLoading.setVisibility(View.VISIBLE);
                    mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // A reply that failed or has no body is handled like a request error, but the
            // animation was already finished above.
            if (isRefresh) {
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                mRlOnLoading.setVisibility(View.VISIBLE);
                mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
            } else {
                mPage--;
            }
        }
    }

    private void initRefreshAndRv() {
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // The list must exist before the adapter and the click listener take it.
        mDataList = new ArrayList<>();
        mAdapter = new MySponsorAdapter(R.layout.adapter_my_sponsor, mDataList);
        mRvSponsorList.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvSponsorList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnSimpleItemClickListener(getContext(), mDataList, 1));

        // The user id is read once here; refresh and loadMore depend on it.
        mUserId = getUserId();
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        // Without a "type_key" argument the fragment lists applications under review (1);
        // getArguments() must not return null here.
        mSponsorStatus = getArguments().getInt("type_key", 1);
    }

    /**
     * Delivered on the main thread; reloads page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAfterOperate(OnOperateSuccessBean bean) {
        refresh();
    }

}
