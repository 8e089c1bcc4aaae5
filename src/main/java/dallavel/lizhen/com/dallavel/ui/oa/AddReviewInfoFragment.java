/*
 * Lets a reviewer type text, attach up to nine images and pick people to notify, then submit one
 * of three actions: a comment, an approval or a rejection. getBundle reads the action and request
 * ids from the fragment arguments, and initView, which reads mAction, relies on it having run
 * first. The toolbar action button goes through onClickAct to addComment, agree or refuse. Each of
 * these builds multipart bodies from the shared state mDataList, mChooseAvailable and
 * mUserDataList, which onActivityResult fills from the photo picker and the person chooser. A
 * successful approval or rejection shows a result dialog whose dismissal finishes the hosting
 * activity.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.elvishew.xlog.XLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ReviewReasonImgAdapter;
import dallavel.lizhen.com.dallavel.bean.FinishSponsorDetailBean;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;
import dallavel.lizhen.com.dallavel.bean.RefuseApplyBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OnOperateSuccessBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.responsebean.ReviewReasonImage;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Expects an arguments Bundle carrying at least PARAM_ACT and PARAM_TYPE_USER_ID; the other keys
 * are optional and only feed agree().
 */
public class AddReviewInfoFragment extends BaseFragment {

    /**
     * Values for PARAM_ACT. Any value other than ACTION_AGREE or ACTION_REJECT, including the
     * default 0 from getBundle, is handled as a comment, so ACTION_REMARK is never compared
     * directly.
     */
    public final static int ACTION_REMARK = 0x0001;

    public final static int ACTION_AGREE = 0x0002;

    public final static int ACTION_REJECT = 0x0003;

    /**
     * Argument keys read in getBundle; controlJson is read under the literal key "param1" rather
     * than one of these constants.
     */
    public static final String PARAM_ACT = "action";

    public static final String PARAM_INSTANCE = "instance";

    public static final String PARAM_TYPE_USER_ID = "typeUserId";

    public static final String PARAM_TYPE_HOLIDAY_ID = "holidayId";

    public static final String PARAM_TYPE_REQ_USER = "reqUser";

    public static final String PARAM_TYPE_PROCESS = "process";

    public static final String PARAM_TYPE_BEGIN = "begin";

    public static final String PARAM_TYPE_END = "end";

    public static final String PARAM_TYPE_DAYS = "days";

    @BindView(R.id.oa_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.oa_toolbar_back)
    ImageView mIvBack;

    @BindView(R.id.oa_toolbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_toolbar_act)
    TextView mTvAct;

    @BindView(R.id.et_reason_input)
    EditText mEtReasonInput;

    @BindView(R.id.rv_pic_list)
    RecyclerView mRvPic;

    @BindView(R.id.tv_reason_input_title)
    TextView mTvInputTitle;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    /**
     * The ints default to -1, mDays to -1 and mBegin and mEnd to null when their arguments are
     * absent; agree() treats those sentinels as "send no part".
     */
    private int mInstanceId;

    private int mTypeUserId;

    private double mDays;

    private int mHolidayId;

    private int mProcessId;

    private int mReqUserId;

    private String mBegin;

    private String mEnd;

    /**
     * Defaults to an empty string, and agree() always sends it, even when empty.
     */
    private String controlJson;

    private int mAction;

    /**
     * Picked images in order, followed by one empty ReviewReasonImage that acts as the "add" tile
     * while mChooseAvailable is true; the upload loops rely on that tile being last.
     */
    private List<ReviewReasonImage> mDataList;

    private ReviewReasonImgAdapter mAdapter;

    /**
     * True while the trailing placeholder is present; false once nine images fill the list and the
     * placeholder has been removed.
     */
    private boolean mChooseAvailable = true;

    /**
     * People picked in the chooser; null until a chooser result arrives, and replaced wholesale by
     * each new result.
     */
    private ArrayList<OaModeBean.CopyListBean> mUserDataList;

    /**
     * Request codes that onActivityResult uses to tell picker results from chooser results.
     */
    public static final int REQUEST_IMG_CODE = 102;

    public static final int REQUEST_USER_CODE = 101;

    @Override
    protected void initView() {

        initStatusBarColor();
        // The toolbar button label and input prompt follow the same three-way split that
        // onClickAct uses to pick the request.
        if (mAction == ACTION_AGREE) {
            mTvAct.setText("同意");
            mTvInputTitle.setText("请输入同意原因");
        } else if (mAction == ACTION_REJECT) {
            mTvAct.setText("驳回");
            mTvInputTitle.setText("请输入驳回原因");
        } else {
            mTvAct.setText("发布");
            mTvInputTitle.setText("请输入评论内容");
            mTvTitle.setText("评论");
        }
        initAdapter();
    }

    private void initAdapter() {
        // The list starts with only the placeholder, so the strip first shows a single add tile.
        mDataList = new ArrayList<>();
        mDataList.add(new ReviewReasonImage());
        mAdapter = new ReviewReasonImgAdapter(R.layout.adapter_review_reason_img, mDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvPic.setLayoutManager(layoutManager);
        mRvPic.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A tap on the last item opens the picker only while that item is the placeholder;
            // when the list is full, the last item is a real image and gets the delete/preview
            // menu like any other.
            if (position == adapter.getData().size() - 1 && mChooseAvailable) {
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getContext())
                        .maxChooseCount(9 - mDataList.size() + 1)
                        .build();
                startActivityForResult(photoPickerIntent, REQUEST_IMG_CODE);
            } else {
                new AlertDialog.Builder(getContext())
                        .setItems(new String[]{"删除", "查看大图"}, (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    // When the list is full, the placeholder is appended again
                                    // before the removal, so the add tile returns; because it goes
                                    // at the end, position still points at the chosen image. For
                                    // example, nine images and deleting index 2 leaves eight
                                    // images plus the placeholder.
                                    if (!mChooseAvailable) {
                                        mChooseAvailable = true;
                                        mDataList.add(mDataList.size(), new ReviewReasonImage());
                                    }
                                    mDataList.remove(position);
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 1:
                                    //查看大图
                                    Intent photoPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                                            .previewPhoto(mDataList.get(position).getPath())
                                            .build();
                                    startActivity(photoPreviewIntent);
                                    break;
                            }
                        }).show();
            }
        });
    }

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each missing key falls back to its sentinel: 0 for the action and instance, -1 for
            // the ids and days, and null for the dates.
            mAction = bundle.getInt(PARAM_ACT, 0);
            mInstanceId = bundle.getInt(PARAM_INSTANCE, 0);
            mTypeUserId = bundle.getInt(PARAM_TYPE_USER_ID, -1);
            mDays = bundle.getDouble(PARAM_TYPE_DAYS, -1);
            mHolidayId = bundle.getInt(PARAM_TYPE_HOLIDAY_ID, -1);
            mProcessId = bundle.getInt(PARAM_TYPE_PROCESS, -1);
            mReqUserId = bundle.getInt(PARAM_TYPE_REQ_USER, -1);
            mBegin = bundle.getString(PARAM_TYPE_BEGIN, null);
            mEnd = bundle.getString(PARAM_TYPE_END, null);
            controlJson = bundle.getString("param1", "");
        }

        // Without a typeUserId the screen cannot submit, so it shows a toast and closes the
        // hosting activity.
        if (mTypeUserId == -1) {
            Utils.showToast("请重新网络请求后上传！");
            getActivity().finish();
        }
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.oa_fragment_add_review_info;
    }

    private void initStatusBarColor() {
        // status bar colour is left unchanged here
    }

    /**
     * Single handler for the three clickable ids that AddReviewInfoFragment_ViewBinding wires up.
     */
    @OnClick({R.id.oa_toolbar_back, R.id.tv_toolbar_act, R.id.iv_at})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.oa_toolbar_back:
                getActivity().finish();
                break;
            case R.id.tv_toolbar_act:
                onClickAct();
                break;
            case R.id.iv_at:
                choosePerson();
                break;
            default:
                break;
        }
    }

    private void choosePerson() {
        // Hosts ChooseCopyPersonFragment inside ShowActivity; the picked people come back under
        // REQUEST_USER_CODE with the key "resultChooseItem".
        Intent intent = new Intent(getContext(), ShowActivity.class);
        intent.putExtra("fragment", ChooseCopyPersonFragment.class);
        startActivityForResult(intent, REQUEST_USER_CODE);
    }

    private void onClickAct() {
        // Dispatches on mAction the same way initView chose the labels, so any unknown action
        // posts a comment.
        if (mAction == ACTION_AGREE) {
            agree();
        } else if (mAction == ACTION_REJECT) {
            refuse();
        }else{
            addComment();
        }
    }

    private void addComment(){
        String reason = mEtReasonInput.getText().toString();
        RequestBody comment = null;
        // Empty input leaves comment null, and null is passed for that part.
        if (!TextUtils.isEmpty(reason)) {
            comment = RequestBody.create(null, reason);
        }

        MultipartBody.Part[] imgParts = null;
        // More than one entry means at least one real image. The placeholder is excluded only
        // while it exists: two images plus the placeholder gives 2 parts, and a full list gives 9.
        if (mDataList.size() > 1) {
            int size;
            XLog.i("size: " + mDataList.size());
            if (mChooseAvailable) {
                size = mDataList.size() - 1;
            } else {
                size = mDataList.size();
            }
            MultipartBody.Part[] parts = new MultipartBody.Part[size];
            for (int i = 0; i < size; i++) {
                File file = new File(mDataList.get(i).getPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                // Every image goes under the same form field "files", with its own file name.
                parts[i] = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            }

            imgParts = parts;
        }

        // The comment request takes its user id from getUserId(), whereas agree and refuse send
        // mTypeUserId from the arguments.
        RequestBody typeUserId = RequestBody.create(null, String.valueOf(getUserId()));

        RequestBody instance = RequestBody.create(null, String.valueOf(mInstanceId));

        RequestBody nameList = null;
        RequestBody idList = null;
        // Joins names and ids in the same order with commas: each item is prefixed with "," and
        // substring(1) drops the first one, so A and B become ",A,B" and then "A,B"; the non-empty
        // check keeps substring(1) from running on an empty builder.
        if (mUserDataList != null && !mUserDataList.isEmpty()) {
            StringBuilder builderName = new StringBuilder();
            StringBuilder builderIds = new StringBuilder();
            for (OaModeBean.CopyListBean item : mUserDataList) {
                builderName.append(",").append(item.getUserName());
                builderIds.append(",").append(item.getTypeUserId());
            }
            nameList = RequestBody.create(null, builderName.substring(1));
            idList = RequestBody.create(null, builderIds.substring(1));
        }

        // addComment treats response code 200 as success and then closes the activity.
        addSubscription(RetrofitUtil.getInstance().addComment(new ProgressSubscriber<RefuseApplyBean>(new SubscriberOnNextListener<RefuseApplyBean>() {
            @Override
            public void onNext(RefuseApplyBean entity) {
                XLog.i(entity);
                if (entity.getCode() == 200) {
                    Utils.showToast("发布成功！");
                    getActivity().finish();
                } else {
                    Utils.showToast("发布失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getContext()), imgParts, typeUserId, instance,
                comment, idList,nameList));
    }


    /**
     * Sends the same image, comment and notify parts as addComment, plus the leave details and
     * controlJson taken from the arguments.
     */
    private void agree() {
        String reason = mEtReasonInput.getText().toString();
        RequestBody comment = null;
        if (!TextUtils.isEmpty(reason)) {
            comment = RequestBody.create(null, reason);
        }

        MultipartBody.Part[] imgParts = null;
        if (mDataList.size() > 1) {
            int size;
            if (mChooseAvailable) {
                size = mDataList.size() - 1;
            } else {
                size = mDataList.size();
            }
            MultipartBody.Part[] parts = new MultipartBody.Part[size];
            for (int i = 0; i < size; i++) {
                File file = new File(mDataList.get(i).getPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                parts[i] = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            }

            imgParts = parts;
        }

        RequestBody typeUserId = RequestBody.create(null, String.valueOf(mTypeUserId));

        RequestBody instance = RequestBody.create(null, String.valueOf(mInstanceId));

        // Each optional leave field becomes null when it still holds its -1 or null sentinel from
        // getBundle.
        RequestBody holidayId = (mHolidayId == -1) ? null : RequestBody.create(null, String.valueOf(mHolidayId));

        RequestBody reqUser = (mReqUserId == -1) ? null : RequestBody.create(null, String.valueOf(mReqUserId));

        RequestBody process = (mProcessId == -1) ? null : RequestBody.create(null, String.valueOf(mProcessId));

        RequestBody begin = (mBegin == null) ? null : RequestBody.create(null, mBegin);

        RequestBody end = (mEnd == null) ? null : RequestBody.create(null, mEnd);

        // mDays is a double, so only an exact -1 from the getDouble default suppresses the part.
        RequestBody days = (mDays == -1) ? null : RequestBody.create(null, String.valueOf(mDays));

        RequestBody controlBody = RequestBody.create(null, controlJson);

        RequestBody nameList = null;
        RequestBody idList = null;
        if (mUserDataList != null && !mUserDataList.isEmpty()) {
            StringBuilder builderName = new StringBuilder();
            StringBuilder builderIds = new StringBuilder();
            for (OaModeBean.CopyListBean item : mUserDataList) {
                builderName.append(",").append(item.getUserName());
                builderIds.append(",").append(item.getTypeUserId());
            }
            nameList = RequestBody.create(null, builderName.substring(1));
            idList = RequestBody.create(null, builderIds.substring(1));
        }


        // The argument order must match the parameter order of agreeApply.
        addSubscription(RetrofitUtil.getInstance().agreeApply(new ProgressSubscriber<RefuseApplyBean>(new SubscriberOnNextListener<RefuseApplyBean>() {
            @Override
            public void onNext(RefuseApplyBean entity) {
                // Approval and rejection treat response code 0 as success.
                if (entity.getCode() == 0) {
                    // FinishSponsorDetailBean is posted before the dialog so that EventBus
                    // subscribers can react; flag 2 selects the approval style.
                    EventBus.getDefault().post(new FinishSponsorDetailBean());
                    showHintAlertDialog(2);
                } else {
                    Utils.showToast("批准失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getContext()), imgParts, typeUserId, instance, comment, holidayId,
                reqUser, process, begin, end, days, controlBody,idList,nameList));
    }

    /**
     * Sends only the images, comment, user id, instance and notify parts; no leave fields are
     * included.
     */
    private void refuse() {
        String reason = mEtReasonInput.getText().toString();
        RequestBody comment = null;
        if (!TextUtils.isEmpty(reason)) {
            comment = RequestBody.create(null, reason);
        }

        MultipartBody.Part[] imgParts = null;
        if (mDataList.size() > 1) {
            int size;
            if (mChooseAvailable) {
                size = mDataList.size() - 1;
            } else {
                size = mDataList.size();
            }
            MultipartBody.Part[] parts = new MultipartBody.Part[size];
            for (int i = 0; i < size; i++) {
                File file = new File(mDataList.get(i).getPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                parts[i] = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            }

            imgParts = parts;
        }

        RequestBody typeUserId = RequestBody.create(null, String.valueOf(mTypeUserId));

        RequestBody instance = RequestBody.create(null, String.valueOf(mInstanceId));

        RequestBody nameList = null;
        RequestBody idList = null;
        if (mUserDataList != null && !mUserDataList.isEmpty()) {
            StringBuilder builderName = new StringBuilder();
            StringBuilder builderIds = new StringBuilder();
            for (OaModeBean.CopyListBean item : mUserDataList) {
                builderName.append(",").append(item.getUserName());
                builderIds.append(",").append(item.getTypeUserId());
            }
            nameList = RequestBody.create(null, builderName.substring(1));
            idList = RequestBody.create(null, builderIds.substring(1));
        }


        // Comment comes before instance here, unlike in addComment, so this order has to follow
        // the parameter order of refuseApply.
        addSubscription(RetrofitUtil.getInstance().refuseApply(new ProgressSubscriber<RefuseApplyBean>(new SubscriberOnNextListener<RefuseApplyBean>() {
            @Override
            public void onNext(RefuseApplyBean entity) {
                if (entity.getCode() == 0) {
                    EventBus.getDefault().post(new FinishSponsorDetailBean());
                    showHintAlertDialog(1);
                } else {
                    Utils.showToast("拒绝失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, getContext()), imgParts, typeUserId, comment, instance,idList,nameList));
    }

    /**
     * Flag 1 shows the rejection style, and any other value shows approval. OnOperateSuccessBean
     * is posted first, before the dialog is built.
     */
    private void showHintAlertDialog(int flag) {
        EventBus.getDefault().post(new OnOperateSuccessBean());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_oa_operate, null);
        TextView tvHint = view.findViewById(R.id.tv_oa_operate_hint);
        ImageView ivHint = view.findViewById(R.id.iv_oa_operate_hint);
        ImageView imageView = view.findViewById(R.id.iv_oa_operate_delete);
        if (flag == 1) {
            tvHint.setText("已驳回");
            tvHint.setTextColor(Color.parseColor("#FC4C5A"));
            ivHint.setImageResource(R.drawable.oa_refuse_pic_hint);
        } else {
            tvHint.setText("批准成功");
            tvHint.setTextColor(Color.parseColor("#357EF5"));
            ivHint.setImageResource(R.drawable.oa_agree_pic_hint);
        }

        // Every dismissal path, whether the close icon, back or an outside tap, ends in onDismiss
        // and finishes the hosting activity.
        AlertDialog dialog = builder.setView(view).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                getActivity().finish();
            }
        }).create();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or chooser leaves the images and the chosen people unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMG_CODE) {
                ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                for (int i = 0; i < photos.size(); i++) {
                    ReviewReasonImage reviewReasonImage = new ReviewReasonImage();
                    reviewReasonImage.setPath(photos.get(i));
                    // Inserting at size - 1 keeps the placeholder as the last entry.
                    mDataList.add(mDataList.size() - 1, reviewReasonImage);
                }
                // The picker limit keeps the total at ten or fewer; ten means nine images plus the
                // placeholder, so the placeholder is dropped and further picking is disabled.
                if (mDataList.size() == 10) {
                    mDataList.remove(mDataList.size() - 1);
                    mChooseAvailable = false;
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_USER_CODE) {
                // Replaces any earlier selection rather than merging with it.
                mUserDataList = data.getParcelableArrayListExtra("resultChooseItem");
                if (mUserDataList == null || mUserDataList.isEmpty()) {
                    mTvUserName.setText("");
                } else {
                    StringBuilder nameBuilder = new StringBuilder();
                    for (OaModeBean.CopyListBean item : mUserDataList) {
                        // Each name is prefixed with " @", and substring(1) removes the leading
                        // space: A and B become " @A @B" and then "@A @B".
                        nameBuilder.append(" @").append(item.getUserName());
                    }
                    mTvUserName.setText(nameBuilder.toString().substring(1));
                }
            }
        }
    }
}
