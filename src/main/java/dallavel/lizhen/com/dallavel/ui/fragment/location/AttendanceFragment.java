/*
 * Shows one user's location-trace records for a chosen date, next to a searchable team list in a
 * sliding drawer; picking a team member switches whose trace is shown. initData relies on initView
 * having already created both adapters and filled the date text, because its requests read that
 * text and notify those adapters. Trace rows live in datas and team entries in teamDatas, and each
 * list is shared by reference with its adapter, so every change is followed by
 * notifyDataSetChanged. The date, check, attendance and search views all route through onClick,
 * and tapping a trace image opens a photo preview.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.TeamAdapter;
import dallavel.lizhen.com.dallavel.adapter.TraceAdapter;
import dallavel.lizhen.com.dallavel.bean.TeamBean;
import dallavel.lizhen.com.dallavel.bean.TraceBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.WrappingSlidingDrawer;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class AttendanceFragment extends BaseFragment implements View.OnClickListener, TraceAdapter.ImgClickListener {

    RecyclerView mRecycler;
    RecyclerView mRecyclerTeam;
    TextView mTvDate;
    TextView mTvSearch;
    TextView mBtCheck;
    TextView mBtAttendance;
    WrappingSlidingDrawer mDrawer;

    Toolbar mToolbar;
    EditText mEtSearchContent;

    /**
     * Trace rows for the current user and date. The same list object is wrapped by TraceAdapter
     * and handed to the attendance screen, so it is only cleared and refilled in place.
     */
    private ArrayList<TraceBean.BodyBean> datas = new ArrayList<>();
    private List<TeamBean.BodyBean> teamDatas = new ArrayList<>();
    private TraceAdapter mTraceAdapter;
    private TeamAdapter mTeamAdapter;
    /**
     * Reused buffer that holds the date text sent with the latest trace request, copied from
     * mTvDate.
     */
    private StringBuffer date = new StringBuffer();
    /**
     * Whose trace is requested: the logged-in user from initView, later the id of the team member
     * picked in teamItemClick.
     */
    private int checkUserId;
    /**
     * True until the first team response arrives. Only a failed first response hides the drawer;
     * later failures just leave the list empty.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void initData() {
        initTraceData();
        initTeamData();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }
    private void initTeamData() {

        // Trimmed search text is sent as the filter together with the current user's id; empty
        // text still sends the request.
        String s = mEtSearchContent.getText().toString().trim();

        addSubscription(RetrofitUtil.getInstance().getTeam(new ProgressSubscriber<>(new SubscriberOnNextListener<TeamBean>() {
            @Override
            public void onNext(TeamBean s) {

                // Cleared on every response, so an unsuccessful search shows an empty team list.
                teamDatas.clear();
                if (s.isSuccess()) {
                    teamDatas.addAll(s.getBody());
                } else {
                    if (isFirstLoad) {
                        mDrawer.setVisibility(View.GONE);
                    }
                }
                isFirstLoad = false;
                mTeamAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, getContext()), getUserId(), s));

    }

    private void initTraceData() {

        if (date.length() > 0 && date != null)
            date.delete(0, date.length());
        // After the delete above, the buffer holds only the text now shown in mTvDate.
        date.append(mTvDate.getText().toString().trim());

        // Cleared before the request and the adapter notified at once, so on error the list
        // shows empty until the next refresh.
        datas.clear();
        mTraceAdapter.notifyDataSetChanged();

        // Uses checkUserId and the date captured above. A date picked later takes effect only when
        // this method runs again.
        addSubscription(RetrofitUtil.getInstance().getUserTrace(new ProgressSubscriber<>(new SubscriberOnNextListener<TraceBean>() {
            @Override
            public void onNext(TraceBean s) {

                // On failure the already-cleared list stays empty and a no-data toast is shown.
                if (s.isSuccess()) {
                    datas.addAll(s.getBody());

                } else {
                    Utils.showToast(getString(R.string.nodata));
                }
                mTraceAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {

            }
        }, getContext()), checkUserId, date.toString()));

    }

    @Override
    protected void initView() {

        // Defaults the trace query to the logged-in user until a team member is picked.
        checkUserId = getUserId();

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mTraceAdapter = new TraceAdapter(R.layout.item_trace, datas);
        mRecycler.setAdapter(mTraceAdapter);

        // Must run before initData, which reads this text as the query date.
        setCurrentDate();

        mTvDate.setOnClickListener(this);
        mBtCheck.setOnClickListener(this);
        mBtAttendance.setOnClickListener(this);
        // Image taps in trace rows arrive at onClick(TraceBean.BodyBean).
        mTraceAdapter.setImgClickListener(this);
        mTvSearch.setOnClickListener(this);
        initTeam();
    }

    private void setCurrentDate() {
        mTvDate.setText(DateUtil.getCurrentDate());
    }

    private void initTeam() {

        mRecyclerTeam.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mTeamAdapter = new TeamAdapter(R.layout.team, teamDatas);
        mRecyclerTeam.setAdapter(mTeamAdapter);

        mTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                teamItemClick(position);

            }
        });

    }

    /**
     * position indexes teamDatas directly, because TeamAdapter wraps that same list.
     */
    private void teamItemClick(int position) {

        mDrawer.close();
        checkUserId = teamDatas.get(position).getUserId();
        Utils.showToast(teamDatas.get(position).getUserName());
        initTraceData();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_attendance;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                // The trace list is not reloaded here; tv_check re-reads the date text when it is
                // pressed.
                DatePickerUtil.showDialog(mTvDate, getContext());
                break;

            case R.id.tv_check:
                initTraceData();
                break;

            case R.id.tv_attendance:
                checkUserAttendance();
                break;

            case R.id.tv_search:
                initTeamData();
                break;
            default:
                break;
        }

    }

    /**
     * Sends the currently loaded trace rows to ShowActivity as a parcelable list under
     * "bundleinfo", nested in the "bundle" extra, with UserAttendanceFragment's class in the
     * "fragment" extra.
     */
    private void checkUserAttendance() {
        Intent intent = new Intent(getContext(), ShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("bundleinfo", datas);
        intent.putExtra("bundle", bundle);
        intent.putExtra("fragment", UserAttendanceFragment.class);
        startActivity(intent);
    }

    /**
     * Called by TraceAdapter when a row's image is tapped, and previews that row's image URL.
     */
    @Override
    public void onClick(TraceBean.BodyBean bodyBean) {
        FileUtil.previewPhoto(getActivity(), bodyBean.getImgUrl());
    }

}
