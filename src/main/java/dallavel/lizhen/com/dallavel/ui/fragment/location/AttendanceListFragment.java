/*
 * Shows location-trace records for one person on a chosen date, with a left drawer that drills
 * down through area, organization, team and person to choose whose trace is shown. Each level's
 * adapter is filled from the children list of the item selected one level up, and a selection
 * higher up resets the levels below it. Picking a person closes the drawer, sets queryUserId and
 * calls queryTrace. queryTrace always reads its date from mTvDate, which the date picker rewrites
 * before reloading. The drawer stays locked closed from initView until initDrawer, run from
 * initData, unlocks it and attaches the toolbar toggle.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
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
import java.util.concurrent.TimeUnit;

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
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class AttendanceListFragment extends BaseFragment {


    TextView mTvDate;
    RecyclerView mRecycler;
    Toolbar mToolbar;
    DrawerLayout mDrawer;
    RecyclerView mRvArea;
    RecyclerView mRvOrg;
    RecyclerView mRvTeam;
    RecyclerView mRvPerson;
    TextView mTvName;
    ImageView mTvDateIcon;
    TextView tvTracePerson;

    private TraceAreaAdapter mAreaAdapter;
    private TraceOrgAdapter mOrgAdapter;
    private TraceTeamAdapter mTeamAdapter;
    private TracePersonAdapter mPersonAdapter;

    private TraceAdapter mTraceAdapter;
    /**
     * Trace rows shown in mRecycler. The list is shared by reference with TraceAdapter and passed
     * to the attendance screen, so it is only cleared and refilled.
     */
    private ArrayList<TraceBean.BodyBean> traceDatas = new ArrayList<>();
    /**
     * User whose trace queryTrace requests: the logged-in user at first, then the person picked in
     * the drawer.
     */
    private int queryUserId;

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void initView() {

        // Without a stored login record, the name view keeps its layout text.
        LoginBean loginBean = Utils.getLoginUser();
        if (loginBean != null)
            mTvName.setText(loginBean.getBody().getNameInfo());

        mTvDate.setText(DateUtil.getCurrentDate());
        // Until a person is picked, traces are queried for the logged-in user on the current date.
        queryUserId = getUserId();

        //设定禁止滑动
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        initRecycler();
    }

    @Override
    protected void initData() {
        // initDrawer unlocks the drawer locked in initView, queryUserList fills the area level,
        // and queryTrace loads the default user's trace.
        initDrawer();
        queryUserList();

        queryTrace();
    }

    /**
     * Sets up the four drawer levels, each a plain list whose click handler fills the level below
     * it, plus the trace list and the date click handlers.
     */
    private void initRecycler() {
        mRvArea.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvOrg.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvTeam.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvPerson.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAreaAdapter = new TraceAreaAdapter();
        mRvArea.setAdapter(mAreaAdapter);
        mAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The org level gets this area's children with no selection (-1), and the team and
                // person levels are emptied because they belonged to the previous branch.
                mAreaAdapter.setSelect(position);
                // BaseQuickAdapter.getItem returns null for an out-of-range position, hence the
                // check.
                TraceAreaBean.BodyBean bodyBean = (TraceAreaBean.BodyBean) adapter.getItem(position);
                if (bodyBean != null) {
                    mOrgAdapter.setNewData(bodyBean.getChildrenList());
                    mOrgAdapter.setSelect(-1);
                    mTeamAdapter.setNewData(null);
                    mPersonAdapter.setNewData(null);

                }

            }
        });


        mOrgAdapter = new TraceOrgAdapter();
        mRvOrg.setAdapter(mOrgAdapter);
        mOrgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same pattern one level down: the team level shows this org's children, and the
                // person level is emptied.
                mOrgAdapter.setSelect(position);
                TraceOrgBean.BodyBean bodyBean = (TraceOrgBean.BodyBean) adapter.getItem(position);
                if (bodyBean != null) {
                    mTeamAdapter.setNewData(bodyBean.getChildrenList());
                    mTeamAdapter.setSelect(-1);
                    mPersonAdapter.setNewData(null);

                }
            }
        });

        mTeamAdapter = new TraceTeamAdapter();
        mRvTeam.setAdapter(mTeamAdapter);
        mTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The person level shows this team's children, unselected.
                mTeamAdapter.setSelect(position);
                TraceTeamBean.BodyBean bodyBean = (TraceTeamBean.BodyBean) adapter.getItem(position);
                if (bodyBean != null) {
                    mPersonAdapter.setNewData(bodyBean.getChildrenList());
                    mPersonAdapter.setSelect(-1);

                }
            }
        });


        mPersonAdapter = new TracePersonAdapter();
        mRvPerson.setAdapter(mPersonAdapter);

        mPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Of the four levels, only a person pick reloads the trace. The drawer closes
                // first, so the reloaded list is visible at once.
                mPersonAdapter.setSelect(position);
                mDrawer.closeDrawers();
                TracePersonBean.BodyBean body = (TracePersonBean.BodyBean) adapter.getItem(position);
                if (body != null) {
                    queryUserId = body.getUserId();
                    mTvName.setText(body.getNameInfo());
                    queryTrace();
                }
            }
        });

        mTraceAdapter = new TraceAdapter(R.layout.item_trace, traceDatas);
        mRecycler.setAdapter(mTraceAdapter);
        // Image taps preview the photo, and tapping the person label opens the attendance screen
        // with the loaded rows.
        mTraceAdapter.setImgClickListener(bodyBean -> showTraceImg(bodyBean));
        tvTracePerson.setOnClickListener(v -> showUserAttendance());

        // throttleFirst passes the first click and drops any others within 2 seconds, so a double
        // tap opens only one picker.
        RxView.clicks(mTvDate).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            showDialog();
        });

        RxView.clicks(mTvDateIcon).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            showDialog();
        });

    }

    private void showDialog() {
        // Expects text of the form year-month-day split on '-'. A month of 03 gives index 2
        // because DatePickerDialog months are zero-based. Text in any other form makes the parse
        // throw.
        String[] s = ViewUtil.getText(mTvDate,"").split("-");
        int year = Integer.valueOf(s[0]);
        int month = Integer.valueOf(s[1])-1;
        int day = Integer.valueOf(s[2]);
        new DatePickerDialog(getActivity(), mdateListener, year, month, day).show();
    }


    /**
     * Rebuilds the text as year-MM-dd, adding 1 back to the zero-based month and padding to two
     * digits. For example, monthOfYear 2 and dayOfMonth 7 give "-03-07", which showDialog can
     * parse again. It then reloads the trace for the new date.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            DecimalFormat df = new DecimalFormat("00");
            StringBuffer date = new StringBuffer();
            date.append(year)
                    .append("-").append(df.format(monthOfYear + 1))
                    .append("-").append(df.format(dayOfMonth));
            String s = date.toString();
            mTvDate.setText(s);
            queryTrace();
        }
    };


    /**
     * Passes the currently loaded trace rows to ShowActivity under "bundleinfo" inside the
     * "bundle" extra, naming UserAttendanceFragment in the "fragment" extra.
     */
    private void showUserAttendance() {
        Intent intent = new Intent(getActivity(), ShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("bundleinfo", traceDatas);
        intent.putExtra("bundle", bundle);
        intent.putExtra("fragment", UserAttendanceFragment.class);
        startActivity(intent);
    }

    private void showTraceImg(TraceBean.BodyBean bodyBean) {
        FileUtil.previewPhoto(getActivity(), bodyBean.getImgUrl());
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_attendance_new;
    }

    /**
     * Requests the trace permission flag for the current user. Only a success response whose body
     * is true runs initDrawer, which unlocks the drawer.
     */
    private void queryPermission() {
        addSubscription(RetrofitUtil.getInstance().queryTracePermission(new ProgressSubscriber<TracePermissionBean>(new SubscriberOnNextListener<TracePermissionBean>() {
            @Override
            public void onNext(TracePermissionBean bean) {

                XLog.i(bean);
                if (bean.isSuccess() && bean.isBody()) {
                    initDrawer();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), getUserId()));

    }


    /**
     * Loads the area level of the drawer tree. A failed or empty response leaves the area list
     * with its previous data.
     */
    private void queryUserList() {
        addSubscription(RetrofitUtil.getInstance().getUserList(new ProgressSubscriber<TraceAreaBean>(new SubscriberOnNextListener<TraceAreaBean>() {
            @Override
            public void onNext(TraceAreaBean bean) {
                XLog.i(bean);
                if (bean.isSuccess()) {
                    if (!bean.isEmpty()) {
                        mAreaAdapter.setNewData(bean.getBody());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), Utils.getUserId()));

    }


    /**
     * Reads the date text at call time. Rows are cleared and the adapter notified before the
     * request, so the list shows empty while it loads and stays empty if it fails.
     */
    private void queryTrace() {
        String s = ViewUtil.getText(mTvDate, "");
        traceDatas.clear();
        mTraceAdapter.notifyDataSetChanged();

        addSubscription(RetrofitUtil.getInstance().getUserTrace(new ProgressSubscriber<>(new SubscriberOnNextListener<TraceBean>() {
            @Override
            public void onNext(TraceBean s) {
                XLog.i(s);

                if (s.isSuccess()) {
                    traceDatas.addAll(s.getBody());
                } else {
                    Utils.showToast(getString(R.string.nodata));
                }

                mTraceAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), queryUserId, s));

    }

    /**
     * An open drawer is closed and the press consumed; otherwise BackHandlerHelper decides, and
     * its result tells the host whether back was handled.
     */
    @Override
    public boolean onBackPressed() {

        if (mDrawer.isDrawerOpen(Gravity.LEFT)) {
            mDrawer.closeDrawers();
            return true;
        } else {
            return BackHandlerHelper.handleBackPress(this);
        }

    }

    /**
     * Makes mToolbar the activity's action bar, which requires the host to be an
     * AppCompatActivity. It then attaches an ActionBarDrawerToggle so the toolbar icon opens the
     * drawer.
     */
    private void initDrawer() {

        mToolbar.setTitle("轨迹记录");
        mToolbar.setTitleTextColor(Utils.getColor(R.color.textColorWhite));
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                getActivity(), mDrawer, mToolbar, R.string.drawer_layout_open, R.string.drawer_layout_close);

        drawerToggle.setDrawerIndicatorEnabled(true);
        // syncState sets the indicator to match the drawer's current open or closed state.
        drawerToggle.syncState();
        // setDrawerListener replaces any earlier listener, so calling initDrawer again leaves only
        // the newest toggle attached.
        mDrawer.setDrawerListener(drawerToggle);

        //打开滑动
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
