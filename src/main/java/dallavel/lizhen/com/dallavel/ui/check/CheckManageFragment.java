/*
 * Shows a one-row approval menu and, when that row is tapped, asks the server whether the
 * logged-in user may approve dealers. On a success code the returned permission value is saved to
 * shared preferences under the keys DealerListFragment defines, and ShowActivity is started with
 * DealerListFragment as its fragment extra; on any other code a toast is shown instead. The back
 * icon finishes the hosting activity.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.CheckManageAdapter;
import dallavel.lizhen.com.dallavel.bean.DealerPowerQueryBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class CheckManageFragment extends BaseFragment implements View.OnClickListener {

    Toolbar mToolbar;
    ImageView mBack;
    RecyclerView mRvCheckList;

    @Override
    protected void initView() {
        //返回按钮的点击事件
        mBack.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRvCheckList.setLayoutManager(linearLayoutManager);
        List<String> mData = new ArrayList<>();
        mData.add("经销商审批");
        // The list holds a single label, so the adapter shows exactly one row.
        CheckManageAdapter checkManageAdapter = new CheckManageAdapter(R.layout.check_manage_item_layout, mData);
        mRvCheckList.setAdapter(checkManageAdapter);
        //条目点击事件
        checkManageAdapter.setOnItemClickListener((adapter, view, position) -> {
           // The position is ignored, so any row added to mData would start the same permission
           // query.
           dealerPowerQuery();
        });

    }

    /**
     * 判断是否有审批权限
     */
    private void dealerPowerQuery() {
        addSubscription(RetrofitUtil.getInstance()
                .dealerPowerQuery(new ProgressSubscriber<>(new SubscriberOnNextListener<DealerPowerQueryBean>() {
                    @Override
                    public void onNext(DealerPowerQueryBean dealerPowerQueryBean) {
                        // Only code 0 counts as permission granted; the body is stored before
                        // startActivity, so it is already saved when the dealer list screen is
                        // created.
                        if (dealerPowerQueryBean.getCode() == 0) {
                            Intent intent = new Intent(getActivity(), ShowActivity.class);
                            SpUtils.putInt(DealerListFragment.SP_FIELD, DealerListFragment.SP_PERMISSION_KEY,
                                    dealerPowerQueryBean.getBody(), getActivity());
                            intent.putExtra("fragment", DealerListFragment.class);
                            startActivity(intent);
                        } else {
                            Utils.showToast("没有权限！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, not only a network one, shows the same connection message.
                        Utils.showToast("请检查您的网络连接！");
                    }
                }, getActivity()), Utils.getLoginUserId()));
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back icon registers this listener, so the switch has just that one case.
        switch (id) {
            //返回按钮的点击事件
            case R.id.toolbar_back:
                FragmentActivity activity = getActivity();
                activity.finish();
                break;

        }
    }

    @Override
    public int getLayoutRes() {
        // This layout must contain the ids toolbar, toolbar_back and check_list, which the binding
        // looks up.
        return R.layout.fragment_check_manage;
    }

}
