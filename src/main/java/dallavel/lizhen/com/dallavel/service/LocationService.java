/*
 * Creates and configures a Baidu LocationClient in onCreate, starts it only from onStartCommand
 * while the upload flag is on, and stops it in onDestroy. Every fix passes through handleLocation.
 * It checks the flag, the fix type, the login and the time since the last upload before handing
 * the location to NetWorkManager. The EventBus registration and the screen on/off receiver set up
 * in onCreate are both released in onDestroy.
 */
package dallavel.lizhen.com.dallavel.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elvishew.xlog.XLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dallavel.lizhen.com.dallavel.eventbusbean.CloseAutoUpload;
import dallavel.lizhen.com.dallavel.eventbusbean.StopLocationService;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.service.serviceOnLive.ScreenManager;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * Uploads the location trace while the user is out at work (between clocking in and clocking
 * out). It is started through Utils.startServ / Utils.startAutoService and stopped through
 * Utils.closeAutoUpload; it only runs while the upload flag is set (SpUtils file "autoStart",
 * key "uploadFlag").
 * <p>
 * The location client reports a fix every UPLOAD_INTERVAL_MS; each real fix (GPS or network) is
 * sent to the server's trace ("trace/saveTrace", pathType 1) with NetWorkManager.autoUploadAddr,
 * at most once per interval. The service also stops on a StopLocationService or CloseAutoUpload
 * event (the latter also clears the flag), and when a fix arrives after the flag was cleared.
 * While the screen is off a one-pixel activity keeps the app in the foreground (serviceOnLive).
 */
public class LocationService extends Service {

    private static final String SP_FILE = "autoStart";
    private static final String KEY_UPLOAD_FLAG = "uploadFlag";
    /** Interval between two trace points. */
    private static final int UPLOAD_INTERVAL_MS = 60 * 1000;

    private LocationClient mClient;
    /**
     * Wall-clock time of the last upload, 0 until the first one. It lives in the instance, so a
     * recreated service uploads its first fix at once.
     */
    private long mLastUploadTime;

    private final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            handleLocation(location);
        }
    };

    /** Shows the one-pixel activity when the screen goes off and closes it when it comes on. */
    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ScreenManager screenManager = ScreenManager.getInstance(context);
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                screenManager.startActivity();
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                screenManager.finishActivity();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);

        // The client is only configured here. It is started in onStartCommand, once the flag has
        // been checked.
        mClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come in Baidu's bd09ll system, and the uploaded location carries them as
        // they are.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        option.setOpenGps(true);
        // Same span as the upload throttle, so about one fix arrives per upload slot.
        option.setScanSpan(UPLOAD_INTERVAL_MS);
        mClient.setLocOption(option);
        mClient.registerLocationListener(mListener);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(mScreenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isUploadOn()) {
            XLog.i("轨迹上传已关闭, 停止定位服务!");
            stopSelf();
            return START_NOT_STICKY;
        }
        // Repeated start commands reach here while the client is already running. This check keeps
        // it to a single start.
        if (!mClient.isStarted()) {
            mClient.start();
        }
        return START_STICKY;
    }

    private void handleLocation(BDLocation location) {
        // The flag is read on every fix, so clearing it elsewhere stops the service at the next
        // fix even without an event.
        if (!isUploadOn()) {
            stopSelf();
            return;
        }
        // Cached or failed fixes, and fixes while nobody is logged in, are dropped without
        // touching mLastUploadTime.
        if (location == null || !isRealFix(location) || Utils.getUserId() == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // The first fix after start goes up at once; later ones once per interval.
        if (mLastUploadTime != 0 && now - mLastUploadTime < UPLOAD_INTERVAL_MS) {
            return;
        }
        mLastUploadTime = now;
        NetWorkManager.getInstance().autoUploadAddr(location);
    }

    private static boolean isRealFix(BDLocation location) {
        int type = location.getLocType();
        // Any other location type, such as an offline or error result, does not count as a real
        // fix.
        return type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation;
    }

    private static boolean isUploadOn() {
        // The default is false, so a missing flag keeps the service off.
        return SpUtils.getBoolean(SP_FILE, KEY_UPLOAD_FLAG, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopLocationService(StopLocationService event) {
        stopSelf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseAutoUpload(CloseAutoUpload event) {
        // Clears the stored flag first, so a later sticky restart also stops at once in
        // onStartCommand.
        Utils.updateUploadFlag(false);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Releases everything onCreate registered. The one-pixel activity is also closed, so it
        // does not outlive the service while the screen is off.
        EventBus.getDefault().unregister(this);
        mClient.unRegisterLocationListener(mListener);
        mClient.stop();
        unregisterReceiver(mScreenReceiver);
        ScreenManager.getInstance(this).finishActivity();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
