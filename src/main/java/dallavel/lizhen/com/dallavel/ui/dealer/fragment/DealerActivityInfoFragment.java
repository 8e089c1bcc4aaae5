/*
 * Shows the activities chosen for a dealer and keeps their ids for the caller. The list is filled
 * in one of two ways. A DealerDeatailBean event marks each entry checked, and an ActivityEventBean
 * event replaces the list wholesale. Both paths rebuild activityIdList in the same order, and
 * tapping choose opens ActivitySelectActivity with the current list.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ActivityAdapter;
import dallavel.lizhen.com.dallavel.bean.ActivityBean;
import dallavel.lizhen.com.dallavel.bean.DealerDeatailBean;
import dallavel.lizhen.com.dallavel.eventbusbean.ActivityEventBean;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.ActivitySelectActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealerActivityInfoFragment extends BaseFragment {

    RecyclerView rv;


    private ArrayList<ActivityBean> mDataList;
    private ActivityAdapter adapter;
    /**
     * Kept in step with mDataList, one id per entry.
     */
    private List<Integer> activityIdList;


    @Override
    protected boolean userEventBus() {
        // Turns on event bus use so the @Subscribe methods below can receive events.
        return true;
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dealer_activity_info;
    }

    @Override
    protected void initView() {

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataList = new ArrayList<>();
        activityIdList = new ArrayList<>();

        adapter = new ActivityAdapter(false);
        rv.setAdapter(adapter);

        // mDataList is later cleared and refilled in place and never reassigned, so this same list
        // is the one notifyDataSetChanged redraws.
        adapter.setNewData(mDataList);

    }


    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), ActivitySelectActivity.class);
        intent.putParcelableArrayListExtra("activityList", mDataList);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEvent(ActivityEventBean activityEventBean) {
        // An event carrying an empty list clears both the shown entries and the ids.
        if (activityEventBean != null) {
            mDataList.clear();
            mDataList.addAll(activityEventBean.list);
            adapter.notifyDataSetChanged();
            activityIdList.clear();
            if (!activityEventBean.list.isEmpty()) {
                for (ActivityBean activityBean : activityEventBean.list) {
                    activityIdList.add(activityBean.id);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealerEvent(DealerDeatailBean dealerDeatailBean) {
        if (dealerDeatailBean != null) {
            setDealerInterface(dealerDeatailBean);
        }
    }


    /**
     * A null or empty activityList leaves the current entries untouched, so a dealer with no
     * activities does not wipe an earlier selection.
     */
    private void setDealerInterface(DealerDeatailBean data) {
        if (data.activityList != null && !data.activityList.isEmpty()) {
            mDataList.clear();
            activityIdList.clear();
            for (ActivityBean activityBean : data.activityList) {
                activityBean.checked = true;
                mDataList.add(activityBean);
                activityIdList.add(activityBean.id);
            }
            adapter.notifyDataSetChanged();
        }
    }


    public List<Integer> getActivityIdList() {
        // Returns the live list, so the caller also sees later updates made by events.
        return activityIdList;
    }

}
