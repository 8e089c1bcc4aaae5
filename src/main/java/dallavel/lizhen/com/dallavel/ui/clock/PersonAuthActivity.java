/*
 * Shows a camera preview and, when the begin button is pressed, takes a picture and submits it
 * together with the attendance record passed in by the caller. The record is read in
 * getIntentData, the camera callback is registered in initViews, and the preview runs from
 * onResume to onPause. A successful check sets RESULT_OK and closes the screen; otherwise the
 * server message is shown and the user can try again.
 */
package dallavel.lizhen.com.dallavel.ui.clock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.widget.Button;

import butterknife.BindView;

import com.elvishew.xlog.XLog;
import com.google.android.cameraview.CameraView;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.AttendanceBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.views.camera.MyCameraView;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import rx.functions.Action1;

public class PersonAuthActivity extends BaseActivity {
    @BindView(R.id.btn_begin)
    Button btnBegin;
    @BindView(R.id.camera_view)
    MyCameraView mCameraView;

    private AttendanceBean bean;
    /**
     * onPictureTaken is the step that leads from a capture to the attendance request; the open and
     * close callbacks only log.
     */
    private CameraView.Callback mCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            XLog.d("onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            XLog.d("onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            XLog.d("onPictureTaken " + data.length);
            // An empty picture is ignored, so no request is sent.
            if (data.length > 0) {
                checkAttendance(data);
            }
        }
    };

    @Override
    protected void getIntentData(Intent intent) {
        if (intent != null) {
            // The attendance record arrives as a Parcelable under "param1"; without it,
            // checkAttendance refuses to submit.
            bean = intent.getParcelableExtra("param1");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initCamera();
        // Taps within 5 seconds of an accepted one are dropped, which keeps a second capture from
        // starting while one is in progress.
        RxView.clicks(btnBegin).throttleFirst(5, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCameraView != null) {
                    mCameraView.takePicture();
                }
            }
        });
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera starts after super.onResume and stops before super.onPause, so it only runs
        // while the screen is in the foreground.
        mCameraView.start();
    }

    @Override
    protected void onPause() {
        mCameraView.stop();
        super.onPause();
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_person_auth;
    }

    private void initCamera() {
        if (mCameraView != null) {
            mCameraView.addCallback(mCallback);
        }
    }

    private void checkAttendance(@NonNull byte[] data) {
        if (bean == null) {
            Utils.showToast("请返回上一页面重新定位!");
            return;
        }
        // A new .jpg name in the app's own DCIM directory is passed with the raw image bytes to
        // checkAttendance.
        String path = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM),
                FileUtil.getFileName(".jpg")).getAbsolutePath();
        XLog.i("path: " + path);
        XLog.i("attendance: " + bean.getId());
        ArrayMap<String, String> params = new ArrayMap<>();
        // The id, longitude and latitude come from the passed record rather than a fresh fix;
        // latitude goes under "dimensionality".
        params.put("id", bean.getId());
        params.put("userId", "" + getLoginUserId());
        params.put("longitude", bean.getLongitude());
        params.put("dimensionality", bean.getLatitude());
        addSubscription(NetWorkManager.getInstance()
                .checkAttendance(new ProgressSubscriber(new SubscriberOnNextListener<CommonResp>() {
                    @Override
                    public void onNext(CommonResp response) {
                        XLog.i(response);
                        Utils.showToast(response.msg);
                        // Only a successful response closes the screen with RESULT_OK; a failure
                        // leaves the camera open after the message is shown.
                        if (response.isSuccess()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), path, data, params));
    }
}
