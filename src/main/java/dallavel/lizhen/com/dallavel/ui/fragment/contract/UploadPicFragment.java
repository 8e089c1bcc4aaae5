/*
 * Shows one row per contract photo category, where the user can attach photos from the gallery or
 * camera, preview them, delete them and upload them one category at a time. setItem builds the
 * rows from three parallel resource arrays. getPhotoFromNet then fills each row with images
 * already on the server, matching each image's type to a category name, and locks those rows
 * against upload. The grid callbacks store the touched row in currentIndex and
 * currentNinePhotoLayout, and onActivityResult and deleteImg read both later, so a grid tap must
 * come before any picker, camera or delete step. A path starting with "http:" marks a server
 * image; any other path is a local file still waiting to be uploaded.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ImageGroupViewAdapter;
import dallavel.lizhen.com.dallavel.bean.ContractImgBean;
import dallavel.lizhen.com.dallavel.bean.ContractPicBean;
import dallavel.lizhen.com.dallavel.bean.DeletePhotoBean;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.UploadContractImgBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ImageUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Function:上传照片
 */
public class UploadPicFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate, BaseQuickAdapter.OnItemChildClickListener{
    /**
     * Used both as the gallery picker's result code and as the permission request code, so
     * onActivityResult and onPermissionsDenied both key on it.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    /**
     * Result code for the camera intent started in takePhoto.
     */
    private static final int CAPTURE_REQUEST_CODE = 256;
    Toolbar mToolbar;
    RecyclerView mRecycler;
    private ImageGroupViewAdapter adapter;
    /**
     * Target file of the current camera shot, set in takePhoto and read back in onActivityResult.
     */
    private String photoPath;
    /**
     * Adapter position of the row whose grid was last touched; it indexes datas.
     */
    private int currentIndex;//点击中的位置
    /**
     * One ContractPicBean per category, in resource-array order, so index j matches names[j] and
     * adapter position j.
     */
    private List<ContractPicBean> datas;
    private BGASortableNinePhotoLayout currentNinePhotoLayout;
    private File photoDir;//照片文件夹
    /**
     * Stays -1 when no "param1" argument is given; it is sent as a string with the fetch request
     * and as an int with uploads.
     */
    private int contractId = -1;
    /**
     * Built anew for each delete of a server image; both dialog buttons and every deleteImg
     * outcome dismiss it.
     */
    AlertDialog mDeleteDialog =null;
    
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_upload_pic;
    }
    
    @Override
    protected void getBundle() {
        super.getBundle();
        Bundle bundle = getArguments();
        if (null != bundle) {
            contractId = bundle.getInt("param1", -1);
        }
    }
    
    @Override
    protected void initView() {
        // setItem calls adapter.setNewData, so the adapter must exist before it, and datas must be
        // filled before getPhotoFromNet writes into it.
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
         adapter = new ImageGroupViewAdapter(this);
        setItem();
        mRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        //获取手机存储文件夹
        makePhotoDir();
        getPhotoFromNet();
    }

    /*获取已经上传的图片*/
    private void getPhotoFromNet(){
        // Only code 0 replies are applied; other codes and errors leave the rows empty and
        // uploadable.
        addSubscription(RetrofitUtil.getInstance().getContractImg(new OnnextSubscriber< >(new SubscriberOnNextListener<ContractImgBean>() {
            @Override
            public void onNext(ContractImgBean bean) {
                if(bean.getCode()==0){
                    List<ContractImgBean.BodyBean> body = bean.getBody();
                    if(body != null){
                        String[] names = getResources().getStringArray(R.array.contract_pic_item_name);
                        // Each returned image is checked against every category name. For example,
                        // images typed names[1], names[1] and names[4] put two entries in row 1
                        // and one in row 4 and lock both rows. An image whose type matches no name
                        // is dropped.
                        for (int i=0;i<body.size();i++){
                            for (int j=0;j<names.length;j++){
                                if(body.get(i).getImgType().equals(names[j])){
                                    datas.get(j).getFilesPathList().add(body.get(i));
                                    datas.get(j).setCanUpload(false);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            
            @Override
            public void onError(Throwable e) {
            
            } }), contractId+""));
    }
    
    
    /**
     * Reads names, per-row counts and hint texts as parallel arrays, so the count and hint arrays
     * need at least as many entries as names; each row starts with an empty image list.
     */
    private void setItem() {
        datas = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.contract_pic_item_name);
        int[] ids = getResources().getIntArray(R.array.contract_pic_item_count);
        String[] commonWords = getResources().getStringArray(R.array.contract_pic_mark_info);
        for (int i = 0; i < names.length; i++) {
            datas.add(new ContractPicBean(names[i], ids[i],new ArrayList<ContractImgBean.BodyBean>(),commonWords[i]));
        }
    
        adapter.setNewData(datas);
    }
    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }
    
    //删除照片
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model,
            ArrayList<String> models) {
        // Finds the row by taking the adapter position of the grid's parent view, so the grid must
        // be a direct child of the row's item view.
        currentIndex = mRecycler.getChildAdapterPosition((View) sortableNinePhotoLayout.getParent());
        this.currentNinePhotoLayout =sortableNinePhotoLayout;
        ContractImgBean.BodyBean bodyBean = datas.get(currentIndex).getFilesPathList().get(position);
        // A server image needs a confirmation dialog and a delete request; a local one is removed
        // at once.
        if(bodyBean.getImgPath().startsWith("http:")){//代表是网络图片
            AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
            View inflate = View.inflate(getActivity(), R.layout.dialog_delete_photo, null);
            Button ensureDelete = inflate.findViewById(R.id.ensure_delete);
            Button ensureCancel = inflate.findViewById(R.id.ensure_cancel);
            ensureDelete.setOnClickListener(v->deleteImg(position,bodyBean));
            ensureCancel.setOnClickListener(v->mDeleteDialog.dismiss());
            builder.setView(inflate);
            mDeleteDialog = builder.create();
            mDeleteDialog.show();
            // The width is set after show(); at a 1080 px wide screen this gives (int)(1080*0.85)
            // = 918 px.
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = mDeleteDialog.getWindow().getAttributes();
            lp.width = (int)(dm.widthPixels*0.85); //宽度为屏幕的85%
            mDeleteDialog.getWindow().setAttributes(lp);
          
          
        }else {
            // Removes the same position from the path strings and from the bean list, then hands
            // the strings to the grid so view and data stay aligned.
            ArrayList<String> filesPathListString = datas.get(currentIndex).getFilesPathListString();
            filesPathListString.remove(position);
            datas.get(currentIndex).getFilesPathList().remove(position);
            currentNinePhotoLayout.setData(filesPathListString);
            adapter.notifyDataSetChanged();
        }
    
    }
    
    /**
     * Sends the image's contract image id and file id as strings; on code 0 it removes the entry
     * from the row that currentIndex names when the reply arrives.
     */
    private void deleteImg(int position,ContractImgBean.BodyBean bodyBean) {
        addSubscription(RetrofitUtil.getInstance().deleteContractImg(new OnnextSubscriber<>(new SubscriberOnNextListener<DeletePhotoBean>() {
            @Override
            public void onNext(DeletePhotoBean deletePhotoBean) {
                if(deletePhotoBean.getCode()==0){
                    ArrayList<String> filesPathListString = datas.get(currentIndex).getFilesPathListString();
                    filesPathListString.remove(position);
                    datas.get(currentIndex).getFilesPathList().remove(position);
                    currentNinePhotoLayout.setData(filesPathListString);
                    adapter.notifyDataSetChanged();
                    mDeleteDialog.dismiss();
                }else {
                    Utils.showToast("删除失败");
                    mDeleteDialog.dismiss();
                }
            }
            
            @Override
            public void onError(Throwable e) {
                mDeleteDialog.dismiss();
                Utils.showToast("删除失败，请稍后再试");
            }
        }),bodyBean.getContractImgId()+"",bodyBean.getFileId()+""));
    }
    
    //添加照片
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Remembers the row and grid so the gallery or camera result can be added to them.
        currentIndex = mRecycler.getChildAdapterPosition((View) sortableNinePhotoLayout.getParent());
        this.currentNinePhotoLayout =sortableNinePhotoLayout;
        showActionSheet();
    }
    
    //点击查看大图
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model,
            ArrayList<String> models) {
        // Opens the full-screen preview on the grid's current paths, starting at the tapped photo.
        currentIndex = mRecycler.getChildAdapterPosition((View) sortableNinePhotoLayout.getParent());
        this.currentNinePhotoLayout =sortableNinePhotoLayout;
        startActivity(new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                .previewPhotos(models)
                .currentPosition(position)
                .build());
    
    }
    
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition,
            ArrayList<String> models) {
    
    }
    
    
    private boolean canChoosePhoto() {
        LoginBean loginBean = Utils.getLoginUser();
        if (null == loginBean) {
            return false;
        }
        return "售后专员".equals(loginBean.getBody().getPositionName());
    }
    
    /**
     * Button index 0 is the gallery and 1 is the camera, and the index is passed straight to
     * onActionSheetSelected.
     */
    private void showActionSheet() {
        
        ActionSheet.Builder builder = ActionSheet.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                .setCancelButtonTitle("取消");
        builder.setOtherButtonTitles("打开相册", "拍照");
        builder.setCancelableOnTouchOutside(true)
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
    
    private void onActionSheetSelected(int index) {
        // Storage and camera permission are both required for either choice. Without them the
        // request is made and the choice is dropped; onPermissionsGranted does nothing, so the
        // user has to pick again after granting.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            switch (index) {
                case 0:
                    //打开相册
                    choicePhotoWrapper();
                    break;
                
                case 1:
                    //拍照
                    takePhoto();
                    
                    break;
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片上传需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_CHOOSE_PHOTO, perms);
        }
    }

    
    private void choicePhotoWrapper() {
        // BGAPhotoPickerActivity 这里的最大可选数量需要自己减去已经选择了的数量
        int maxCount = currentNinePhotoLayout.getMaxItemCount() - currentNinePhotoLayout.getItemCount();
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getActivity())
                .maxChooseCount(maxCount)
                .build();
        startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
    }
    
    /**
     * 用intent调用系统拍照获取图片
     */
    private void takePhoto() {
        // Recreates the photo folder in case it was deleted since initView.
        makePhotoDir();
        photoPath = ImageUtil.genPhotoPath();
        Intent intent = ImageUtil.getCameraIntent(getActivity(), photoPath);
        // A null intent from ImageUtil means no camera intent could be built, and the user is told
        // so.
        if (null != intent) {
            startActivityForResult(intent, CAPTURE_REQUEST_CODE);
        } else {
            Utils.showToast("无拍照权限");
        }
        
    }
    
    private void makePhotoDir() {
        // Creates the "LIZHEN" folder under the public Pictures directory only when it is missing,
        // checking again on each call.
        if (null == photoDir || !photoDir.exists()) {
            File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            photoDir = new File(dcimDir, "LIZHEN");
            photoDir.mkdirs();
        }
        
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a touched grid there is no row to add results to, so the result is ignored.
        if (null == currentNinePhotoLayout) {
            return;
        }
        ArrayList<ContractImgBean.BodyBean> galleryList = datas.get(currentIndex).getFilesPathList();
       

//相册选择照片结束
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // Each picked path is wrapped in a bean that holds only its path, so it counts as
            // local until uploaded.
            ArrayList<String> photos= BGAPhotoPickerActivity.getSelectedPhotos(data);
            for (String name : photos) {
                ContractImgBean.BodyBean bodyBean = new ContractImgBean.BodyBean();
                bodyBean.setImgPath(name);
                galleryList.add(bodyBean);
            }
            currentNinePhotoLayout.setData(datas.get(currentIndex).getFilesPathListString());
            // New local images re-enable upload even on a row that getPhotoFromNet had locked.
            datas.get(currentIndex).setCanUpload(true);

//拍照结束
        } else if (requestCode == CAPTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ContractImgBean.BodyBean bodyBean = new ContractImgBean.BodyBean();
            bodyBean.setImgPath(photoPath); ;
            galleryList.add(bodyBean);
            currentNinePhotoLayout.setData(datas.get(currentIndex).getFilesPathListString());
            datas.get(currentIndex).setCanUpload(true);
            
        }
       

        // Runs for every result, including cancelled ones.
        adapter.notifyDataSetChanged();
        
    }
    
    /**
     * 申请权限被拒绝
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the denial of the request made in onActionSheetSelected shows a message.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
        
                Utils.showToast("您拒绝了「图片选择」所需要的相关权限!");
            
        }
    }

    /**
     * 权限申请成功
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
     //点击上传图
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the row's upload button is handled; position is the row index into datas.
        switch (view.getId()) {
            case R.id.tv_upload:
                uploadPic(position);
                break;

        }
    }
    
    private void uploadPic(int position) {
        List<ContractImgBean.BodyBean> filesPathList = datas.get(position).getFilesPathList();
        if(filesPathList.size()<1){
            Utils.showToast("请选择图片上传");
            return;
        }
        // The upload type is the row's category name, the same string getPhotoFromNet matches
        // against image types.
        String type = getResources().getStringArray(R.array.contract_pic_item_name)[position];
        // Sends one request per local image and skips server images. For example, three items
        // where only the first is a server image start two requests.
        for (int i=0;i<filesPathList.size();i++){
            ContractImgBean.BodyBean uploadBody = filesPathList.get(i);
            if(uploadBody.getImgPath().startsWith("http:")){
                // "上传完成" appears at the last item only if every item is already a server image.
                if(i==filesPathList.size()-1&&allUploaded(filesPathList)){
                    datas.get(position).setCanUpload(false);
                    adapter.notifyDataSetChanged();
                    Utils.showToast("上传完成");
                }
                continue;
            }
            String path =uploadBody.getImgPath();
            // Each request sends the category, contractId and the local file path. On success the
            // bean is updated in place with the server path and ids, so it then counts as a server
            // image.
            addSubscription(RetrofitUtil.getInstance().upLoadContactPic(new ProgressSubscriber<>(new SubscriberOnNextListener<UploadContractImgBean>() {
                @Override
                public void onNext(UploadContractImgBean uploadPicImgBeans) {
                    // A reply that fails this check changes nothing and shows no message.
                    if(uploadPicImgBeans.isSuccess()&&uploadPicImgBeans.getBody()!=null){
                        uploadBody.setImgPath(uploadPicImgBeans.getBody().getImgPath());
                        uploadBody.setContractImgId(uploadPicImgBeans.getBody().getContractImgId());
                        uploadBody.setFileId(uploadPicImgBeans.getBody().getFileId());
                        uploadBody.setImgType(uploadPicImgBeans.getBody().getImgType());
                        // The group is finished once every item is a server image, in whatever
                        // order the replies come back; any failed request leaves it uploadable.
                        if(allUploaded(filesPathList)){
                            datas.get(position).setCanUpload(false);
                            adapter.notifyDataSetChanged();
                            Utils.showToast("上传完成");
                        }
                    }
                }
    
                @Override
                public void onError(Throwable e) {
                    Utils.showToast("上传失败,请重新尝试");
                }
            },getContext()),type,contractId,path));
        }
    
    
    }

    /**
     * Returns true only when no path lacks the "http:" prefix, which makes it true for an empty
     * list as well.
     */
    private boolean allUploaded(List<ContractImgBean.BodyBean> filesPathList) {
        for (ContractImgBean.BodyBean body : filesPathList) {
            if (!body.getImgPath().startsWith("http:")) return false;
        }
        return true;
    }
    
}
