/*
 * Complaint form: three text fields describe who is complained about and why, and pictures from
 * the camera or the gallery can be attached up to the photo layout's maximum. Each picture is
 * shown as a thumbnail at once and uploaded right away. The server's records go into imageList,
 * and the local path goes into imagePaths at the same index, so deleting a thumbnail can drop its
 * record. On submit the record ids are joined into one comma list and sent with the text. A
 * successful submit clears the fields, the records and the thumbnails.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.user;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.baoyz.actionsheet.ActionSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.FeedBackImage;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ImageUtil;
import dallavel.lizhen.com.dallavel.utils.PermissionCompat;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ComplaintFragment extends BaseFragment implements
        BGASortableNinePhotoLayout.Delegate {

    /**
     * These view fields are assigned by ComplaintFragment_ViewBinding from the layout and set back
     * to null by its unbind, so they can only be used between those two calls.
     */
    BGASortableNinePhotoLayout mPhotosSnpl;
    ImageView mIvBack;
    Toolbar mToolbar;
    EditText mEtMsg;
    EditText mEtTitle;
    EditText mEtContent;
    Button mBtnCommit;


    /**
     * Argument key read in getBundle; when it is true the toolbar back icon is shown.
     */
    public static final String SHOW_BACK_ICON_KEY = "showBack";
    /**
     * The codes 1 and 2 and CAPTURE_REQUEST_CODE (256) are all different, which lets
     * onActivityResult tell a gallery result from a camera capture.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private boolean mIsShowBack;

    /**
     * Created lazily by makePhotoDir and made again if the folder has vanished.
     */
    private File photoDir = null;
    /**
     * Path generated in takePhoto for the camera output and read back in onActivityResult when the
     * capture returns; it is the only place that records where the camera wrote the picture.
     */
    private String photoPath;
    private static final String LIZHEN = "LIZHEN";
    private int CAPTURE_REQUEST_CODE = 256;
    /**
     * Read once in initView and sent as text with each complaint.
     */
    private int mUserId;
    /**
     * Records returned by the upload calls, in the order they arrived; their ids make up the ids
     * parameter of a complaint.
     */
    private List<FeedBackImage> imageList;
    /**
     * Local path of each uploaded record, kept at the same index as imageList.
     */
    private List<String> imagePaths = new ArrayList<>();


    @Override
    protected void initView() {
        // imageList is created here, so getImgIds, addImages and the delete callback need initView
        // to have run first.
        imageList=new ArrayList<>();
        // The fragment receives the layout's add, delete, click and reorder callbacks.
        mPhotosSnpl.setDelegate(this);
        mIvBack.setVisibility(mIsShowBack ? View.VISIBLE : View.GONE);
        mUserId = getUserId();

        // One watcher serves all three fields because it rereads every field on any change.
        MyTextWatcher watcher = new MyTextWatcher();
        mEtMsg.addTextChangedListener(watcher);
        mEtTitle.addTextChangedListener(watcher);
        mEtContent.addTextChangedListener(watcher);
    }

    /**
     * Each id is prefixed by a comma and substring(1) drops the leading one, so ids 5 and 9 give
     * ",5,9" and then "5,9". The early return for an empty list also keeps substring(1) from
     * running on an empty builder, which would throw.
     */
    private String getImgIds() {
        if(imageList.isEmpty()){
            return "";
        }
        StringBuilder builder=new StringBuilder();
        for (FeedBackImage image:imageList){
            builder.append(",");
            builder.append(image.getId());
        }
        return builder.substring(1);
    }


    /**
     * Tapping the add cell goes through the permission check before the source choice appears.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        checkPermission();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The thumbnail goes first. The uploaded record for the same path is dropped only if one
        // exists, since a thumbnail is shown before its upload has answered.
        mPhotosSnpl.removeItem(position);
        // indexOf matches the first equal path, so if the same path was added twice, the earlier
        // record is the one dropped.
        int index = imagePaths.indexOf(model);
        if(index>=0){
            // Both lists are trimmed at the same index to stay paired; remove(int) is the overload
            // chosen, so removal is by position, not by value.
            imageList.remove(index);
            imagePaths.remove(index);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens a full-screen preview of all current thumbnail paths, starting at the tapped one.
        Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                .previewPhotos(models)
                .currentPosition(position)
                .build();
        startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * 检查权限
     */
    @AfterPermissionGranted(102)
    private void checkPermission() {
        // Camera and storage are both required. When they are already held, the source sheet opens
        // at once; otherwise EasyPermissions asks with request code 102, and the
        // @AfterPermissionGranted(102) mark makes the library call this method again once all are
        // granted, which then reaches showActionSheet.
        String[] perms = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            showActionSheet();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.perm_camera_storage), 102, perms);
        }
    }

    //显示相机和相册的拍照界面
    private void showActionSheet() {

        // The other buttons are indexed from 0 in the order given, which is the order
        // onActionSheetSelected relies on.
        ActionSheet.createBuilder(this.getContext(), this.getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍摄图片", "从相册中选择")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        onActionSheetSelected(index);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).show();
    }

    private void onActionSheetSelected(int index) {
        // Index 0 captures with the camera and 1 opens the gallery picker with no camera
        // directory; any other index does nothing.
        switch (index) {
            case 0:
                takePhoto();
                break;
            case 1:
                choicePhotoWrapper(null);
                break;
        }
    }

    private void choicePhotoWrapper(File file) {
        // The picker may return only as many pictures as still fit: with a maximum of 9 and 4
        // thumbnails shown, it allows 5.
        int minItemCount = mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount();
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getContext())
                .cameraFileDir(file)
                .maxChooseCount(minItemCount)
                .build();
        startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    /**
     * Makes the LIZHEN folder under the public Pictures directory when it has not been made yet or
     * no longer exists.
     */
    private void makePhotoDir() {
        if (photoDir == null || !photoDir.exists()) {
            photoDir=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),LIZHEN);
            photoDir.mkdirs();
        }
    }


    private void takePhoto() {
        // A fresh path is stored before the intent is built, so the capture result can later be
        // matched to it through photoPath. A null intent means no camera app is found; a missing
        // camera and a refused camera each end with only a toast, and nothing is started.
        makePhotoDir();
        photoPath = ImageUtil.genPhotoPath();
        Intent captureIntent = ImageUtil.getCameraIntent(getActivity(), photoPath);
        if (captureIntent == null) {
            ToastUtil.show(getString(R.string.msg_camera_not_found));
            return;
        }
        if (PermissionCompat.isCameraAvailable()) {
            startActivityForResult(captureIntent, CAPTURE_REQUEST_CODE);
        } else {
            ToastUtil.show("获取相机权限失败，请允许使用摄像头");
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
        return R.layout.fragment_complaint;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Reached through the commit button's click listener set by the binding class; the view
     * argument is ignored.
     */
    public void onViewClicked(View view) {
        onCommit();
    }

    private void onCommit() {
        // The fields are checked in order, message, then title, then content, and the first empty
        // one stops submission with its own toast.
        String msg = ViewUtil.getText(mEtMsg, "");
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.show("请输入投诉对象机构-部门-岗位!");
            return;
        }
        String title = ViewUtil.getText(mEtTitle, "");
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("请输入投诉对象姓名!");
            return;
        }
        String content = ViewUtil.getText(mEtContent, "");
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入投诉内容！");
            return;
        }

        // The title field goes as complainName and the message field as complainMessage. The user
        // id becomes text by concatenation, and ids is the comma list from getImgIds, which is
        // empty when nothing has been uploaded.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userId", mUserId + "");
        params.put("complainName", title);
        params.put("complainMessage", msg);
        params.put("content", content);
        params.put("ids", getImgIds());

        // The call is registered through addSubscription. Success resets the whole form and shows
        // a toast, while onError leaves the form as it was.
        addSubscription(NetWorkManager.getInstance()
                .complain(new ProgressSubscriber<>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String o) {
                        clearData();
                        Utils.showToast("提交成功！");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), params));

    }

    /**
     * The uploaded records and the thumbnails are cleared together so nothing carries over
     * to the next complaint.
     */
    private void clearData() {
        mEtContent.setText("");
        mEtTitle.setText("");
        mEtMsg.setText("");

        imageList.clear();
        imagePaths.clear();
        // setData with a new empty list empties the thumbnails, keeping the layout in step with
        // the two lists cleared above.
        mPhotosSnpl.setData(new ArrayList<>());
    }

    private void showCommitSuccess() {
        // Cancelling the dialog either finishes the host activity when the back icon is shown, or
        // clears title and content so the form can be used again.
        new AlertDialog.Builder(getActivity())
                .setView(R.layout.dialog_feed_back_commit)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mIsShowBack) {
                            getActivity().finish();
                        } else {
                            mEtContent.setText("");
                            mEtTitle.setText("");
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result (not RESULT_OK) matches neither branch and changes nothing.
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery results add every selected path; camera results add the single path stored by
        // takePhoto. Both show thumbnails before the upload answers, which is why delete allows a
        // path that has no record.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {//相册
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            mPhotosSnpl.addMoreData(photos);
            addImages(photos);
        } else if (requestCode == CAPTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {//拍照
            ArrayList<String> list = new ArrayList<>();
            list.add(photoPath);
            mPhotosSnpl.addMoreData(list);
            addImages(list);
        }
    }

    /**
     * Uploads all given paths in one call. Records are paired with paths by index, so pairing
     * relies on records coming back in the order sent; extra records get a null path. A failure
     * only shows a toast, so those thumbnails have no record.
     */
    private void addImages(final ArrayList<String> list) {
        addSubscription(NetWorkManager.getInstance()
                .uploadFeedbackImages(new ProgressSubscriber<>(new SubscriberOnNextListener<List<FeedBackImage>>() {
                    @Override
                    public void onNext(List<FeedBackImage> feedBackImages) {
                        if(feedBackImages!=null&&!feedBackImages.isEmpty()){
                            for (int i = 0; i < feedBackImages.size(); i++) {
                                imageList.add(feedBackImages.get(i));
                                imagePaths.add(i < list.size() ? list.get(i) : null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showToast("请求失败");
                    }
                }, ComplaintFragment.this), list));

    }

    /**
     * After any edit it rereads all three fields and enables commit only when none of them is
     * empty.
     */
    private class MyTextWatcher implements TextWatcher {


        @Override
        public void afterTextChanged(Editable s) {
            String msg = ViewUtil.getText(mEtMsg, "");
            String title = ViewUtil.getText(mEtTitle, "");
            String content = ViewUtil.getText(mEtContent, "");
            mBtnCommit.setEnabled(!(TextUtils.isEmpty(msg) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
