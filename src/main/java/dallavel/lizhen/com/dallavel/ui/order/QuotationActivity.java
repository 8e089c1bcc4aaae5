/*
 * Shows one quote, passed as the serializable extra "param1", in text fields, and can save the
 * form area clForm as a PNG image. A click checks storage permissions, or asks for them with
 * request code 1. Once they are granted, the loading dialog is shown and the view is drawn into a
 * bitmap on the UI thread. A background thread then writes the file to DCIM/Camera and passes its
 * path to handler on the main thread. handler registers the image with MediaStore, triggers a
 * media scan, dismisses the dialog and re-enables the save button; the failure paths also dismiss
 * the dialog and re-enable the button.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.QuotationBean;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.views.CustomDialog;

public class QuotationActivity extends BaseActivity {


    TextView tvSavePhoto;
    ConstraintLayout clForm;
    ConstraintLayout cl;
    TextView tvBrand;
    TextView tvCarSeries;
    TextView tvCarModel;
    TextView tvOutput;
    TextView tvProductModel;
    TextView tvProductName;
    TextView tvLong;
    TextView tvProductPrice;
    TextView tvPersonName;
    TextView tvPersonNum;
    private QuotationBean quotationBean;

    /**
     * Loading dialog shown while an image is being saved; dismissed either by handler on success
     * or by the IOException path.
     */
    private CustomDialog mLDialog;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLDialog = new CustomDialog(this, R.style.CustomDialog);

    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void getIntentData(Intent intent) {
        quotationBean= (QuotationBean) intent.getSerializableExtra("param1");
        tvBrand.setText(quotationBean.getVehicleBrandName()!=null?quotationBean.getVehicleBrandName():"");
        tvCarSeries.setText(quotationBean.getVehiBaseName()!=null?quotationBean.getVehiBaseName():"");
        tvCarModel.setText(quotationBean.getVehicleModelName()!=null?quotationBean.getVehicleModelName():"");
        tvOutput.setText(quotationBean.getDisplacement()!=null?quotationBean.getDisplacement():"");
        tvProductModel.setText(quotationBean.getProduceMode());
        tvProductName.setText(quotationBean.getProductName()!=null?quotationBean.getProductName():"");
        tvLong.setText(quotationBean.getExtendedInfo()!=null?quotationBean.getExtendedInfo():"");
        tvProductPrice.setText(quotationBean.getQuotePrice()!=null?quotationBean.getQuotePrice():"");
        tvPersonName.setText(quotationBean.getSaleName()!=null?quotationBean.getSaleName():"");
        tvPersonNum.setText(quotationBean.getSaleMoblie()!=null?quotationBean.getSaleMoblie():"");

    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_quotation;
    }


    /**
     * Bound to the save button by the view binding; both read and write storage permission must
     * already be granted, otherwise the request result continues in onRequestPermissionsResult.
     */
    public void onViewClicked() {
        try {

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                mLDialog.show();
                // The bitmap is drawn here on the UI thread before the worker starts, since views
                // are drawn on that thread; the millisecond timestamp gives each save a distinct
                // file name.
                saveMyBitmap("QuoteForm" + System.currentTimeMillis(), createViewBitmap(clForm));
               LogUtils.e(""+System.currentTimeMillis());
            } else {
                ActivityCompat.requestPermissions(this, new String[]
                        {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 1);
            }
        } catch (Exception e) {
            // Any exception here, such as createBitmap rejecting a zero width or height before
            // layout, is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only the first result is checked, which is READ_EXTERNAL_STORAGE in the order
                // the permissions were requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLDialog.show();
                    try {
                        saveMyBitmap("QuoteForm" + System.currentTimeMillis(), createViewBitmap(clForm));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On denial the button is made clickable again and a toast asks the user to
                    // enable read/write permission first.
                    tvSavePhoto.setClickable(true);
                    Toast.makeText(this, "请先开启读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 在后台线程把图片以 PNG 保存到 DCIM/Camera/bitName.png
     */
    public void saveMyBitmap(final String bitName, final Bitmap bitmap) {
        // File writing runs off the main thread; every result is handed back to the UI thread,
        // either through handler or through runOnUiThread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                String path = Environment.getExternalStorageDirectory().getPath();
                File file1 = new File(path + "/DCIM/Camera/");
                File file = new File(path + "/DCIM/Camera/" + bitName + ".png");
                // The parent is the DCIM/Camera folder under external storage; mkdirs creates any
                // missing levels of that path.
                File fileParent = new File(file.getParent());
                try {
                    if (!fileParent.exists()) {
                        fileParent.mkdirs();
                    }
                    // createNewFile returns false if the file already exists; FileOutputStream
                    // then overwrites it.
                    file.createNewFile();
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    Message msg = Message.obtain();
                    msg.obj = file.getPath();
                    // The absolute file path travels in msg.obj; handler reads it back as a
                    // String.
                    handler.sendMessage(msg);

                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // On an IOException the dialog is dismissed, the button is re-enabled and a
                    // "image save failed" toast is shown, all on the UI thread.
                    QuotationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mLDialog != null && mLDialog.isShowing()) {
                                mLDialog.dismiss();
                            }
                            tvSavePhoto.setClickable(true);
                            Toast.makeText(QuotationActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the creating thread; the field is created
     * with the activity, so handleMessage runs on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String path = (String) msg.obj;
            String arr[] = path.split("/");
            String name = arr[arr.length - 1];
            ContentValues values = new ContentValues();
            // Registers the file path with the MediaStore image table so gallery apps can list it.
            values.put(MediaStore.Images.ImageColumns.DATA, path);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            QuotationActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            QuotationActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
            // Success toast ("saved to gallery"), then the UI is reset the same way as on failure.
            Toast.makeText(QuotationActivity.this, "图片保存图库成功", Toast.LENGTH_LONG).show();
            if (mLDialog != null && mLDialog.isShowing()) {
                mLDialog.dismiss();
            }
            tvSavePhoto.setClickable(true);
        }
    };

    //把一个View转换成图片
    public Bitmap createViewBitmap(View v) {
        // The bitmap matches the view's current laid-out size at 4 bytes per pixel, so a 1080×1500
        // view needs about 6.5 MB (1080 × 1500 × 4 = 6,480,000 bytes).
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Renders the view and its children as they currently appear on screen into the bitmap.
        v.draw(canvas);
        return bitmap;
    }

    @Override
    public void onBackPressedSupport() {
        // Back simply closes the screen.
        finish();
    }



}
