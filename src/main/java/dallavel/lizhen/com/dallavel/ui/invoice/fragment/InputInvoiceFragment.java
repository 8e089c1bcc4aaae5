/*
 * Drives a form for entering an invoice by hand: dialogs choose the invoice type and status, input
 * views gather the remaining fields, and photos from the picker or camera are uploaded as soon as
 * they are chosen. The chosen type and status are kept as strings. Uploaded images live in
 * imageList, with their grid paths in imagePathList at the same index, so grid deletions can find
 * the matching entry. An InvoiceDetailBean delivered on the main thread fills the whole form.
 * getInvoiceReqBean then checks the fields in a fixed order and copies them into a request bean.
 * initView must run before any of this, because it creates both lists.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import dallavel.lizhen.com.dallavel.bean.InvoiceDetailBean;
import dallavel.lizhen.com.dallavel.bean.InvoiceReqBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.listener.MyTextWatcher;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.MyInputView;
import dallavel.lizhen.com.dallavel.utils.ImageUtil;
import dallavel.lizhen.com.dallavel.utils.PermissionCompat;
import dallavel.lizhen.com.dallavel.utils.RegexUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;
import dallavel.lizhen.com.dallavel.utils.VoiceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手动录入发票
 */
public class InputInvoiceFragment extends BaseFragment implements BGASortableNinePhotoLayout.Delegate{

    /**
     * Request codes for the picker and the preview. Each must differ from the others, including
     * CAPTURE_REQUEST_CODE, because onActivityResult tells the results apart only by request code.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    @BindView(R.id.snpl_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.civ_amount)
    MyInputView civAmount;
    @BindView(R.id.civ_header)
    MyInputView civHeader;
    @BindView(R.id.civ_payer_id)
    MyInputView civPayerId;
    @BindView(R.id.civ_payer_phone)
    MyInputView civPayerPhone;
    @BindView(R.id.civ_payer_address)
    MyInputView civPayerAddress;
    @BindView(R.id.civ_bank_name)
    MyInputView civBankName;
    @BindView(R.id.civ_bank_account)
    MyInputView civBankAccount;
    @BindView(R.id.ll_taxpayer)
    LinearLayout llTaxpayer;
    @BindView(R.id.civ_name)
    MyInputView civName;
    @BindView(R.id.civ_phone)
    MyInputView civPhone;
    @BindView(R.id.civ_address)
    MyInputView civAddress;
    @BindView(R.id.civ_email)
    MyInputView civEmail;
    @BindView(R.id.civ_number)
    MyInputView civNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_pic1)
    TextView tvPic1;
    @BindView(R.id.tv_pic2)
    TextView tvPic2;


    /**
     * Built lazily by makePhotoDir, and rebuilt if the directory has been deleted since.
     */
    private File photoDir;
    /**
     * Camera request code (256), checked in onActivityResult to add the captured file at
     * photoPath.
     */
    private int CAPTURE_REQUEST_CODE = 0x100;
    /**
     * Set by takePhoto before the camera launches, and read back when the capture result arrives.
     */
    private String photoPath;
    private static final String LIZHEN = "LIZHEN";

    /**
     * Position of the chosen type, starting at 1 and held as a string ("2" switches on the
     * taxpayer block, "3" email mode); empty means none chosen, which getInvoiceReqBean rejects.
     */
    private String invoiceType="";
    /**
     * Position of the chosen status, starting at 1, or the status from a prefilled bean; empty
     * means none chosen and fails validation.
     */
    private String invoiceStatus="";
    /**
     * Uploaded images whose fileId values become the comma-joined imagids.
     */
    private List<ImageBean> imageList;
    // Grid path of each entry in imageList, kept at the same index.
    private List<String> imagePathList;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_input_invoice;
    }

    @Override
    protected void initView() {
        // Both lists must exist before any photo callback, upload result or validation touches
        // them.
        imageList = new ArrayList<>();
        imagePathList = new ArrayList<>();
        mPhotosSnpl.setDelegate(this);
        etRemark.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Counts trimmed characters, so "  ab " shows "2/500个字".
                tvVoice.setText(editable.toString().trim().length()+"/500个字");
            }
        });
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @OnClick({R.id.tv_type, R.id.tv_voice, R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                showDialog("票种", R.array.invoice_type_arr);
                break;
            case R.id.tv_voice:
                VoiceUtils.initVoice(getActivity(), etRemark);
                break;
            case R.id.tv_status:
                showDialog("开票状态", R.array.invoice_status_arr);
                break;
        }
    }

    /**
     * 获取发票信息
     */
    public InvoiceReqBean getInvoiceReqBean(InvoiceReqBean bean) {

        // Fields are checked in order, and the first failure shows a toast and returns null.
        // Fields copied before that point stay set on the caller's bean, so callers must treat
        // null as invalid and not reuse the partly filled bean.
        bean.invoiceTypeCode = invoiceType;
        if (TextUtils.isEmpty(bean.invoiceTypeCode)) {
            ToastUtil.show("请选择票种");
            return null;
        }

        bean.amount = ViewUtil.getText(civAmount,"");
        if (TextUtils.isEmpty(bean.amount)){
            ToastUtil.show("请输入开票金额");
            return null;
        }

        bean.title = ViewUtil.getText(civHeader,"");
        if (TextUtils.isEmpty(bean.title)) {
            ToastUtil.show("请输入开票抬头");
            return null;
        }
        bean.recipientName = ViewUtil.getText(civName,"");
        if (TextUtils.isEmpty(bean.recipientName)) {
            ToastUtil.show("请输入收件人姓名");
            return null;
        }

        bean.recipientPhone = ViewUtil.getText(civPhone,"");
        if (TextUtils.isEmpty(bean.recipientPhone)) {
            ToastUtil.show("请输入收件人电话");
            return null;
        }

        String text ;
        // For type "3" the email is checked with RegexUtils.isEmail and stored in
        // recipientAddress. For other types the postal address only has to be non-empty.
        if ("3".equals(invoiceType)){
            text = ViewUtil.getText(civEmail,"");
            if (!RegexUtils.isEmail(text)){
                ToastUtil.show("请输入正确的邮箱地址");
                return null;
            }
        }else {
            text = ViewUtil.getText(civAddress,"");
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show("请输入收件人地址");
                return null;
            }
        }

        bean.recipientAddress = text;
        // Tax id is optional here and is copied even when empty.
        bean.taxId = ViewUtil.getText(civNumber,"");

        bean.status=invoiceStatus;
        if (TextUtils.isEmpty(bean.status)) {
            ToastUtil.show("请选择开票状态");
            return null;
        }

        // When the request bean reports a special invoice, all five taxpayer fields and at least
        // one uploaded image are also required.
        if(bean.isSpecialInvoice()) {

            bean.taxpayerNumber = ViewUtil.getText(civPayerId,"");
            if (TextUtils.isEmpty(bean.taxpayerNumber)) {
                ToastUtil.show("请输入纳税人识别号");
                return null;
            }
            bean.taxpayerPhone = ViewUtil.getText(civPayerPhone,"");
            if (TextUtils.isEmpty(bean.taxpayerPhone)) {
                ToastUtil.show("请输入纳税人电话");
                return null;
            }

            bean.taxpayerAddress = ViewUtil.getText(civPayerAddress,"");
            if (TextUtils.isEmpty(bean.taxpayerAddress)) {
                ToastUtil.show("请输入纳税人地址");
                return null;
            }

            bean.taxpayerBank = ViewUtil.getText(civBankName,"");
            if (TextUtils.isEmpty(bean.taxpayerBank)) {
                ToastUtil.show("请输入开户银行");
                return null;
            }

            bean.taxpayerBankAccount = ViewUtil.getText(civBankAccount,"");
            if (TextUtils.isEmpty(bean.taxpayerBankAccount)) {
                ToastUtil.show("请输入银行账号");
                return null;
            }

            if (imageList.isEmpty()){
                ToastUtil.show("请上传纳税人资质附件图片");
                return null;
            }
        }

        bean.imagids = getImgIds();
        bean.remark  = ViewUtil.getText(etRemark,"");
        return bean;
    }

    /**
     * Prepends a comma to every id, then drops the first character: fileIds 11 and 12 build
     * ",11,12", which becomes "11,12". An empty list returns "" before substring(1) could fail.
     */
    private String getImgIds() {
        if (imageList.isEmpty()){
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (ImageBean bean : imageList) {
            builder.append(",");
            builder.append(bean.fileId);
        }
        return builder.substring(1);
    }

    /**
     * Reordering the grid leaves imageList untouched, so ids keep their upload order; deletion
     * still works because it matches by path rather than position.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        showActionSheet();
    }

    /**
     * imageList entries are matched to grid photos by path, so reordering or a photo whose upload
     * has not produced an ImageBean does not remove the wrong entry.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid item goes first; the list entries are then found by path. indexOf takes the
        // first match, so with duplicate paths the earliest pair is removed. If there is no match,
        // for example because the upload returned nothing, only the grid changes.
        mPhotosSnpl.removeItem(position);
        int index = imagePathList.indexOf(model);
        if (index >= 0){
            imagePathList.remove(index);
            imageList.remove(index);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // onActivityResult has no branch for REQUEST_CODE_PHOTO_PREVIEW, so closing the preview
        // changes nothing here.
        startActivityForResult(new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                .previewPhotos(models) // 当前预览的图片路径集合
                .currentPosition(position).build(),REQUEST_CODE_PHOTO_PREVIEW);
    }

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

    private void onActionSheetSelected(int index) {
        // Index 0 is the first other button, "打开相册" (album), and index 1 is "拍照" (camera); the
        // cancel button does not reach this method.
        switch (index) {
            case 0:
                choicePhotoWrapper(null);
                break;
            case 1:
                takePhoto();
                break;
        }
    }


    private void choicePhotoWrapper(File whereFile) {
        // Limits the picker to the free slots: with a maximum of 9 and 4 photos shown, at most 5
        // can be chosen.
        int maxChooseCount = mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount();
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getContext())
                .cameraFileDir(whereFile)
                .maxChooseCount(maxChooseCount)
                .build();
        startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);

    }
    private void makePhotoDir() {
        if (photoDir == null || !photoDir.exists()) {
            photoDir = new File(
                    Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    LIZHEN);
            photoDir.mkdirs();
        }
    }

    private void takePhoto() {
        makePhotoDir();
        // The path is stored before the intent is built, so the result handler can add exactly
        // this file.
        photoPath = ImageUtil.genPhotoPath();
        Intent intent = ImageUtil.getCameraIntent(getContext(),photoPath);
        // A null intent leads to the camera-not-found message. The camera availability check runs
        // only once an intent exists.
        if (intent != null) {
            if (PermissionCompat.isCameraAvailable()){
                startActivityForResult(intent, CAPTURE_REQUEST_CODE);
            }else {
                ToastUtil.show("获取相机权限失败，请允许使用摄像头");
            }

        } else {
            ToastUtil.show(getString(R.string.msg_camera_not_found));
        }

    }


    private void showDialog(final String hint, final int arr_res) {
        // This local array shadows the invoiceType field; the field is set only through
        // initInvoiceType.
        final String[] invoiceType = getResources().getStringArray(arr_res);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择" + hint);
        // The chosen position plus one becomes the code: the third type item gives "3" and
        // switches the form to email mode.
        builder.setItems(invoiceType, (dialog, index) -> {
            switch (arr_res){
                case R.array.invoice_type_arr:
                    tvType.setText(invoiceType[index]);
                    initInvoiceType(index+1+"");
                    break;
                case R.array.invoice_status_arr:
                    tvStatus.setText(invoiceType[index]);
                    invoiceStatus=(index+1+"");
                    break;
                    default:
                        break;
            }
        });

        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored. Picked photos are shown in the grid and
        // uploaded together; a capture adds only photoPath.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            mPhotosSnpl.addMoreData(selectedPhotos);
            addImages(selectedPhotos);
        }else if (requestCode == CAPTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedPhotos = new ArrayList<>();
            selectedPhotos.add(photoPath);
            mPhotosSnpl.addMoreData(selectedPhotos);
            addImages(selectedPhotos);
        }
    }

    private void addImages(List<String> listPath) {
        // The upload runs asynchronously, and the grid already shows the photos. If it fails or
        // returns no images, the grid keeps photos that have no imageList entry.
        addSubscription(RetrofitUtil.getInstance().addImages(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<ImageBean>>() {
            @Override
            public void onNext(ResultBean<ImageBean> resultBean) {
                XLog.i(resultBean);
                if (resultBean.isOk()) {
                    if (!resultBean.isEmpty()){
                        for (ImageBean bean : resultBean.body) {
                            // getImgIds reads fileId, so the returned id is copied into it.
                            bean.fileId=bean.id;
                        }
                        // Pairs the i-th returned image with the i-th sent path and pads with null
                        // when more images come back than were sent. Sending p0 and p1 and getting
                        // three images records p0, p1, null, so both lists grow by the same count
                        // and stay index-aligned.
                        for (int i = 0; i < resultBean.body.size(); i++) {
                            imagePathList.add(i < listPath.size() ? listPath.get(i) : null);
                        }
                        imageList.addAll(resultBean.body);
                        ToastUtil.show("影像上传成功!");
                    }

                } else {
                    ToastUtil.show(resultBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }
        }), listPath));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceDetailEvent(InvoiceDetailBean bean) {
        setInvoiceData(bean);
    }


    private void setInvoiceData(InvoiceDetailBean bean) {

        ViewUtil.setText(tvType,bean.getInvoiceType());
        ViewUtil.setText(civAmount,bean.amount);
        ViewUtil.setText(civHeader,bean.title);
        ViewUtil.setText(civName,bean.recipientName);
        ViewUtil.setText(civPhone,bean.recipientPhone);
        // recipientAddress fills both the address and email fields, since initInvoiceType shows
        // only one of them for a given type.
        ViewUtil.setText(civAddress,bean.recipientAddress);
        ViewUtil.setText(civEmail,bean.recipientAddress);
        ViewUtil.setText(civNumber,bean.taxId);
        // Status is set directly, while the type goes through initInvoiceType below, which also
        // sets which views are visible.
        invoiceStatus=bean.status;
        ViewUtil.setText(tvStatus,bean.getStatus());

        initInvoiceType(bean.invoiceTypeCode);


        if (bean.isSpecialInvoice()){
            ViewUtil.setText(civPayerId,bean.taxpayerNumber);
            ViewUtil.setText(civPayerPhone,bean.taxpayerPhone);
            ViewUtil.setText(civPayerAddress,bean.taxpayerAddress);
            ViewUtil.setText(civBankName,bean.taxpayerBank);
            ViewUtil.setText(civBankAccount,bean.taxpayerBankAccount);
        }

        if (!bean.isImageEmpty()){
            // Both lists are appended to, not replaced, and index alignment holds only if
            // getImagePaths gives one path per imageList entry in the same order. The grid, by
            // contrast, is replaced with setData.
            imageList.addAll(bean.imageList);
            imagePathList.addAll(bean.getImagePaths());
            mPhotosSnpl.setData(bean.getImagePaths());
        }

        ViewUtil.setText(etRemark,bean.remark);

    }

    private void initInvoiceType(String type) {
        invoiceType=type;
        // Type "2" shows the taxpayer block and tvPic2 and hides the tax-id field and tvPic1. Type
        // "3" shows email instead of address. Type "1" shows the tax id, tvPic1 and the address.
        boolean isSpecialInvoice = "2".equals(type);
        ViewUtil.setVisibleOrGone(llTaxpayer,isSpecialInvoice);
        ViewUtil.setVisibleOrGone(civNumber,!isSpecialInvoice);
        ViewUtil.setVisibleOrGone(tvPic2,isSpecialInvoice);
        ViewUtil.setVisibleOrGone(tvPic1,!isSpecialInvoice);
        ViewUtil.setVisibleOrGone(civEmail,"3".equals(type));
        ViewUtil.setVisibleOrGone(civAddress,!"3".equals(type));
    }
}
