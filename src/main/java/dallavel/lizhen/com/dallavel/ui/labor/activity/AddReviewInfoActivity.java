/*
 * Approves or rejects a labor item with a written reason and up to nine photos, sent as one
 * multipart request. The photo strip is backed by mDataList, whose last entry is an empty
 * placeholder acting as the add button while mChooseAvailable is true; picked photos go in before
 * it, and reaching nine photos drops it. Tapping the placeholder opens the photo picker, tapping a
 * photo offers delete or preview, and the commit button uploads every real photo with the type,
 * node id, labor id and reason, closing the screen on success.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ReviewReasonImgAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.responsebean.ReviewReasonImage;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddReviewInfoActivity extends BaseActivity {
    RecyclerView mRvPic;
    EditText etReason;
    TextView tvReasonTitle;
    Button btnCommit;

    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    public static final int REQUEST_IMG_CODE = 0x66;

    private List<ReviewReasonImage> mDataList;
    private ReviewReasonImgAdapter mAdapter;

    private int type;//1同意，其他驳回
    private boolean mChooseAvailable = true;//是否可以选择图片
    private String nodeId;
    private String laborId;

    @Override
    protected void getIntentData(Intent intent) {
        // type falls back to -1 when the extra is absent, which counts as a rejection.
        type = intent.getIntExtra("param1", -1);
        laborId = intent.getStringExtra("param2");
        nodeId = intent.getStringExtra("param3");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(btnCommit, type == 1 ? "同意" : "驳回");
        if (type == 1) {
            tvReasonTitle.setText(R.string.labor_reason_grant);
        } else {
            tvReasonTitle.setText(R.string.labor_reason_deny);
        }
        mDataList = new ArrayList<>();
        // Seeds the placeholder so the strip opens with only the add button.
        mDataList.add(new ReviewReasonImage());
        mAdapter = new ReviewReasonImgAdapter(R.layout.adapter_review_reason_img, mDataList);
        mRvPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvPic.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The last position is the placeholder only while mChooseAvailable is true; once nine
            // photos fill the strip, the last position is a real photo and gets the dialog.
            if (position == adapter.getData().size() - 1 && mChooseAvailable) {
                // The limit subtracts existing photos from nine: size counts the placeholder, so
                // with three photos size is 4 and 9 - 4 + 1 = 6 more may be chosen.
                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(AddReviewInfoActivity.this)
                        .maxChooseCount(9 - mDataList.size() + 1).build(), REQUEST_IMG_CODE);
            } else {
                showDialog(adapter, position);
            }
        });
    }

    private void showDialog(BaseQuickAdapter adapter, int position) {
        new AlertDialog.Builder(this).setItems(
                new String[]{"删除", "查看大图"}, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            // When the strip is full with no placeholder, one is appended first so
                            // the add button returns; it lands after position, so removing
                            // position still deletes the tapped photo.
                            if (!mChooseAvailable) {
                                mChooseAvailable = true;
                                mDataList.add(mDataList.size(), new ReviewReasonImage());
                            }
                            mDataList.remove(position);
                            adapter.notifyDataSetChanged();
                            break;
                        case 1:
                            // The placeholder never reaches this dialog, since tapping it opens
                            // the picker, so getPath names a picked file.
                            Intent photoPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(AddReviewInfoActivity.this)
                                    .previewPhoto(mDataList.get(position).getPath())
                                    .build();
                            startActivity(photoPreviewIntent);
                            break;
                    }
                }).show();
    }

    public void onViewClicked(View view) {
        commit();
    }

    private void commit() {
        String reason = ViewUtil.getText(etReason, "");
        MultipartBody.Part[] parts = null;
        // Size 1 means only the placeholder, so parts stays null and no files are attached.
        if (mDataList.size() > 1) {
            int count;
            // The placeholder, when present, is last and is left out of the count, e.g. three
            // photos plus placeholder give size 4 and count 3.
            if (mChooseAvailable) {
                count = mDataList.size() - 1;
            } else {
                count = mDataList.size();
            }
            parts = new MultipartBody.Part[count];
            for (int i = 0; i < count; i++) {
                File file = new File(mDataList.get(i).getPath());
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                // Each file goes as a "files" part named after the file.
                parts[i] = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
            }
        }
        // Plain fields are sent as bodies with no media type; type becomes its decimal text, e.g.
        // "1".
        RequestBody statusRb = RequestBody.create(null, type + "");
        RequestBody nodeIdRb = RequestBody.create(null, nodeId);
        RequestBody laborIdRb = RequestBody.create(null, laborId);
        RequestBody reasonRb = RequestBody.create(null, reason);
        addSubscription(RetrofitUtil.getInstance().reviewLabor(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp resp) {
                // The screen stays open when the response is not a success.
                if (resp.isSuccess()) {
                    ToastUtil.show("审批成功!");
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), parts, statusRb, nodeIdRb, laborIdRb, reasonRb));
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_labor_add_review_info;
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMG_CODE && resultCode == RESULT_OK) {
            ArrayList<String> str = BGAPhotoPickerActivity.getSelectedPhotos(data);
            // Each picked path is inserted just before the placeholder, keeping the placeholder
            // last.
            for (int i = 0; i < str.size(); i++) {
                ReviewReasonImage reasonImage = new ReviewReasonImage();
                reasonImage.setPath(str.get(i));
                mDataList.add(mDataList.size() - 1, reasonImage);
            }
            // The picker limit keeps the photos at nine or fewer, so size 10 means exactly nine
            // photos plus the placeholder.
            if (mDataList.size() == 10) {//移除最后一项，不显示添加图片按钮
                mDataList.remove(mDataList.size() - 1);
                mChooseAvailable = false;
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
