/*
 * Shows a back button and two four-column grids of shortcut tiles and opens a different screen for
 * each tile, chosen by its position. Each grid is filled from a pair of title and icon resource
 * arrays. Some tiles open a fragment through the inherited show or an activity through start
 * directly. Others first send a permission check to the server with the user id and open their
 * screen only on a successful reply, otherwise showing the server's message as a toast. Two tiles
 * open a web page whose URL carries the user id and token.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.HomeAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.HomeBean;
import dallavel.lizhen.com.dallavel.net.API;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.AchievementActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ContractSearchActivity;
import dallavel.lizhen.com.dallavel.ui.activity.WebActivity;
import dallavel.lizhen.com.dallavel.ui.conference.ConferenceRoomListActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.fragment.DealerManagerFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.MeetingFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.ReportFormFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.SalaryFragment;
import dallavel.lizhen.com.dallavel.ui.goal.fragment.AreaGoalFragment;
import dallavel.lizhen.com.dallavel.ui.goal.fragment.PerformanceTrackingFragment;
import dallavel.lizhen.com.dallavel.ui.invoice.activity.InvoiceManageActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.SalePaperActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class MoreInfoFragment extends BaseFragment {
    /**
     * Package-private rather than private so the binding class in the same package can assign and
     * clear these view fields directly.
     */
    ImageView mIvBack;
    TextView mTvTest;
    Toolbar mToolbar;
    RecyclerView mRvMoreInfo;
    RecyclerView mRvOther;
    private HomeAdapter mAdapter;
    private HomeAdapter otherAdapter;
    /**
     * Backing list for the first grid. Its order decides which action a tile gets, because taps
     * are handled by index.
     */
    private ArrayList<HomeBean> datas = new ArrayList<>();
    /**
     * Backing list for the second grid, handled by index in the same way.
     */
    private ArrayList<HomeBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        mAdapter = new HomeAdapter(R.layout.item_home, datas);
        mRvMoreInfo.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvMoreInfo.setAdapter(mAdapter);
        // Positions follow the order of the title array, e.g. the seventh title (position 6) opens
        // the new consignment web page. A position above 7 matches no case and the tap does
        // nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    //合同查询
                    jumpToContract();
                    break;
                case 1:
                    //发票查询
                    checkInvoicePerm();
                    break;
                case 2:
                    //报纸管理
                    checkPaperPerm();
                    break;
                case 3:
                    //目标跟踪
                    jumpToGoal();
                    break;
                case 4:
                    //我的工资
                    mySalary();
                    break;
                case 5:
                    //报表
                    reportForm();
                    break;
                case 6:
                    //代销单新建
                    startContract("addSellOnConsignment");
                    break;
                case 7:
                    //代销单查询
                    startContract("querySellOnConsignment");
                    break;
            }
        });

        otherAdapter = new HomeAdapter(R.layout.item_home, list);
        mRvOther.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvOther.setAdapter(otherAdapter);
        // Only positions 0 to 3 are handled, so any further titles in the other array show up as
        // tiles that do nothing when tapped.
        otherAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    //分销商管理
                    manageDealer();
                    break;
                case 1:
                    //会议室管理
                    conferenceRoom();
                    break;
                case 2:
                    //会议记录
                    meetingMinutes();
                    break;
                case 3:
                    // Position 3 asks the server for a permission check before anything opens.
                    checkPermission();
                    break;

            }
        });
        // Must run after both adapters are created, because initDatas notifies them and would fail
        // on a null adapter.
        initDatas();
        // Back finishes the whole host activity, not just this fragment.
        mIvBack.setOnClickListener(v -> getActivity().finish());
    }

    /**
     * 校验权限后打开业绩页面
     */
    private void checkPermission() {
        // The request carries getUserId(). On a successful reply it opens AchievementActivity with
        // param1 set to "2"; otherwise it shows the reply's message field as a toast and stays on
        // this screen.
        addSubscription(RetrofitUtil.getInstance().checkPermission(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp resp) {
                if (resp.isSuccess()) {
                    Intent intent = new Intent(getContext(), AchievementActivity.class);
                    intent.putExtra("param1", "2");
                    startActivity(intent);
                } else {
                    ToastUtil.show(resp.message);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, getContext()), getUserId()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_more_info;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    private void initDatas() {
        // Titles and icons are read as parallel arrays indexed by i, and the loop length comes
        // from the title array. For example, four titles with four icons add four tiles at
        // positions 0 to 3. getResourceId returns the default 0 when an icon entry is not a
        // resource.
        TypedArray allIcon = getResources().obtainTypedArray(R.array.home_page_more_icon_arr);
        String[] allTitles = getResources().getStringArray(R.array.home_page_more_title_arr);
        for (int i = 0; i < allTitles.length; i++) {
            datas.add(new HomeBean(allTitles[i], allIcon.getResourceId(i, 0), true));
        }
        // The adapter was built on this list while it was still empty, so it is told to redraw
        // once the list is filled.
        mAdapter.notifyDataSetChanged();
        // Recycled only after the loop, since a TypedArray must not be read after recycle.
        allIcon.recycle();

        TypedArray otherIcon = getResources().obtainTypedArray(R.array.home_page_other_icon_arr);
        String[] otherTitles = getResources().getStringArray(R.array.home_page_other_title_arr);
        for (int i = 0; i < otherTitles.length; i++) {
            list.add(new HomeBean(otherTitles[i], otherIcon.getResourceId(i, 0), true));
        }
        otherAdapter.notifyDataSetChanged();
        otherIcon.recycle();
    }

    /**
     * 我的工资、
     */
    private void mySalary() {
        show(SalaryFragment.class);
    }

    /**
     * 报表、
     */
    private void reportForm() {
        show(ReportFormFragment.class);
    }

    /**
     * 会议记录、
     */
    private void meetingMinutes() {
        show(MeetingFragment.class);
    }

    /**
     * 分销商管理、
     */
    private void manageDealer() {
        show(DealerManagerFragment.class);
    }

    /**
     * 会议室管理、
     */
    private void conferenceRoom() {
        start(ConferenceRoomListActivity.class);
    }

    private void jumpToGoal() {
        show(AreaGoalFragment.class);
    }

    private void jumpToPaper() {
        start(SalePaperActivity.class);
    }

    private void jumpToInvoice() {
        start(InvoiceManageActivity.class);
    }

    private void jumpToContract() {
        start(ContractSearchActivity.class);
    }

    private void jumpToPerformance() {
        show(PerformanceTrackingFragment.class);
    }

    private void checkPaperPerm() {
        // Opens SalePaperActivity only when the server approves the user id; a refusal shows
        // resp.msg as a toast.
        addSubscription(RetrofitUtil.getInstance().checkPaperPerm(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp resp) {
                if (resp.isSuccess()) {
                    jumpToPaper();
                } else {
                    ToastUtil.show(resp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, getContext()), getUserId()));
    }

    private void checkInvoicePerm() {
        // Same pattern as the paper check: InvoiceManageActivity opens only on a successful reply,
        // otherwise resp.msg is shown.
        addSubscription(RetrofitUtil.getInstance().checkInvoicePerm(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp resp) {
                if (resp.isSuccess()) {
                    jumpToInvoice();
                } else {
                    ToastUtil.show(resp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getContext()), getUserId()));
    }

    /**
     * Opens WebActivity with the full page URL in param1. For example, the path
     * "querySellOnConsignment" gives API.H5 followed by
     * "#/querySellOnConsignment?userId=…&token=…".
     */
    private void startContract(String path) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("param1", getUrl(path));
        startActivity(intent);
    }

    private String getUrl(String path) {
        // The path is placed after "#/", so it picks a route inside the H5 page. The current user
        // id and token are appended as query parameters on every call.
        return API.H5 + "#/" + path + "?userId=" + Utils.getUserId() + "&token=" + Utils.getToken();
    }
}
