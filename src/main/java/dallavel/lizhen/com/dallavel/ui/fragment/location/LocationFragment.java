/*
 * Runs the clock-in and clock-out screen, showing the user's position on a Baidu map. Each duty
 * button leads through an hour check, a location check, a camera and storage permission check and
 * a photo capture to an upload with the last location. The location listener stores the latest fix
 * in mBDLocation, which the buttons require and uploadPic reads. upType records which button
 * started the chain, so the upload and its callback know which clock event it is. An on-duty
 * upload that returns an image path opens a dialog to save or share it.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.jakewharton.rxbinding.view.RxView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.ImageBean;
import dallavel.lizhen.com.dallavel.eventbusbean.CloseAutoUpload;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.ShareUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import me.iwf.photopicker.utils.ImageCaptureManager;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

public class LocationFragment extends BaseFragment {

  /**
   * Values of upType. The chosen one is sent as pathType in uploadPic and passed to mainUploadPic
   * and startHintSuccess.
   */
  public static final int NORMAL = 1;
  public static final int STARTWORK = 2;
  public static final int OFFDUTY = 3;
  public static final int PIC = 4;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.toolbar_back) ImageView mIvBack;
  @BindView(R.id.baidu_map) MapView mMapView;
  @BindView(R.id.record_posting) FloatingActionButton mRecordPosting;
  @BindView(R.id.bt_work) TextView mBtWork;
  @BindView(R.id.bt_offduty) TextView mBtOffDuty;
  private LocationClient mClient;
  private BaiduMap mBaiduMap;
  /**
   * One listener instance, registered in initBaiduMap and unregistered in onDestroy; both calls
   * need the same object.
   */
  private MyLocationListener myListener = new MyLocationListener();
  /**
   * Last fix received, or null before the first one. startWork and offDuty refuse to go on until
   * it has a non-empty address.
   */
  private BDLocation mBDLocation;

  /**
   * Set by startWork or offDuty before the permission and camera steps, and read again when the
   * upload response arrives, so it must keep its value until then.
   */
  private int upType = NORMAL;

  @Override protected void initView() {
    // takePic, onActivityResult and the state save and restore methods all use this capture
    // manager.
    captureManager = new ImageCaptureManager(getActivity());
    initBaiduMap();

    //上班打卡
    RxView.clicks(mBtWork).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
      // throttleFirst passes the first tap and drops any more in the next 3 seconds, so a double
      // tap starts the chain once. When the current hour is 18 or later, an on-duty tap first asks
      // for confirmation; at hour 17 it goes straight to startWork.
      @Override public void call(Void aVoid) {
        //18点后上班打卡提示
        if (DateUtil.getCurrentHour() >= 18) {
          showClockTip(getContext(), R.string.clock_tip_on_duty);
        } else {
          startWork();
        }
      }
    });

    //下班打卡
    RxView.clicks(mBtOffDuty).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
          // Same 3-second throttle. When the hour is below 9, an off-duty tap needs confirmation;
          // from hour 9 on it calls offDuty directly.
          @Override public void call(Void aVoid) {
            //早上9点前下班打卡提示
            if (DateUtil.getCurrentHour() < 9) {
              showClockTip(getContext(), R.string.clock_tip_off_duty);
            } else {
              offDuty();
            }
          }
        });

    RxView.clicks(mIvBack).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
      @Override public void call(Void aVoid) {
        getActivity().finish();
      }
    });

    RxView.clicks(mRecordPosting).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
      @Override public void call(Void aVoid) {
        // The listener stops the client after each fix, so re-enabling the my-location layer and
        // restarting the client is how a fresh fix is requested.
        mBaiduMap.setMyLocationEnabled(true);
        mClient.restart();
      }
    });
  }

  //打卡确认提示
  private void showClockTip(Context context, @StringRes final int tipRes) {
    // Confirmation dialog: OK runs the action chosen by tipRes and then closes the dialog, while
    // cancel only closes it.
    View clockTipView = View.inflate(context, R.layout.dialog_common, null);
    final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
    alertDialog.setView(clockTipView);
    TextView title = clockTipView.findViewById(R.id.tv_msg);
    title.setText(getString(tipRes));
    clockTipView.findViewById(R.id.btn_ok).setOnClickListener(view -> {
      // The string resource id selects the action, so only these two ids do anything; any other id
      // just closes the dialog.
      switch (tipRes) {
        case R.string.clock_tip_off_duty:
          offDuty();
          break;
        case R.string.clock_tip_on_duty:
          startWork();
          break;
        default:
      }
      alertDialog.dismiss();
    });
    clockTipView.findViewById(R.id.btn_cancel)
        .setOnClickListener(view -> alertDialog.dismiss());
    alertDialog.show();
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_location;
  }

  @Override public Toolbar getToolbar() {
    return mToolbar;
  }

  private void initBaiduMap() {
    // Removes the child at index 1 only when the map view has at least two children, so a view
    // with fewer children is left alone.
    int count = mMapView.getChildCount();
    if (count >= 2) {
      //去掉百度Logo
      mMapView.removeViewAt(1);
    }
    //隐藏比例尺
    mMapView.showScaleControl(false);
    //隐藏掉缩放控件
    mMapView.showZoomControls(false);
    //获取BaiduMap实例
    mBaiduMap = mMapView.getMap();
    mBaiduMap.setMyLocationEnabled(true);
    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    // 定位初始化
    mClient = new LocationClient(MyApplication.getApp());
    // Options ask for high accuracy with GPS and an address string, which startWork and offDuty
    // need. They also ask for bd09ll coordinates and a 60000 ms interval (1000 * 60 * 1), though
    // the listener stops the client after its first fix anyway.
    LocationClientOption option = new LocationClientOption();
    // 设置locationClientOption
    mClient.registerLocationListener(myListener);
    //高精度定位模式：这种定位模式下，会同时使用网络定位和GPS定位，优先返回最高精度的定位结果；
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
    //可选，设置是否需要地址信息，默认不需要
    option.setIsNeedAddress(true);
    //可选，设置是否使用gps，默认false
    option.setOpenGps(true);
    //可选，返回百度经纬度坐标系
    option.setCoorType("bd09ll");
    //可选，设置发起定位请求的间隔,int类型,单位ms
    //如果设置为0，则代表单次定位，即仅定位一次，默认为0
    //如果设置非0，需设置1000ms以上才有效
    option.setScanSpan(1000 * 60 * 1);
    //可选，设置是否需要地址信息，默认不需要
    option.setIsNeedAddress(true);
    //可选，设置是否需要最新版本的地址信息。默认需要，即参数为true
    option.setNeedNewVersionRgc(true);
    // The listener is registered before start, so the first fix reaches it. Until a fix with an
    // address arrives, the duty buttons only show a wait toast.
    mClient.setLocOption(option);
    mClient.start();
  }

  @Nullable @Override public Object getData() {
    return "";
  }

  /**
   * 上班打卡
   */
  private void startWork() {
    // Precondition for both duty actions: a fix must exist and carry an address, since uploadPic
    // sends its longitude, latitude and address.
    if (mBDLocation == null || TextUtils.isEmpty(mBDLocation.getAddrStr())) {
      Utils.showToast("请等待定位成功后,再次点击！");
      return;
    }
    // upType must be set before checkPermission, because the photo result and the upload come
    // later and read it.
    upType = STARTWORK;
    Utils.showToast("上班打卡");
    checkPermission();
  }

  /**
   * 下班打卡
   */
  private void offDuty() {
    if (mBDLocation == null || TextUtils.isEmpty(mBDLocation.getAddrStr())) {
      Utils.showToast("请等待定位成功后,再次点击！");
      return;
    }
    upType = OFFDUTY;
    Utils.showToast("下班打卡");
    checkPermission();
  }

  /**
   * Request code 102 links the request below to this annotation, so EasyPermissions can run the
   * method again once both permissions are granted. upType keeps its value across that wait.
   */
  @AfterPermissionGranted(102) private void checkPermission() {
    String[] params =
        new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    if (EasyPermissions.hasPermissions(getActivity(), params)) {
      takePic();
    } else {
      EasyPermissions.requestPermissions(this, getString(R.string.perm_camera_storage), 102,
          params);
    }
  }

  private ImageCaptureManager captureManager;

  private void takePic() {
    try {
      Intent intent = captureManager.dispatchTakePictureIntent();
      // Request code 1 is the one onActivityResult checks for the photo.
      intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
      startActivityForResult(intent, 1);
    } catch (IOException e) {
      // An IOException from dispatchTakePictureIntent ends the chain with a toast, and nothing is
      // uploaded.
      ToastUtil.showToast("无法启动相机!");
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other outcome, including a cancelled camera or an unrelated request code, shows the
    // cancel toast and uploads nothing.
    if (resultCode == Activity.RESULT_OK && requestCode == 1) {
      // The path comes from captureManager, whose state is saved and restored below, so it is
      // still known if the fragment was recreated while the camera was open.
      String path = captureManager.getCurrentPhotoPath();
      if (!TextUtils.isEmpty(path)) {
        uploadPic(getActivity(), path);
      } else {
        Utils.showToast("拍照失败");
      }
    } else {
      Utils.showToast("取消打卡");
    }
  }

  // 上面是为了点卡拍照部分
  private void uploadPic(final Context context, String filePath) {
    // These are the form fields for the upload. The fix is read again here, so a newer fix
    // received while the camera was open is the one sent. The field dimensionality carries
    // latitude.
    ArrayMap<String, String> map = new ArrayMap<>();
    map.put("userId", getUserId() + "");
    map.put("longitude", mBDLocation.getLongitude() + "");
    map.put("dimensionality", mBDLocation.getLatitude() + "");
    map.put("address", mBDLocation.getAddrStr());
    map.put("pathType", upType + "");
    addSubscription(NetWorkManager.getInstance()
        .mainUploadPic(new ProgressSubscriber<>(
                new SubscriberOnNextListener<CommonBean<ImageBean>>() {
                  // upType is read when the response arrives, and only STARTWORK and OFFDUTY have
                  // a branch. On duty, a body with a path shows the image dialog; otherwise the
                  // success hint is shown.
                  @Override public void onNext(CommonBean<ImageBean> bean) {
                    //上班打卡
                    if (upType == STARTWORK) {
                      if (bean.body != null && !TextUtils.isEmpty(bean.body.path)) {
                        Utils.showToast("打卡成功！");
                        showMorningDialog(context, bean.body.path);
                      } else {
                        Utils.startHintSuccess(context, upType);
                      }
                    } else if (upType == OFFDUTY) {
                      // Off-duty success turns off auto upload and also posts CloseAutoUpload on
                      // EventBus, so subscribers elsewhere can react.
                      Utils.closeAutoUpload(MyApplication.getApp());
                      Utils.startHintSuccess(context, upType);
                      EventBus.getDefault().post(new CloseAutoUpload());
                    }
                  }

                  @Override public void onError(Throwable e) {
                    // Any upload error turns off auto upload, whatever upType is.
                    Utils.closeAutoUpload(MyApplication.getApp());
                    Utils.showToast("打卡失败");
                  }
                },
                getActivity()), filePath, upType, map));
  }

  private void showMorningDialog(final Context context, final String url) {
    // Glide gets this fragment so the load follows its lifecycle. Save downloads with type 0.
    // Share downloads with type 1, unless the url ends in .gif, in which case the url itself is
    // shared without a download.
    final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
    View morningDialog = View.inflate(context, R.layout.dialog_morning, null);
    ImageView picView = morningDialog.findViewById(R.id.iv_pic);
    Glide.with(this)  // 请尽量传递Activity或者Fragment的实例，确保生命周期同步，不会内存泄露
        .load(url)
        .placeholder(R.drawable.ic_lizhi_bg) // 占位图
        .into(picView);
    //保存
    morningDialog.findViewById(R.id.tv_save).setOnClickListener(view ->
        downloadFile(url, 0));
    //分享
    morningDialog.findViewById(R.id.tv_share).setOnClickListener(view -> {
      if (url.endsWith(".gif")) {
        ShareUtils.shareUrl(url);
      } else {
        downloadFile(url, 1);
      }
    });
    morningDialog.findViewById(R.id.iv_close).setOnClickListener(view ->
        dialog.dismiss());
    dialog.setContentView(morningDialog);
    dialog.show();
  }

  private void downloadFile(final String url, final int type) {
    ToastUtil.show("图片下载中, 请稍候...");
    String destFileDir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    // The file name is the text after the last slash, so ".../img/a.jpg" gives "a.jpg". A url with
    // no slash keeps the whole string, because lastIndexOf returns -1 and substring starts at 0.
    // The file goes into the public DCIM folder.
    String destFileName = url.substring(url.lastIndexOf("/") + 1);
    OkHttpUtils.get().url(url).build().execute(new FileCallBack(destFileDir, destFileName) {
      @Override public void onError(Call call, Exception e, int id) {
      }

      @Override public void onResponse(File response, int id) {
        String filePath = response.getAbsolutePath();
        // Type 0 means save and only reports the path; any other type shares the downloaded file.
        if (type == 0) {
          ToastUtil.show("保存成功, 路径:" + filePath);
        } else {
          ShareUtils.share(filePath);
        }
      }
    });
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Puts the capture manager's photo path into the bundle, so onActivityResult can still find it
    // after recreation.
    captureManager.onSaveInstanceState(outState);
  }

  @Override public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    captureManager.onRestoreInstanceState(savedInstanceState);
  }

  /**
   * The map view needs the fragment's pause, resume and destroy calls forwarded to it.
   */
  @Override public void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    mMapView.onResume();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unregisters and stops the client first, then nulls mMapView. The listener checks that field,
    // so a fix arriving afterwards is ignored.
    if (mClient != null) {
      mClient.unRegisterLocationListener(myListener);
      mClient.stop();
    }
    if (mMapView != null) {
      mMapView.onDestroy();
      mMapView = null;
    }
    if (mBaiduMap != null) {
      mBaiduMap.clear();
      mBaiduMap = null;
    }
  }

  /**
   * Handles each fix from the client. It stores the fix and moves the my-location marker, using
   * the accuracy radius and direction 0. It then animates the map to zoom 20 on that point and
   * stops the client, so one fix is taken per start or restart.
   */
  public class MyLocationListener extends BDAbstractLocationListener {
    @Override public void onReceiveLocation(BDLocation mlocation) {
      // map view 销毁后不再处理新接收的位置
      if (mlocation == null || mMapView == null) return;
      // Stored even when its address is empty; the duty buttons check the address themselves.
      mBDLocation = mlocation;
      MyLocationData locData =
          new MyLocationData.Builder().accuracy(mlocation.getRadius()).direction(0)
              // 此处设置开发者获取到的方向信息，顺时针0-360
              .latitude(mlocation.getLatitude()).longitude(mlocation.getLongitude()).build();
      mBaiduMap.setMyLocationData(locData);
      //获得位置缩放
      LatLng latLng = new LatLng(mlocation.getLatitude(), mlocation.getLongitude());
      MapStatus.Builder builder = new MapStatus.Builder();
      builder.target(latLng).zoom(20);
      mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
      // Stopping here means the 60-second interval never applies after the first fix; the record
      // button restarts the client.
      if (mClient.isStarted()) {
        mClient.stop();
      }
    }
  }
}
