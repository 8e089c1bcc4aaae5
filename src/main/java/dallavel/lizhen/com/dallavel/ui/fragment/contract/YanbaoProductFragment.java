/*
 * Lists the products passed in the fragment arguments and hands the tapped one back to its
 * listeners. The datas list is shared by three steps: getBundle may swap in the argument list,
 * initView gives that list to a YanbaoProductAdapter, and onItemClick reads the tapped row from it
 * by position. A tap posts a YanbaoPdEvent on the default EventBus and then finishes the host
 * activity.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.YanbaoProductAdapter;
import dallavel.lizhen.com.dallavel.bean.YanbaoProductBean;
import dallavel.lizhen.com.dallavel.notify.EmptyEvent;
import dallavel.lizhen.com.dallavel.notify.YanbaoPdEvent;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用途：选择签约的延保产品
 */
public class YanbaoProductFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    RecyclerView mRecycler;
    Toolbar mToolbar;

    /**
     * Starts as an empty list so the adapter has a list even when no arguments were supplied.
     */
    private ArrayList<YanbaoProductBean.BodyBean> datas = new ArrayList<>();

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Replaces the field with the stored list, so the adapter later shows that exact list.
            datas= bundle.getParcelableArrayList("bundleinfo");
        }
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        YanbaoProductAdapter adapter = new YanbaoProductAdapter(R.layout.item_yanbao_product, datas);
        mRecycler.setAdapter(adapter);
        // The fragment is its own click listener, so taps arrive in onItemClick below.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes datas directly because the adapter displays this same list.
        YanbaoProductBean.BodyBean product = datas.get(position);
        EventBus.getDefault().post(new YanbaoPdEvent(product));
        // The event is posted before the activity closes, so subscribers receive the chosen
        // product first.
        getActivity().finish();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_yanbao_product;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EmptyEvent event) {

    }
}
