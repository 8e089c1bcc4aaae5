/*
 * Shows one user's attendance trace records for a chosen day and, when the server grants
 * permission, lets the viewer switch to another person through a left drawer that drills down
 * area, org, team, person. initView fills the name and date labels and starts queryUserId as the
 * logged-in user. initData then loads the trace and checks permission, and only a granted
 * permission unlocks the drawer and loads areas. Each drill-down click clears the lower levels
 * before requesting the next one, and picking a person replaces queryUserId and reloads the trace.
 * The date text in mTvDate is the state shared by the date picker and queryTrace.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.TraceAdapter;
import dallavel.lizhen.com.dallavel.adapter.TraceAreaAdapter;
import dallavel.lizhen.com.dallavel.adapter.TraceOrgAdapter;
import dallavel.lizhen.com.dallavel.adapter.TracePersonAdapter;
import dallavel.lizhen.com.dallavel.adapter.TraceTeamAdapter;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.TraceAreaBean;
import dallavel.lizhen.com.dallavel.bean.TraceBean;
import dallavel.lizhen.com.dallavel.bean.TraceOrgBean;
import dallavel.lizhen.com.dallavel.bean.TracePermissionBean;
import dallavel.lizhen.com.dallavel.bean.TracePersonBean;
import dallavel.lizhen.com.dallavel.bean.TraceTeamBean;
import dallavel.lizhen.com.dallavel.listener.BackHandlerHelper;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * 考勤
 */

public class NewAttendanceFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rv_area)
    RecyclerView mRvArea;
    @BindView(R.id.rv_org)
    RecyclerView mRvOrg;
    @BindView(R.id.rv_team)
    RecyclerView mRvTeam;
    @BindView(R.id.rv_person)
    RecyclerView mRvPerson;
    @BindView(R.id.dl_left)
    DrawerLayout mDrawer;
    @BindView(R.id.tv_trace_person)
    TextView tvTracePerson;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_date_icon)
    ImageView mTvDateIcon;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private TraceAreaAdapter mAreaAdapter;
    private TraceOrgAdapter mOrgAdapter;
    private TraceTeamAdapter mTeamAdapter;
    private TracePersonAdapter mPersonAdapter;

    /**
     * The adapters are built on these lists, so the code clears and refills them in place and
     * calls notifyDataSetChanged instead of replacing them.
     */
    private List<TraceAreaBean.BodyBean> areaDatas = new ArrayList<>();
    private ArrayList<TraceOrgBean.BodyBean> orgDatas = new ArrayList<>();
    private ArrayList<TraceTeamBean.BodyBean> teamDatas = new ArrayList<>();
    private ArrayList<TracePersonBean.BodyBean> personDatas = new ArrayList<>();

    /**
     * Also handed whole to ShowActivity as a parcelable list, so it holds whatever the last trace
     * query returned.
     */
    private ArrayList<TraceBean.BodyBean> traceDatas = new ArrayList<>();
    private TraceAdapter mTraceAdapter;
    /**
     * The user whose trace is shown. It starts as the logged-in user and is changed only by a
     * person click in the drawer, while the area, org and team queries keep sending getUserId().
     */
    private int queryUserId;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_attendance_new;
    }

    @Override
    protected void initView() {
        LoginBean loginUser = Utils.getLoginUser();
        if (loginUser != null) {
            mTvName.setText(loginUser.getBody().getNameInfo());
        }
        mTvDate.setText(DateUtil.getCurrentDate());
        queryUserId = getUserId();
        // Kept locked shut until initDrawer unlocks it after a granted permission check, so users
        // without permission only ever see their own trace.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initRecycler();

    }

    @Override
    protected void initData() {
        // The trace loads whether or not permission is granted, and the permission result only
        // decides whether the drawer becomes usable.
        queryTrace();
        addSubscription(RetrofitUtil.getInstance().queryTracePermission(
                new ProgressSubscriber<>(new SubscriberOnNextListener<TracePermissionBean>() {
                    @Override
                    public void onNext(TracePermissionBean bean) {
                        // Both flags must be true. The error callback does nothing, so a failed
                        // request leaves the drawer locked.
                        if (bean.isSuccess()) {
                            if (bean.isBody()) {
                                initDrawer();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), getUserId()));

    }

    private void initRecycler() {
        mRvArea.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvOrg.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvTeam.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvPerson.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAreaAdapter = new TraceAreaAdapter(R.layout.item_simple, areaDatas);
        mRvArea.setAdapter(mAreaAdapter);
        mAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marking the row first and then querying the next level keeps the highlighted
                // item and the loaded child list in step.
                mAreaAdapter.setSelect(position);
                queryOrg(position);
            }
        });
        mOrgAdapter = new TraceOrgAdapter(R.layout.item_simple, orgDatas);
        mRvOrg.setAdapter(mOrgAdapter);
        mOrgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mOrgAdapter.setSelect(position);
                queryTeam(position);
            }
        });
        mTeamAdapter = new TraceTeamAdapter(R.layout.item_simple, teamDatas);
        mRvTeam.setAdapter(mTeamAdapter);
        mTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTeamAdapter.setSelect(position);
                queryPerson(position);
            }
        });
        mPersonAdapter = new TracePersonAdapter(R.layout.item_simple, personDatas);
        mRvPerson.setAdapter(mPersonAdapter);
        mPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPersonAdapter.setSelect(position);
                // A person pick closes the drawer, makes that person the query target and labels
                // them as position-name, then reloads the trace for the current date.
                mDrawer.closeDrawers();
                TracePersonBean.BodyBean bean = personDatas.get(position);
                queryUserId = bean.getUserId();
                mTvName.setText(bean.getPosiName() + "-" + bean.getEmplName());
                queryTrace();
            }
        });
        //轨迹列表
        mTraceAdapter = new TraceAdapter(R.layout.item_trace, traceDatas);
        mRecycler.setAdapter(mTraceAdapter);
        mTraceAdapter.setImgClickListener(bean -> showTraceImg(bean));
        tvTracePerson.setOnClickListener(view -> showUserAttendance());
        // throttleFirst drops any further tap within 2 seconds of the first, so a quick double tap
        // on the date or its icon opens one picker, not two.
        RxView.clicks(mTvDate)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> showDialog());
        RxView.clicks(mTvDateIcon)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> showDialog());
    }

    private void showDialog() {
        // Parses the label text as year, month and day parts split on '-', so the label must keep
        // that three-part form written by the date listener.
        String[] ss = mTvDate.getText().toString().trim().split("-");
        int year = Integer.valueOf(ss[0]);
        // DatePickerDialog months are zero-based, so a month part of 03 is passed as 2.
        int month = Integer.valueOf(ss[1]) - 1;
        int day = Integer.valueOf(ss[2]);
        new DatePickerDialog(getActivity(), mdateListener, year, month, day).show();
    }

    private void showUserAttendance() {
        Intent intent = new Intent(getActivity(), ShowActivity.class);
        Bundle bundle = new Bundle();
        // ShowActivity receives the current trace list under "bundleinfo", wrapped in the "bundle"
        // extra, along with the class of the fragment it should host.
        bundle.putParcelableArrayList("bundleinfo", traceDatas);
        intent.putExtra("bundle", bundle);
        intent.putExtra("fragment", UserAttendanceFragment.class);
        startActivity(intent);
    }

    private void showTraceImg(TraceBean.BodyBean bean) {
        FileUtil.previewPhoto(getActivity(), bean.getImgUrl());
    }

    private void queryTrace() {
        // The date is read from the label, so any change to mTvDate must happen before this method
        // runs, as the date listener does.
        String s = mTvDate.getText().toString().trim();
        // Clearing and redrawing before the request makes the previous user's or day's records
        // vanish while the new ones load. A failed request leaves the list empty.
        traceDatas.clear();
        mTraceAdapter.notifyDataSetChanged();
        addSubscription(RetrofitUtil.getInstance().getUserTrace(
                new ProgressSubscriber<>(new SubscriberOnNextListener<TraceBean>() {
                    @Override
                    public void onNext(TraceBean bean) {
                        XLog.i(bean);
                        if (bean.isSuccess()) {
                            traceDatas.addAll(bean.getBody());
                        } else {
                            // An unsuccessful response shows a no-data toast, but the list is
                            // still redrawn, now empty.
                            Utils.showToast(getString(R.string.nodata));
                        }
                        mTraceAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), queryUserId, s));

    }

    private void queryPerson(final int position) {
        personDatas.clear();
        mPersonAdapter.setSelect(-1);
        // The clicked team's own id and its org id are both sent, and the person list is redrawn
        // only when the response arrives.
        int id = teamDatas.get(position).getId();
        int orgaId = teamDatas.get(position).getOrgaId();
        addSubscription(RetrofitUtil.getInstance().queryTracePerson(
                new ProgressSubscriber<>(new SubscriberOnNextListener<TracePersonBean>() {
                    @Override
                    public void onNext(TracePersonBean bean) {
                        if (bean.isSuccess() && bean.getBody() != null) {
                            personDatas.addAll(bean.getBody());
                        }
                        mPersonAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), orgaId, id));
    }

    /**
     * Clears the team and person levels and resets their selection to -1, meaning nothing
     * highlighted, so no stale selection survives a new org choice.
     */
    private void queryTeam(final int position) {
        teamDatas.clear();
        personDatas.clear();
        mTeamAdapter.setSelect(-1);
        mPersonAdapter.setSelect(-1);
        int id = orgDatas.get(position).getId();
        addSubscription(RetrofitUtil.getInstance().queryTraceTeam(
                new ProgressSubscriber<>(new SubscriberOnNextListener<TraceTeamBean>() {
                    @Override
                    public void onNext(TraceTeamBean bean) {
                        if (bean.isSuccess() && bean.getBody() != null) {
                            teamDatas.addAll(bean.getBody());
                        }
                        mTeamAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), id, getUserId()));
    }

    /**
     * An area change invalidates everything below it, so the org, team and person lists and
     * selections are all reset before the new org list is requested.
     */
    private void queryOrg(final int position) {
        orgDatas.clear();
        teamDatas.clear();
        personDatas.clear();
        mOrgAdapter.setSelect(-1);
        mTeamAdapter.setSelect(-1);
        mPersonAdapter.setSelect(-1);
        int id = areaDatas.get(position).getId();
        addSubscription(RetrofitUtil.getInstance().queryTraceOrg(
                new ProgressSubscriber<>(new SubscriberOnNextListener<TraceOrgBean>() {
                    @Override
                    public void onNext(TraceOrgBean bean) {
                        if (bean.isSuccess() && bean.getBody() != null) {
                            orgDatas.addAll(bean.getBody());
                        }
                        mOrgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), getUserId(), id));
    }

    /**
     * Runs only after a granted permission check. It loads the area list, installs the toolbar as
     * the action bar with a drawer toggle, and finally unlocks the drawer.
     */
    private void initDrawer() {
        queryArea();
        mToolbar.setTitle("轨迹记录");
        mToolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.textColorWhite));
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getActivity(), mDrawer, mToolbar, R.string.drawer_layout_open, R.string.drawer_layout_close);
        toggle.setDrawerIndicatorEnabled(true);
        // syncState makes the toolbar indicator match the drawer's current open or closed state.
        toggle.syncState();
        // The toggle needs drawer open and close events to animate its indicator.
        mDrawer.setDrawerListener(toggle);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    private void queryArea() {
        addSubscription(RetrofitUtil.getInstance().queryTraceArea(
                new ProgressSubscriber<>(new SubscriberOnNextListener<TraceAreaBean>() {
                    @Override
                    public void onNext(TraceAreaBean bean) {
                        // Unlike the other levels, areas are cleared when the response arrives,
                        // and only the body is null-checked, not the success flag.
                        areaDatas.clear();
                        if (bean.getBody() != null) {
                            areaDatas.addAll(bean.getBody());
                        }
                        mAreaAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), getUserId()));
    }

    /**
     * Writes the picked date back in the form showDialog parses. The zero-based month is shifted
     * up one and both month and day are padded to two digits, so monthOfYear 2 and dayOfMonth 5
     * give year-03-05. It then reloads the trace for that day.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            String date = new StringBuffer().append(year)
                    .append("-").append(decimalFormat.format(monthOfYear + 1))
                    .append("-").append(decimalFormat.format(dayOfMonth)).toString();
            mTvDate.setText(date);
            queryTrace();
        }
    };

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * An open left drawer absorbs the back press by closing. Otherwise the decision is passed to
     * BackHandlerHelper and its result returned.
     */
    @Override
    public boolean onBackPressed() {
        if (mDrawer.isDrawerOpen(Gravity.LEFT)) {
            mDrawer.closeDrawers();
            return true;
        }
        return BackHandlerHelper.handleBackPress(this);
    }
}
