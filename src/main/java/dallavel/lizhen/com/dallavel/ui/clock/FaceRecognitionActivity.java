/*
 * Attendance clock screen: shows the user's position on a map, then either starts face
 * authentication for clocking in or sends a delay request for clocking out. A location client
 * started from initViews pushes fixes about every minute to MyLocationListener, which keeps the
 * latest usable fix in mBDLocation and recentres the map. Clock-in runs startAuth, then
 * checkPermission, then startPersonAuth, which hands the attendance id and coordinates to the
 * authentication screen and finishes this one when it returns OK. Clock-out picks a delay from a
 * dialog and posts it; success there also finishes the screen.
 */
package dallavel.lizhen.com.dallavel.ui.clock;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.elvishew.xlog.XLog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.AttendanceBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.DelayInfoBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.LocationUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

public class FaceRecognitionActivity extends BaseActivity {

    MapView mMapView;
    TextView mBtWork;
    TextView mBtOffDuty;
    private BaiduMap mBaiduMap;//地图总控制器
    /**
     * Only GPS or network fixes are stored here; it gates clock-in, supplies its coordinates, and
     * is carried across recreation through the saved instance state.
     */
    private BDLocation mBDLocation;//当前位置的bdLocation
    //定位相关的属性
    private MyLocationListener myListener;
    private LocationClient mClient;
    FloatingActionButton mRecordPosting;

    /**
     * Read from the "param1" extra; an intent without that extra sets this to null instead of
     * keeping the empty default, and both null and empty block delayCheck.
     */
    private String attendanceId = "";


    private static final int REQUEST_CODE_AUTH = 102;

    // 返回键在此界面不做处理
    @Override
    public void onBackPressedSupport() {

    }

    @Override
    public int layoutRes() {
        return R.layout.activity_face_recognition;
    }

    @Override
    protected void getIntentData(Intent data) {
        if (data != null) {
            attendanceId = data.getStringExtra("param1");
            XLog.i("attendance: " + attendanceId);
        }
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        initBaiduMap();
    }

    @Override
    protected void initNavi() {

    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        //上班人脸识别认证
        RxView.clicks(mBtWork).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startAuth();
            }
        });
        //下班选择  延迟时间
        RxView.clicks(mBtOffDuty).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDelayDialog();
            }
        });
        //重新定位
        RxView.clicks(mRecordPosting).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Turning the location layer back on and restarting the client asks for a fresh
                // fix, which arrives through MyLocationListener as usual.
                mBaiduMap.setMyLocationEnabled(true);
                mClient.restart();
            }
        });

    }

    private void showDelayDialog() {
        new AlertDialog.Builder(this).setTitle("延迟时间")
                .setItems(R.array.attendance_delay_time, (dialogInterface, i) -> {
                    switch (i) {
                        case 0:
                            delayCheck("10");
                            break;
                        case 1:
                            delayCheck("20");
                            break;
                        case 2:
                            delayCheck("30");
                            break;
                    }

                })
                .show();
    }

    private void initBaiduMap() {
        if (mMapView.getChildCount() >= 2) {
            mMapView.removeViewAt(1);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // The location layer must be enabled for the position set by the listener to appear on the
        // map.
        mBaiduMap.setMyLocationEnabled(true);

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The location client starts last, after mBaiduMap exists, because its listener writes to
        // the map.
        initLocation();
    }

    private void initLocation() {
        mClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        // The address is requested because startAuth refuses to proceed until the stored fix has a
        // non-empty address string.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度，默认值gcj02
        // A scan span of 60 * 1000 ms makes the client report a new fix about every 60 seconds
        // until it is stopped.
        option.setScanSpan(60 * 1000);
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        mClient.setLocOption(option);
        myListener = new MyLocationListener();
        mClient.registerLocationListener(myListener);
        mClient.start();
    }


    private void startAuth() {
        // GPS must be on here even though the listener also accepts network fixes.
        if (!LocationUtils.isGpsEnabled()) {
            ToastUtil.show("请先开启GPS定位!");
            return;
        }
        // A fix without an address counts as not located, so the user is asked to relocate or
        // wait.
        if (mBDLocation != null && !TextUtils.isEmpty(mBDLocation.getAddrStr())) {
            checkPermission();
        } else {
            Utils.showToast("请重新定位或等待定位成功后,再次点击 !");
        }

    }

    /**
     * 检查权限
     */
    @AfterPermissionGranted(REQUEST_CODE_AUTH)
    private void checkPermission() {
        // When the user grants both permissions after the request, EasyPermissions calls this
        // method again through the annotation, and it then reaches startPersonAuth; a denial
        // leaves the flow stopped here.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startPersonAuth();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.perm_camera_storage), REQUEST_CODE_AUTH, perms);
        }
    }

    /**
     * 启动认证界面
     */
    private void startPersonAuth() {
        // Rechecked because this can be reached later through the permission callback, not only
        // straight from startAuth.
        if (mBDLocation == null) {
            Utils.showToast("请重新定位后再重试！");
            return;
        }
        // Coordinates become strings by concatenation with an empty string, longitude before
        // latitude; a longitude of 116.4 becomes "116.4".
        AttendanceBean data = new AttendanceBean(attendanceId, mBDLocation.getLongitude() + "", mBDLocation.getLatitude() + "");
        Intent it = new Intent(this, PersonAuthActivity.class);
        it.putExtra("param1", data);
        startActivityForResult(it, REQUEST_CODE_AUTH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the authentication request closes the screen; every other
        // combination of code and result shows the cancel toast and keeps the user here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_AUTH) {
            finish();
        } else {
            Utils.showToast("取消认证");
        }
    }


    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix, or a callback arriving after onDestroy has cleared mMapView, is ignored.
            if (bdLocation == null || mMapView == null) {
                return;
            }
            int locType = bdLocation.getLocType();
            // Only GPS and network fixes replace mBDLocation; other location types leave the
            // previous fix in place and the map unchanged.
            if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
                mBDLocation = bdLocation;
                // Direction is fixed at 0 and the accuracy circle uses the fix's radius.
                MyLocationData build = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(0).latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                mBaiduMap.setMyLocationData(build);
                LatLng llLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                //地图状态操作
                MapStatus.Builder builder = new MapStatus.Builder();
                // Each accepted fix recentres the map on it at zoom level 20, so a pan or zoom by
                // the user is undone by the next fix.
                builder.target(llLng).zoom(20f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            }

        }
    }


    private void delayCheck(String minutes) {
        XLog.i("attendance: " + attendanceId);
        // Without an attendance id the delay request is not sent and the screen stays open.
        if (TextUtils.isEmpty(attendanceId)) {
            Utils.showToast("attendanceId为空 !");
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", attendanceId);
        params.put("minutes", minutes);
        addSubscription(NetWorkManager.getInstance().delayCheck(new ProgressSubscriber<>(new
                SubscriberOnNextListener<CommonBean<DelayInfoBean>>() {
                    @Override
                    public void onNext(CommonBean<DelayInfoBean> result) {
                        XLog.i(result);
                        // Success needs both the flag and a body; only then is the screen
                        // finished, otherwise the reply's message is shown and the user stays.
                        if (result.isSuccess() && result.body != null) {
                            Utils.showToast("延迟认证成功!");
                            finish();
                        } else {
                            Utils.showToast(result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the throwable's message as a toast.
                        Utils.showToast(e.getMessage());
                    }

                }, this), params));
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the fix lets clock-in proceed after the activity is recreated, without waiting
        // for a new location callback.
        if (outState != null) {
            outState.putParcelable("location", mBDLocation);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // getParcelable returns null when nothing was saved under the key, which resets
            // mBDLocation to no fix.
            mBDLocation = savedInstanceState.getParcelable("location");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume keeps the map view in step with the activity's lifecycle.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        // Clearing mMapView here makes any late location callback return early in
        // onReceiveLocation.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }

        if (mBaiduMap != null) {
            mBaiduMap.clear();
            mBaiduMap = null;
        }
        // 退出时销毁定位
        if (mClient != null && myListener != null) {
            // The listener is unregistered before the client stops, so no further fixes reach this
            // destroyed activity.
            mClient.unRegisterLocationListener(myListener);
            mClient.stop();
        }
        super.onDestroy();

    }

}
