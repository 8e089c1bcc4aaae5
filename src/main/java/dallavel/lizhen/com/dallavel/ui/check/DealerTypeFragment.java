/*
 * Shows a paged list of dealer review entries, fetching pages of ten from the server through
 * requestNet, with pull-to-refresh reloading page one and load-more appending the next page. The
 * "type" argument sets the status filter sent with every request, and is also passed to the
 * adapter and to the detail screen opened from an item's button. EventBus events either set a
 * single search filter and reload from page one, or remove one entry by dealer id. initView must
 * run before initData, because requestNet relies on the login bean, list and adapter created
 * there.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.DealerAdapter;
import dallavel.lizhen.com.dallavel.bean.DealerReviewBean;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.eventbusbean.SearchTextBean;
import dallavel.lizhen.com.dallavel.eventbusbean.TypeRefreshBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.EmptyEvent;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.GsonUtil;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealerTypeFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv)
    RecyclerView mRvDealer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private int mType;
    private static final int mSize = 10;
    private int mPage = 1;
    private String mStatus;
    List<DealerReviewBean.BodyBean> mList;
    private DealerAdapter mAdapter;
    Bundle bundle;
    private LoginBean mUserLogin;
    private String mNumber;
    private String mDealName;
    private String mApplyPerson;

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dealer_type;
    }

    @Override
    protected void initView() {
        // The login JSON saved under "userlogin" is parsed here so that requestNet can send the
        // user id with each page request.
        String userlogin = SpUtils.getString("userlogin", "userlogin", "");
        mUserLogin = GsonUtil.parseJsonToBean(userlogin, LoginBean.class);
        mList = new ArrayList<>();
        bundle = getArguments();
        if (bundle != null) {
            // Type 1 (waiting for review) maps to status "2", and any other type maps to "1"; when
            // there are no arguments, the same type 1 and status "2" defaults apply.
            mType = bundle.getInt("type", 1);
            if (mType == 1) {
                //进入等待审核  查询复审页面的状态
                mStatus = "2";
            } else {
                //进入复审页面 审核通过   则显示 2  草稿 1
                mStatus = "1";
            }
        } else {
            mType = 1;
            mStatus = "2";
        }

        // The adapter is given mList itself, so every later change to the list shows on screen
        // once notifyDataSetChanged runs.
        mAdapter = new DealerAdapter(R.layout.dealer_adapter_item_layout, mList, mType);

        mRvDealer.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvDealer.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            requestNet(true);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            requestNet(false);
        });

    }

    @Override
    protected void initData() {
        requestNet(true);
    }

    /**
     * A refresh resets to page 1, while load-more increments first, so page 2 becomes 3 before the
     * request. Search fields that were never set are sent as null.
     */
    private void requestNet(boolean refresh) {
        if (refresh) mPage = 1;
        else
            mPage++;
        // The permission is read as -1 when it is not stored, and it is sent as a string like the
        // other parameters.
        int dealerPermission = SpUtils.getInt("dealerPermission", "permissionKey", -1);
        RetrofitUtil.getInstance().dealerCheckMsg(new OnnextSubscriber<DealerReviewBean>(new SubscriberOnNextListener<DealerReviewBean>() {
            @Override
            public void onNext(DealerReviewBean dealerReviewBeen) {
                XLog.i(dealerReviewBeen);
                if (dealerReviewBeen.isSuccess()) {
                    //成功 ->>>>>刷新数据
                    if (mPage == 1) {
                        mList.clear();
                    }
                    if (dealerReviewBeen.getBody() != null) {
                        //空指针
                        mList.addAll(dealerReviewBeen.getBody());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    //没有更多的数据
                    Utils.showToast("无更多数据");
                }
                // The reply can arrive after the views are unbound, when this field is null; by
                // this point the list has already been updated.
                if (mRefreshLayout == null) return;
                if (refresh) {
                    // The success flag tells the layout whether to end in a finished or failed
                    // state.
                    mRefreshLayout.finishRefresh(dealerReviewBeen.isSuccess());
                } else mRefreshLayout.finishLoadMore(dealerReviewBeen.isSuccess());
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast(e.getMessage());
                // A failed load-more steps the page back, so going from 3 to 2 means the next
                // load-more asks for page 3 again.
                if (!refresh) mPage--;
                if (mRefreshLayout == null) return;
                if (refresh) {
                    mRefreshLayout.finishRefresh(false);
                } else mRefreshLayout.finishLoadMore(false);
            }
        }), dealerPermission + "",
                mStatus, mUserLogin.getBody().getUserId() + "", mPage + "", mSize + "", mNumber, mDealName, mApplyPerson);
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EmptyEvent refreshBean) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.check_or_detail:
                //1 待审核  2 已通过
                Intent intent = new Intent(getActivity(),CheckDealerActivity.class);
                intent.putExtra("type",mType);
                // The position indexes mList, which is the adapter's own data list, so it points
                // at the entry that was tapped.
                intent.putExtra("dealerId",mList.get(position).getDealId());
                intent.putExtra("statusReviewFlag",mList.get(position).getStatusReviewFlag());
                intent.putExtra("reviewPermissionFlag",mList.get(position).getReviewPermissionFlag());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(TypeRefreshBean bean) {
        for (int i = 0; i < mList.size(); i++) {
            // Only the first entry with a matching dealer id is removed, then the method returns.
            if (mList.get(i).getDealId().equals(bean.getDealerId())) {
                mList.remove(i);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSearchParam(SearchTextBean textBean) {
        // Type 1 searches by number, type 2 by dealer name, and any other value by applicant, so
        // only one filter is active at a time.
        if (textBean.getType() == 1) {
            mNumber = textBean.getMsg();
            mDealName = null;
            mApplyPerson = null;
        } else if (textBean.getType() == 2) {
            mNumber = null;
            mDealName = textBean.getMsg();
            mApplyPerson = null;
        } else {
            mNumber = null;
            mDealName = null;
            mApplyPerson = textBean.getMsg();
        }
        mPage = 1;
        requestNet(true);
    }
}
