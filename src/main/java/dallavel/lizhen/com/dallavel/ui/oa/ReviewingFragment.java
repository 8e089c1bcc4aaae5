/*
 * Shows one of two paged lists of review items, chosen by the "type_key" argument, and reloads it
 * on pull-to-refresh, load-more, search input and EventBus events. refresh() and loadMore() set
 * the page and pick a request by mSponsorStatus. The reply goes to onReqSuccess or to the
 * request's onError, and both rewrite the shared mDataList and notify the adapter. mUserId is read
 * in initRefreshAndRv; until then it is 0, so any refresh only shows a toast. The bound views can
 * already be null when a reply arrives, which is why every callback checks mSmartRefresh first.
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

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.MyReviewAdapter;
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

public class ReviewingFragment extends BaseFragment {

    @BindView(R.id.srl_smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_sponsor_list)
    RecyclerView mRvSponsorList;
    @BindView(R.id.rl_sponsor_add)
    RelativeLayout mRlSponsorAdd;
    @BindView(R.id.rl_oa_on_loading)
    RelativeLayout mRlOnLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    private MyReviewAdapter mAdapter;
    /**
     * Created once in initRefreshAndRv and handed to both the adapter and the item click listener;
     * later code only clears it or appends to it in place, then notifies the adapter.
     */
    private List<MySponsorBean.ListBean> mDataList;
    /**
     * One-based page number sent with each request; mSize is the page length.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * A value of 1 selects getMyReviewing and 2 selects getMyReviewed; any other value makes
     * refresh and loadMore send no request.
     */
    private int mSponsorStatus;
    /**
     * Stays 0 until initRefreshAndRv reads it; refresh and loadMore treat 0 as an error and stop
     * after a toast.
     */
    private int mUserId;
    private String mTitle;
    /**
     * Like mTitle, this is passed unchanged with every request and stays null until its setter is
     * called.
     */
    private String mIds;

    @OnClick(R.id.rl_sponsor_add)
    void onClickView(View view){
        if (view.getId() == R.id.rl_sponsor_add){
            addApply();
        }
    }

    private void addApply() {
        Intent intent = new Intent(getContext(), ShowActivity.class);
        intent.putExtra("fragment", NewApplyFragment.class);
        startActivity(intent);
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sponsoring;
    }

    @Override
    protected void initView() {
        initRefreshAndRv();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the list is reloaded from page 1 each time the fragment comes
        // back into view.
        refresh();
        //加入审核中列表去掉增加申请方法
        mRlSponsorAdd.setVisibility(View.GONE);
    }

    private void refresh(){
        if (mUserId == 0) {
            Utils.showToast("UserId\u9519\u8bef");
            return;
        }
        // Resetting the page here makes a refresh always replace the list rather than append to
        // it.
        mPage = 1;
        //未审核列表
        if (mSponsorStatus == 1) {
            reqSponsoringData(true);
        }
        //已审核列表
        else if (mSponsorStatus == 2) {
            reqSponsoredData(true);
        }
    }

    private void loadMore(){
        if (mUserId == 0) {
            Utils.showToast("UserId\u9519\u8bef");
            return;
        }
        // The page is advanced before the request and rolled back if that load-more fails, so
        // the next try asks for the same page.
        mPage ++;
        //未审核列表
        if (mSponsorStatus == 1) {
            reqSponsoringData(false);
        }
        //已审核列表
        else if (mSponsorStatus == 2) {
            reqSponsoredData(false);
        }
    }

    /**
     * title搜索
     * */
    public void setTitle(String title){
        // Only the title changes here; mIds keeps its last value, so both filters apply together
        // on the reloaded first page.
        mTitle = title;
        refresh();
    }

    /**
     * 筛选搜索
     * */
    public void setIds(String ids){
        mIds = ids;
        refresh();
    }

    /**
     * Captures isRefresh so the shared callbacks know whether to replace the list or to append a
     * page; mPage is read when the request is built, after loadMore has already advanced it.
     */
    private void reqSponsoringData(final boolean isRefresh){
        addSubscription(RetrofitUtil.getInstance().getMyReviewing(
                new OnnextSubscriber<>(new SubscriberOnNextListener<MySponsorBean>() {
                    @Override
                    public void onNext(MySponsorBean bean) {
                        onReqSuccess(bean, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The views are nulled on unbind, so a reply that arrives after the view
                        // is gone is dropped.
                        if(mSmartRefresh == null){
                            return;
                        }
                        // A failed refresh empties the list and shows the no-data image; a failed
                        // load-more keeps the rows already shown.
                        if (isRefresh) {
                            mDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            mRlOnLoading.setVisibility(View.VISIBLE);
                            mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                        } else {
                            mPage--;
                        }
                        // Both indicators are stopped because this callback does not track which
                        // one is running.
                        mSmartRefresh.finishLoadMore();
                        mSmartRefresh.finishRefresh();
                    }
                }), mUserId, mTitle, mIds, mPage, mSize));
    }

    /**
     * Same flow as reqSponsoringData, but against the reviewed-items request.
     */
    private void reqSponsoredData(final boolean isRefresh){
        addSubscription(RetrofitUtil.getInstance().getMyReviewed(
                new OnnextSubscriber<>(new SubscriberOnNextListener<MySponsorBean>() {
                    @Override
                    public void onNext(MySponsorBean bean) {
                        onReqSuccess(bean, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mSmartRefresh == null){
                            return;
                        }
                        if (isRefresh) {
                            mDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            mRlOnLoading.setVisibility(View.VISIBLE);
                            mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                        } else {
                            mPage--;
                        }
                        mSmartRefresh.finishLoadMore();
                        mSmartRefresh.finishRefresh();
                    }
                }), mUserId, mTitle, mIds, mPage, mSize));
    }

    /**
     * Shared success path for both requests; a reply with isSuccess false or no body is handled
     * like an error.
     */
    private void onReqSuccess(MySponsorBean bean, boolean isRefresh){
        if(mSmartRefresh == null){
            return;
        }
        if (isRefresh) {
            // The indicator is closed after a delay of 1500 ms.
            mSmartRefresh.finishRefresh(1500);
        }else {
            mSmartRefresh.finishLoadMore(1500);
        }
        if (bean.isSuccess() && bean.getBody() != null) {
            if (isRefresh) {
                mDataList.clear();
            }
            // For example, with 3 pages, reaching mPage 3 turns load-more off while mPage 2 leaves
            // it on; a reply with 0 pages turns it off at once.
            if (bean.getBody().getPages() <= mPage) {
                mSmartRefresh.setEnableLoadMore(false);
            } else {
                mSmartRefresh.setEnableLoadMore(true);
            }
            if (bean.getBody().getList() != null && bean.getBody().getList().size() > 0) {
                mRlOnLoading.setVisibility(View.GONE);
                mDataList.addAll(bean.getBody().getList());
            } else {
                // An empty page on load-more leaves the list unchanged; only an empty first page
                // shows the no-data image.
                if (isRefresh) {
                    mDataList.clear();
                    mRlOnLoading.setVisibility(View.VISIBLE);
                    mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            if (isRefresh) {
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                mRlOnLoading.setVisibility(View.VISIBLE);
                mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
            } else {
                // Rolls back the page that loadMore advanced, so the next load-more asks for it
                // again.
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
        mDataList = new ArrayList<>();
        mAdapter = new MyReviewAdapter(R.layout.adapter_my_sponsor, mDataList);
        mRvSponsorList.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvSponsorList.setAdapter(mAdapter);
        // The listener receives mSponsorStatus as it is at this moment, so that value must already
        // be set from the arguments.
        mAdapter.setOnItemClickListener(new OnSimpleItemClickListener(getContext(), mDataList,
                2, mSponsorStatus));
        // Read last, after the views are wired; refresh calls made before this point are stopped
        // by the mUserId check.
        mUserId = getUserId();
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        // Defaults to 1, the not-yet-reviewed list, when the argument is missing.
        mSponsorStatus = getArguments().getInt("type_key", 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAfterOperate(OnOperateSuccessBean onOperateSuccessBean){
        // Any successful operation reloads this list from page 1, whichever status it shows.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelf(FinishSponsorDetailBean finishSponsorDetailBean){
        // Only the status-1 list reloads on this event; the reviewed list ignores it.
        if(mSponsorStatus == 1){
            refresh();
        }
    }
}
