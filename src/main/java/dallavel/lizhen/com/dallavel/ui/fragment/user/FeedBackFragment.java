/*
 * Feedback form with a title, a body and a horizontal strip of images. mDataList always ends with
 * an empty FeedBackImage that acts as the add cell: tapping it opens the gallery picker, and
 * tapping any other item offers delete or a full view. Picked images are uploaded at once and the
 * returned records are inserted before the add cell. Commit sends the user id, both texts and the
 * whole list in one call, and a success dialog's cancel either finishes the activity or resets the
 * form to the add cell alone.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.user;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.FeedBackImgAdapter;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.FeedBackImage;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class FeedBackFragment extends BaseFragment implements View.OnClickListener {

    ImageView mIvBack;
    Toolbar mToolbar;
    TextView mTvCommit;
    EditText mEtTitle;
    EditText mEtContent;
    RecyclerView mRvImage;

    public static final String SHOW_BACK_ICON_KEY = "showBack";
    private boolean mIsShowBack;
    /**
     * Captured in initView and used for the layout manager and the dialogs.
     */
    private Context mContext;
    /**
     * The last element is always the placeholder; every insert goes before it and every reset adds
     * it back.
     */
    private List<FeedBackImage> mDataList;
    private FeedBackImgAdapter mAdapter;
    /**
     * Request code for the gallery picker, checked in onActivityResult.
     */
    private static final int REQUEST_IMG_CODE = 22;

    private int mUserId;

    @Override
    protected void initView() {
        mContext = getContext();

        // The fragment is the click listener for both views; onClick tells them apart by id.
        mTvCommit.setOnClickListener(this);
        mIvBack.setOnClickListener(this);

        // 是否显示回退按钮
        mIvBack.setVisibility(mIsShowBack ? View.VISIBLE : View.GONE);
        initAdapter();
        mUserId=getUserId();
    }

    /**
     * RecyclerView初始化
     */
    private void initAdapter() {
        // Starting with only the placeholder makes the strip show the add cell even before any
        // image exists.
        mDataList = new ArrayList<>();
        mDataList.add(new FeedBackImage());
        mAdapter = new FeedBackImgAdapter(R.layout.adapter_feed_back_img, mDataList);
        mRvImage.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        mRvImage.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The last position is the add cell. The picker allows up to 9 per pick, while the
                // strip's total is not capped here.
                if (position == adapter.getData().size() - 1) {
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getContext())
                            .maxChooseCount(9)
                            .build();
                    startActivityForResult(photoPickerIntent, REQUEST_IMG_CODE);
                } else {
                    // Choice 0 removes the image at the tapped position and redraws the whole
                    // strip; choice 1 previews that record's path.
                    new AlertDialog.Builder(mContext)
                        .setItems(new String[]{"删除", "查看大图"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        mDataList.remove(position);
                                        adapter.notifyDataSetChanged();
                                        break;
                                    case 1:
                                        Intent info = new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                                                .previewPhoto(mDataList.get(position).getPath())
                                                .build();
                                        startActivity(info);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).create().show();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result uploads; a cancelled picker leaves the list untouched.
        if (requestCode == REQUEST_IMG_CODE && resultCode == Activity.RESULT_OK) {
            //获取选择的图片
            ArrayList<String> imgPaths = BGAPhotoPickerActivity.getSelectedPhotos(data);
            // One call uploads all picked paths. Success inserts the records at size - 1 so the
            // placeholder stays last, e.g. [a, add] plus two records gives [a, c, d, add]. Failure
            // shows a toast and adds nothing.
            addSubscription(NetWorkManager.getInstance()
                    .uploadFeedbackImages(new ProgressSubscriber<>(new SubscriberOnNextListener<List<FeedBackImage>>() {
                @Override
                public void onNext(List<FeedBackImage> feedBackImages) {
                    //将上传的结果添加到数据源
                    mDataList.addAll(mDataList.size() - 1, feedBackImages);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable e) {
                    Utils.showToast("请求失败");
                }
            }, this), imgPaths));
        }
    }

    /**
     * 读取是否显示返回按钮
     */
    @Override
    protected void getBundle() {
        // Missing arguments and a missing key both fall back to hiding the back icon.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIsShowBack = arguments.getBoolean(SHOW_BACK_ICON_KEY, false);
        } else {
            mIsShowBack = false;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_feed_back;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onClick(View v) {
        // Commit submits the form and back finishes the host activity; other ids are ignored.
        int id = v.getId();
        switch (id) {
            case R.id.tv_feed_commit:
                onCommit();
                break;
            case R.id.toolbar_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    private void onCommit() {

        // Sends the list as it stands, trailing placeholder included, with both texts read at tap
        // time; onError leaves the form unchanged.
        addSubscription(NetWorkManager.getInstance()
                .addFeedback(new ProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                showCommitSuccess();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), mUserId, mEtTitle.getText().toString(),
                mEtContent.getText().toString(), mDataList));
    }

    private void showCommitSuccess() {
        // On cancel: finish the activity when the back icon is shown, else empty both fields and
        // rebuild the list as the lone placeholder so the add cell remains.
        new AlertDialog.Builder(mContext)
                .setView(R.layout.dialog_feed_back_commit)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mIsShowBack) {
                            getActivity().finish();
                        } else {
                            mEtContent.setText("");
                            mEtTitle.setText("");
                            mDataList.clear();
                            mDataList.add(new FeedBackImage());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public Object getData() {
        return "";
    }
}
