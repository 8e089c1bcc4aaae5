/*
 * Lists the logged-in user's room reservations page by page, with pull-to-refresh and load-more.
 * getReservationRecord either resets page to 1 and replaces the adapter's data, or advances page
 * and appends to it. Failures go through finishLoadingFailed, which steps a load-more page back
 * and ends the matching indicator as failed. page is the state these calls share. The list is
 * fetched from page 1 again on every start, including after returning from the detail screen.
 */
package dallavel.lizhen.com.dallavel.ui.conference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.RoomAppointmentListAdapter;
import dallavel.lizhen.com.dallavel.adapter.itemdoctarion.MyDivider;
import dallavel.lizhen.com.dallavel.bean.RoomRevisionListBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.click.AntiShake;

/**
 * 预约记录
 */
public class RoomAppointmentListActivity extends BaseActivity {

    TextView mToolbarText;
    RecyclerView mRecycler;
    SmartRefreshLayout mRefreshLayout;

    private RoomAppointmentListAdapter mAdapter;
    /**
     * The last requested page, counting from 1. Refresh sets it to 1, and only a successful
     * load-more keeps its increment. For example, at page 2 a failed load-more requests page 3,
     * and finishLoadingFailed then brings it back to 2.
     */
    private int page = 1;

    public static void start(Context context){
        context.startActivity(new Intent(context, RoomAppointmentListActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        getReservationRecord(true);
    }

    private void getReservationRecord(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }else {
            // The page is advanced before the request; a failed load-more steps it back.
            page++;
        }
        // Sends the login user id as a string along with the current page.
        addSubscription(RetrofitUtil.getInstance().getReservationRecord(
            new OnnextSubscriber<RoomRevisionListBean>(
                new SubscriberOnNextListener<RoomRevisionListBean>() {
                    @Override
                    public void onNext(RoomRevisionListBean revisionListBean) {
                        // Here the data sits under body. A missing body or missing data counts as
                        // a failure, which shows the message and rolls the page back.
                        if (revisionListBean.isSuccess() && revisionListBean.body != null && revisionListBean.body.getData() != null) {
                            if (isRefresh) {
                                mAdapter.setNewData(revisionListBean.body.getData());
                            }else {
                                mAdapter.addData(revisionListBean.body.getData());
                            }
                            // The layout field is null after unbind, so a late response stops
                            // here. The adapter has already been updated by this point.
                            if (mRefreshLayout == null) {
                                return;
                            }
                            if (isRefresh) {
                                // isSuccess() is true in this branch, so both calls end their
                                // indicator as successful.
                                mRefreshLayout.finishRefresh(revisionListBean.isSuccess());
                            }else {
                                mRefreshLayout.finishLoadMore(revisionListBean.isSuccess());
                            }
                        }else {
                            Utils.showToast(revisionListBean.msg);
                            finishLoadingFailed(isRefresh);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishLoadingFailed(isRefresh);
                    }
                }), getLoginUserId() + "", page));
    }

    /**
     * Only load-more is rolled back, because refresh has already set page to 1. The refresh or
     * load-more indicator that matches the request is then ended as failed.
     */
    private void finishLoadingFailed(boolean isRefresh) {
        if (!isRefresh) {
            page--;
        }
        if (mRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_room_appointment_list;
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mToolbarText.setText("预约记录");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new MyDivider(this, 0));
        mAdapter = new RoomAppointmentListAdapter();
        mRecycler.setAdapter(mAdapter);
        // The empty layout appears when there are no reservations, and it can show at the same
        // time as a header.
        final View emptyView = View.inflate(this, R.layout.layout_empty, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setHeaderAndEmpty(true);
        // Opens the detail screen with the tapped reservation's id. A quick repeat click on the
        // same view id is ignored.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AntiShake.check(view.getId())) {   //判读是否是快速点击
                return;
            }
            RoomAppointmentDetailActivity.start(this, ((RoomRevisionListBean.BodyBean.DataBean)adapter.getItem(position)).getId());
        });
        // Pulling down reloads from the first page. Pulling up requests the next page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getReservationRecord(true));

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getReservationRecord(false));
    }
}
