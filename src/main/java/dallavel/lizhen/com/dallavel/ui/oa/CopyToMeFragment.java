/*
 * Shows a paged list of items copied to the current user, with pull-to-refresh, load-more, a
 * keyword search box and a filter screen. Loading starts in initView, which must build the list
 * and read the user id before the first refresh. refresh and loadMore set mPage and call
 * reqCopyData, which sends the current user id, keyword (mTitle), filter ids (mIds), page and
 * size. onReqSuccess or the error callback then updates the shared mDataList and the empty-state
 * view. The search bar expands and shrinks through width animations. mAnimIsRunning keeps only one
 * of these animations running at a time.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.MySponsorAdapter;
import dallavel.lizhen.com.dallavel.bean.MySponsorBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.oa.activity.FilterMyReviewActivity;
import dallavel.lizhen.com.dallavel.ui.oa.listener.OnSimpleItemClickListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class CopyToMeFragment extends BaseFragment {
    @BindView(R.id.srl_smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_copy_to_me_list)
    RecyclerView mRvSponsorList;
    @BindView(R.id.rl_oa_on_loading)
    RelativeLayout mRlOnLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.oa_toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.oa_toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.oa_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_review_search)
    TextView mTvSearch;
    @BindView(R.id.tv_review_filter)
    TextView mTvFilter;
    @BindView(R.id.ll_search_container)
    LinearLayout mLlSearchContainer;
    @BindView(R.id.ll_search_et_container)
    LinearLayout mLlEtContainer;
    @BindView(R.id.ll_filter_container)
    LinearLayout mLlFilterContainer;
    @BindView(R.id.iv_shrink_et_search)
    ImageView mIvShrinkEtSearch;
    @BindView(R.id.tv_review_query)
    TextView mTvReviewQuery;
    @BindView(R.id.et_review_search)
    EditText mEtReviewSearch;

    /**
     * The same list instance is handed to the adapter and the item click listener, so it is
     * mutated in place and never reassigned.
     */
    private List<MySponsorBean.ListBean> mDataList;
    private MySponsorAdapter mAdapter;
    /**
     * 1-based page index sent with each request; reset to 1 on refresh.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Zero means no valid user; refresh and loadMore refuse to request in that case.
     */
    private int mUserId;
    /**
     * Search keyword; null until the query button is first pressed, and kept across later
     * refreshes.
     */
    private String mTitle;
    /**
     * Filter ids returned by the filter screen, sent unchanged with every request; null until a
     * filter result arrives.
     */
    private String mIds;
    /**
     * Set while an expand or shrink animation runs; compareAndSet stops a second click from
     * starting an overlapping animation.
     */
    private AtomicBoolean mAnimIsRunning = new AtomicBoolean(false);
    /**
     * Collapsed and expanded widths of the search box. Zero means not yet measured; both are
     * captured once, on the first animation, and reused after that.
     */
    private int mInitWidth = 0;
    private int mResultWidth = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_copy_to_me;
    }

    @Override
    protected void initView() {
        // Order matters: initRefreshAndRv creates mDataList and reads mUserId, and refresh needs
        // both.
        initStatusBarAndToolbar();
        initRefreshAndRv();
        refresh();
    }

    @OnClick({R.id.oa_toolbar_back, R.id.tv_review_search, R.id.tv_review_filter, R.id.iv_shrink_et_search, R.id.tv_review_query})
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.oa_toolbar_back:
                Utils.hideInputMethod(v);
                getActivity().finish();
                break;
            case R.id.tv_review_search:
                onTvSearchClick();
                break;
            case R.id.tv_review_filter:
                FilterMyReviewActivity.startSelf(this);
                break;
            case R.id.iv_shrink_et_search: //执行收缩动画
                shrinkSearch();
                break;
            case R.id.tv_review_query:
                onTvQueryClick();
                break;

        }
    }

    private void onTvQueryClick() {
        // Stores the typed keyword, or "" when the box is empty. autoRefresh then fires onRefresh,
        // so the new keyword is sent with page 1.
        mTitle = ViewUtil.getText(mEtReviewSearch, "");
        if (mSmartRefresh != null) mSmartRefresh.autoRefresh();
    }

    //点击放大
    private void onTvSearchClick() {
        // Only the click that flips the flag from false to true animates; any other click gets a
        // toast.
        if (mAnimIsRunning.compareAndSet(false, true)) {
            if (mInitWidth == 0) {
                // Measured before the visibility changes, so the widths come from the current
                // layout.
                mInitWidth = mLlSearchContainer.getWidth();
                mResultWidth = mLlEtContainer.getWidth();
            }
            mLlSearchContainer.setVisibility(View.GONE);
            mLlFilterContainer.setVisibility(View.GONE);
            mLlEtContainer.setVisibility(View.VISIBLE);

            Utils.showInputMethod(mEtReviewSearch);
            // Grows the edit container from the collapsed width to the expanded width over 200 ms,
            // for example 120 to 600 px.
            ValueAnimator animator = ValueAnimator.ofInt(mInitWidth, mResultWidth);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    mLlEtContainer.getLayoutParams().width = value;
                    mLlEtContainer.requestLayout();
                    // The final frame yields exactly the end value, so this is where the flag is
                    // released and the query button appears.
                    if (value == mResultWidth) {
                        mAnimIsRunning.set(false);
                        mTvReviewQuery.setVisibility(View.VISIBLE);
                    }
                }
            });
            animator.start();
        } else Utils.showToast("动画正在进行中");
    }

    //点击收缩
    private void shrinkSearch() {
        if (mAnimIsRunning.compareAndSet(false, true)) {
            if (mInitWidth == 0) {
                mInitWidth = mLlSearchContainer.getWidth();
                mResultWidth = mLlEtContainer.getWidth();
            }
            // Reverses the expand animation, for example 600 back to 120 px, after hiding the
            // keyboard.
            ValueAnimator animator = ValueAnimator.ofInt(mResultWidth, mInitWidth);
            animator.setDuration(200);
            Utils.hideInputMethod(mEtReviewSearch);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    mLlEtContainer.getLayoutParams().width = value;
                    mLlEtContainer.requestLayout();
                    if (value == mInitWidth) {
                        mAnimIsRunning.set(false);
                        // INVISIBLE rather than GONE keeps the container's space in the layout
                        // while the search and filter rows come back.
                        mLlEtContainer.setVisibility(View.INVISIBLE);
                        mLlSearchContainer.setVisibility(View.VISIBLE);
                        mLlFilterContainer.setVisibility(View.VISIBLE);
                        mTvReviewQuery.setVisibility(View.GONE);
                    }
                }
            });
            animator.start();
        } else Utils.showToast("动画正在进行中");
    }

    private void initStatusBarAndToolbar() {
        mTvTitle.setText("抄送我的");
    }

    private void refresh() {
        // The guard returns without requesting, so no list is loaded while the user id is zero.
        if (mUserId == 0) {
            Utils.showToast("UserId错误");
            return;
        }
        mPage = 1;
        reqCopyData(true);
    }

    private void loadMore() {
        if (mUserId == 0) {
            Utils.showToast("UserId错误");
            return;
        }
        // The page is advanced before the request. If the request fails, mPage is stepped back so
        // the next load asks for the same page again.
        mPage++;
        reqCopyData(false);
    }


    /**
     * isRefresh decides whether a result replaces the list or is appended to it, and whether a
     * failure rolls back mPage.
     */
    private void reqCopyData(final boolean isRefresh) {
        addSubscription(RetrofitUtil.getInstance().getCopyToMeList(new OnnextSubscriber<MySponsorBean>(new SubscriberOnNextListener<MySponsorBean>() {
            @Override
            public void onNext(MySponsorBean mySponsorBean) {
                onReqSuccess(mySponsorBean, isRefresh);
            }

            @Override
            public void onError(Throwable e) {
                if (!isRefresh) mPage--;
                // A null view field means the views are already unbound, so nothing on screen may
                // be touched.
                if (mSmartRefresh == null) return;
                if (isRefresh) {
                    // A failed refresh empties the list and shows the no-data image. A failed
                    // load-more leaves the rows already shown.
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    mRlOnLoading.setVisibility(View.VISIBLE);
                    mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                }
                // Both finish calls run, so whichever indicator is active is stopped.
                mSmartRefresh.finishLoadMore();
                mSmartRefresh.finishRefresh();
            }
        }), mUserId, mTitle, mIds, mPage, mSize));
    }

    private void onReqSuccess(MySponsorBean mySponsorBean, boolean isRefresh) {
        if (mSmartRefresh == null) return;
        // The spinner is finished after a 1500 ms delay.
        if (isRefresh) mSmartRefresh.finishRefresh(1500);
        else mSmartRefresh.finishLoadMore(1500);
        if (mySponsorBean.isSuccess() && mySponsorBean.getBody() != null) {
            if (isRefresh) {
                mDataList.clear();
            }
            // Load-more stays on only while pages remain. For example, with getPages() = 3 and
            // mPage = 3 it is switched off; with mPage = 2 it stays on.
            if (mySponsorBean.getBody().getPages() <= mPage) {
                mSmartRefresh.setEnableLoadMore(false);
            } else
                mSmartRefresh.setEnableLoadMore(true);
            if (mySponsorBean.getBody().getList() != null && mySponsorBean.getBody().getList().size() > 0) {
                mRlOnLoading.setVisibility(View.GONE);
                mDataList.addAll(mySponsorBean.getBody().getList());
            } else if (isRefresh) {
                mDataList.clear();
                mRlOnLoading.setVisibility(View.VISIBLE);
                mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
            }
            mAdapter.notifyDataSetChanged();
        } else if (isRefresh){
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
            mRlOnLoading.setVisibility(View.VISIBLE);
            mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
        } else mPage--;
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
        mDataList = new ArrayList<>();
        mAdapter = new MySponsorAdapter(R.layout.adapter_my_sponsor, mDataList);
        mRvSponsorList.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvSponsorList.setAdapter(mAdapter);
        // The listener reads items from the same mDataList, so click positions match the rows on
        // screen.
        mAdapter.setOnItemClickListener(new OnSimpleItemClickListener(getContext(), mDataList, 3));
        // Read here, so it is set before initView calls refresh.
        mUserId = getUserId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request code 102 that is RESULT_OK and has a non-empty "resultData"
        // string is accepted. Anything else leaves the current filter in place.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("resultData"))) {
            mIds = data.getStringExtra("resultData");
            // Reloads from page 1 with the new filter ids and the keyword already in mTitle.
            mSmartRefresh.autoRefresh();
        }
    }

    @Override
    public Object getData() {
        return "";
    }
}
