/*
 * Shows a dealer's uploaded images grouped by image type and lets a reviewer approve or reject the
 * dealer's admission review. initView creates the shared datas list and starts requestNet, which
 * merges the old and new image lists into per-type ContractPicBean groups and refreshes the
 * adapter. The approve and reject buttons pick either the ApproveBean-based status endpoints or
 * the older positional endpoints, depending on statusReviewFlag from the fragment arguments. A
 * rejection needs reasons chosen in a dialog; the confirmed checkbox states live in three boolean
 * fields, and setmRelationTypeCode turns them into a type code and reason text. On success, an
 * EventBus event asks the list page to refresh and the hosting activity finishes.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.MediaInfoAdapter;
import dallavel.lizhen.com.dallavel.bean.AgreeDealerReviewBean;
import dallavel.lizhen.com.dallavel.bean.ApproveBean;
import dallavel.lizhen.com.dallavel.bean.ContractImgBean;
import dallavel.lizhen.com.dallavel.bean.ContractPicBean;
import dallavel.lizhen.com.dallavel.bean.DealerMediaInfoBean;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.TypeRefreshBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.EmptyEvent;
import dallavel.lizhen.com.dallavel.ui.activity.CheckSuccessActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.CustomeViewPager;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.GsonUtil;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaInfoFragment extends BaseFragment implements BGASortableNinePhotoLayout.Delegate, View.OnClickListener {

    @BindView(R.id.media_info_list)
    RecyclerView mMediaInfoList;
    @BindView(R.id.show_layout)
    LinearLayout mShowLayout;
    @BindView(R.id.disagree_tv)
    TextView mTvDisagree;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.first_commit)
    TextView mFirstCommit;
    @BindView(R.id.choose_refuse_reason)
    TextView mChooseRefuseReason;
    @BindView(R.id.refuse_reason)
    EditText mEtRefuseReson;
    /**
     * Comes from the boolean "type" argument in getBundle and only controls whether the bottom
     * action layout is visible.
     */
    boolean mShowBottom;
    private MediaInfoAdapter adapter;
    /**
     * The adapter is built around this exact list object, and requestNet appends to it later, so
     * it must not be replaced after the adapter exists.
     */
    private List<ContractPicBean> datas;
    /**
     * Built once on the first call to showChooseRefuseDialog and reused afterwards, so the
     * checkbox views below stay null until the dialog has been opened.
     */
    AlertDialog dialog;
    // dialog中的选项
    private String mDealerId;
    CheckBox first;
    CheckBox second;
    CheckBox third;
    /**
     * Read from the activity intent's "type" extra, defaulting to 1, and passed unchanged to
     * queryDealerMediaInfo.
     */
    private int mType;
    /**
     * Confirmed dialog choices. They change only when the confirm button is pressed, so closing
     * the dialog keeps the previous choice, and reopening it restores these values.
     */
    boolean mFirstChecked = false;
    boolean mSecondChecked = false;
    boolean mThirdChecked = false;

    private String mReason;// 封装的驳回原因描述

    /**
     * Keeps the pager so that initView can register this page's layout at position 4.
     */
    public MediaInfoFragment(CustomeViewPager vp) {
        mVp = vp;

    }

    /**
     * With this constructor mVp stays null, and initView skips the pager registration.
     */
    public MediaInfoFragment() {
        super();

    }

    private CustomeViewPager mVp;
    /**
     * Loaded from the "review_process" store by setReviewProcessId, which every submit path calls
     * before it sends.
     */
    private String mReviewProcessId;
    /**
     * One of "29", "30" or "29|30", or null when only the "other" reason is chosen; set by
     * setmRelationTypeCode.
     */
    private String mRelationTypeCode;
    /**
     * Holds the reject remark text; it must be copied here before setmRelationTypeCode runs,
     * because the "other" rule checks it.
     */
    private String mDescription;
    /**
     * A value of "1" sends approve and reject to the new status endpoints; null or any other value
     * uses the older endpoints.
     */
    private String statusReviewFlag;
    /**
     * A value of "1" (finance) or "2" (legal) shows the unfinished-matters box instead of the two
     * default tips, and makes that box required when approving.
     */
    private String reviewPermissionFlag;
    @BindView(R.id.check_success)
    ImageView mNoData;
    @BindView(R.id.linear_tip1)
    LinearLayout linearTip1;
    @BindView(R.id.linear_tip2)
    LinearLayout linearTip2;
    @BindView(R.id.linear_tip3)
    LinearLayout linearTip3;
    @BindView(R.id.edit_unfinished_matters)
    EditText editUnfinishedMatters;

    @Override
    protected void initView() {
        // setItem must run before the adapter is created: it assigns datas, which the adapter then
        // wraps, and the network callback fills that same list and notifies the adapter.
        mMediaInfoList.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        setItem();
        adapter = new MediaInfoAdapter(datas);
        mChooseRefuseReason.setOnClickListener(this);
        mTvDisagree.setOnClickListener(this);
        mMediaInfoList.setAdapter(adapter);
        if (mVp != null) {
            // Registers a separately inflated copy of this fragment's layout, not the bound view,
            // at pager position 4.
            mVp.setObjectForPosition(View.inflate(getContext(), getLayoutRes(), null), 4);
        }
        setmReviewCount();
        tvSubmit.setOnClickListener(this);
        // The layout depends on reviewPermissionFlag, which getBundle sets. If getBundle has not
        // run yet, the flag is null and the default tips show.
        if (reviewPermissionFlag!=null){
            if (reviewPermissionFlag.equals("1")){
                linearTip1.setVisibility(View.GONE);
                linearTip2.setVisibility(View.GONE);
                linearTip3.setVisibility(View.VISIBLE);
                // Hint reads "finance unfinished matters:"; for flag "2" below it reads "legal
                // unfinished matters:".
                editUnfinishedMatters.setHint("财务未尽事宜:");
            }else if (reviewPermissionFlag.equals("2")){
                linearTip1.setVisibility(View.GONE);
                linearTip2.setVisibility(View.GONE);
                linearTip3.setVisibility(View.VISIBLE);
                editUnfinishedMatters.setHint("法务未尽事宜:");
            }else {
                linearTip1.setVisibility(View.VISIBLE);
                linearTip2.setVisibility(View.VISIBLE);
                linearTip3.setVisibility(View.GONE);
            }
        }else {
            linearTip1.setVisibility(View.VISIBLE);
            linearTip2.setVisibility(View.VISIBLE);
            linearTip3.setVisibility(View.GONE);
        }
    }

    private void setItem() {

        // Starts from an empty list on every call, so the request below fills a fresh list.
        datas = new ArrayList<>();
        requestNet();
    }

    private void requestNet() {

        // The dealer id used for loading images comes from the activity intent, while the submit
        // calls use mDealerId from the fragment arguments.
        if (getActivity().getIntent() != null) {
            mType = getActivity().getIntent().getIntExtra("type", 1);
            String dealerId = getActivity().getIntent().getStringExtra("dealerId");
            RetrofitUtil.getInstance().queryDealerMediaInfo(new OnnextSubscriber<DealerMediaInfoBean>(new SubscriberOnNextListener<DealerMediaInfoBean>() {
                @Override
                public void onNext(DealerMediaInfoBean bean) {
                    // A non-zero code or a null body leaves datas empty without a message, and
                    // onError does nothing, so a failed load just shows an empty list.
                    if (bean.getCode() == 0 && bean.getBody() != null) {
                        DealerMediaInfoBean.BodyBean body = bean.getBody();
                        List<DealerMediaInfoBean.ImgListBean> deatilList = body.getImgDeatilList();
                        List<DealerMediaInfoBean.ImgListBean> deatilListNew = body.getImgDeatilListNew();
                        // 因为要集合类型判重，所以使用set集合；
                        HashSet<String> strings = new HashSet<>();
                        if (deatilList != null) {
                            for (int i = 0; i < deatilList.size(); i++) {
                                if (TextUtils.isEmpty(deatilList.get(i).getImgType())) {
                                    if (!strings.contains("其它")) {
                                        strings.add("其它");
                                    }
                                } else {
                                    if (!strings.contains(deatilList.get(i).getImgType())) {
                                        strings.add(deatilList.get(i).getImgType());
                                    }
                                }
                            }
                        }
                        if (deatilListNew != null) {
                            for (int i = 0; i < deatilListNew.size(); i++) {
                                if (TextUtils.isEmpty(deatilListNew.get(i).getImgType())) {
                                    if (!strings.contains("其它")) {
                                        strings.add("其它");
                                    }
                                } else {
                                    if (!strings.contains(deatilListNew.get(i).getImgType())) {
                                        strings.add(deatilListNew.get(i).getImgType());
                                    }
                                }
                            }
                        }
                        // The group order follows HashSet iteration, not the order of the
                        // response.
                        String[] strArray = strings.toArray(new String[strings.size()]);
                        // Second pass: for each type, copy the matching old items (isNew false)
                        // first, then the new items (isNew true). Example: old [A, untyped] and
                        // new [A] give group A with two entries (old, then new) and group "其它"
                        // with one entry.
                        for (int i = 0; i < strArray.length; i++) {
                            ArrayList<ContractImgBean.BodyBean> beanArrayList = new ArrayList<>();
                            if (deatilList != null) {
                                for (int j = 0; j < deatilList.size(); j++) {
                                    if (TextUtils.isEmpty(deatilList.get(j).getImgType())) {
                                        if (strArray[i].equals("其它")) {
                                            ContractImgBean.BodyBean tabSonBean = new ContractImgBean.BodyBean();
                                            tabSonBean.setImgPath(deatilList.get(j).getPath());
                                            tabSonBean.setImgType("其它");
                                            tabSonBean.setFileId(deatilList.get(j).getFileId());
                                            tabSonBean.setContractImgId(deatilList.get(j).getId());
                                            tabSonBean.setNew(false);
                                            beanArrayList.add(tabSonBean);
                                        }
                                    } else {
                                        if (strArray[i].equals(deatilList.get(j).getImgType())) {
                                            ContractImgBean.BodyBean tabSonBean = new ContractImgBean.BodyBean();
                                            tabSonBean.setImgPath(deatilList.get(j).getPath());
                                            tabSonBean.setImgType(deatilList.get(j).getImgType());
                                            tabSonBean.setFileId(deatilList.get(j).getFileId());
                                            tabSonBean.setContractImgId(deatilList.get(j).getId());
                                            tabSonBean.setNew(false);
                                            beanArrayList.add(tabSonBean);
                                        }
                                    }
                                }
                            }
                            if (deatilListNew != null) {
                                for (int j = 0; j < deatilListNew.size(); j++) {
                                    if (TextUtils.isEmpty(deatilListNew.get(j).getImgType())) {
                                        if (strArray[i].equals("其它")) {
                                            ContractImgBean.BodyBean tabSonBean = new ContractImgBean.BodyBean();
                                            tabSonBean.setImgPath(deatilListNew.get(j).getPath());
                                            tabSonBean.setImgType("其它");
                                            tabSonBean.setFileId(deatilListNew.get(j).getFileId());
                                            tabSonBean.setContractImgId(deatilListNew.get(j).getId());
                                            tabSonBean.setNew(true);
                                            beanArrayList.add(tabSonBean);
                                        }
                                    } else {
                                        if (strArray[i].equals(deatilListNew.get(j).getImgType())) {
                                            ContractImgBean.BodyBean tabSonBean = new ContractImgBean.BodyBean();
                                            tabSonBean.setImgPath(deatilListNew.get(j).getPath());
                                            tabSonBean.setImgType(deatilListNew.get(j).getImgType());
                                            tabSonBean.setFileId(deatilListNew.get(j).getFileId());
                                            tabSonBean.setContractImgId(deatilListNew.get(j).getId());
                                            tabSonBean.setNew(true);
                                            beanArrayList.add(tabSonBean);
                                        }
                                    }
                                }
                            }

                            if (beanArrayList.size() > 0) {
                                // Each group takes its label from its first entry's type and its
                                // count from the number of entries, which always matches the list
                                // passed with it.
                                datas.add(new ContractPicBean(beanArrayList.get(0).getImgType(), beanArrayList.size(), beanArrayList));
                            }
                        }
                        adapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }), dealerId, mType);
        }
    }

    @Override
    public Object getData() {

        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_media_info;
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {

    }

    /**
     * Opens the photo preview over the whole path list, starting at the tapped index i. The other
     * nine-photo callbacks do nothing, so this screen cannot add, delete or reorder photos.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {

        Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                .previewPhotos(arrayList) // 当前预览的图片路径集合
                .currentPosition(i) // 当前预览图片的索引
                .build();
        startActivity(photoPickerPreviewIntent);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {

    }

    @Override
    protected void getBundle() {

        // Reads the arguments without a null check, so this fragment must always be created with
        // an arguments bundle.
        mShowBottom = getArguments().getBoolean("type");
        if (mShowBottom) {
            mShowLayout.setVisibility(View.VISIBLE);

        } else {
            mShowLayout.setVisibility(View.GONE);
        }
        mDealerId = getArguments().getString("dealerId");
        statusReviewFlag = getArguments().getString("statusReviewFlag");
        reviewPermissionFlag = getArguments().getString("reviewPermissionFlag");


    }

    private void setmReviewCount() {
        // The first-submission text shows only when the stored review_count value equals "1"; any
        // other value, including null, gives the "submitted before" text.
        if ("1".equals(SpUtils.getString("review_process", "review_count", mReviewProcessId))) {// 第一次提交
            mFirstCommit.setText("（经销商为初次提交,请浏览所有信息）");
        } else {// 不是第一次提交
            mFirstCommit.setText("（经销商曾经提交过,请浏览所有信息）");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_refuse_reason:
                showChooseRefuseDialog();
                break;
            case R.id.disagree_tv:

                // When statusReviewFlag is "1", reject goes to the new endpoint, and otherwise to
                // the old one; the tv_submit case below chooses approve endpoints the same way.
                if (statusReviewFlag != null && statusReviewFlag.equals("1")) {
                    newDisAgreeSubmit();
                } else {
                    disagreeSubmit();
                }

                break;
            case R.id.tv_submit:
                if (statusReviewFlag != null && statusReviewFlag.equals("1")) {
                    newAgreeSubmit();
                } else {
                    agreeSubmit();
                }

                break;

            case R.id.dialog_dismiss:
                // Closing the dialog leaves the saved flags alone, so any checkbox changes made in
                // it are thrown away.
                dialog.dismiss();
                break;
            case R.id.choose_reason_sure:
                mFirstChecked = first.isChecked();
                mSecondChecked = second.isChecked();
                mThirdChecked = third.isChecked();
                dialog.dismiss();

                // The label is rebuilt from the checked boxes in a fixed order. Example: the first
                // and third boxes give "产品选择错误,其他（选择其他时必须填写备注）", and no boxes give an empty label.
                mChooseRefuseReason.setText("");
                mChooseRefuseReason.append(first.isChecked() ? "产品选择错误," : "");
                mChooseRefuseReason.append(second.isChecked() ? "经销商品牌选择错误," : "");
                mChooseRefuseReason.append(third.isChecked() ? "其他（选择其他时必须填写备注）" : "");
                break;
            default:
                break;
        }
    }


    public void setReviewProcessId() {
        // Every submit path calls this before sending, so each request carries the most recently
        // stored process id.
        mReviewProcessId = SpUtils.getString("review_process", "process_key", mReviewProcessId);
    }

    /**
     * 通过用户在提示框中选择的情况封装RelationTypeCode，Reason，
     *
     * @return True或者False 如果返回true,说明封装成功如果返回false,说明封装不成功；
     */
    private boolean setmRelationTypeCode() {

        // Mapping: the first box gives code 29, the second gives 30, both give "29|30", and the
        // third alone gives a null code. The reason text lists the same chosen items.
        if (!mFirstChecked && !mSecondChecked && !mThirdChecked) {
            Utils.showToast("请选择驳回原因");
            return false;
        } else if (mThirdChecked) {// 第三个肯定被选中
            if (mSecondChecked && mFirstChecked) {
                mRelationTypeCode = "29|30";
                mReason = "产品选择错误,经销商品牌选择错误";
            } else if (mFirstChecked) {// 只选中了第一个和第third,此情况也需要填写备注
                mRelationTypeCode = "29";
                mReason = "产品选择错误";
            } else if (mSecondChecked) {
                mRelationTypeCode = "30";
                mReason = "经销商品牌选择错误";
            } else {
                mRelationTypeCode = null;
                mReason = "其他（选择其他时必须填写备注）";
            }
            // The remark check runs after the code and reason fields are written. Example: first
            // plus third with an empty remark sets "29" and the product reason, then returns
            // false, and nothing is sent.
            if (TextUtils.isEmpty(mDescription)) {
                Utils.showToast("选择其他，必须填写说明");
                return false;

            }
        } else if (mSecondChecked && mFirstChecked) {
            mRelationTypeCode = "29|30";
            mReason = "产品选择错误,经销商品牌选择错误";
        } else if (mFirstChecked) {
            mRelationTypeCode = "29";
            mReason = "产品选择错误";
        } else if (mSecondChecked) {
            mRelationTypeCode = "30";
            mReason = "经销商品牌选择错误";
        }
        return true;
    }

    /**
     * 经销商准入新的信息提交审核方式
     */
    private void newAgreeSubmit() {
        setReviewProcessId();
        ApproveBean approveBean = new ApproveBean();
        // Parses the stored login JSON and dereferences getBody() below, so approving requires a
        // stored login with a body.
        String stringLogin = SpUtils.getString("userlogin", "userlogin", "");
        LoginBean loginBean = GsonUtil.parseJsonToBean(stringLogin, LoginBean.class);
        approveBean.setDealId(mDealerId);
        approveBean.setUserId(loginBean.getBody().getUserId() + "");
        approveBean.setReviewProcessId(mReviewProcessId);
        // A permission flag of "1" or "2", which shows the unfinished-matters box, makes its text
        // required before approving.
        if ("1".equals(reviewPermissionFlag) || "2".equals(reviewPermissionFlag)){
            if (TextUtils.isEmpty(editUnfinishedMatters.getText().toString())){
                ToastUtil.show("请填写未尽事宜！");
                return;
            }else {
                approveBean.setUnfinishedMatters(editUnfinishedMatters.getText().toString());
            }
        }

        // On success, opens the success screen, posts the refresh event and finishes the activity;
        // a failure only shows a toast and keeps the page open.
        RetrofitUtil.getInstance().statusAgree(new OnnextSubscriber<ResultBean<Object>>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> bean) {
                if (bean.isOk()) {
                    Intent intent = new Intent(getActivity(), CheckSuccessActivity.class);
                    startActivity(intent);
                    sendListRefreshEvent();
                    getActivity().finish();
                } else {
                    Utils.showToast("审批失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("网络错误");
            }
        }), approveBean);
    }

    /**
     * 原来的审核通过的方式（老接口）
     */
    private void agreeSubmit() {
        // Old endpoint: the dealer, user and process ids are passed in order with a null final
        // argument, and success means code 0 instead of isOk().
        String userlogin = SpUtils.getString("userlogin", "userlogin", "");
        LoginBean loginBean = GsonUtil.parseJsonToBean(userlogin, LoginBean.class);
        setReviewProcessId();
        RetrofitUtil.getInstance().agreeDealer(new OnnextSubscriber<AgreeDealerReviewBean>(new SubscriberOnNextListener<AgreeDealerReviewBean>() {
            @Override
            public void onNext(AgreeDealerReviewBean bean) {
                if (bean.getCode() == 0) {
                    Intent intent = new Intent(getActivity(), CheckSuccessActivity.class);
                    startActivity(intent);
                    sendListRefreshEvent();
                    getActivity().finish();
                } else {
                    Utils.showToast("审批失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("网络错误！");
            }
        }), mDealerId, loginBean.getBody().getUserId() + "", mReviewProcessId, null);
    }

    /**
     * 经销商准入信息重新上传新接口驳回
     */
    private void newDisAgreeSubmit() {



        // Same request setup as newAgreeSubmit, but the remark is also attached, and the reason
        // code is added only after validation passes.
        setReviewProcessId();
        ApproveBean approveBean = new ApproveBean();
        String stringLogin = SpUtils.getString("userlogin", "userlogin", "");
        LoginBean loginBean = GsonUtil.parseJsonToBean(stringLogin, LoginBean.class);
        approveBean.setDealId(mDealerId);
        approveBean.setUserId(loginBean.getBody().getUserId() + "");
        approveBean.setReviewProcessId(mReviewProcessId);
        approveBean.setDescription(mEtRefuseReson.getText().toString());
        // Must come before setmRelationTypeCode, which rejects the "other" reason when this text
        // is empty.
        mDescription = mEtRefuseReson.getText().toString();
        if (!setmRelationTypeCode())
            return;
        approveBean.setRelationTypeCode(mRelationTypeCode);
        approveBean.setReason(mReason);
        // A successful reject shows a toast, refreshes the list and finishes without opening the
        // success screen.
        RetrofitUtil.getInstance().statusReject(new OnnextSubscriber<ResultBean<Object>>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> bean) {
                if (bean.isOk()) {
                    Utils.showToast("驳回成功！");
                    sendListRefreshEvent();
                    getActivity().finish();
                } else {
                    Utils.showToast("驳回失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("网络错误");
            }
        }), approveBean);
    }

    /**
     * 经销商准入信息重新上传老接口驳回
     */
    private void disagreeSubmit() {
        // Copied first so that the validation below sees the current remark; the login is parsed
        // only once validation has passed.
        mDescription = mEtRefuseReson.getText().toString();
        setReviewProcessId();
        if (!setmRelationTypeCode())
            return;

        String userlogin = SpUtils.getString("userlogin", "userlogin", "");
        LoginBean loginBean = GsonUtil.parseJsonToBean(userlogin, LoginBean.class);
        // The code, reason and remark are sent as separate positional arguments; a code of 0
        // counts as success.
        RetrofitUtil.getInstance().disagreeDealer(new OnnextSubscriber<AgreeDealerReviewBean>(new SubscriberOnNextListener<AgreeDealerReviewBean>() {
            @Override
            public void onNext(AgreeDealerReviewBean bean) {
                if (bean.getCode() == 0) {
                    Utils.showToast("驳回成功！");
                    sendListRefreshEvent();
                    getActivity().finish();
                } else {
                    Utils.showToast("驳回失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("网络错误");
            }
        }), mDealerId, loginBean.getBody().getUserId() + "", mReviewProcessId, mRelationTypeCode, mReason, mDescription);
    }

    /**
     * 通知列表页面进行刷新
     */
    private void sendListRefreshEvent() {
        // Tagged with the dealer id from the fragment arguments so that receivers can tell which
        // dealer changed.
        EventBus.getDefault().post(new TypeRefreshBean(mDealerId));

    }


    @Override
    protected boolean userEventBus() {
        // Returning true registers the fragment with EventBus, which is why the empty subscriber
        // below exists.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EmptyEvent emptyEvent) {
    }

    private void showChooseRefuseDialog() {

        // The view is inflated, and this fragment is wired as its click listener, only once; later
        // calls just show the existing dialog again.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogNoBg);
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_refuse_layout, null);
            first = dialogView.findViewById(R.id.choose_reason_one);
            second = dialogView.findViewById(R.id.choose_reason_two);
            third = dialogView.findViewById(R.id.choose_reason_three);
            Button chooseSure = dialogView.findViewById(R.id.choose_reason_sure);
            ImageView dialogDismiss = dialogView.findViewById(R.id.dialog_dismiss);
            chooseSure.setOnClickListener(this);
            dialogDismiss.setOnClickListener(this);
            dialog = builder.setView(dialogView).create();
        }
        dialog.show();
        // The boxes are reset from the saved flags after show, so the dialog always opens with the
        // last confirmed choice.
        first.setChecked(mFirstChecked);
        second.setChecked(mSecondChecked);
        third.setChecked(mThirdChecked);
        // 设置dialog的宽度
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the width to 80% of the screen width, truncated; for example, 1080 px gives 864 px.
        // It is applied after show on every call.
        attributes.width = (int) (dm.widthPixels * 0.8);

        dialog.getWindow().setAttributes(attributes);

    }


}
