/*
 * Shows one editable photo grid per dealer-document category in a list, uploads newly picked
 * photos and collects the server file ids of the photos in each category for a request. A click on
 * a grid records that grid and its row in currentIndex and currentNinePhotoLayout, and the later
 * photo-picker result and upload callback act on that recorded row. So an add click must come
 * before the result it belongs to. An EventBus event with saved dealer data replaces the
 * categories with five fixed ones filled from its fileMap.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.DealerImageAdapter;
import dallavel.lizhen.com.dallavel.bean.DealerDeatailBean;
import dallavel.lizhen.com.dallavel.bean.DealerPicBean;
import dallavel.lizhen.com.dallavel.bean.ImageBean;
import dallavel.lizhen.com.dallavel.bean.ImageReqBean;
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
 * desc   :导入经销商影像资料
 */

public class DealerImageInfoFragment extends BaseFragment implements
        BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {

    RecyclerView rv;

    String[] titles;

    private DealerImageAdapter adapter;

    /**
     * Adapter position of the row whose grid was last clicked; read again when an upload finishes.
     */
    private int currentIndex;

    private List<ImageReqBean> fileList;

    private List<DealerPicBean> mDataList;

    /**
     * Grid of the last click; it stays null until the first click, which makes onActivityResult
     * show the error toast.
     */
    private BGASortableNinePhotoLayout currentNinePhotoLayout;
    /**
     * Builds one request entry per category that holds at least one image, copying each image's
     * fileId. Entries are appended to fileList, which is cleared first, so each call returns only
     * the current entries.
     */
    public List<ImageReqBean> getFileList() {
        // fileList is created in initView, so this needs initView to have run; the same instance
        // is returned each time and is overwritten by the next call.
        fileList.clear();
        List<DealerPicBean> data = adapter.getData();
        if (!data.isEmpty()){
            for (DealerPicBean bean : data) {
                ImageReqBean reqBean = new ImageReqBean(bean.typeName);
                // A category with no images adds no entry; with categories holding 2 and 0 images
                // the result has one entry with two fileIds.
                if (!bean.isEmpty()){
                    for (ImageBean imageBean : bean.imagesList) {
                        reqBean.fileIdList.add(imageBean.fileId);
                    }
                    fileList.add(reqBean);
                }
            }
        }
        XLog.i(fileList);
        return fileList;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DealerImageAdapter(this);
        rv.setAdapter(adapter);
        mDataList = new ArrayList<>();
        fileList = new ArrayList<>();
        // titles is filled by the view binding before this loop, giving one empty category per
        // title.
        for (String title : titles) {
            mDataList.add(new DealerPicBean(title));
        }
        adapter.setNewData(mDataList);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dealer_image_info;
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                                           View view,
                                           int position,
                                           String model,
                                           ArrayList<String> models) {
        // The grid sits inside the row view, so its parent's adapter position identifies the
        // category.
        currentIndex = rv.getChildAdapterPosition((View) sortableNinePhotoLayout.getParent());
        currentNinePhotoLayout = sortableNinePhotoLayout;
        // The grid and the bean's imagesList are both trimmed at the same position, which keeps
        // them aligned only while both hold the same photos in the same order.
        currentNinePhotoLayout.removeItem(position);

        DealerPicBean dealerPicBean = adapter.getItem(currentIndex);
        // The null check covers a position that maps to no item.
        if (dealerPicBean != null && !dealerPicBean.isEmpty()){
            dealerPicBean.imagesList.remove(position);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                                        View view,
                                        int position,
                                        ArrayList<String> models) {
        currentIndex = rv.getChildAdapterPosition((View) sortableNinePhotoLayout.getParent());
        currentNinePhotoLayout = sortableNinePhotoLayout;
        // Picking starts only after permissions are granted, either here directly or by the
        // annotated method being re-run.
        checkPermissions();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                                     View view,
                                     int position,
                                     String model,
                                     ArrayList<String> models) {
        currentIndex = rv.getChildAdapterPosition((View) sortableNinePhotoLayout.getParent());
        currentNinePhotoLayout = sortableNinePhotoLayout;
        startActivity(new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                .previewPhotos(models)
                .currentPosition(position)
                .build());
    }

    /**
     * Reordering changes only the grid; the bean's imagesList keeps its order.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                                         int fromPosition,
                                         int toPosition,
                                         ArrayList<String> models) {

    }

    /**
     * 照相和内存读写权限
     */
    @AfterPermissionGranted(102)
    private void checkPermissions() {
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            FileUtil.pickPhoto(this);
        } else {
            EasyPermissions.requestPermissions(this,
                    "图片上传需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    102,
                    perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理从相册选择图片返回的结果
        if (resultCode == Activity.RESULT_OK && requestCode == FileUtil.REQUEST_CODE_PICK_PHOTO) {
            // With no recorded grid, there is no row to add the photos to, so the error toast is
            // shown instead.
            if (data != null && currentNinePhotoLayout != null){
                ArrayList<String> images = BGAPhotoPickerActivity.getSelectedPhotos(data);
                // The photos are shown from local paths once the upload succeeds and the bean
                // holds them.
                addImages(images);
            }else {
                ToastUtil.show("出现异常, 请重试!");
            }
        }
    }

    private void addImages(final List<String> images){
        addSubscription(
                RetrofitUtil.getInstance().addImages(
                        new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<ImageBean>>() {
                            @Override
                            public void onNext(ResultBean<ImageBean> bean) {
                                // On success the returned images get fileId copied from id, since
                                // getFileList reads fileId.
                                if (bean.isOk()) {
                                    if (!bean.isEmpty()) {
                                        for (ImageBean imageBean : bean.body) {
                                            imageBean.fileId = imageBean.id;
                                        }
                                        // The row is taken from currentIndex when the response
                                        // arrives, so another click during the upload redirects
                                        // the photos to that newer row.
                                        DealerPicBean dealerPicBean = adapter.getItem(currentIndex);
                                        if (dealerPicBean != null) {
                                            dealerPicBean.imagesList.addAll(bean.body);
                                            // The local paths are added to the grid only here,
                                            // after the bean has its images; a failed upload
                                            // leaves both unchanged.
                                            currentNinePhotoLayout.addMoreData(new ArrayList<>(images));
                                        }
                                        ToastUtil.show("影像上传成功!");
                                    }
                                } else {
                                    ToastUtil.show(bean.message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(e.getMessage());
                            }
                        }, this), images));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // re-run checkPermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ToastUtil.show(R.string.rationale_camera_success);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtil.show(R.string.rationale_camera_fail);
    }

    /**
     * Delivered on the main thread because it changes the list data and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealerEvent(DealerDeatailBean bean){
        if (bean != null){
            setDealerInterface(bean);
        }
    }

    private void setDealerInterface(DealerDeatailBean bean){
        // A null or empty fileMap leaves the current categories untouched.
        if (bean.fileMap != null && !bean.fileMap.isEmpty()){
            // mDataList is refilled in place in a fixed order of five keys rather than from
            // titles; a key missing from fileMap passes a null list to that category.
            mDataList.clear();
            List<ImageBean> list = bean.fileMap.get("三证");
            mDataList.add(new DealerPicBean("三证", list));
            List<ImageBean> list1 = bean.fileMap.get("经销商信息采集表");
            mDataList.add(new DealerPicBean("经销商信息采集表", list1));
            List<ImageBean> list2 = bean.fileMap.get("合作协议");
            mDataList.add(new DealerPicBean("合作协议", list2));
            List<ImageBean> list3 = bean.fileMap.get("产品清单");
            mDataList.add(new DealerPicBean("产品清单", list3));
            List<ImageBean> list4 = bean.fileMap.get("其他");
            mDataList.add(new DealerPicBean("其他", list4));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

}
