/*
 * Shows a dealer's management details in a review screen and sends the reviewer's approve or
 * reject decision. initView loads the title strings, wires the buttons and starts initmData, which
 * fetches the dealer record, builds eighteen title/content rows and hands them to setmTextViewArr
 * for painting. getBundle supplies the dealer id and two flags: one picks the layout of the
 * remarks area, the other chooses between the ApproveBean requests and the older requests that
 * take separate parameters. Reject reasons chosen in a checkbox dialog are kept in three boolean
 * fields and checked by setmRelationTypeCode before either reject request is sent. A successful
 * decision posts a TypeRefreshBean and finishes the host activity.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.AgreeDealerReviewBean;
import dallavel.lizhen.com.dallavel.bean.ApproveBean;
import dallavel.lizhen.com.dallavel.bean.DealerManageInfoBean;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.bean.ShowInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.TypeRefreshBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.EmptyEvent;
import dallavel.lizhen.com.dallavel.ui.activity.CheckSuccessActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.CustomeViewPager;
import dallavel.lizhen.com.dallavel.utils.GsonUtil;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Review process id, reloaded from shared preferences by setReviewProcessId before each
     * submit; the current value is the fallback when nothing is stored, so it stays null until
     * something is.
     */
    private String mReviewProcessId;
    private CustomeViewPager mVp;
    /**
     * Read from the host activity's intent, with 1 as the default, and sent as a string with the
     * dealer info request.
     */
    private int mType = 1;
    /**
     * Dealer id from the fragment arguments, used by every submit and by the refresh event; the
     * info request reads a separate dealerId from the activity intent instead.
     */
    private String mDealerId;

    public ManageInfoFragment() {
    }

    /**
     * Keeps the pager so that initView can hand it a freshly inflated copy of this fragment's
     * layout at position 1.
     */
    public ManageInfoFragment(CustomeViewPager vp) {
        mVp = vp;
    }


    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.show_manage_info)
    LinearLayout mShowLayout;
    @BindView(R.id.disagree_tv)
    TextView mTvDisagree;
    @BindView(R.id.et_refuse_reason)
    EditText mEtRefuseReson;
    @BindView(R.id.choose_refuse_reason)
    TextView mChooseRefuseReason;//选择驳回原因
    /**
     * Outputs of setmRelationTypeCode: the code sent to the server ("29", "30", "29|30" or null)
     * and the matching reason text; mDescription holds the typed note that it checks.
     */
    private String mRelationTypeCode;
    private String mReason;
    private String mDescription;
    /**
     * Confirmed state of the three reject-reason checkboxes; only the dialog's confirm button
     * writes them, and showChooseRefuseDialog restores the boxes from them each time it opens.
     */
    boolean mFirstChecked = false;
    boolean mSecondChecked = false;
    boolean mThirdChecked = false;
    @BindView(R.id.first_commit)//初次提交
            TextView mFirstCommit;
    //弹窗
    AlertDialog dialog;
    /**
     * Assigned only when showChooseRefuseDialog first builds the dialog; onClick reads them for
     * the confirm button, which exists only inside that dialog.
     */
    CheckBox first, second, third;
    @BindView(R.id.linear_tip_1)
    LinearLayout linearTip1;
    @BindView(R.id.linear_tip_2)
    LinearLayout linearTip2;
    @BindView(R.id.linear_tip_3)
    LinearLayout linearTip3;
    @BindView(R.id.edit_unfinished_matters)
    EditText editUnfinishedMatters;


    //底部布局控制
    boolean mShowBottom = false;
    /**
     * Row views painted by setmTextViewArr; view i shows mData entry i, so the array must not be
     * longer than the list of rows initmData builds.
     */
    TextView[] mTextViewArr;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_manage_info;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EmptyEvent o) {
    }


    @Override
    protected void initView() {
        // Row labels come from this array by index, so it needs at least eighteen entries for
        // initmData.
        mTitleList = Arrays.asList(getResources().getStringArray(R.array.manage_info_title));
        mFieldList = Arrays.asList(getResources().getStringArray(R.array.manage_info_field));
        tvSubmit.setOnClickListener(this);
        mChooseRefuseReason.setOnClickListener(this);//选择驳回原因
        mTvDisagree.setOnClickListener(this);
        mData = new ArrayList<>();
        // initmData needs mData and mTitleList set above; its rows are added later, when the
        // network response arrives.
        initmData();
        if (null != mVp) {
            // A separate inflation of the same layout, not this fragment's own view, is handed to
            // the pager.
            mVp.setObjectForPosition(View.inflate(getContext(), getLayoutRes(), null), 1);
        }
        // reviewPermissionFlag is set only in getBundle. A value of "1" (finance) or "2" (legal)
        // hides the first two tip blocks and shows the unfinished-matters box, which
        // newAgreeSubmit then requires. Null or any other value shows the two default tips.
        if (reviewPermissionFlag != null) {
            if (reviewPermissionFlag.equals("1")) {
                linearTip1.setVisibility(View.GONE);
                linearTip2.setVisibility(View.GONE);
                linearTip3.setVisibility(View.VISIBLE);
                editUnfinishedMatters.setHint("财务未尽事宜:");
            } else if (reviewPermissionFlag.equals("2")) {
                linearTip1.setVisibility(View.GONE);
                linearTip2.setVisibility(View.GONE);
                linearTip3.setVisibility(View.VISIBLE);
                editUnfinishedMatters.setHint("法务未尽事宜:");
            } else {
                linearTip1.setVisibility(View.VISIBLE);
                linearTip2.setVisibility(View.VISIBLE);
                linearTip3.setVisibility(View.GONE);
            }
        } else {
            linearTip1.setVisibility(View.VISIBLE);
            linearTip2.setVisibility(View.VISIBLE);
            linearTip3.setVisibility(View.GONE);
        }

    }


    List<String> mTitleList, mFieldList;
    List<ShowInfoBean> mData;

    /**
     * Reads type and dealerId from the host activity's intent and requests the dealer's management
     * info. On code 0 it appends eighteen rows in a fixed order matching the title array, then
     * paints them. Any other code, or an error, leaves mData empty and the rows unpainted.
     */
    private void initmData() {

        if (null != getActivity().getIntent()) {
            mType = getActivity().getIntent().getIntExtra("type", 1);
            String dealerId = getActivity().getIntent().getStringExtra("dealerId");
            RetrofitUtil.getInstance().getDealerManageInfo(new OnnextSubscriber<DealerManageInfoBean>(new SubscriberOnNextListener<DealerManageInfoBean>() {
                @Override
                public void onNext(DealerManageInfoBean dealerManageInfoBean) {
                    if (dealerManageInfoBean.getCode() == 0) {
                        DealerManageInfoBean.BodyBean body = dealerManageInfoBean.getBody();
                        // Empty or null text fields show "-" so that every row has visible
                        // content.
                        mData.add(new ShowInfoBean(mTitleList.get(0), TextUtils.isEmpty(body.getOrganization()) ? "-" : body.getOrganization()));
                        // Precedence groups the whole concatenation under the else branch: account
                        // "A1" with an empty user gives "A1--", while an empty account gives "-"
                        // whatever the user is.
                        mData.add(new ShowInfoBean(mTitleList.get(1), TextUtils.isEmpty(body.getOpenAccount()) ? "-" : body.getOpenAccount() + "-" + (TextUtils.isEmpty(body.getOpenUser()) ? "-" : body.getOpenUser())));
                        mData.add(new ShowInfoBean(mTitleList.get(2), TextUtils.isEmpty(body.getSignDate()) ? "-" : body.getSignDate()));
                        mData.add(new ShowInfoBean(mTitleList.get(3), TextUtils.isEmpty(body.getCreateDate()) ? "-" : body.getCreateDate()));
                        // The effective date is the only text field shown as returned, with no "-"
                        // substitute.
                        mData.add(new ShowInfoBean(mTitleList.get(4), body.getEffectiveDate()));
                        mData.add(new ShowInfoBean(mTitleList.get(5), TextUtils.isEmpty(body.getRepaireUser()) ? "-" : body.getRepaireUser()));
                        String repaireType = "-";
                        // 1 maps to company-assigned, 2 to self-developed, and any other number
                        // leaves "-".
                        Integer repaireType5 = body.getRepaireType();
                        if (repaireType5 == 1) {
                            repaireType = "公司分配";
                        } else if (repaireType5 == 2) {
                            repaireType = "自己开拓";
                        }
                        mData.add(new ShowInfoBean(mTitleList.get(6), repaireType));
                        mData.add(new ShowInfoBean(mTitleList.get(7), TextUtils.isEmpty(body.getRepaireBeginDate()) ? "-" : body.getRepaireBeginDate()));
                        mData.add(new ShowInfoBean(mTitleList.get(8), TextUtils.isEmpty(body.getRepaireEndDate()) ? "-" : body.getRepaireEndDate()));
                        // 1 shows enabled, 0 shows disabled, and any other number shows "-".
                        Integer dealStatus = body.getDealStatus();
                        String str = "-";
                        if (dealStatus == 1) {
                            str = "启用";
                        } else if (dealStatus == 0) {
                            str = "停用";
                        }
                        mData.add(new ShowInfoBean(mTitleList.get(9), str));
                        //关联销售人员
                        List<DealerManageInfoBean.SalesBody> dealRelSales = body.getDealRelSales();
                        // A null list shows "-", but an empty list leaves sale as an empty string
                        // and the row shows no content.
                        if (dealRelSales != null) {
                            String sale = "";
                            for (int i = 0; i < dealRelSales.size(); i++) {
                                String resident = "";

                                //售前    1    售后    2    售前+售后    3
                                String type = dealRelSales.get(i).getResidentType();
                                String name = dealRelSales.get(i).getResidentName();
                                String account = dealRelSales.get(i).getResidentAccount();
                                // Resident type 1 is pre-sale, 2 is after-sale and 3 is both; any
                                // other value adds no suffix.
                                if ("1".equals(type)) {
                                    resident = "(售前)";
                                } else if ("2".equals(type)) {
                                    resident = "(售后)";
                                } else if ("3".equals(type)) {
                                    resident = "(售前+售后)";
                                }

                                // Example with two sales people: "acc1-N1(售前)" on the first line,
                                // then a newline, the indent and "acc2-N2(售后)".
                                if (i == 0) {
                                    sale += account + "-" + name + resident;
                                } else {
                                    // This fixed run of ASCII and full-width spaces pushes the
                                    // later lines to the right of the row label, so each person
                                    // starts on its own line.
                                    String indent = "                 　　        ";
                                    sale += "\n" + indent + account + "-" + name + resident;

                                }

                            }
                            mData.add(new ShowInfoBean(mTitleList.get(10), sale));
                        } else {
                            mData.add(new ShowInfoBean(mTitleList.get(10), "-"));
                        }

                        //待审批的
                        //关联销售人员
                        List<DealerManageInfoBean.SalesBody> dealRelSaletemp = body.getDealRelSaletemp();
                        // Pending sales associations, formatted exactly like row 10 and placed in
                        // row 11.
                        if (dealRelSaletemp != null) {
                            String sale = "";
                            for (int i = 0; i < dealRelSaletemp.size(); i++) {
                                String resident = "";

                                //售前    1    售后    2    售前+售后    3
                                String type = dealRelSaletemp.get(i).getResidentType();
                                String name = dealRelSaletemp.get(i).getResidentName();
                                String account = dealRelSaletemp.get(i).getResidentAccount();
                                if ("1".equals(type)) {
                                    resident = "(售前)";
                                } else if ("2".equals(type)) {
                                    resident = "(售后)";
                                } else if ("3".equals(type)) {
                                    resident = "(售前+售后)";
                                }

                                if (i == 0) {
                                    sale += account + "-" + name + resident;
                                } else {
                                    String indent = "                 　　        ";
                                    sale += "\n" + indent + account + "-" + name + resident;

                                }

                            }
                            mData.add(new ShowInfoBean(mTitleList.get(11), sale));
                        } else {
                            mData.add(new ShowInfoBean(mTitleList.get(11), "-"));
                        }


                        //经销商状态（审批前）
                        mData.add(new ShowInfoBean(mTitleList.get(12), body.getDealStatusTemp() == null ? "-" : body.getDealerStatus(body.getDealStatusTemp().getStatusBefore())));

                        //是否激活（审批前）
                        mData.add(new ShowInfoBean(mTitleList.get(13), body.getDealStatusTemp() == null ? "-" : body.getActivateStatus(body.getDealStatusTemp().getIsActivateBefore())));
                        //原因（审批前）
                        mData.add(new ShowInfoBean(mTitleList.get(14), body.getDealStatusTemp() == null ? "-" : body.getDealStatusTemp().getReasonsStatusChangeBefore() == null ? "-" : body.getDealStatusTemp().getReasonsStatusChangeBefore()));

                        //经销商状态
                        mData.add(new ShowInfoBean(mTitleList.get(15), body.getDealStatusTemp() == null ? "-" : body.getDealerStatus(body.getDealStatusTemp().getStatus())));

                        //是否激活
                        mData.add(new ShowInfoBean(mTitleList.get(16), body.getDealStatusTemp() == null ? "-" : body.getActivateStatus(body.getDealStatusTemp().getIsActivate())));
                        //原因
                        mData.add(new ShowInfoBean(mTitleList.get(17), body.getDealStatusTemp() == null ? "-" : body.getDealStatusTemp().getReasonsStatusChange() == null ? "-" : body.getDealStatusTemp().getReasonsStatusChange()));
                        // Rows 12 to 17 above hold the before and after dealer status, activation
                        // state and reason from dealStatusTemp; each shows "-" when that object or
                        // the reason is null. All eighteen rows exist before painting starts.
                        setmTextViewArr();

                    }
                }

                // A failed request is silent: no toast is shown and no row is painted.
                @Override
                public void onError(Throwable e) {

                }
            }), dealerId, mType + "");

        }

    }

    /**
     * Pairs each view with the mData entry at the same index and colors only the content part
     * #333333, so the title keeps the view's own color. Example: title "Org:" (4 chars) and
     * content "ABC" give a span from 4 to 7.
     */
    private void setmTextViewArr() {
        for (int i = 0; i < mTextViewArr.length; i++) {
            String title = mData.get(i).getTitle();
            String content = mData.get(i).getContent();
            SpannableString spannableString = new SpannableString(title + content);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
            spannableString.setSpan(span, title.length(), title.length() + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextViewArr[i].setText(spannableString);

        }

    }

    /**
     * Arguments set in getBundle: reviewPermissionFlag picks the remarks layout and the
     * unfinished-matters check, and statusReviewFlag "1" routes both buttons to the ApproveBean
     * requests.
     */
    private String reviewPermissionFlag;
    private String statusReviewFlag;

    /**
     * Sets mShowLayout's visibility, so the bound views must already exist when this runs. The
     * boolean argument "type" shows or hides the bottom decision area.
     */
    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        mShowBottom = arguments.getBoolean("type");
        if (mShowBottom) {
            mShowLayout.setVisibility(View.VISIBLE);
        } else {
            mShowLayout.setVisibility(View.GONE);
        }
        mDealerId = arguments.getString("dealerId");
        statusReviewFlag = arguments.getString("statusReviewFlag");
        reviewPermissionFlag = arguments.getString("reviewPermissionFlag");

    }


    /**
     * Returns an empty string and carries no page data.
     */
    @Override
    public Object getData() {
        return "";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Only the exact string "1" selects the newer request; null or any other value
                // falls back to agreeSubmit.
                if (statusReviewFlag != null && statusReviewFlag.equals("1")) {
                    newAgreeSubmit();
                } else {
                    agreeSubmit();
                }
                break;
            case R.id.disagree_tv:
                // Same routing as the submit button: "1" picks the ApproveBean reject, anything
                // else picks the request with separate parameters.
                if (statusReviewFlag != null && statusReviewFlag.equals("1")) {
                    newDisAgreeSubmit();//新
                } else {
                    disagreeSubmit();//老
                }
                break;
            case R.id.choose_refuse_reason://选择驳回原因

                showChooseRefuseDialog();
                break;
            // Confirm copies the box states into the fields that the reject submits validate;
            // closing with the other button discards any changes.
            case R.id.choose_reason_sure:
                mFirstChecked = first.isChecked();
                mSecondChecked = second.isChecked();
                mThirdChecked = third.isChecked();
                dialog.dismiss();
                mChooseRefuseReason.setText("");
                // The label lists the confirmed choices in order, each ending with a comma except
                // the last option. Example: first and third checked gives
                // "产品选择错误,其他（选择其他时必须填写备注）".
                mChooseRefuseReason.append(first.isChecked() ? "产品选择错误," : "");
                mChooseRefuseReason.append(second.isChecked() ? "经销商品牌选择错误," : "");
                mChooseRefuseReason.append(third.isChecked() ? "其他（选择其他时必须填写备注）" : "");
                break;
            // Dismisses without saving, so reopening restores the last confirmed state.
            case R.id.dialog_dismiss:
                dialog.dismiss();
                break;
        }
    }

    public void setReviewProcessId() {
        // Uses the current value as the default, so an unset preference keeps whatever id was
        // loaded before.
        mReviewProcessId = SpUtils.getString("review_process", "process_key", mReviewProcessId);

    }

    /**
     * Returns false, with a toast, when no reason is confirmed, or when "other" is confirmed and
     * mDescription is empty. Otherwise it sets the code and reason from the first two boxes.
     * Example: first and third checked with an empty note sets "29" and "产品选择错误" but still returns
     * false, so the submit stops.
     */
    private boolean setmRelationTypeCode() {
        if (!mFirstChecked && !mSecondChecked && !mThirdChecked) {
            Utils.showToast("请选择驳回原因");
            return false;
        }
        // Only "other" checked gives a null code and the "other" text as the reason; any other
        // combination takes its code from the first two boxes alone.
        if (mThirdChecked) {//其他（选择其他时 必须 填写说明）
            if (mFirstChecked && mSecondChecked) {
                mRelationTypeCode = "29|30";
                mReason = "产品选择错误,经销商品牌选择错误";
            } else if (mFirstChecked) {
                mRelationTypeCode = "29";
                mReason = "产品选择错误";
            } else if (mSecondChecked) {
                mRelationTypeCode = "30";
                mReason = "经销商品牌选择错误";
            } else {
                mRelationTypeCode = null;
                mReason = "其他（选择其他时必须填写备注）";
            }
            if (TextUtils.isEmpty(mDescription)) {
                Utils.showToast("选择其他，必须填写说明");
                return false;
            }
        } else {
            if (mFirstChecked && mSecondChecked) {
                mRelationTypeCode = "29|30";
                mReason = "产品选择错误,经销商品牌选择错误";
            } else if (mFirstChecked) {
                mRelationTypeCode = "29";
                mReason = "产品选择错误";
            } else if (mSecondChecked) {
                mRelationTypeCode = "30";
                mReason = "经销商品牌选择错误";
            }
        }
        return true;
    }

    /**
     * 新审批同意
     */
    private void newAgreeSubmit() {
        // The process id is refreshed first so the request carries the latest stored value.
        setReviewProcessId();
        ApproveBean approveBean = new ApproveBean();

        // The logged-in user is rebuilt from the JSON stored at login, and its user id is sent as
        // a string.
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);

        approveBean.setDealId(mDealerId);
        approveBean.setUserId(loginBean.getBody().getUserId() + "");
        approveBean.setReviewProcessId(mReviewProcessId);

        // 有财务或法务审批时必须填写未尽事宜
        if ("1".equals(reviewPermissionFlag) || "2".equals(reviewPermissionFlag)) {
            if (TextUtils.isEmpty(editUnfinishedMatters.getText().toString())) {
                ToastUtil.show("请填写未尽事宜！");
                return;
            }
            // The note is attached only for finance or legal reviewers; other reviewers send none.
            approveBean.setUnfinishedMatters(editUnfinishedMatters.getText().toString());
        }

        RetrofitUtil.getInstance().statusAgree(new OnnextSubscriber<ResultBean<Object>>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> o) {
                // Success opens the result screen, asks other screens to refresh and closes the
                // current activity; a failure keeps the user here with a toast.
                if (o.isOk()) {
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
     * 审批同意
     */
    private void agreeSubmit() {
        // Older approve request. Its fields go as separate arguments, and the last one is passed
        // as null.
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        setReviewProcessId();

        RetrofitUtil.getInstance().agreeDealer(new OnnextSubscriber<AgreeDealerReviewBean>(new SubscriberOnNextListener<AgreeDealerReviewBean>() {
            @Override
            public void onNext(AgreeDealerReviewBean loginBeanResponseResult) {
                if (loginBeanResponseResult.getCode() == 0) {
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
     * 新的审批不同意
     */
    private void newDisAgreeSubmit() {

        // Reject through the ApproveBean request. The note is copied into the bean and into
        // mDescription before validation, because setmRelationTypeCode checks mDescription.
        setReviewProcessId();
        ApproveBean approveBean = new ApproveBean();

        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        approveBean.setDealId(mDealerId);
        approveBean.setUserId(loginBean.getBody().getUserId() + "");
        approveBean.setReviewProcessId(mReviewProcessId);
        approveBean.setDescription(mEtRefuseReson.getText().toString());

        mDescription = mEtRefuseReson.getText().toString();
        // A failed check returns before any request, leaving the dialog choices unchanged for
        // another try.
        if (!setmRelationTypeCode()) {
            return;
        }

        // The code may be null when only "other" was chosen.
        approveBean.setRelationTypeCode(mRelationTypeCode);
        approveBean.setReason(mReason);


        RetrofitUtil.getInstance().statusReject(new OnnextSubscriber<ResultBean<Object>>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> o) {
                if (o.isOk()) {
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
     * 审批不同意
     */
    private void disagreeSubmit() {
        // The note has to be read before setmRelationTypeCode, which rejects an empty note when
        // "other" is chosen.
        mDescription = mEtRefuseReson.getText().toString();
        setReviewProcessId();

        if (!setmRelationTypeCode()) {
            return;
        }


        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);

        // Older reject request. The code, reason and note go as separate arguments, in that order,
        // after the dealer, user and process ids.
        RetrofitUtil.getInstance().disagreeDealer(new OnnextSubscriber<AgreeDealerReviewBean>(new SubscriberOnNextListener<AgreeDealerReviewBean>() {
            @Override
            public void onNext(AgreeDealerReviewBean loginBeanResponseResult) {
                if (loginBeanResponseResult.getCode() == 0) {
                    Utils.showToast("驳回成功！");
                    sendListRefreshEvent();//通知前一个界面刷新数据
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
     * 发送刷新列表
     */
    private void sendListRefreshEvent() {
        // Carries mDealerId so that subscribers on the default bus know which dealer's review
        // changed.
        EventBus.getDefault().post(new TypeRefreshBean(mDealerId));
    }

    private void showChooseRefuseDialog() {
        // The dialog and its views are built once and reused, so the checkbox fields keep pointing
        // at the same views.
        if (dialog == null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogNoBg);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_refuse_layout, null);
            first = inflate.findViewById(R.id.choose_reason_one);
            second = inflate.findViewById(R.id.choose_reason_two);
            third = inflate.findViewById(R.id.choose_reason_three);
            Button button = inflate.findViewById(R.id.choose_reason_sure);
            ImageView close = inflate.findViewById(R.id.dialog_dismiss);
            button.setOnClickListener(this);
            close.setOnClickListener(this);
            dialog = builder.setView(inflate).create();
        }

        dialog.show();

        // Restores the last confirmed choices, which undoes any unconfirmed clicks from a previous
        // opening.
        first.setChecked(mFirstChecked);
        second.setChecked(mSecondChecked);
        third.setChecked(mThirdChecked);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Sets the dialog to 80% of the screen width after show; for example, a 1080 px wide
        // screen gives 864 px.
        attributes.width = (int) (outMetrics.widthPixels * 0.8);
        dialog.getWindow().setAttributes(attributes);

    }

    /**
     * Receives a plain String event: "1" shows the first-submission notice, and any other value
     * shows the notice that the dealer has submitted before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    private void setmReviewCount(String mReviewCount) {
        if ("1".equals(mReviewCount)) {
            mFirstCommit.setText("（经销商为初次提交,请浏览所有信息）");
        } else {
            mFirstCommit.setText("（经销商曾经提交过,请浏览所有信息）");
        }

    }

}
