/*
 * Loads one picture into a fit-to-screen image view and closes when it is tapped. initViews sets
 * the title and scale type, and handleLogic starts the load from the address that getIntentData
 * read. With no address there is a toast and the image stays empty.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * 图片预览: shows the one picture whose address (a web URL or a local path) comes in the extra
 * "param1", fitted to the screen. A tap on the picture closes the screen, as the back arrow does.
 */
public class PhotoPreviewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    private String url;

    @Override
    protected int layoutRes() {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected void getIntentData(Intent intent) {
        url = intent.getStringExtra("param1");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "图片预览");
        // FIT_CENTER keeps the whole picture visible at its own aspect ratio.
        ivPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("图片地址为空");
            // The screen stays open with an empty image, and the user leaves by tapping it or
            // going back.
            return;
        }
        // Glide ties the load to this activity's lifecycle, so a load still running when the
        // screen is destroyed is dropped.
        Glide.with(this)
                .load(url)
                .fitCenter()
                .into(ivPhoto);
    }

    @OnClick(R.id.iv_photo)
    public void onViewClicked() {
        finish();
    }
}
