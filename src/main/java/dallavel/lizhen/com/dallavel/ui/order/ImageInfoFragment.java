/*
 * Manages the order's photo grid: images come from the gallery picker or the camera, appear in the
 * grid at once, and are uploaded through addImages, with the server's image records kept in
 * imageList at the same positions as the grid items. Deleting or dragging a grid item changes
 * imageList at the same indexes, a failed upload takes its paths back out of the grid, and
 * getImgIds joins the kept ids for the caller. An order-detail event fills both the grid and
 * imageList and can lock the grid.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.baoyz.actionsheet.ActionSheet;
import com.elvishew.xlog.XLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ImageBean;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ImageUtil;
import dallavel.lizhen.com.dallavel.utils.PermissionCompat;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageInfoFragment extends BaseFragment implements BGASortableNinePhotoLayout.Delegate {

    BGASortableNinePhotoLayout mPhotosSnpl;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private static final String LIZHEN = "LIZHEN";
    private static final int CAPTURE_REQUEST_CODE = 0x100;  // 相机请求码
    /**
     * Path handed to the camera intent; kept in a field because the camera result arrives in a
     * later onActivityResult call, which reads it.
     */
    private String photoPath;
    /**
     * Uploaded image records in grid order; getImgIds and the delete and swap handlers rely on
     * record i matching grid item i.
     */
    private List<ImageBean> imageList = new ArrayList<>();
    private File photoDir;
    /**
     * Stays 2 when the fragment has no arguments; with arguments but no "order_flag" key,
     * Bundle.getInt yields 0. Only the value 1 can lead to the grid being locked.
     */
    private int orderFlag = 2;

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderFlag = arguments.getInt("order_flag");
        }
    }

    @Override
    protected void initView() {
        mPhotosSnpl.setDelegate(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_image_info;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    /* 获得影像资料ids */
    public String getImgIds() {
        // Returns null rather than an empty string when nothing is kept. Each id is prefixed with
        // a comma and the first character dropped: ids 5 and 9 build ",5,9" and return "5,9".
        if (imageList.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (ImageBean bean : imageList) {
            sb.append(",");
            sb.append(bean.id);
        }
        return sb.substring(1);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Both positions must have an uploaded record; e.g. [A,B,C] moved from 0 to 2 removes A to
        // give [B,C] and inserts it at 2, giving [B,C,A], the order the grid now shows.
        if (fromPosition < imageList.size() && toPosition < imageList.size()) {
            imageList.add(toPosition, imageList.remove(fromPosition));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        showActionSheet();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid item is always removed; the record goes only when one exists at that position.
        mPhotosSnpl.removeItem(position);
        if (imageList.size() > position) {
            imageList.remove(position);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        startActivityForResult(new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                .previewPhotos(models) // 当前预览的图片路径集合
                .currentPosition(position) // 当前预览图片的索引
                .build(), REQUEST_CODE_PHOTO_PREVIEW);
    }

    /**
     * 显示选择对话框
     */
    private void showActionSheet() {
        ActionSheet.createBuilder(getContext(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册", "拍照")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        onActionSheetSelected(index);
                    }
                }).show();
    }

    /**
     * Index 0 is the first extra button (album), 1 the second (camera); any other index does
     * nothing.
     */
    private void onActionSheetSelected(int position) {
        switch (position) {
            case 0:
                choicePhotoWrapper(null);
                break;
            case 1:
                takePhoto();
                break;
        }
    }

    /**
     * 跳转图片选择界面
     */
    private void choicePhotoWrapper(File photoDir) {
        // Limits the picker to the free grid slots, e.g. a maximum of 9 with 4 shown allows 5
        // more. The parameter shadows the photoDir field, and the only caller passes null.
        int dif = mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount();
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getContext())
                .cameraFileDir(photoDir) // 拍照后照片的存放目录
                .maxChooseCount(dif) // 图片选择张数的最大值
                .build(), REQUEST_CODE_CHOOSE_PHOTO);
    }

    private void makePhotoDir() {
        // Builds the directory object and folder under the public Pictures directory when none was
        // made yet or the folder no longer exists.
        if (photoDir == null || !photoDir.exists()) {
            photoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), LIZHEN);
            photoDir.mkdirs();// 创建文件夹
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        makePhotoDir();
        photoPath = ImageUtil.genPhotoPath();
        Intent intent = ImageUtil.getCameraIntent(getContext(), photoPath);
        // A null intent is reported with the camera-not-found message before the permission check
        // is reached.
        if (intent == null) {
            ToastUtil.show(getString(R.string.msg_camera_not_found));
            return;
        }
        if (PermissionCompat.isCameraAvailable()) {
            startActivityForResult(intent, CAPTURE_REQUEST_CODE);
        } else {
            ToastUtil.show("获取相机权限失败，请允许使用摄像头");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches put the new paths in the grid before the upload starts, so the grid and
        // imageList differ in length until the reply arrives. A cancelled result or the preview
        // request changes nothing here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            mPhotosSnpl.addMoreData(photos);
            addImages(photos);
        } else if (requestCode == CAPTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> photos = new ArrayList<>();
            // The camera result's intent is not read; the image is taken from the path saved by
            // takePhoto.
            photos.add(photoPath);
            mPhotosSnpl.addMoreData(photos);
            addImages(photos);
        }
    }

    /* 上传文件 */
    private void addImages(final List<String> pathList) {
        addSubscription(RetrofitUtil.getInstance().addImages(
                new OnnextSubscriber<ResultBean<ImageBean>>(new SubscriberOnNextListener<ResultBean<ImageBean>>() {
                    @Override
                    public void onNext(ResultBean<ImageBean> bean) {
                        XLog.i(bean);
                        // An ok reply with an empty body adds nothing and shows no toast.
                        if (bean.isOk()) {
                            if (!bean.isEmpty()) {
                                // Upload results are appended in order; the grid was already
                                // updated, and a failed upload removes its grid items again.
                                imageList.addAll(bean.body);
                                ToastUtil.show("影像上传成功!");
                            }
                        } else {
                            // An error reply and a thrown error both take the same paths back out
                            // of the grid, so no image stays shown without a record.
                            removeFailedPhotos(pathList);
                            ToastUtil.show(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeFailedPhotos(pathList);
                        ToastUtil.show(e.getMessage());
                    }
                }), pathList));
    }

    private void removeFailedPhotos(List<String> pathList) {
        for (String path : pathList) {
            // lastIndexOf picks the most recently added copy when a path appears more than once,
            // which is the copy this upload appended. The index is looked up again for each path
            // because each removal shifts later items.
            int index = mPhotosSnpl.getData().lastIndexOf(path);
            if (index >= 0) {
                mPhotosSnpl.removeItem(index);
            }
        }
    }

    /* 初始化影像信息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initOrderInfo(OrderDetailBean.BodyBean b) {
        // A null event is ignored. Pictures replace the grid's data while records are appended to
        // imageList, so records already present stay in front.
        if (b != null) {
            mPhotosSnpl.setData(b.getPicList());
            imageList.addAll(b.getImageList());
            // Locks editing only when order_flag was 1 and the offline transfer field is exactly
            // "是"; nothing here enables the grid again.
            if (orderFlag == 1 && "是".equals(b.getOfflineTransfer())) {
                mPhotosSnpl.setEnabled(false);
            }
        }
    }
}
