/*
 * Shows one dealer's base information for review as 56 labelled text lines, plus two lists of
 * contract terms from before and after a change, and sends the reviewer's approval or rejection to
 * the server. getBundle reads the fragment arguments: the bottom-bar switch, the dealer id and the
 * two flags. initView wires the lists and click handlers and starts initmData, which loads the
 * dealer record and fills the text lines and term lists. initView's layout switch uses
 * reviewPermissionFlag, which only getBundle sets, so it sees the flag only if getBundle has
 * already run. statusReviewFlag "1" routes both actions to the ApproveBean endpoints; any other
 * value routes them to the older endpoints. Every path that succeeds posts a TypeRefreshBean and
 * finishes the activity.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ContractTermAdapter;
import dallavel.lizhen.com.dallavel.bean.AgreeDealerReviewBean;
import dallavel.lizhen.com.dallavel.bean.ApproveBean;
import dallavel.lizhen.com.dallavel.bean.ClauseBean;
import dallavel.lizhen.com.dallavel.bean.DealerBaseInfoBean;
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

/**
 * Acts as the click listener for its own submit, reject and reason views and for the buttons
 * inside the reject-reason dialog, so onClick has to handle ids from both layouts.
 */
public class BaseInfoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Row labels read from a string resource array, used by position 0 to 55. Each index must
     * match the meaning of the value that initmData pairs with it.
     */
    private List<String> mTitleList;
    /**
     * Rows in the same order as mTextViewArr. setTextStr reads them by index, so the list must
     * hold at least as many entries as there are text views before it runs.
     */
    private List<ShowInfoBean> mData;
    /**
     * Created the first time showChooseRefuseDialog runs and reused after that. The dialog_dismiss
     * and choose_reason_sure click cases can only fire once it exists.
     */
    AlertDialog dialog;
    /**
     * Checkboxes inside the reason dialog. They are null until the dialog is first built.
     */
    CheckBox first;
    CheckBox second;
    CheckBox third;
    @BindView(R.id.edit_before_rv)
    RecyclerView editBeforeRv;
    @BindView(R.id.edit_after_rv)
    RecyclerView editAfterRv;
    private String mDealerId;
    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null and
     * initView skips the pager call.
     */
    private CustomeViewPager mVp;
    /**
     * Rejection text read from mEtRefuseReson just before setmRelationTypeCode validates it.
     */
    private String mDescription;
    /**
     * Reason text chosen by setmRelationTypeCode and sent with a rejection.
     */
    private String mReason;
    /**
     * Relation code built by setmRelationTypeCode. It is set to null when only the third reason is
     * chosen.
     */
    private String mRelationTypeCode = "";
    /**
     * Backing lists handed to the adapters. initmData clears and refills these same instances, so
     * the adapters see the new data without being replaced.
     */
    private List<ClauseBean> beforeData = new ArrayList<>();
    private List<ClauseBean> afterData = new ArrayList<>();
    private ContractTermAdapter beforeAdapter;
    private ContractTermAdapter afterAdapter;
    /**
     * String forms of the process id and review count from the dealer record, or null when the
     * server sends none. Both are also written to SharedPreferences.
     */
    private String mReviewProcessId;
    private String mReviewCount;
    private boolean mShowBottom;
    /**
     * Defaults to 1 and is replaced by the activity's "type" extra. It is sent to the server as a
     * string, for example "1".
     */
    private int mType = 1;
    /**
     * SharedPreferences file name. setReviewProcessId writes under PROCESS_KEY and setmReviewCount
     * writes under REVIEWCOUNT in this file.
     */
    public static final String FILE_NAME="review_process";
    public static final String PROCESS_KEY="process_key";
    public static final String REVIEWCOUNT="review_count";
    public static final String CURRENT_REASON="current_reason";
    public static final String FIRST_KEY="first_key";
    public static final String SECOND_KEY="second_key";
    public static final String THIRD_KEY="third_key";
    @BindView(R.id.show_layout)
    LinearLayout mShowLayout;
    /**
     * Exactly 56 views, bound in id order. View i shows mData entry i, so the titles array and the
     * rows built in initmData must cover indices 0 to 55.
     */
    @BindViews({R.id.base_info_content1,R.id.base_info_content2,R.id.base_info_content3,R.id.base_info_content4,R.id.base_info_content5,R.id.base_info_content6,
    R.id.base_info_content7,R.id.base_info_content8,R.id.base_info_content9,R.id.base_info_content10,R.id.base_info_content11,R.id.base_info_content12,
    R.id.base_info_content13,R.id.base_info_content14,R.id.base_info_content15,R.id.base_info_content16,R.id.base_info_content17,R.id.base_info_content18,
    R.id.base_info_content19,R.id.base_info_content20,R.id.base_info_content21,R.id.base_info_content22,R.id.base_info_content23,R.id.base_info_content24,
    R.id.base_info_content25,R.id.base_info_content26,R.id.base_info_content27,R.id.base_info_content28,R.id.base_info_content29,R.id.base_info_content30,
    R.id.base_info_content31,R.id.base_info_content32,R.id.base_info_content33,R.id.base_info_content34,R.id.base_info_content35,R.id.base_info_content36,
    R.id.base_info_content37,R.id.base_info_content38,R.id.base_info_content39,R.id.base_info_content40,R.id.base_info_content41,R.id.base_info_content42,
    R.id.base_info_content43,R.id.base_info_content44,R.id.base_info_content45,R.id.base_info_content46,R.id.base_info_content47,R.id.base_info_content48,
    R.id.base_info_content49,R.id.base_info_content50,R.id.base_info_content51,R.id.base_info_content52,R.id.base_info_content53,R.id.base_info_content54,
    R.id.base_info_content55,R.id.base_info_content56})
    TextView[] mTextViewArr;
    /**
     * "1" selects newAgreeSubmit and newDisAgreeSubmit. Null or any other value selects
     * agreeSubmit and disagreeSubmit.
     */
    private String statusReviewFlag;
    private String reviewPermissionFlag;    //区分审核权限。1:财务;2:法务

    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.disagree_tv)
    TextView mTvDisagree;
    @BindView(R.id.et_refuse_reason)
    EditText mEtRefuseReson;
    @BindView(R.id.choose_refuse_reason)
    TextView mChooseRefuseReason;
    @BindView(R.id.first_commit)
    TextView mFirstCommit;
    @BindView(R.id.linear_tip1)
    LinearLayout linearTip1;
    @BindView(R.id.linear_tip2)
    LinearLayout linearTip2;
    @BindView(R.id.linear_tip3)
    LinearLayout linearTip3;
    @BindView(R.id.edit_unfinishedMatters)
    EditText editUnfinishedMatters;

    /**
     * Reason choices remembered between dialog openings. They change only when the dialog's
     * confirm button is pressed, not when a box is ticked.
     */
    boolean mFirstChecked = false;

    boolean mSecondChecked = false;

    boolean mThirdChecked = false;

    /**
     * Leaves mVp null.
     */
    public BaseInfoFragment() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EmptyEvent e) {
    }

    @Override
    protected void initView() {
        // Both adapters use the same item layout. Each adapter holds the list instance it was
        // given, which initmData later fills.
        beforeAdapter = new ContractTermAdapter(R.layout.item_contract_term, beforeData);
        afterAdapter = new ContractTermAdapter(R.layout.item_contract_term, afterData);
        editBeforeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        editBeforeRv.setAdapter(beforeAdapter);
        editAfterRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        editAfterRv.setAdapter(afterAdapter);
        // Arrays.asList gives a fixed-size view of the resource array. Any get past its end in
        // initmData throws.
        mTitleList = Arrays.asList(getResources().getStringArray(R.array.base_info_title));
        mChooseRefuseReason.setOnClickListener(this);
        mTvDisagree.setOnClickListener(this);
        mData = new ArrayList<>();
        tvSubmit.setOnClickListener(this);
        // The request is asynchronous. The text views and term lists are filled only when the
        // response arrives.
        initmData();
        if (mVp!=null){
            // Hands the pager a newly inflated copy of this layout for position 0, not the
            // fragment's own view.
            mVp.setObjectForPosition(View.inflate(getContext(), getLayoutRes(), null), 0);
        }

        //按审核权限切换"未尽事宜"输入区域的显示
        if(reviewPermissionFlag!=null){
            // Example: flag "1" hides both tip rows and shows the unfinished-matters field with a
            // hint. Flag "2" does the same with a different hint. Null or any other value shows
            // the tip rows and hides the field.
            if(reviewPermissionFlag.equals("1")){
                linearTip1.setVisibility(View.GONE);
                linearTip2.setVisibility(View.GONE);
                linearTip3.setVisibility(View.VISIBLE);
                editUnfinishedMatters.setHint("财务未尽事宜:");
            }else if(reviewPermissionFlag.equals("2")){
                linearTip1.setVisibility(View.GONE);
                linearTip2.setVisibility(View.GONE);
                linearTip3.setVisibility(View.VISIBLE);
                editUnfinishedMatters.setHint("法务未尽事宜:");
            }else{
                linearTip1.setVisibility(View.VISIBLE);
                linearTip2.setVisibility(View.VISIBLE);
                linearTip3.setVisibility(View.GONE);
            }
        }else{
            linearTip1.setVisibility(View.VISIBLE);
            linearTip2.setVisibility(View.VISIBLE);
            linearTip3.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean userEventBus() {
        // Returning true tells BaseFragment that this fragment uses EventBus.
        return true;
    }

    private void initmData() {
        // getActivity() is used without a null check, so this must run while the fragment is
        // attached.
        if (getActivity().getIntent() != null) {
            // Missing extra gives 1, the same value as the field default.
            mType = getActivity().getIntent().getIntExtra("type", 1);
            // The dealer id for loading comes from the activity intent. Submissions and the
            // refresh event use mDealerId from the fragment arguments instead.
            String dealerId = getActivity().getIntent().getStringExtra("dealerId");
            // The request carries the intent's dealer id and mType as a string, for example "1".
            addSubscription(RetrofitUtil.getInstance().getDealerBaseInfo(new OnnextSubscriber<DealerBaseInfoBean>(new SubscriberOnNextListener<DealerBaseInfoBean>() {
                @Override
                public void onNext(DealerBaseInfoBean b) {
                    // Only code 0 is processed. Any other code leaves the text views and lists
                    // unchanged and shows nothing.
                    if (b.getCode()==0) {
                        DealerBaseInfoBean.BodyBean body = b.getBody();
                        XLog.i(body);
                        // Stores the process id and review count (in memory, preferences and the
                        // header text) before any rows are built.
                        setReviewProcessId(body.getReviewProcessId());
                        setmReviewCount(body.getReviewCount());
                        // Each row pairs the title at the same index with the value. Null or empty
                        // text shows as "-".
                        mData.add(new ShowInfoBean(mTitleList.get(0), TextUtils.isEmpty(body.getNumber()) ? "-" : body.getNumber()));
                        mData.add(new ShowInfoBean(mTitleList.get(1), TextUtils.isEmpty(body.getNAME()) ? "-" : body.getNAME()));
                        // Integer codes map to fixed labels. Here only 1 gives the first label,
                        // and every other value, including 0, gives the second.
                        mData.add(new ShowInfoBean(mTitleList.get(2), body.getData_complete_flag() == 1 ? "是" : "否"));
                        // Codes 1, 2 and 3 get their own labels. Any other value, including 0 or
                        // 4, falls through to the last label rather than "-".
                        mData.add(new ShowInfoBean(mTitleList.get(3), body.getType() == 1 ? "4S店" : body.getType() == 2 ? "二手车" : body.getType() == 3 ? "非中规" : "二级"));
                        // Codes 1 and 2 have labels. Anything else shows "-", and the next rows
                        // follow the same pattern.
                        mData.add(new ShowInfoBean(mTitleList.get(4), body.getLevel_type() == 1 ? "高端" : body.getLevel_type() == 2 ? "非高端" : "-"));
                        mData.add(new ShowInfoBean(mTitleList.get(5), body.getVehicle_brand_type() == 1 ? "所有品牌" : body.getVehicle_brand_type() == 2 ? "指定品牌" : "-"));
                        mData.add(new ShowInfoBean(mTitleList.get(6), body.getGroup_type() == 1 ? "是" : body.getGroup_type() == 2 ? "否" : "-"));
                        mData.add(new ShowInfoBean(mTitleList.get(7), TextUtils.isEmpty(body.getGroupname()) ? "-" : body.getGroupname()));
                        mData.add(new ShowInfoBean(mTitleList.get(8), body.getPart_time_type() == 1 ? "是" : body.getPart_time_type() == 2 ? "否" : "-"));
                        mData.add(new ShowInfoBean(mTitleList.get(9), TextUtils.isEmpty(body.getAddress()) ? "-" : body.getAddress()));
                        mData.add(new ShowInfoBean(mTitleList.get(10), TextUtils.isEmpty(body.getPhone()) ? "-" : body.getPhone()));
                        mData.add(new ShowInfoBean(mTitleList.get(11), TextUtils.isEmpty(body.getLicense_number()) ? "-" : body.getLicense_number()));
                        mData.add(new ShowInfoBean(mTitleList.get(12), TextUtils.isEmpty(body.getAccount()) ? "-" : body.getAccount()));
                        mData.add(new ShowInfoBean(mTitleList.get(13), TextUtils.isEmpty(body.getAccount_name()) ? "-" : body.getAccount_name()));
                        mData.add(new ShowInfoBean(mTitleList.get(14), TextUtils.isEmpty( body.getBank_branch()) ? "-" : body.getBank_branch()));
                        mData.add(new ShowInfoBean(mTitleList.get(15), body.getSign_type() == 1 ? "是" : body.getSign_type() == 2 ? "否" : "-"));
                        mData.add(new ShowInfoBean(mTitleList.get(16), body.getAuto_sign_type() == 1 ? "是" : body.getAuto_sign_type() == 2 ? "否" : "-"));
                        mData.add(new ShowInfoBean(mTitleList.get(17), TextUtils.isEmpty( body.getPos_number()) ? "-" : body.getPos_number()));
                        mData.add(new ShowInfoBean(mTitleList.get(18), TextUtils.isEmpty( body.getPublic_account()) ? "-" : body.getPublic_account()));
                        mData.add(new ShowInfoBean(mTitleList.get(19), TextUtils.isEmpty( body.getPublic_rebate()) ? "-" : body.getPublic_rebate() + ""));

                        // Formats with two decimals in the device's default locale. Example:
                        // 1234.5 becomes "1234.50" followed by the currency unit, and null becomes
                        // "-".
                        mData.add(new ShowInfoBean(mTitleList.get(20), body.getCapital() == null ? "-" :  String.format("%.2f",body.getCapital()) + "元"));
                        // Settlement codes 1 to 5 each have a label. 0, 6 or any other value shows
                        // "-".
                        mData.add(new ShowInfoBean(mTitleList.get(21), body.getSettlement_type() == 1 ? "月结" : body.getSettlement_type() == 2 ? "日结" : body.getSettlement_type() == 3 ? "周结" : body.getSettlement_type() == 4 ? "季结" : body.getSettlement_type() == 5 ? "年结" : "-"));
                        // Counts get a unit suffix. Example: 12 becomes "12" plus the unit, and
                        // null becomes "-".
                        mData.add(new ShowInfoBean(mTitleList.get(22), body.getMonth_count() == null ? "-" : body.getMonth_count() + "辆"));
                        mData.add(new ShowInfoBean(mTitleList.get(23), body.getEntry_count() == null ? "-" : body.getEntry_count() + "辆"));
                        mData.add(new ShowInfoBean(mTitleList.get(24), body.getDealer_amount() == null ? "-" :  String.format("%.2f",body.getDealer_amount()) + "元"));
                        mData.add(new ShowInfoBean(mTitleList.get(25), body.getOrganization_amount() == null ? "-" :  String.format("%.2f",body.getOrganization_amount()) + "元"));
                        mData.add(new ShowInfoBean(mTitleList.get(26), TextUtils.isEmpty(body.getRemark()) ? "-" : body.getRemark()));
                        mData.add(new ShowInfoBean(mTitleList.get(27), TextUtils.isEmpty(body.getContact_name()) ? "-" : body.getContact_name()));
                        mData.add(new ShowInfoBean(mTitleList.get(28), TextUtils.isEmpty(body.getContact_title()) ? "-" : body.getContact_title()));
                        mData.add(new ShowInfoBean(mTitleList.get(29), TextUtils.isEmpty(body.getContact_phone()) ? "-" : body.getContact_phone()));
                        // Joins brand names with commas, then removes the trailing comma. Example:
                        // ["A","B"] builds "A,B," and then shows "A,B". An empty list builds "",
                        // which shows "-".
                        if(body.getVehicleBrandName() != null){
                            List<String> vehicleBrandName = body.getVehicleBrandName();
                            String vehicleBrandNameStr = "";
                            for (int i = 0; i <vehicleBrandName.size() ; i++) {
                                vehicleBrandNameStr += vehicleBrandName.get(i) + ",";
                            }
                            mData.add(new ShowInfoBean(mTitleList.get(30), TextUtils.isEmpty(vehicleBrandNameStr) ? "-" : vehicleBrandNameStr.substring(0, vehicleBrandNameStr.length() - 1)));
                        }else{
                            mData.add(new ShowInfoBean(mTitleList.get(30), "-"));
                        }
                        // Rows 31 to 35 read the private service object when it exists and
                        // otherwise show "-". Row 32, the close date, comes from the body in both
                        // branches.
                        if (body.getDealPrivateServiceBase() != null){
                            mData.add(new ShowInfoBean(mTitleList.get(31), body.getDealPrivateServiceBase().getServiceType()));
                            mData.add(new ShowInfoBean(mTitleList.get(32), body.getCloseDate()));
                            mData.add(new ShowInfoBean(mTitleList.get(33), body.getDealPrivateServiceBase().getRatioType()));
                            mData.add(new ShowInfoBean(mTitleList.get(34), body.getDealPrivateServiceBase().getRatio()));
                            mData.add(new ShowInfoBean(mTitleList.get(35), body.getDealPrivateServiceBase().getFixedAmount()));
                        }else{
                            mData.add(new ShowInfoBean(mTitleList.get(31), "-"));
                            mData.add(new ShowInfoBean(mTitleList.get(32), body.getCloseDate()));
                            mData.add(new ShowInfoBean(mTitleList.get(33), "-"));
                            mData.add(new ShowInfoBean(mTitleList.get(34), "-"));
                            mData.add(new ShowInfoBean(mTitleList.get(35), "-"));
                        }
                        // Rows 36, 37 and 40 depend on the public service object. Rows 38 and 39
                        // come from the body in both branches.
                        if (body.getDealPublicServiceBase() != null){
                            mData.add(new ShowInfoBean(mTitleList.get(36), body.getDealPublicServiceBase().getRatioType()));
                            mData.add(new ShowInfoBean(mTitleList.get(37), body.getDealPublicServiceBase().getRatio()));
                            mData.add(new ShowInfoBean(mTitleList.get(38), body.getPremiumType()));
                            mData.add(new ShowInfoBean(mTitleList.get(39), body.getPremiumAmount()));
                            mData.add(new ShowInfoBean(mTitleList.get(40), body.getDealPublicServiceBase().getFixedAmount()));
                        }else{
                            mData.add(new ShowInfoBean(mTitleList.get(36), "-"));
                            mData.add(new ShowInfoBean(mTitleList.get(37), "-"));
                            mData.add(new ShowInfoBean(mTitleList.get(38), body.getPremiumType()));
                            mData.add(new ShowInfoBean(mTitleList.get(39), body.getPremiumAmount()));
                            mData.add(new ShowInfoBean(mTitleList.get(40), "-"));
                        }

                        // These values are passed through as they arrive. A null here still shows
                        // as "-", because setTextStr replaces null content.
                        mData.add(new ShowInfoBean(mTitleList.get(41), body.getHistoricalBasePrice()));
                        mData.add(new ShowInfoBean(mTitleList.get(42), body.getProfitForecast()));
                        mData.add(new ShowInfoBean(mTitleList.get(43), body.getPocketOut()));
                        mData.add(new ShowInfoBean(mTitleList.get(44), body.getContType()));
                        mData.add(new ShowInfoBean(mTitleList.get(45), body.getOriginalFactoryInsurance()));
                        mData.add(new ShowInfoBean(mTitleList.get(46), body.getCashDeposit()));
                        // Only this row uses a dash with two leading spaces for a null value.
                        mData.add(new ShowInfoBean(mTitleList.get(47), body.getAmountDeposit() == null ? "  -" : body.getAmountDeposit()));
                        mData.add(new ShowInfoBean(mTitleList.get(48), body.getReturnTheCondition()));
                        mData.add(new ShowInfoBean(mTitleList.get(49), body.getSeatBuckleType()));
                        mData.add(new ShowInfoBean(mTitleList.get(50), body.getScopeType()));
                        mData.add(new ShowInfoBean(mTitleList.get(51), body.getCooperateFlag()));
                        mData.add(new ShowInfoBean(mTitleList.get(52), body.getIsPocketOut()));
                        mData.add(new ShowInfoBean(mTitleList.get(53), body.getPocketOut()));
                        // Rows 54 and 55 call methods on the before and after change objects
                        // without null checks. The term lists below read the same objects.
                        mData.add(new ShowInfoBean(mTitleList.get(54), body.getChangeBeforeItems().getChangeBeforeState()));
                        mData.add(new ShowInfoBean(mTitleList.get(55), body.getChangeAfterItems().getChangeAfterState()));
                        // Posts the whole record so other EventBus subscribers of this type
                        // receive it.
                        EventBus.getDefault().post(body);
                        // Runs only after all 56 rows are added, because it reads mData by index.
                        setTextStr();
                        // Clears both lists first, so a later load replaces the terms instead of
                        // appending to them.
                        beforeData.clear();
                        afterData.clear();
                        // After-change terms get type "2" and before-change terms get type "1". A
                        // null term becomes an empty string.
                        if (body.getChangeAfterItems().getChangeAfterItems().size() > 0){
                            for (int i = 0; i < body.getChangeAfterItems().getChangeAfterItems().size(); i++) {
                                ClauseBean clauseBean = new ClauseBean();
                                clauseBean.setType("2");
                                clauseBean.setTerms(body.getChangeAfterItems().getChangeAfterItems().get(i).getTerms() == null ? "" : body.getChangeAfterItems().getChangeAfterItems().get(i).getTerms());
                                afterData.add(clauseBean);
                            }
                        }
                        if (body.getChangeBeforeItems().getChangeBeforeItems().size() > 0){
                            for (int i = 0; i < body.getChangeBeforeItems().getChangeBeforeItems().size(); i++) {
                                ClauseBean clauseBean = new ClauseBean();
                                clauseBean.setType("1");
                                clauseBean.setTerms(body.getChangeBeforeItems().getChangeBeforeItems().get(i).getTerms() == null ? "" : body.getChangeBeforeItems().getChangeBeforeItems().get(i).getTerms());
                                beforeData.add(clauseBean);
                            }
                        }
                        // Notifies both adapters once, after both lists are rebuilt.
                        beforeAdapter.notifyDataSetChanged();
                        afterAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Utils.showToast("网络错误");
                }
            }), dealerId, mType + ""));
        }
    }

    private void setTextStr() {
        // Loops over the views, not over mData. For view i it shows the title plus the content,
        // with null content shown as "-".
        for (int i = 0; i < mTextViewArr.length; i++) {
            String title = mData.get(i).getTitle();
            String content = mData.get(i).getContent() == null ? "-" : mData.get(i).getContent();
            SpannableString spannableString = new SpannableString(title + content);
            // Colours only the content part. Example: title "Name:" (5 chars) and content "Foo"
            // give a span from 5 to 8. EXCLUSIVE_EXCLUSIVE means text later inserted at either
            // edge is not coloured.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), title.length(), title.length() + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTextViewArr[i].setText(spannableString);

        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_base_info;
    }

    @Override
    protected void getBundle() {
        // A missing "type" argument reads as false, which hides the bottom action layout.
        // getArguments() is assumed non-null here.
        mShowBottom = getArguments().getBoolean("type");
        if (mShowBottom) {
            mShowLayout.setVisibility(View.VISIBLE);
        } else {
            mShowLayout.setVisibility(View.GONE);
        }
        // Id used by every submit path and by the refresh event.
        mDealerId = getArguments().getString("dealerId");
        statusReviewFlag = getArguments().getString("statusReviewFlag");
        // Read here and used both for the layout switch in initView and for the mandatory-field
        // check in newAgreeSubmit.
        reviewPermissionFlag = getArguments().getString("reviewPermissionFlag");
    }

    /**
     * The pager receives a page view from initView, at position 0.
     */
    public BaseInfoFragment(CustomeViewPager mViewPager) {
        this.mVp = mViewPager;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:    //提交
                // A null flag takes the same path as any flag other than "1".
                if(statusReviewFlag!=null){
                    if(statusReviewFlag.equals("1")){
                        newAgreeSubmit();
                    }else{
                        agreeSubmit();
                    }
                }else{
                    agreeSubmit();
                }
                break;
            case R.id.disagree_tv:  //驳回
                if(statusReviewFlag!=null){
                    if(statusReviewFlag.equals("1")){
                        newDisAgreeSubmit();
                    }else{
                        disagreeSubmit();
                    }
                }else{
                    disagreeSubmit();
                }

                break;
            // Opens the reason dialog, which sends its own button clicks back to this method.
            case R.id.choose_refuse_reason:
                showChooseRefuseDialog(getActivity());
                break;
            case R.id.dialog_dismiss:
                dialog.dismiss();
                break;
            case R.id.choose_reason_sure:
                // Confirming copies the checkbox states into the remembered flags. Closing the
                // dialog any other way leaves the flags as they were.
                mFirstChecked = first.isChecked();
                mSecondChecked = second.isChecked();
                mThirdChecked = third.isChecked();
                dialog.dismiss();
                // Rebuilds the label from the ticked boxes in a fixed order. Example: first and
                // third ticked gives the first reason with a comma, then the third reason.
                mChooseRefuseReason.setText("");
                mChooseRefuseReason.append(first.isChecked() ? "产品选择错误," : "");
                mChooseRefuseReason.append(second.isChecked() ? "经销商品牌选择错误," : "");
                mChooseRefuseReason.append(third.isChecked() ? "其他（选择其他时必须填写备注）" : "");
                break;
        }
    }

    //set审批流程条数
    private void setmReviewCount(Integer reviewCount) {
        // A null count is stored as null. Only "1" selects the first-submission header text; any
        // other value, including null, selects the other text.
        if(reviewCount==null){
            mReviewCount=null;
        }else{
            mReviewCount=String.valueOf(reviewCount);
        }
        SpUtils.putString(FILE_NAME,REVIEWCOUNT,mReviewCount);
        if ("1".equals(mReviewCount)) {
            mFirstCommit.setText("（经销商为初次提交,请浏览所有信息）");
        } else {
            mFirstCommit.setText("（经销商曾经提交过,请浏览所有信息）");
        }
        // Posts the count string to EventBus subscribers of String.
        EventBus.getDefault().post(mReviewCount);
    }


    //set刚打开的流程id
    public void setReviewProcessId(Integer reviewProcessId) {
        // A null id is stored as null, and both submit paths then send null as the process id.
        if(reviewProcessId==null){
            mReviewProcessId=null;
        }else{
            mReviewProcessId = String.valueOf(reviewProcessId);
        }
        SpUtils.putString(FILE_NAME,PROCESS_KEY,mReviewProcessId);
    }
    /**
     * 返回 true，说明原因至少选择一条
     */
    private boolean setmRelationTypeCode() {
        // Returns false with a toast when no reason is chosen, so callers stop before sending.
        if (!mFirstChecked && !mSecondChecked && !mThirdChecked) {
            Utils.showToast("请选择驳回原因");
            return false;
        }
        // With "other" ticked, the code and reason come from the other two boxes. With only
        // "other", the code becomes null and the reason is the third label.
        if (mThirdChecked) {
            if (mSecondChecked && mFirstChecked) {
                mRelationTypeCode = "29|30";
                mReason="产品选择错误,经销商品牌选择错误";
            } else if (mFirstChecked) {
                mRelationTypeCode = "29";
                mReason="产品选择错误";
            } else if(mSecondChecked){
                mRelationTypeCode = "30";
                mReason="经销商品牌选择错误";
            }else{
                mRelationTypeCode=null;
                mReason="其他（选择其他时必须填写备注）";
            }


            // mDescription must be set before this call; both callers set it. Example: first plus
            // other with an empty description sets code "29" and then returns false, so nothing is
            // sent.
            if (TextUtils.isEmpty(mDescription)) {
                Utils.showToast("选择其他，必须填写说明");
                return false;

            }
        } else {
            // Without "other" the description is optional. Example: the first two boxes ticked
            // give code "29|30" and both reasons joined by a comma.
            if (mSecondChecked && mFirstChecked) {
                mRelationTypeCode = "29|30";
                mReason="产品选择错误,经销商品牌选择错误";
            } else if (mFirstChecked) {
                mRelationTypeCode = "29";
                mReason="产品选择错误";
            } else if(mSecondChecked){
                mRelationTypeCode = "30";
                mReason="经销商品牌选择错误";
            }
        }


        return true;

    }

    /**
     * 同意，状态流转接口
     */
    private void newAgreeSubmit(){
        // Fills the status-endpoint request with the dealer id, the current user id and the
        // process id from the dealer record.
        ApproveBean approveBean = new ApproveBean();
        // The user comes from login JSON stored in SharedPreferences. An empty stored string
        // yields no usable bean, and getBody() is then called without a check.
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        approveBean.setDealId(mDealerId);
        approveBean.setUserId(loginBean.getBody().getUserId()+"");
        approveBean.setReviewProcessId(mReviewProcessId);
        if("1".equals(reviewPermissionFlag) || "2".equals(reviewPermissionFlag)){
            // Permission flag "1" or "2", which shows the unfinished-matters field, makes it
            // mandatory. In that case the request is not sent until the field has text.
            if(TextUtils.isEmpty(editUnfinishedMatters.getText().toString())){
                ToastUtil.show("请填写未尽事宜！");
                return;
            }else{
                approveBean.setUnfinishedMatters(editUnfinishedMatters.getText().toString());
            }
        }
        // Unlike the load in initmData, this request is not passed to addSubscription.
        RetrofitUtil.getInstance().statusAgree(new OnnextSubscriber<ResultBean<Object>>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> agreeDealerReviewBean) {
                // On success it opens the success screen, posts the list refresh and finishes the
                // host activity. Otherwise it only shows a failure toast.
                if(agreeDealerReviewBean.isOk()){
                    Intent mIntent = new Intent(getActivity(), CheckSuccessActivity.class);
                    startActivity(mIntent);
                    sendListRefreshEvent();
                    getActivity().finish();
                }else{
                    Utils.showToast("审批失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("网络错误");
            }
        }),approveBean);
    }


    /**
     * 同意
     */
    private void agreeSubmit() {
        // The older approval endpoint takes positional arguments: dealer id, user id, process id,
        // and null in the final slot.
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        RetrofitUtil.getInstance().agreeDealer(new OnnextSubscriber<AgreeDealerReviewBean>(new SubscriberOnNextListener<AgreeDealerReviewBean>() {
            @Override
            public void onNext(AgreeDealerReviewBean agreeDealerReviewBean) {
                // Code 0 means success. The follow-up steps are the same as in newAgreeSubmit.
                if (agreeDealerReviewBean.getCode() == 0) {
                    Intent mIntent = new Intent(getActivity(), CheckSuccessActivity.class);
                    startActivity(mIntent);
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
        }), mDealerId, loginBean.getBody().getUserId()+"", mReviewProcessId, null);
    }


    /**
     * 驳回合同，状态流转接口
     */
    private void newDisAgreeSubmit(){
        // Builds the rejection request with the same identity fields as newAgreeSubmit, plus the
        // text typed in the reason field.
        ApproveBean approveBean = new ApproveBean();
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        approveBean.setDealId(mDealerId);
        approveBean.setUserId(loginBean.getBody().getUserId()+"");
        approveBean.setReviewProcessId(mReviewProcessId);
        approveBean.setDescription(mEtRefuseReson.getText().toString());
        // The description is copied into the field so setmRelationTypeCode can check it when
        // "other" is ticked.
        mDescription=mEtRefuseReson.getText().toString();
        // Validation runs after the bean is partly filled. On failure nothing is sent and the bean
        // is discarded.
        if (!setmRelationTypeCode()){
            return;
        }
        // Code and reason are read only after setmRelationTypeCode has set them for this call.
        approveBean.setRelationTypeCode(mRelationTypeCode);
        approveBean.setReason(mReason);
        RetrofitUtil.getInstance().statusReject(new OnnextSubscriber<ResultBean<Object>>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> disAgreeDealerReviewBean) {
                // On success it shows a toast, posts the list refresh and finishes the activity.
                // Unlike approval, it opens no success screen.
                if(disAgreeDealerReviewBean.isOk()){
                    Utils.showToast("驳回成功！");
                    sendListRefreshEvent();
                    getActivity().finish();
                }else{
                    Utils.showToast("驳回失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("网络错误");
            }
        }),approveBean);
    }

    /**
     * 驳回
     */
    private void disagreeSubmit() {
        // Validates before reading the login, so an invalid choice sends nothing.
        mDescription=mEtRefuseReson.getText().toString();
        if (!setmRelationTypeCode()){
            return;
        }
        LoginBean loginBean = GsonUtil.parseJsonToBean(SpUtils.getString("userlogin", "userlogin", ""), LoginBean.class);
        // Sends the dealer id, user id, process id, relation code, reason and description as
        // positional arguments.
        RetrofitUtil.getInstance().disagreeDealer(new OnnextSubscriber<AgreeDealerReviewBean>(new SubscriberOnNextListener<AgreeDealerReviewBean>() {
            @Override
            public void onNext(AgreeDealerReviewBean disAgreeDealerReviewBean) {
                if (disAgreeDealerReviewBean.getCode() == 0) {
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
        }), mDealerId, loginBean.getBody().getUserId()+"", mReviewProcessId, mRelationTypeCode,mReason, mDescription);

    }

    private void sendListRefreshEvent() {
        // The refresh event carries the argument dealer id, so subscribers can tell which dealer
        // changed.
        TypeRefreshBean typeRefreshBean = new TypeRefreshBean(mDealerId);
        EventBus.getDefault().post(typeRefreshBean);
    }

    private void showChooseRefuseDialog(Context context) {
        // The dialog view is built once. Later calls reuse the same dialog and checkboxes.
        if (dialog == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogNoBg);
            View mView = View.inflate(context, R.layout.dialog_choose_refuse_layout, null);
            first = mView.findViewById(R.id.choose_reason_one);
            second = mView.findViewById(R.id.choose_reason_two);
            third = mView.findViewById(R.id.choose_reason_three);
            Button sure = mView.findViewById(R.id.choose_reason_sure);
            ImageView dialogDismiss = mView.findViewById(R.id.dialog_dismiss);
            sure.setOnClickListener(this);
            dialogDismiss.setOnClickListener(this);
            alertDialogBuilder.setView(mView);
            dialog = alertDialogBuilder.create();
        }
        dialog.show();
        // Resets the boxes from the remembered flags after show, so ticks left unconfirmed last
        // time are dropped.
        first.setChecked(mFirstChecked);
        second.setChecked(mSecondChecked);
        third.setChecked(mThirdChecked);
        // Width is set after show, from the activity's display. Example: a 1080-pixel-wide screen
        // gives 864 pixels, the cast dropping any fraction.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutParams.width = (int) (dm.widthPixels*0.8);
        dialog.getWindow().setAttributes(layoutParams);
    }
}
