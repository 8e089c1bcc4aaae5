/*
 * Keeps a sortable nine-photo grid in step with a list of uploaded image beans whose ids are later
 * joined for the order. Tapping add checks storage and camera permissions and opens the photo
 * picker. Picked paths go into the grid at once and are uploaded: on success the returned beans
 * are appended to imageList, and on failure the paths are taken out of the grid again. Order
 * detail events fill both grid and list. Reorder and delete callbacks edit imageList at the same
 * index as the grid, so the list's order follows the grid's.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ImageBean;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 订单图片Fragment
 */

public class OrderImageFragment extends BaseFragment implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Bound by OrderImageFragment_ViewBinding; null after unbind.
     */
    BGASortableNinePhotoLayout mPhotosSnpl;
    private boolean mRenewalContFlag;
    /**
     * Stays 2 when no arguments are given; only 1 lets an offline-transfer order lock the grid in
     * initOrderInfo.
     */
    private int orderFlag = 2;
    private String payStatus;
    /**
     * Ids of uploaded or loaded images, kept in grid order by the exchange and delete callbacks.
     */
    private List<ImageBean> imageList = new ArrayList<>();

    @Override
    protected void getBundle() {
        // With no arguments the defaults stay: orderFlag 2 and the renewal flag false. A missing
        // "order_flag" key in a present bundle reads as 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderFlag = arguments.getInt("order_flag");
            payStatus = arguments.getString("pay_status_flag", "");
            mRenewalContFlag = arguments.getBoolean("renewal_cont_flag");
        }
    }

    @Override
    protected void initView() {
        // The delegate is set only when not renewing; without it the add, delete, preview and
        // reorder callbacks never reach this fragment.
        if (!mRenewalContFlag) {
            mPhotosSnpl.setDelegate(this);
        }
    }

    public String getImgIds() {
        // An empty list gives null, not an empty string.
        if (imageList.isEmpty()) {
            return null;
        }
        StringBuilder ids = new StringBuilder();
        for (ImageBean bean : imageList) {
            // Each id gets a leading comma, e.g. ids 5 and 9 build ",5,9", and substring(1) drops
            // the first comma to give "5,9".
            ids.append(",").append(bean.id);
        }
        return ids.substring(1);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_image_info;
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Moves with an index past imageList are skipped, so grid items without a bean do not
        // shift the list.
        if (fromPosition < imageList.size() && toPosition < imageList.size()) {
            // Remove then insert moves one element: [a,b,c] from 0 to 2 becomes [b,c] and then
            // [b,c,a].
            imageList.add(toPosition, imageList.remove(fromPosition));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        checkPermissions();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // The grid item is always removed; the bean only if the list has one at that index.
        mPhotosSnpl.removeItem(i);
        if (imageList.size() > i) {
            imageList.remove(i);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Opens the previewer over every grid path, starting at the tapped one.
        startActivity(new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                .previewPhotos(arrayList) // 当前预览的图片路径集合
                .currentPosition(i) // 当前预览图片的索引
                .build());

    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    /**
     * EasyPermissions calls this method again once request 102 is granted, so the picker opens
     * without another tap; the code passed to requestPermissions must match.
     */
    @AfterPermissionGranted(102)
    private void checkPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            FileUtil.pickPhoto(this);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "图片上传需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    102, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 103: 图片选择器返回
            if (requestCode == FileUtil.REQUEST_CODE_PICK_PHOTO) {
                ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                // Paths are shown in the grid right away, before the upload finishes. If the
                // upload fails, they are removed from the grid again.
                mPhotosSnpl.addMoreData(selectedPhotos);
                addImages(selectedPhotos);
            }
        }
    }

    /**
     * photoPaths is captured by the callbacks so a failure can take the same paths back out of the
     * grid.
     */
    private void addImages(final List<String> photoPaths) {
        addSubscription(RetrofitUtil.getInstance().addImages(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<ImageBean>>() {
            @Override
            public void onNext(ResultBean<ImageBean> result) {
                XLog.i(result);
                // Only a successful, non-empty result adds beans. Otherwise the server message is
                // shown and the photos leave the grid again.
                if (result.isOk() && !result.isEmpty()) {
                    // Beans are appended in the order the server returns them.
                    imageList.addAll(result.body);
                    ToastUtil.show("影像上传成功!");
                } else {
                    removeFailedPhotos(photoPaths);
                    ToastUtil.show(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                removeFailedPhotos(photoPaths);
                ToastUtil.show(e.getMessage());
            }
        }, getActivity()), photoPaths));
    }

    private void removeFailedPhotos(List<String> photoPaths) {
        for (String path : photoPaths) {
            // lastIndexOf finds the most recent copy of a path, which is the one just added when
            // the same photo was picked before; the index is looked up again for each path because
            // every removal shifts later items.
            int index = mPhotosSnpl.getData().lastIndexOf(path);
            if (index >= 0) {
                mPhotosSnpl.removeItem(index);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initOrderInfo(OrderDetailBean.BodyBean detailBean) {
        // Null events are ignored. The grid is replaced by the event's pictures, while imageList
        // is appended to without being cleared.
        if (detailBean != null) {
            mPhotosSnpl.setData(detailBean.getPicList());
            imageList.addAll(detailBean.getImageList());
            if (orderFlag == 1) {
                // Only for orderFlag 1 with offline transfer "是" (yes) is the grid disabled.
                if ("是".equals(detailBean.getOfflineTransfer())) {
                    mPhotosSnpl.setEnabled(false);
                }
            }
        }
    }
}
