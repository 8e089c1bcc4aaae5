/*
 * Shows the current user's notices as a paged list filtered by type, with pull-to-refresh,
 * load-more, long-press delete and a link to each notice's detail. initView wires the list and its
 * listeners once. onStart, each pull and each type change call initAdapterAfterNet(true), which
 * fetches page 1 and replaces the list; load-more calls it with false to fetch the next page and
 * append it. mDataList is shared with the adapter, so every result is merged into it in place and
 * followed by notifyDataSetChanged. mType and mPage are read when the request is built, so they
 * must be set before a fetch starts.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.notice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.MainNoticeAdapter;
import dallavel.lizhen.com.dallavel.net.callback.CustomerCallback;
import dallavel.lizhen.com.dallavel.net.callback.NewSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.MainNoticeBean;
import dallavel.lizhen.com.dallavel.net.responsebean.NoticeCountBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * des:消息
 */
public class MainNoticeFragment extends BaseFragment {
    /**
     * Argument key read by getBundle; when true the toolbar back icon is shown, and tapping it
     * finishes the host activity.
     */
    public static final String SHOW_BACK_ICON_KEY = "showBack";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.ll_notice_choose_container)
    LinearLayout mLlChooseContainer;
    @BindView(R.id.tv_notice_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice_unread_number)
    TextView mTvUnreadNumber;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_notice_list)
    RecyclerView mRvNoticeList;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    /**
     * Built around mDataList itself, so the list must be changed in place and never reassigned, or
     * the adapter would keep showing the old one.
     */
    private MainNoticeAdapter mAdapter;
    private List<MainNoticeBean.BodyListBean> mDataList;
    private boolean mIsShowBack;//标记是否显示返回按钮
    /**
     * Page numbers start at 1. A load-more that fails or returns nothing takes this back by one.
     */
    private int mPage;//页数
    private int mType = 0; // 消息类型 0 全部
    private int mSize = 10; // 一页的数量

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_main_notice;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * The back icon and the type selector share this handler and are told apart by view id.
     */
    @OnClick({R.id.toolbar_back, R.id.ll_notice_choose_container})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_notice_choose_container:
                showTypeChooseDialog();
                break;
            case R.id.toolbar_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        initViewAndAdapter();
    }

    /**
     * With no arguments the back icon stays hidden.
     */
    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsShowBack = bundle.getBoolean(SHOW_BACK_ICON_KEY, false);
        } else {
            mIsShowBack = false;
        }
    }

    /**
     * Reloads from page 1 every time the fragment starts again, so returning from the detail
     * screen shows fresh data.
     */
    @Override
    public void onStart() {
        super.onStart();
        initAdapterAfterNet(true);
    }

    /**
     * Uses mIsShowBack as getBundle left it to decide whether the back icon shows.
     */
    private void initViewAndAdapter() {
        mTvTitle.setText("全部");
        mIvBack.setVisibility(mIsShowBack ? View.VISIBLE : View.GONE);
        mDataList = new ArrayList<>();
        mAdapter = new MainNoticeAdapter(R.layout.adapter_main_notice, mDataList);
        mRvNoticeList.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRvNoticeList.setAdapter(mAdapter);
        // Load-more stays off until a loaded page reports that more pages remain.
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Posts a NoticeCountBean on the default EventBus so that any subscriber to that
                // event can react, then reloads page 1.
                EventBus.getDefault().post(new NoticeCountBean());
                initAdapterAfterNet(true);
            }
        });

        mSrlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initAdapterAfterNet(false);
            }
        });
        // Blocks touches on the list while it refreshes, so a long press can't land on a position
        // in a list that is about to be cleared.
        mSrlRefresh.setDisableContentWhenRefresh(true);
        mIvLoading.setVisibility(View.GONE);
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showDeleteDialog(position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        // Only the view-detail child opens the detail screen; clicks on other child views do
        // nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_notice_item_view_detail:
                        jumpToDetail(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * With isRefresh true the page resets to 1 and a non-empty result replaces the list; with
     * false the page goes up by one and results are appended. The request carries the user id,
     * mType, mPage and mSize (10). Example with pages = 3: refresh sets mPage = 1 and turns
     * load-more on; the next load-more fetches page 2; the one after fetches page 3, and since 3
     * >= 3 load-more is turned off.
     */
    private void initAdapterAfterNet(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        Subscription queryMainNoticeListSubscriber =
                NetWorkManager.getInstance().queryMainNoticeList(
                        new NewSubscriber<MainNoticeBean>(new CustomerCallback<MainNoticeBean>() {
                            @Override
                            public void onSuccess(MainNoticeBean mainNoticeBean) {
                                // The binder sets mSrlRefresh to null once the views are unbound,
                                // so a response that arrives after that is dropped instead of
                                // touching views that are gone.
                                if (mSrlRefresh == null) {
                                    return;
                                }
                                if (isRefresh) {
                                    mSrlRefresh.finishRefresh(200);
                                } else {
                                    mSrlRefresh.finishLoadMore(200);
                                }
                                // A result counts as data only if the bean, its page wrapper and
                                // the item list are all present and the list is non-empty.
                                if (mainNoticeBean != null && mainNoticeBean.getList() != null && mainNoticeBean.getList().getList() != null &&
                                        mainNoticeBean.getList().getList().size() > 0) {
                                    if (isRefresh) {
                                        mDataList.clear();
                                    }
                                    // For type 0 the counts of all entries are added together; for
                                    // any other type, the count of the first entry whose type
                                    // matches is used. Example with entries {type 1: 4, type 2:
                                    // 3}: type 0 gives 7, type 2 gives 3, and a type with no entry
                                    // gives 0, which hides the badge.
                                    int unReadCount = 0;
                                    for (int i = 0; i < mainNoticeBean.getCount().size(); i++) {
                                       if (mType == 0) {
                                           unReadCount = unReadCount + mainNoticeBean.getCount().get(i).getCount();
                                       } else {
                                           if (mType == mainNoticeBean.getCount().get(i).getType()) {
                                               unReadCount = mainNoticeBean.getCount().get(i).getCount();
                                               break;
                                           }
                                       }
                                    }
                                    if (unReadCount != 0) {
                                        mTvUnreadNumber.setVisibility(View.VISIBLE);
                                        mTvUnreadNumber.setText(unReadCount + "");
                                    } else {
                                        mTvUnreadNumber.setVisibility(View.GONE);
                                    }
                                    // Once the current page reaches the server's page total there
                                    // is nothing more to load, so load-more is turned off.
                                    if (mPage >= mainNoticeBean.getList().getPages()) {
                                        mSrlRefresh.setEnableLoadMore(false);
                                    } else {
                                        mSrlRefresh.setEnableLoadMore(true);
                                    }
                                    // Puts the loading image back and hides it, clearing any
                                    // no-data image left by an earlier empty result.
                                    mIvLoading.setImageResource(R.drawable.icon_oa_on_loading);
                                    mIvLoading.setVisibility(View.GONE);
                                    mDataList.addAll(mainNoticeBean.getList().getList());
                                } else {
                                    // An empty refresh clears the list and shows the no-data
                                    // image. An empty load-more undoes the page increment, so the
                                    // next load-more asks for the same page again.
                                    if (isRefresh) {
                                        mDataList.clear();
                                        mSrlRefresh.setEnableLoadMore(false);
                                        mSrlRefresh.finishRefresh(200);
                                        mIvLoading.setVisibility(View.VISIBLE);
                                        mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                                        mTvUnreadNumber.setVisibility(View.GONE);
                                    } else {
                                        mPage--;
                                        mSrlRefresh.finishLoadMore(200);
                                    }
                                }
                                // Runs on both branches so the adapter shows the clear or the
                                // append done above.
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                if (mSrlRefresh == null) {
                                    return;
                                }
                                // On failure a refresh empties the list and shows the no-data
                                // image. A failed load-more keeps the loaded items and undoes its
                                // page increment.
                                if (isRefresh) {
                                    mDataList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    mSrlRefresh.finishRefresh(200);
                                    mSrlRefresh.setEnableLoadMore(false);
                                    mIvLoading.setVisibility(View.VISIBLE);
                                    mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                                    mTvUnreadNumber.setVisibility(View.GONE);
                                } else {
                                    mPage--;
                                    mSrlRefresh.finishLoadMore(200);
                                }
                            }
                        }), getUserId(), mType, mPage, mSize);
        addSubscription(queryMainNoticeListSubscriber);
    }

    private void showTypeChooseDialog() {
        new AlertDialog.Builder(getActivity())
                .setItems(R.array.main_notice_type_choose_arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] mainNoticeTypeArr = getResources().getStringArray(R.array.main_notice_type_choose_arr);
                        // The clicked index is sent as the request's type, so the order of
                        // main_notice_type_choose_arr sets the type codes, with index 0 meaning
                        // all; the same index picks the title text.
                        mType = which;
                        mTvTitle.setText(mainNoticeTypeArr[mType]);
                        mSrlRefresh.autoRefresh(100);
                        initAdapterAfterNet(true);
                    }
                })
                .setTitle("选择分类")
                .create()
                .show();
    }

    private void showDeleteDialog(final int position) {
        new AlertDialog.Builder(getActivity()).setItems(R.array.main_notice_operate_choose_arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the first entry of the operation menu leads to deletion; any other entry
                // only closes the menu.
                switch (i) {
                    case 0:
                        showConfirmDeleteDialog(position);
                        break;
                    default:
                        break;
                }
            }
        }).create().show();
    }

    private void showConfirmDeleteDialog(final int position) {
        new AlertDialog.Builder(getActivity())
                .setMessage("是否删除该消息?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Deletes the notice whose id is at the position long-pressed when the
                        // menu opened.
                        Subscription deleteNoticeSubscriber =
                                NetWorkManager.getInstance().deleteSelfNotice(new NewSubscriber<String>
                                        (new CustomerCallback<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                        Utils.showToast("删除成功");
                                        // autoRefresh starts the refresh listener, which posts the
                                        // count event and reloads page 1 without the deleted item.
                                        mSrlRefresh.autoRefresh();
                                    }

                                    // A failed delete shows nothing and leaves the list as it is.
                                    @Override
                                    public void onFail(Throwable throwable) {
                                    }
                                }), mDataList.get(position).getId());
                        addSubscription(deleteNoticeSubscriber);
                    }
                })
                .create().show();
    }

    /**
     * Opens ShowActivity with the fragment class under "fragment" and a bundle under "bundle". The
     * bundle holds the clicked notice's noticeId, contentId and title, so these key names must
     * match whatever reads them on the other side.
     */
    private void jumpToDetail(int position) {
        Intent noticeDetailIntent = new Intent(getContext(), ShowActivity.class);
        noticeDetailIntent.putExtra("fragment", NoticeDetailFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("noticeId", mDataList.get(position).getId());
        bundle.putInt("contentId", mDataList.get(position).getContentId());
        bundle.putString("title", mDataList.get(position).gettName());
        noticeDetailIntent.putExtra("bundle", bundle);
        startActivity(noticeDetailIntent);
    }
}
