/*
 * Shows one row per contract photo category and lets the user add, preview, delete and upload
 * photos for the contract id passed in the intent. The rows are built from three parallel resource
 * arrays. A server fetch then fills them with existing images, matched by image type name, and
 * locks those rows against upload. Each photo-grid callback records the touched grid and row index
 * in currentNinePhotoLayout and currentIndex, and the picker result and the delete response later
 * read both fields. A path beginning with "http:" marks an image already on the server; any other
 * path is a local file waiting to be uploaded.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ImageGroupViewAdapter;
import dallavel.lizhen.com.dallavel.bean.ContractImgBean;
import dallavel.lizhen.com.dallavel.bean.ContractPicBean;
import dallavel.lizhen.com.dallavel.bean.DeletePhotoBean;
import dallavel.lizhen.com.dallavel.bean.UploadContractImgBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives photo-grid callbacks, upload-button clicks from the adapter, and permission results.
 */
public class UploadPicActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    private ImageGroupViewAdapter adapter;
    /**
     * Grid whose callback fired most recently; onActivityResult and the delete response update
     * this grid's data.
     */
    private BGASortableNinePhotoLayout currentNinePhotoLayout;
    private List<ContractPicBean> datas;
    /**
     * Adapter position of the row whose grid fired most recently. It is read when a picker result
     * or delete response arrives, so it reflects whichever row was touched last at that moment.
     */
    private int currentIndex;
    /**
     * Stays -1 when the intent has no "param1" extra. It is sent as a string to the fetch and as
     * an int to the upload.
     */
    private int contractId = -1;

    @Override
    protected void getIntentData(Intent it) {
        contractId = it.getIntExtra("param1", -1); //合同ID
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before setItem hands it the row list, and the rows must exist
        // before the fetch response indexes into datas.
        adapter = new ImageGroupViewAdapter(this);
        // 初始化元素列表
        setItem();
        mRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // 从网络获取图片
        getPhotoFromNet();
    }

    /**
     * 从网络获取图片
     */
    private void getPhotoFromNet() {
        // Requests the contract's images, passing the id as a string; the response fills the rows
        // built by setItem.
        addSubscription(RetrofitUtil.getInstance().getContractImg(new OnnextSubscriber<>(new SubscriberOnNextListener<ContractImgBean>() {
            @Override
            public void onNext(ContractImgBean bean) {
                // Only code 0 is handled; any other code leaves the rows empty with no message.
                if (bean.getCode() == 0) {
                    List<ContractImgBean.BodyBean> bodys = bean.getBody();
                    if (bodys == null || bodys.isEmpty()) return;
                    String[] names = getResources().getStringArray(R.array.contract_pic_item_name);
                    for (int i = 0; i < bodys.size(); i++) {
                        for (int j = 0; j < names.length; j++) {
                            // Each returned image is compared with every category name, and a
                            // match appends it to the row at that name's index and disables that
                            // row's upload. For example, with names ["A","B"], an image of type
                            // "B" lands in row 1. An image whose type matches no name is dropped.
                            if (bodys.get(i).getImgType().equals(names[j])) {
                                datas.get(j).getFilesPathList().add(bodys.get(i));
                                datas.get(j).setCanUpload(false);
                            }
                        }
                    }
                    // One refresh after all rows are filled.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("获取图片失败!");
            }
        }), contractId + ""));
    }

    /**
     * 初始化元素列表
     */
    private void setItem() {
        // Row i takes names[i], maxCount[i] and markInfo[i], so the count and mark arrays need at
        // least as many entries as names. Keeping row index equal to name index lets the fetch and
        // uploadPic map between rows and type names.
        datas = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.contract_pic_item_name);
        int[] maxCount = getResources().getIntArray(R.array.contract_pic_item_count);
        String[] markInfo = getResources().getStringArray(R.array.contract_pic_mark_info);
        for (int i = 0; i < names.length; i++) {
            datas.add(new ContractPicBean(names[i], maxCount[i], new ArrayList<ContractImgBean.BodyBean>(), markInfo[i]));
        }
        adapter.setNewData(datas);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, final int position, String model, ArrayList<String> models) {
        currentNinePhotoLayout = sortableNinePhotoLayout;
        // getChildAdapterPosition needs a direct child of the RecyclerView, so the grid's parent
        // must be the row's item view.
        currentIndex = mRecycler.getChildAdapterPosition((View) sortableNinePhotoLayout.getParent());
        // position indexes the row's image list, which stays aligned with the grid because both
        // are changed together.
        final ContractImgBean.BodyBean bodyBean = datas.get(currentIndex).getFilesPathList().get(position);
        // 是网络图片
        if (bodyBean.getImgPath().startsWith("http:")) {
            // 走删除接口，
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // A server image is removed only through a confirmation dialog. The dialog is kept in
            // mDeleteDialog so the cancel button and deleteImg's callbacks can dismiss it.
            @SuppressLint("InflateParams") View view1 = View.inflate(this, R.layout.dialog_delete_photo, null);
            Button ensureDelete = view1.findViewById(R.id.ensure_delete);
            Button ensureCancel = view1.findViewById(R.id.ensure_cancel);
            ensureDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteImg(bodyBean, position);
                }
            });
            ensureCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDeleteDialog.dismiss();
                }
            });
            builder.setView(view1);
            mDeleteDialog = builder.create();
            mDeleteDialog.show();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams lps = mDeleteDialog.getWindow().getAttributes();
            // Width is set after show() to 85% of the screen width; a 1080 px wide screen gives
            // 918 px.
            lps.width = (int) (displayMetrics.widthPixels * 0.85);
            mDeleteDialog.getWindow().setAttributes(lps);
            // Stops server images from reaching the local removal below; they leave the list only
            // after the delete call succeeds.
            return;
        }
        // A local image is dropped without a server call. The same position is removed from both
        // the string list and the image list so they stay aligned.
        models = datas.get(currentIndex).getFilesPathListString();
        models.remove(position);
        datas.get(currentIndex).getFilesPathList().remove(position);
        currentNinePhotoLayout.setData(models);
        adapter.notifyDataSetChanged();
    }

    /**
     * Most recently shown delete-confirmation dialog.
     */
    AlertDialog mDeleteDialog = null;

    /**
     * 删除图片
     */
    private void deleteImg(ContractImgBean.BodyBean bodyBean, final int position) {
        if (bodyBean != null) {
            // Sends the image's contractImgId and fileId as strings. On success it removes the
            // item from row currentIndex as that field stands when the response arrives. Every
            // outcome dismisses the dialog.
            RetrofitUtil.getInstance().deleteContractImg(
                    new OnnextSubscriber<>(new SubscriberOnNextListener<DeletePhotoBean>() {
                        @Override
                        public void onNext(DeletePhotoBean deletePhotoBean) {
                            if (deletePhotoBean.getCode() == 0) { //删除成功
                                ArrayList<String> models = datas.get(currentIndex).getFilesPathListString();
                                models.remove(position);
                                datas.get(currentIndex).getFilesPathList().remove(position);
                                currentNinePhotoLayout.setData(models);
                                adapter.notifyDataSetChanged();
                                mDeleteDialog.dismiss();
                            }else{
                                Utils.showToast("删除失败");
                                mDeleteDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mDeleteDialog.dismiss();
                            Utils.showToast("删除失败，请稍后再试");
                        }
                    }), bodyBean.getContractImgId() + "", bodyBean.getFileId() + ""
            );
        } else {
            // Only a null image reaches this branch, and then no request is made.
            Utils.showToast("删除图片出现错误");
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        currentNinePhotoLayout = sortableNinePhotoLayout;
        currentIndex = mRecycler.getChildAdapterPosition((View) sortableNinePhotoLayout.getParent());
        // Opens the picker, or asks for permissions first; the chosen photos return through
        // onActivityResult to the row recorded above.
        checkPermissions();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        currentNinePhotoLayout = sortableNinePhotoLayout;
        currentIndex = mRecycler.getChildAdapterPosition((View) sortableNinePhotoLayout.getParent());
        // Previews the grid's own path list, starting at the tapped photo.
        startActivity(new BGAPhotoPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .currentPosition(position) // 当前预览图片的索引
                .build());
    }

    /**
     * EasyPermissions calls this method again once request 102 is granted, so the picker opens
     * without another tap.
     */
    @AfterPermissionGranted(102)
    private void checkPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            FileUtil.pickPhoto(this);
        } else {
            EasyPermissions.requestPermissions(this, "图片上传需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    102, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker opened by FileUtil.pickPhoto returns here.
        if (resultCode == RESULT_OK && requestCode == FileUtil.REQUEST_CODE_PICK_PHOTO) {
            // A missing result or no recorded grid ends in a toast, and nothing is added.
            if (data != null && currentNinePhotoLayout != null) {
                ArrayList<ContractImgBean.BodyBean> selectedPhotos = datas.get(currentIndex).getFilesPathList();
                List<String> list = BGAPhotoPickerActivity.getSelectedPhotos(data);
                // Each chosen path becomes a new entry with only imgPath set. Ids are filled in
                // later by a successful upload.
                for (String photoUrl : list) {
                    ContractImgBean.BodyBean bodyBean = new ContractImgBean.BodyBean();
                    bodyBean.setImgPath(photoUrl);
                    selectedPhotos.add(bodyBean);
                }
                currentNinePhotoLayout.setData(datas.get(currentIndex).getFilesPathListString());
                // The row now holds local paths, so its upload button is enabled again.
                datas.get(currentIndex).setCanUpload(true);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.show("出现异常, 请重试!");
            }
        }
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_upload_pic;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 获取权限失败 :(.
        if (requestCode == 102) {
            Utils.showToast("您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 上传按钮点击事件
        if (view.getId() == R.id.tv_upload) {
            // The adapter position equals the datas index, and uploadPic relies on that.
            uploadPic(position);
        }
    }

    /**
     * @param position 图片列表索引
     */
    private void uploadPic(final int position) {
        final List<ContractImgBean.BodyBean> data = datas.get(position).getFilesPathList();
        if (data.size() < 1) {
            Utils.showToast("请选择图片上传");
            return;
        }
        // The row's category name is sent as the image type, which is the same name the fetch
        // matches against.
        String type = getResources().getStringArray(R.array.contract_pic_item_name)[position];
        for (int i = 0; i < data.size(); i++) {
            // 以http:开头的为网络图片，否则为本地选取的图片
            final ContractImgBean.BodyBean uploadBody = data.get(i);
            // Server images are skipped. When the last item is already a server image, the row is
            // marked done only if every item in the row is already a server image.
            if (data.get(i).getImgPath().startsWith("http:")) {
                // For example, a row [http:a, http:b] locks at once, while a row [local, http:b]
                // skips index 1 and waits for the local upload to finish.
                if (i == data.size() - 1 && allUploaded(data)) {
                    datas.get(position).setCanUpload(false);
                    adapter.notifyDataSetChanged();
                    Utils.showToast("上传完成");
                }
            } else {
                String filePath = data.get(i).getImgPath();
                // Each local file goes up in its own request. Because the requests can finish in
                // any order, completion is checked in every response instead of being counted.
                addSubscription(RetrofitUtil.getInstance().upLoadContactPic(new ProgressSubscriber<>(
                        new SubscriberOnNextListener<UploadContractImgBean>() {
                            @Override
                            public void onNext(UploadContractImgBean uploadContractImgBean) {
                                if (uploadContractImgBean.isSuccess() && uploadContractImgBean.getBody() != null) {
                                    // The server's values overwrite the same entry in the row
                                    // list. If the returned path begins with "http:", allUploaded
                                    // then counts it as done, and a later delete can use its ids.
                                    uploadBody.setImgPath(uploadContractImgBean.getBody().getImgPath());
                                    uploadBody.setContractImgId(uploadContractImgBean.getBody().getContractImgId());
                                    uploadBody.setFileId(uploadContractImgBean.getBody().getFileId());
                                    uploadBody.setImgType(uploadContractImgBean.getBody().getImgType());

                                    // Completion is decided by whether every item in the row is now
                                    // a server image. Any failed upload leaves the row uploadable.
                                    if (allUploaded(data)) {
                                        datas.get(position).setCanUpload(false);
                                        adapter.notifyDataSetChanged();
                                        Utils.showToast("上传完成");
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed item keeps its local path, so the row stays uploadable
                                // and pressing upload retries it.
                                Utils.showToast("上传失败, 请重新尝试!");
                            }
                        }, this), type, contractId, filePath));
            }
        }
    }

    /**
     * True only when every path starts with "http:". It is true for an empty list, but uploadPic
     * returns early on an empty row.
     */
    private boolean allUploaded(List<ContractImgBean.BodyBean> data) {
        for (ContractImgBean.BodyBean body : data) {
            if (!body.getImgPath().startsWith("http:")) return false;
        }
        return true;
    }
}
