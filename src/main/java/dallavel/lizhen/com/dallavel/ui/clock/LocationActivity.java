/*
 * Shows a map centred on the device's position and lets the user clock in or out by taking a
 * photo, which is uploaded with the current coordinates and address. The location client started
 * from initViews refreshes mBDLocation through MyLocationListener, and clocking is refused until
 * that field holds a fix with an address. A clock press runs clock, then checkPermission,
 * takePhoto, onActivityResult and uploadPic in turn, with upType carrying the chosen kind through
 * those steps. A successful clock-in may show a greeting image that can be saved or shared and
 * makes sure the upload service runs, while clock-out calls closeAutoUpload.
 */
package dallavel.lizhen.com.dallavel.ui.clock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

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
import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.jakewharton.rxbinding.view.RxView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.ImageBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.service.LocationService;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.activity.HintSuccessActivity;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.ServiceUtils;
import dallavel.lizhen.com.dallavel.utils.ShareUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

public class LocationActivity extends BaseActivity {

    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.bt_work)
    TextView mBtWork;
    @BindView(R.id.bt_off_duty)
    TextView mBtOffDuty;
    @BindView(R.id.record_posting)
    FloatingActionButton mRecordPosting;
    /**
     * Starts as NORMAL and is set by clock to STARTWORK or OFFDUTY; it is sent as pathType and
     * picks the success branch in uploadPic.
     */
    private int upType = NORMAL;
    private static final int NORMAL = 0x01;//正常打卡
    private static final int STARTWORK = 0x02;//上班打卡
    private static final int OFFDUTY = 0x03;//下班打卡
    private static final int PIC = 0x04;//照片
    /**
     * Matched in onActivityResult to recognise the camera result.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 0x65;
    // 地图相关
    private BaiduMap mBaiduMap;
    private LocationClient mClient;
    private MyLocationListener myLocationListener;
    /**
     * Last accepted fix, written only by MyLocationListener for loc types 61 and 161; it stays
     * null until the first such fix and gates both clock and uploadPic.
     */
    private BDLocation mBDLocation;
    /**
     * Created in handleLogic; it remembers the path of the photo file made for the current camera
     * intent.
     */
    private BGAPhotoHelper mPhotoHelper;

    @Override
    public int layoutRes() {
        return R.layout.activity_location;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initBaiduMap();
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        // Camera photos go to a "BGAPhoto" folder under the public DCIM directory.
        File takePhotoDir = FileUtil.getPublicDir(Environment.DIRECTORY_DCIM, "BGAPhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        //上班打卡
        RxView.clicks(mBtWork).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //下午六点后上班打卡需先确认
                if (DateUtil.getCurrentHour() >= 18) {
                    // Clocking in only goes ahead if the user taps OK in the dialog; e.g. at 18:30
                    // the hour is 18 and the dialog appears, while at 17:59 the hour is 17 and
                    // clock runs at once.
                    showClockTip(LocationActivity.this, R.string.clock_tip_on_duty);
                } else {
                    clock(STARTWORK);
                }
            }
        });
        //下班打卡
        RxView.clicks(mBtOffDuty).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //上午9点前下班打卡需先确认
                if (DateUtil.getCurrentHour() < 9) {
                    // At 8:45 the hour is 8, so the dialog is shown first; from 9:00 on,
                    // clock(OFFDUTY) runs directly.
                    showClockTip(LocationActivity.this, R.string.clock_tip_off_duty);
                } else {
                    clock(OFFDUTY);
                }
            }
        });
        // throttleFirst drops taps that follow the first within 2 seconds; this button turns the
        // location layer back on and restarts the client so a fresh fix reaches the listener.
        RxView.clicks(mRecordPosting).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mBaiduMap.setMyLocationEnabled(true);
                mClient.restart();
            }
        });
    }

    /**
     * 打卡时间提示
     *
     * @param resId   提示文字资源id
     */
    private void showClockTip(Context context, int resId) {
        // The OK handler maps resId back to a clock type, so this dialog only clocks for the two
        // tip strings; any other id just dismisses.
        View inflate = View.inflate(context, R.layout.dialog_common, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(inflate);
        final TextView tv_msg = inflate.findViewById(R.id.tv_msg);
        tv_msg.setText(getString(resId));
        inflate.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            switch (resId) {
                case R.string.clock_tip_off_duty:
                    clock(OFFDUTY);
                    break;
                case R.string.clock_tip_on_duty:
                    clock(STARTWORK);
                    break;
                default:
                    break;
            }
            alertDialog.dismiss();
        });
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }

    private void initBaiduMap() {
        //移除地图的第二个子视图
        int childCount = mMapView.getChildCount();
        // With two or more children, the child at index 1 is removed; with fewer, the map view is
        // left as is.
        if (childCount >= 2) {
            mMapView.removeViewAt(1);
        }
        mMapView.showScaleControl(false);//隐藏比例尺
        mMapView.showZoomControls(false);//隐藏缩放按钮
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//1为普通图  2为卫星图
        // Must follow the mBaiduMap assignment, because the listener registered here writes
        // location data into mBaiduMap.
        initLocation();
    }

    /**
     * 定位
     */
    private void initLocation() {
        // 定位初始化
        mClient = new LocationClient(getApplicationContext());
        // Accurate mode, GPS, bd09ll coordinates, address lookup and a 60 * 1000 ms scan span,
        // i.e. one fix per minute.
        LocationClientOption option = new LocationClientOption();
        //设置定位模式 高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回地址信息
        option.setIsNeedAddress(true);
        //设置是否打开GPS
        option.setOpenGps(true);
        //返回百度经纬度坐标系
        option.setCoorType("bd09ll");
        // 设置定位间隔
        option.setScanSpan(60 * 1000);
        //是否返回地址信息
        option.setIsNeedAddress(true);
        //是否获取位置描述信息
        option.setNeedNewVersionRgc(true);
        mClient.setLocOption(option);
        // 定位监听
        myLocationListener = new MyLocationListener();
        // The listener is registered before start so that the first fix is delivered to it.
        mClient.registerLocationListener(myLocationListener);
        // 开始定位
        mClient.start();
    }

    private void clock(int type) {
        // A null fix, or one without an address string, stops clocking before any permission or
        // camera step.
        if (mBDLocation == null || TextUtils.isEmpty(mBDLocation.getAddrStr())) {
            Utils.showToast("请重新定位或等待定位成功后,再次点击 !");
            return;
        }
        // upType is set before the permission step because the camera result and upload callbacks
        // read it later.
        upType = type;
        Utils.showToast(type == STARTWORK ? "上班打卡" : "下班打卡");
        checkPermission();
    }

    /**
     * With code 102, EasyPermissions calls this method again once both permissions are granted, so
     * the clock flow resumes without a second tap.
     */
    @AfterPermissionGranted(102)
    private void checkPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both camera and external storage permission are needed: the first for the photo, the
        // second for writing it to the public DCIM folder.
        if (EasyPermissions.hasPermissions(this, perms)) {
            takePhoto();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.perm_camera_storage), 102, perms);
        }
    }

    private void takePhoto() {
        try {
            // Building the intent creates the target photo file, which can throw IOException; the
            // user then only gets a toast and must tap again.
            Intent takePhotoIntent = mPhotoHelper.getTakePhotoIntent();
            takePhotoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            startActivityForResult(takePhotoIntent, REQUEST_CODE_TAKE_PHOTO);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("启动相机失败, 请重试！");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, including a cancelled camera or another request code, is reported as
        // a cancelled clock.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_PHOTO) {
            if (mPhotoHelper != null) {
                // The path comes from the helper's state, which onRestoreInstanceState restores if
                // the activity was rebuilt while the camera was open.
                String picFile = mPhotoHelper.getCameraFilePath();
                if (!TextUtils.isEmpty(picFile)) {
                    uploadPic(picFile);
                } else {
                    Utils.showToast("拍照失败");
                }
            } else {
                Utils.showToast("拍照异常, 请重新打卡 !");
            }
        } else {
            Utils.showToast("取消打卡");
        }
    }

    /**
     * 上传图片
     *
     * @param picFile 照片路径
     */
    private void uploadPic(String picFile) {
        // Checked again because this runs after the camera returns, when mBDLocation may be the
        // value restored from the bundle or still null.
        if (mBDLocation == null || TextUtils.isEmpty(mBDLocation.getAddrStr())) {
            Utils.showToast("定位异常, 请重试！");
            return;
        }
        // All values are sent as strings; latitude goes under the "dimensionality" key, and
        // pathType carries the upType number.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userId", "" + getLoginUserId());
        params.put("longitude", "" + mBDLocation.getLongitude());
        params.put("dimensionality", "" + mBDLocation.getLatitude());
        params.put("address", "" + mBDLocation.getAddrStr());
        params.put("pathType", "" + upType);
        // ProgressSubscriber wraps the listener below, and mainUploadPic receives the photo path,
        // upType and these params.
        addSubscription(NetWorkManager.getInstance()
                .mainUploadPic(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<ImageBean>>() {
                    @Override
                    public void onNext(CommonBean<ImageBean> response) {
                        Utils.showToast("打卡成功 !");
                        // Clock-in shows the greeting dialog when the response has an image path,
                        // or else opens the success screen, and in both cases checks the upload
                        // service. Clock-out stops auto upload and opens the success screen. Any
                        // other upType gets only the toast.
                        if (upType == STARTWORK) {
                            if (response.body != null && !TextUtils.isEmpty(response.body.path)) {
                                showMorningDialog(response.body.path);
                            } else {
                                startHintSuccess(upType);
                            }
                            checkServiceState();
                        } else if (upType == OFFDUTY) {
                            Utils.closeAutoUpload();
                            startHintSuccess(upType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed upload the local camera file is deleted, so the next attempt
                        // takes a new photo.
                        if (mPhotoHelper != null) {
                            mPhotoHelper.deleteCameraFile();
                        }
                        Utils.showToast("打卡异常 !");
                    }
                }, this), picFile, upType, params));
    }

    /**
     * HintSuccessActivity receives the clock type under the "type" extra.
     */
    private void startHintSuccess(int type) {
        Intent intent = new Intent(LocationActivity.this, HintSuccessActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void checkServiceState() {
        // The upload flag is set to true first; a new service is then started only if
        // LocationService is not already running.
        Utils.updateUploadFlag(true);
        if (!ServiceUtils.isServiceRunning(LocationService.class)) {
            Utils.startServ(LocationActivity.this);
        } else {
            XLog.i("自动上传轨迹服务运行中!");
        }
    }

    /**
     * 早安弹框
     */
    private void showMorningDialog(final String picUrl) {
        Dialog dialog = new Dialog(LocationActivity.this, R.style.Translucent_NoTitle);
        @SuppressLint("InflateParams")
        View view = View.inflate(LocationActivity.this, R.layout.dialog_morning, null);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        Glide.with(LocationActivity.this).load(picUrl).placeholder(R.drawable.ic_lizhi_bg).into(iv_pic);
        // Type 0 means save and type 1 means share, as handled in handleFile.
        view.findViewById(R.id.tv_save).setOnClickListener(
                v -> downloadFile(picUrl, 0));
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            // GIF URLs are shared as links; any other image is downloaded first and shared as a
            // file.
            if (picUrl.endsWith(".gif")) {
                ShareUtils.shareUrl(picUrl);
            } else {
                downloadFile(picUrl, 1);
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    private void downloadFile(String fileUrl, final int type) {
        ToastUtil.show("图片下载中, 请稍候...");
        String mSaveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        // The file name is whatever follows the last '/', e.g. ".../img/b.jpg" gives "b.jpg"; a
        // URL with no slash gives lastIndexOf -1, so the whole string is used.
        String mSaveFileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        final File localFile = new File(mSaveDir, mSaveFileName);
        // A file already saved under that name is reused without downloading it again.
        if (!localFile.exists()) {
            // The download is written to name + ".tmp" and renamed on success, so a partial
            // download never takes the final name; on error the temp file is deleted.
            OkHttpUtils.get().url(fileUrl).build().execute(new FileCallBack(mSaveDir, mSaveFileName + ".tmp") {
                @Override
                public void onError(Call call, Exception e, int id) {
                    new File(mSaveDir, mSaveFileName + ".tmp").delete();
                }

                @Override
                public void onResponse(File response, int id) {
                    // If the rename fails, the .tmp file itself is saved or shared.
                    handleFile(response.renameTo(localFile) ? localFile : response, type);
                }
            });
        } else {
            handleFile(localFile, type);
        }
    }

    private void handleFile(File response, int type) {
        String filePath = response.getAbsolutePath();
        // Any type other than 0 shares the file.
        if (type == 0) {
            ToastUtil.show("保存成功, 路径:" + filePath);
        } else {
            ShareUtils.share(filePath);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // upType, the last fix and the helper's camera path are saved so that a result arriving
        // after recreation can still be uploaded with the right type and location.
        if (outState != null) {
            outState.putInt("type", upType);
            outState.putParcelable("location", mBDLocation);
            BGAPhotoHelper.onSaveInstanceState(mPhotoHelper, outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            upType = savedInstanceState.getInt("type");
            // Read back under the same "type" and "location" keys used in onSaveInstanceState.
            mBDLocation = savedInstanceState.getParcelable("location");
            BGAPhotoHelper.onRestoreInstanceState(mPhotoHelper, savedInstanceState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时调用mMapView.onPause()
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时调用mMapView.onResume()
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        XLog.i("activity销毁!");
        // mMapView is set to null so a location callback arriving after destroy returns early in
        // MyLocationListener.
        if (mMapView != null) {
            mMapView.onDestroy();//在activity执行onDestroy时调用mMapView.onDestroy()
            mMapView = null;
        }
        if (mBaiduMap != null) {
            mBaiduMap.clear();
            mBaiduMap = null;
        }
        // The listener is unregistered before the client stops, so no further fixes reach this
        // activity.
        if (mClient != null && myLocationListener != null) {
            mClient.unRegisterLocationListener(myLocationListener);
            mClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Receives each fix from the location client, stores the accepted ones in mBDLocation and
     * moves the map to them.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            //MapView为null说明activity销毁了
            if (mMapView == null) {
                return;
            }
            int errorCode = location.getLocType();
            // Only loc types 61 and 161 are accepted; any other type shows a toast and keeps the
            // previous mBDLocation.
            if (errorCode != 61 && errorCode != 161) {//定位未成功
                ToastUtil.show("定位失败, 请重新定位!");
                return;
            }
            mBDLocation = location;
            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(0)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            //设置地图显示当前定位
            mBaiduMap.setMyLocationData(data);
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centres the map on the fix at zoom level 20 with an animated move.
            builder.target(ll).zoom(20.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }
}
