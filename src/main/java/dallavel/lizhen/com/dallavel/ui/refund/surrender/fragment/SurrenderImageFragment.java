/*
 * Shows the images attached to one refund record in a vertical list, and opens a photo preview
 * when the user taps an image whose full path is a URL. newInstance stores the refund id and
 * status as arguments, and getBundle reads them back. initView then builds the adapter with an
 * empty placeholder and requests the refund detail. On a successful reply, the image list from
 * that detail replaces the adapter data.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.SurrenderPicAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.ImageBean;
import dallavel.lizhen.com.dallavel.bean.RefundDetailBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class SurrenderImageFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Keys under which newInstance stores the refund id and status; getBundle must read the same
     * keys.
     */
    private static final String ARG_REFUND_ID = "param1";
    private static final String ARG_STATUS = "param2";

    private int refundId;
    private int status;

    /**
     * Used by initView without a null check, so it must already hold the list view when initView
     * runs.
     */
    RecyclerView rv;

    private SurrenderPicAdapter mAdapter;

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so a fragment created without newInstance
            // requests refund 0 with status 0.
            refundId = arguments.getInt(ARG_REFUND_ID);
            status = arguments.getInt(ARG_STATUS);
        }
    }

    @Override
    protected void initView() {
        @SuppressLint("InflateParams") View emptyView = View.inflate(getActivity(), R.layout.layout_empty, null);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SurrenderPicAdapter();
        mAdapter.setEmptyView(emptyView);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Runs after the adapter exists, so the reply callback always has an adapter to fill.
        getRefundDetail();
    }

    public static SurrenderImageFragment newInstance(int refundId, int status) {
        SurrenderImageFragment fragment = new SurrenderImageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REFUND_ID, refundId);
        args.putInt(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    private void getRefundDetail() {
        addSubscription(RetrofitUtil.getInstance().queryRefundmentDetail(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<RefundDetailBean>>() {
            @Override
            public void onNext(CommonBean<RefundDetailBean> bean) {
                if (bean.isSuccess()) {
                    // If the reply fails, has a null body or has no images, the adapter keeps its
                    // data, so on first load the empty placeholder stays visible.
                    if (bean.body != null && !bean.body.isImageEmpty()) {
                        mAdapter.setNewData(bean.body.images);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), refundId, status));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ImageBean item = mAdapter.getItem(position);
        // getItem returns null for a position outside the data, so such a click does nothing.
        if (item == null) return;
        // Only items whose full path passes the URL check open a preview; taps on other items are
        // ignored.
        if (StringUtils.isUrl(item.pathFull)) {
            FileUtil.previewPhoto(this, item.pathFull);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refund_info;
    }
}
