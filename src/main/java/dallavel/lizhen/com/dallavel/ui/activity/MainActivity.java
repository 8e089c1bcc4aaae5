/*
 * Hosts the main screen, where five tab containers switch among five fragments that share one
 * content container and are shown or hidden rather than replaced. onCreate binds the views,
 * registers for EventBus events, restores the selected tab index, builds or recovers the
 * fragments, and then fetches the unread notice count and checks runtime permissions. Only once
 * every requested permission is held does it start push, the attendance check, the user-info
 * request and the notification tip. Network requests are collected in a CompositeSubscription that
 * onDestroy clears. The birthday and work-anniversary dialogs are not shown again once a flag for
 * their type is stored in shared preferences.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvishew.xlog.XLog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.ConfigBean;
import dallavel.lizhen.com.dallavel.bean.UserInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.FinishEventBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.callback.CustomerCallback;
import dallavel.lizhen.com.dallavel.net.callback.NewSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.response.CommonResponse;
import dallavel.lizhen.com.dallavel.net.responsebean.NoticeCountBean;
import dallavel.lizhen.com.dallavel.service.AttendanceService;
import dallavel.lizhen.com.dallavel.service.LocationService;
import dallavel.lizhen.com.dallavel.ui.contacts.HomeContactsFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.HomepageFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.notice.MainNoticeFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.user.ComplaintFragment;
import dallavel.lizhen.com.dallavel.ui.fragment.user.UserNewVersionFragment;
import dallavel.lizhen.com.dallavel.utils.AppManager;
import dallavel.lizhen.com.dallavel.utils.AppUtils;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.NotificationUtils;
import dallavel.lizhen.com.dallavel.utils.PushUtils;
import dallavel.lizhen.com.dallavel.utils.QiYuUtils;
import dallavel.lizhen.com.dallavel.utils.ServiceUtils;
import dallavel.lizhen.com.dallavel.utils.ShareUtils;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends SupportActivity implements View.OnClickListener {
    /**
     * Backed by a copy-on-write list, so one thread can iterate it while another adds to it
     * without a ConcurrentModificationException.
     */
    public static List<String> logList = new CopyOnWriteArrayList<>();
    // Tab 容器
    @BindView(R.id.main_home_tab_container)
    RelativeLayout mHomeTabContainer;
    @BindView(R.id.main_feed_tab_container)
    RelativeLayout mFeedTabContainer;
    @BindView(R.id.main_contacts_tab_container)
    RelativeLayout mContactsTabContainer;
    @BindView(R.id.main_notice_tab_container)
    RelativeLayout mNoticeTabContainer;
    @BindView(R.id.main_my_tab_container)
    RelativeLayout mMyTabContainer;
    /**
     * Unread-notice badge; initMsgCount shows it only for a zero response code with a positive
     * count, and hides it otherwise.
     */
    @BindView(R.id.main_notice_tab_count)
    TextView mTvNoticeCount;
    /**
     * Returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, which nulls the
     * bound view fields.
     */
    private Unbinder unbinder;
    // Tab 标题
    @BindViews({R.id.main_home_tab_title, R.id.main_feed_tab_title, R.id.main_contacts_tab_title,
            R.id.main_notice_tab_title, R.id.main_my_tab_title})
    TextView[] mTitleArr;
    // Tab 图标
    @BindViews({R.id.main_home_tab_icon, R.id.main_feed_tab_icon, R.id.main_contacts_tab_icon,
            R.id.main_notice_tab_icon, R.id.main_my_tab_icon})
    ImageView[] mIconArr;

    /**
     * Indexed by the *_POSITION constants in the same order as mTitleArr, mIconArr and the tags
     * "tab0" to "tab4"; after a restore its entries are replaced with the FragmentManager's
     * instances.
     */
    private Fragment[] mFragmentArr;
    private HomepageFragment mFgHome;
    private ComplaintFragment mFgFeed;
    private HomeContactsFragment mFgContacts;
    private MainNoticeFragment mFgNotice;
    private UserNewVersionFragment mFgMy;

    private static final int HOME_POSITION = 0;
    private static final int FEED_POSITION = 1;
    private static final int CONTACTS_POSITION = 2;
    private static final int NOTICE_POSITION = 3;
    private static final int MY_POSITION= 4;
    /**
     * Index of the visible tab; it is saved under "current_position" and read back in onCreate
     * before initView uses it to highlight the restored tab.
     */
    private int mCurrentPosition = 0;
    /**
     * Holds every request started through addSubscription, so that onDestroy can unsubscribe them
     * all at once.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must happen before initView, which sets listeners on the bound tab containers
        // and would otherwise hit null fields.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Only present after recreation; a fresh start keeps the home tab, index 0.
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt("current_position", 0);
        }
        initView();
        handleLogic();
    }

    /**
     * Wires the tab clicks and sets up the five fragments, either by adding them on first launch
     * or by recovering the instances the FragmentManager restored.
     */
    private void initView() {
        mHomeTabContainer.setOnClickListener(this);
        mFeedTabContainer.setOnClickListener(this);
        mContactsTabContainer.setOnClickListener(this);
        mNoticeTabContainer.setOnClickListener(this);
        mMyTabContainer.setOnClickListener(this);

        mFgHome = new HomepageFragment();
        mFgFeed = new ComplaintFragment();
        mFgContacts = new HomeContactsFragment();
        mFgNotice = new MainNoticeFragment();
        mFgMy = new UserNewVersionFragment();

        mFragmentArr = new Fragment[]{mFgHome, mFgFeed, mFgContacts, mFgNotice, mFgMy};
        // A fragment tagged "tab0" means the FragmentManager has restored the earlier fragments,
        // so they are reused instead of adding five duplicates on top; the freshly built ones are
        // discarded.
        if (getSupportFragmentManager().findFragmentByTag("tab0") != null) {
            for (int i = 0; i < mFragmentArr.length; i++) {
                mFragmentArr[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            mTitleArr[mCurrentPosition].setSelected(true);
            mIconArr[mCurrentPosition].setSelected(true);
            return;
        }
        // On first launch all five fragments are added in one transaction, with every tab but home
        // hidden, so later tab switches only need show and hide.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.tab_content, mFgHome, "tab0")
                .add(R.id.tab_content, mFgFeed, "tab1")
                .add(R.id.tab_content, mFgContacts, "tab2")
                .add(R.id.tab_content, mFgNotice, "tab3")
                .add(R.id.tab_content, mFgMy, "tab4")
                .hide(mFgFeed)
                .hide(mFgContacts)
                .hide(mFgNotice)
                .hide(mFgMy)
                .commit();
        mTitleArr[0].setSelected(true);
        mIconArr[0].setSelected(true);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the selected tab across recreation; onCreate reads it back with a default of 0.
        outState.putInt("current_position", mCurrentPosition);
    }

    private void handleLogic() {
        // The badge request runs right away, while the user-dependent work waits in
        // checkPermission until all permissions are granted.
        initMsgCount();
        checkPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so the trace check is repeated each time the screen returns
        // to the foreground.
        checkTraceState();

    }

    /**
     * EasyPermissions calls this method again once every permission of request 1010 is granted,
     * which leads into the granted branch; the code must match the one passed to
     * requestPermissions.
     */
    @AfterPermissionGranted(1010)
    private void checkPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
        // All six permissions are required; if any one is missing, the whole set is requested and
        // none of the user setup runs yet.
        if (EasyPermissions.hasPermissions(this, perms)) {
            int userId = Utils.getUserId();
            PushUtils.initMiPush();
            checkAttendanceState(userId);
            getUserInfo(userId);
            showTip();
            QiYuUtils.setUserInfo();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.perm_tips), 1010, perms);

        }


    }

    private void showTip() {
        // Offers the app's settings page when notifications are turned off; cancelling leaves
        // things as they are.
        if (!NotificationUtils.areNotificationsEnabled()) {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage(R.string.msg_tip)
                    .setPositiveButton("确定", (dialog, which) -> AppUtils.launchAppDetailsSettings()).setNegativeButton("取消", null).show();
        }
    }

    private void requestDrawOverlays() {
        if (!Settings.canDrawOverlays(this)) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(R.string.msg_overlay)
                    .setPositiveButton("确定", (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }).setNegativeButton("取消", null).show();


        }
    }

    private void initMsgCount() {
        // Asks the server for the unread notice count of the current user; for example, a count of
        // 3 shows "3" on the badge and a count of 0 hides it. A failure leaves the badge as it
        // was.
        addSubscription(NetWorkManager.getInstance().queryNoticeUnreadCount(new NewSubscriber(new CustomerCallback<CommonResponse<NoticeCountBean>>() {
            @Override
            public void onSuccess(CommonResponse<NoticeCountBean> response) {
                if (response.getCode() == 0 && response.getBody().getCount() > 0) {
                    mTvNoticeCount.setVisibility(View.VISIBLE);
                    mTvNoticeCount.setText(String.valueOf(response.getBody().getCount()));
                } else {
                    mTvNoticeCount.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(Throwable e) {

            }
        }), Utils.getUserId()));
    }

    private long firstTime = 0;

    @Override
    public void onBackPressedSupport() {
        // Exiting takes two back presses within 2000 ms. Since firstTime starts at 0, the first
        // press always shows the toast; a press at 10000 followed by one at 11500 (1500 ms apart)
        // finishes all activities, while one at 12500 (2500 ms) shows the toast again and restarts
        // the window.
        long secondTime = System.currentTimeMillis();

        if (secondTime - firstTime > 2000) {
            ToastUtil.showToast(getString(R.string.exit));
            firstTime = secondTime;
        } else {
            AppManager.getAppManager().finishAllActivity();
            super.onBackPressedSupport();
        }
    }

    /**
     * The event's payload is ignored; any NoticeCountBean posted on the bus triggers a fresh count
     * request from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountChange(NoticeCountBean countBean) {
        initMsgCount();
    }

    protected void addSubscription(Subscription s) {
        // A subscription that has already unsubscribed is not stored, since onDestroy would have
        // nothing left to cancel.
        if (!s.isUnsubscribed()) {
            mCompositeSubscription.add(s);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering and clearing the subscriptions before super.onDestroy stops bus events and
        // request callbacks from touching the views that unbind has just nulled.
        EventBus.getDefault().unregister(this);
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        mCompositeSubscription.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Maps each tab container's id to its position; ids that match no tab are ignored.
        switch (v.getId()) {
            case R.id.main_home_tab_container:
                switchFragment(HOME_POSITION);
                break;
            case R.id.main_feed_tab_container:
                switchFragment(FEED_POSITION);
                break;
            case R.id.main_contacts_tab_container:
                switchFragment(CONTACTS_POSITION);
                break;
            case R.id.main_notice_tab_container:
                switchFragment(NOTICE_POSITION);
                break;
            case R.id.main_my_tab_container:
                switchFragment(MY_POSITION);
                break;

            default:
                break;


        }


    }

    /**
     * Does nothing when the tab is already selected; otherwise it sets the selected state on all
     * five titles and icons so that only the target is highlighted.
     */
    private void switchFragment(int position) {
        if (mCurrentPosition == position) {
            return;
        }
        for (int i = 0; i < mTitleArr.length; i++) {
            mTitleArr[i].setSelected(i == position);
            mIconArr[i].setSelected(i == position);
        }
        // The show and hide run in one transaction, and they use the old mCurrentPosition, so the
        // index is updated only afterwards.
        if (mFragmentArr[position].isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .show(mFragmentArr[position])
                    .hide(mFragmentArr[mCurrentPosition])
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .hide(mFragmentArr[mCurrentPosition])
                    .add(R.id.tab_content, mFragmentArr[mCurrentPosition])
                    .commit();

        }
        mCurrentPosition = position;

    }

    private void checkTraceState() {
        // When LocationService is already running, the server is not asked again.
        if (ServiceUtils.isServiceRunning(LocationService.class)) {

            return;
        }
        addSubscription(NetWorkManager.getInstance().judgeNeedToUpload(new NewSubscriber(new CustomerCallback<CommonResponse<Integer>>() {
            @Override
            public void onSuccess(CommonResponse<Integer> response) {
                XLog.i(response);
                // A body of 1 on a successful response means the server wants location uploads, so
                // the automatic service is started.
                if (response.isSuccess()) {
                    if (response.getBody() == 1) {
                        Utils.startAutoService();
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }

        }), Utils.getUserId()));
    }

    private void checkAttendanceState(int userId) {
        // When AttendanceService is already running, the config is not fetched again.
        if (ServiceUtils.isServiceRunning(AttendanceService.class)) {
            return;
        }
        addSubscription(NetWorkManager.getInstance().getCommonConfig(new NewSubscriber(new CustomerCallback<CommonBean<ConfigBean>>() {
            @Override
            public void onSuccess(CommonBean<ConfigBean> response) {
                XLog.i(response);
                if (response.isSuccess()) {
                    ConfigBean body = response.body;
                    // Attendance starts only when the config is present and its flag is set,
                    // passing the server-supplied heartbeat on; a failed response or error is
                    // shown as a toast.
                    if (body != null && body.isFlag()) {
                        startAttendance(body.getHeartBeat());
                    }


                } else {
                    Utils.showToast(response.msg);
                }
            }

            @Override
            public void onFail(Throwable e) {
                Utils.showToast(e.getMessage());
            }
        }), userId));
    }

    private void getUserInfo(int userId) {
        addSubscription(RetrofitUtil.getInstance().getUserInfo(new OnnextSubscriber(new SubscriberOnNextListener<CommonBean<UserInfoBean>>() {
            @Override
            public void onNext(CommonBean<UserInfoBean> responseBean) {

                if (responseBean.isSuccess() && responseBean.body != null) {
                    // When both apply, only the birthday dialog opens here; the anniversary dialog
                    // follows it through the birthday dialog's dismiss listener.
                    if (responseBean.body.isBirth() && isShowDialog("birth")) {
                        showBirthDialog(responseBean.body);
                    } else if (responseBean.body.isJobentry() && isShowDialog("job")) {
                        showJobDialog(responseBean.body);
                    }

                } else {
                    ToastUtil.show(responseBean.msg);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        }), userId));
    }

    private void startAttendance(long heartBeat) {

        Intent intent = new Intent(this, AttendanceService.class);
        // The heartbeat travels to AttendanceService as a long extra under "param1".
        intent.putExtra("param1", heartBeat);
        startService(intent);
    }

    private boolean isShowDialog(String type) {
        // Defaults to false, so each dialog keeps showing until saveJobBirthInfo stores its flag.
        return !SpUtils.getBoolean("jobBirthInfo", StringUtils.generateSpKey(type), false);
    }

    private void showBirthDialog(UserInfoBean bean) {
        // The Save and Share buttons render llContent to a bitmap at click time, so the image is
        // what the dialog shows at that moment.
        Dialog dialog = new Dialog(this, R.style.Translucent_NoTitle);
        View view = View.inflate(this, R.layout.dialog_birthday, null);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvDate = view.findViewById(R.id.tv_date);

        if (bean != null) {
            tvName.setText(bean.getName());
            tvDate.setText(bean.getNow());
        }
        view.findViewById(R.id.tv_save).setOnClickListener(v -> ToastUtil.show("保存成功, 路径:" + FileUtil.saveBitmap(loadBitmapFromView(llContent))));
        view.findViewById(R.id.tv_share).setOnClickListener(v -> ShareUtils.share(FileUtil.saveBitmap(loadBitmapFromView(llContent))));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());

        dialog.setContentView(view);
        // After the birthday dialog closes, the anniversary dialog follows when the user has one
        // and its flag is not yet stored.
        dialog.setOnDismissListener(dialog1 -> {
            if (bean != null && bean.isJobentry() && isShowDialog("job")) {
                showJobDialog(bean);
            }
        });
        dialog.show();
        // The flag is stored as soon as the dialog is shown, so closing it without saving or
        // sharing still keeps it from appearing again.
        saveJobBirthInfo("birth");
    }

    private void showJobDialog(UserInfoBean bean) {
        // Built the same way as the birthday dialog, but it has no dismiss chain and it fills in
        // the years and a thank-you line.
        Dialog dialog = new Dialog(this, R.style.Translucent_NoTitle);
        View view = View.inflate(this, R.layout.dialog_jobentry, null);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        TextView tvYear = view.findViewById(R.id.tv_year);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvDate = view.findViewById(R.id.tv_date);

        if (bean != null) {
            // The number of years is followed by "年", so 3 shows as "3年".
            tvYear.setText(bean.getYears() + "年");
            tvName.setText("谢谢你, 亲爱的" + bean.getName() + "!");
            tvDate.setText(bean.getNow());
        }
        view.findViewById(R.id.tv_save).setOnClickListener(v -> ToastUtil.show("保存成功, 路径:" + FileUtil.saveBitmap(loadBitmapFromView(llContent))));
        view.findViewById(R.id.tv_share).setOnClickListener(v -> ShareUtils.share(FileUtil.saveBitmap(loadBitmapFromView(llContent))));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());

        dialog.setContentView(view);
        dialog.show();
        saveJobBirthInfo("job");


    }

    private void saveJobBirthInfo(String type) {
        SpUtils.putBoolean("jobBirthInfo", StringUtils.generateSpKey(type), true);
    }

    /**
     * Renders the view's current visible area into an RGB_565 bitmap, which has no alpha channel;
     * the view must already be laid out, because a width or height of 0 makes createBitmap throw
     * IllegalArgumentException.
     */
    private Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(screenshot);
        // Shifting by the negative scroll offset draws the scrolled-into-view part at the bitmap's
        // origin.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEventBean event) {
        // Any FinishEventBean posted on the bus closes this screen.
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The onResume and onPause calls are paired so the analytics SDK can time each session of
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing the result to EasyPermissions is what lets it call the @AfterPermissionGranted
        // method once everything is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }
}
