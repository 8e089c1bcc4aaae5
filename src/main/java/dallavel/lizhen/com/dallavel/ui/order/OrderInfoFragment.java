/*
 * Holds an order's header form (creation date, sales person, organisation, sale mode, remark and
 * three yes/no flags) and turns it into a RequestAddOrderBean through getOrderInfo. getBundle
 * reads the mode (2 creates, 1 edits) and must run before initView, which reads it; for a new
 * order initView fills defaults from the logged-in user, and for an existing order an
 * OrderDetailBean.BodyBean event overwrites the fields. Choices made in the sale mode, offline
 * transfer and special application dialogs are posted on the event bus to other listeners. Each
 * flag uses 1 for yes and 2 for no.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.bean.OrderDetailBean;
import dallavel.lizhen.com.dallavel.bean.RequestAddOrderBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OfflineEventBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderSaleModeBean;
import dallavel.lizhen.com.dallavel.eventbusbean.SpecialApplyEventBean;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Constant;
import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单信息Fragment
 */

public class OrderInfoFragment extends BaseFragment {
    TextView mCreateDate;
    TextView mSaleName;
    TextView mSaleNumber;
    TextView mBelongCer;
    TextView mSaleWay;
    EditText mRemark;
    LinearLayout mLlNumContainer;
    TextView mTvOrderNum;
    TextView mTvOffline;
    TextView mTvSpecial;
    TextView mTvPackage;
    /**
     * 2 means a new order, 1 editing an existing one; it decides the initView branch, the
     * clickable dialogs and whether the id is sent.
     */
    private int mOrderFlag;
    /**
     * Holds the int argument as a string, "0" when absent.
     */
    private String mOrderId;
    private boolean mCreateContFlag;
    private String mOrganizationName;//所属机构名
    private Integer mOrganizationId;//所属机构
    private String payStatus;
    private boolean mRenewalContFlag;
    private String mSaleModeStr;
    private Integer mSaleModeInt;
    private String mRemarkStr;
    private String mCreateDateStr;
    private String mJobNumber;//驻店销售工号
    private String mSaleNameStr;
    private Integer mObjCreateUser;
    private Long mObjModifydate;
    private Integer mSaleId;
    /**
     * These three flags start at 2 (no) and become 1 or 2 from a dialog pick, or the server's
     * value from a detail event.
     */
    private Integer offlineTransfer = 2;
    private Integer specialFlag = 2;
    private Integer packageFlag = 2;
    private Integer mUserId;//当前登录用户ID
    /**
     * Null for a new order, so getOrderInfo then skips the server-side fields.
     */
    private OrderDetailBean.BodyBean mDetailBean;//前页面传递过来的JavaBean

    @Override
    protected void initView() {
        LoginBean loginUser = Utils.getLoginUser();
        // Without a logged-in user nothing is prefilled and mUserId stays null.
        if (loginUser != null && loginUser.getBody() != null) {
            mUserId = loginUser.getBody().getUserId();
            if (mOrderFlag == 2) {
                initViewIsCreate(loginUser.getBody());//新建页面
            } else {
                mLlNumContainer.setVisibility(View.VISIBLE);//编辑页面
            }
        }
        // A renewal with payStatus "0" locks the remark; onViewClicked ignores taps under the same
        // condition.
        if (mRenewalContFlag && payStatus.equals("0")) {
            mRemark.setEnabled(false);
        }
    }

    /**
     * Fills a new order's defaults: today's date, the user as sales person, an empty job number,
     * sale mode code 1, the user's work place as organisation with a null id, and the user as
     * creator.
     */
    private void initViewIsCreate(LoginBean.BodyBean body) {
        //创建时间
        mCreateDateStr = DateUtil.getCurrentDate();
        mCreateDate.setText(mCreateDateStr);
        //驻店销售姓名
        mSaleNameStr = body.getName();
        mSaleId = body.getUserId();
        mSaleName.setText("驻店销售姓名：" + mSaleNameStr);
        //驻店销售工号
        mJobNumber = "";
        mSaleNumber.setText("驻店销售工号：" + mJobNumber);
        //订单销售方式
        mSaleModeStr = "经销商";
        mSaleModeInt = 1;
        mSaleWay.setText(mSaleModeStr);
        //设置所属机构和机构ID
        mOrganizationName = body.getWorkPlace();
        mOrganizationId = null;
        mBelongCer.setText("所属机构：" + mOrganizationName);

        //创建人
        mObjCreateUser = mUserId;
        mObjModifydate = null;
    }

    public RequestAddOrderBean getOrderInfo(RequestAddOrderBean bean) {
        // A given bean is filled in place; null gets a new one.
        if (bean == null) {
            bean = new RequestAddOrderBean();
        }
        // A null return, after the toast, means no sale mode is set, and callers must stop there.
        if (mSaleModeStr == null) {
            Utils.showToast("请选择订单销售方式!");
            return null;
        }
        bean.setIsPackage(packageFlag);
        bean.setIsSpecial(specialFlag);
        bean.setIsOfflineTransfer(offlineTransfer);
        mRemarkStr = mRemark.getText().toString();
        bean.setRemark(mRemarkStr);
        // Concatenation turns a null mUserId into the text "null".
        bean.setUserid(mUserId + "");
        bean.setSaleMode(mSaleModeInt);
        bean.setSaleUserId(mSaleId);
        bean.setOrganizationId(mOrganizationId);
        bean.setObjCreateuser(mObjCreateUser);
        bean.setOrderCreateDate(mCreateDateStr);
        bean.setObjModifydate(mObjModifydate);
        // Only edit mode sends the order id.
        if (mOrderFlag == 1) {
            bean.setId(mOrderId);
        }
        if (mDetailBean != null) {
            bean.setAdvanceNumber(mDetailBean.getAdvanceNumber());
            bean.setNumber(mDetailBean.getNumber());
            bean.setContractId(mDetailBean.getContractId());
            // Empty, null or "否" (no) maps to 2; any other text, such as "是" (yes), maps to 1. The
            // pay flag below follows the same rule.
            if (!TextUtils.isEmpty(mDetailBean.getAdvancePayFlag()) && !mDetailBean.getAdvancePayFlag().equals("否")) {
                bean.setAdvancePayFlag(1);
            } else {
                bean.setAdvancePayFlag(2);
            }
            if (!TextUtils.isEmpty(mDetailBean.getPayFlag()) && !mDetailBean.getPayFlag().equals("否")) {
                bean.setPayFlag(1);
            } else {
                bean.setPayFlag(2);
            }
            bean.setProductCheckFlag(mDetailBean.getProductCheckFlag());
            bean.setEditCount(mDetailBean.getEditCount());
        }
        return bean;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        // Defaults are 2 (create) and 0.
        mOrderFlag = arguments.getInt("order_flag", 2);
        mOrderId = arguments.getInt("order_id_flag", 0) + "";
        mCreateContFlag = arguments.getBoolean("create_cont_flag");
        // Defaults to "" so the equals calls in initView and onViewClicked always have a receiver.
        payStatus = arguments.getString("pay_status_flag", "");
        mRenewalContFlag = arguments.getBoolean("renewal_cont_flag");
        // Edit mode without an id only shows a toast; loading carries on.
        if (mOrderFlag == 1 && mOrderId.equals("0")) {
            Utils.showToast("OrderInfoFragment页面参数错误！");
        }
    }

    public void onViewClicked(View view) {
        // Every tap is ignored for a renewal with payStatus "0". Offline and special dialogs open
        // only for new orders; sale way and package open in both modes.
        if (!mRenewalContFlag || !payStatus.equals("0")) {
            switch (view.getId()) {
                case R.id.order_info_sale_way://订单销售方式
                    showWayChooseDialog();
                    break;
                case R.id.tv_offline_pay://是否线下转账
                    if (mOrderFlag == 2) {
                        showOfflineDialog();
                    }
                    break;
                case R.id.tv_special_apply://是否特殊申请
                    if (mOrderFlag == 2) {
                        showSpecialDialog();
                    }
                    break;
                case R.id.tv_package_sale:
                    showPackageDialog();
                    break;
            }
        }
    }

    private void showWayChooseDialog() {
        String[] SALE_MODE = getResources().getStringArray(R.array.contract_sale_mode_new);
        new AlertDialog.Builder(getContext()).setTitle("选择订单销售方式")
                .setItems(SALE_MODE, (dialog, which) -> {
                    mSaleModeStr = SALE_MODE[which];
                    mSaleWay.setText(mSaleModeStr);
                    // Names and codes are matched by index, so the string array and
                    // Constant.SALE_MODE must keep the same order and length.
                    mSaleModeInt = Constant.SALE_MODE[which];
                    // Posted with false here and with true when the mode comes from loaded detail.
                    EventBus.getDefault().post(new OrderSaleModeBean(mSaleModeInt, false));
                }).create()
                .show();
    }

    private void showOfflineDialog() {
        String[] chooseData = new String[]{"是", "否"};
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(getActivity());
        singleChoiceDialog.setTitle("是否线下转账?");
        singleChoiceDialog.setItems(chooseData, (dialog, which) -> {
            mTvOffline.setText(chooseData[which]);
            // Index 0 "是" gives 1 and index 1 "否" gives 2; the event carries true only for 1.
            offlineTransfer = which + 1;
            EventBus.getDefault().post(new OfflineEventBean(offlineTransfer == 1));
        });
        singleChoiceDialog.show();
    }

    private void showSpecialDialog() {
        String[] chooseData = new String[]{"是", "否"};
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(getActivity());
        singleChoiceDialog.setTitle("是否特殊申请?");
        singleChoiceDialog.setItems(chooseData, (dialog, which) -> {
            mTvSpecial.setText(chooseData[which]);
            specialFlag = which + 1;
            // The flag is sent as text, "1" or "2".
            EventBus.getDefault().post(new SpecialApplyEventBean(specialFlag + ""));
        });
        singleChoiceDialog.show();
    }

    private void showPackageDialog() {
        String[] chooseData = new String[]{"是", "否"};
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(getActivity());
        singleChoiceDialog.setTitle("是否原厂打包销售?");
        singleChoiceDialog.setItems(chooseData, (dialog, which) -> {
            mTvPackage.setText(chooseData[which]);
            // Unlike the other two flags, the package choice posts no event.
            packageFlag = which + 1;
        });
        singleChoiceDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initOrderInfo(OrderDetailBean.BodyBean detailBean) {
        // Kept for getOrderInfo, which copies number, contract and payment flags from it.
        mDetailBean = detailBean;
        //创建时间
        mCreateDateStr = detailBean.getOrderCreateDateStr();
        mCreateDate.setText(mCreateDateStr);
        //驻店销售工号
        mJobNumber = detailBean.getJobNumber();
        mSaleNumber.setText("驻店销售工号：" + mJobNumber);
        //姓名
        mSaleId = detailBean.getSaleUserId();
        mSaleNameStr = detailBean.getSaleUserName();
        mSaleName.setText("驻店销售姓名：" + mSaleNameStr);
        //机构
        mOrganizationName = detailBean.getOrgName();
        mOrganizationId = detailBean.getOrganizationId();
        mBelongCer.setText("机构：" + mOrganizationName);
        //订单销售方式
        mSaleModeStr = detailBean.getSaleModeName();
        mSaleModeInt = detailBean.getSaleMode();
        XLog.i(mSaleModeStr + "=====" + mSaleModeInt);
        mSaleWay.setText(mSaleModeStr);
        // The sale mode event is posted only when a mode name came back.
        if (!TextUtils.isEmpty(mSaleModeStr)) {
            EventBus.getDefault().post(new OrderSaleModeBean(mSaleModeInt, true));
        }
        //备注
        mRemarkStr = detailBean.getRemark();
        mRemark.setText(mRemarkStr);
        //创建人
        mObjCreateUser = detailBean.getObjCreateuser();
        mObjModifydate = detailBean.getObjModifydate();
        //订单编号
        mTvOrderNum.setText(detailBean.getNumber());
        // A contract id above 1 locks sale way and remark; null or 1 leaves them editable.
        if (detailBean.getContractId() != null && detailBean.getContractId() > 1) {
            mSaleWay.setEnabled(false);
            mRemark.setEnabled(false);
        }
        //订单是否为特殊申请（根据字段的值来显示是或否）
        mTvSpecial.setText(detailBean.getSpecialInfo());
        if (!TextUtils.isEmpty(detailBean.getIsSpecial())) {
            // Empty or null keeps the current flag; non-numeric text makes Integer.valueOf throw
            // NumberFormatException.
            specialFlag = Integer.valueOf(detailBean.getIsSpecial());
        }
        //订单是否走线下转账（根据字段的值来显示是或否）
        mTvOffline.setText(detailBean.getOfflineTransfer());
        // Like the other flags, an empty or null value keeps the current flag.
        if (!TextUtils.isEmpty(detailBean.getIsOfflineTransfer())) {
            offlineTransfer = Integer.valueOf(detailBean.getIsOfflineTransfer());
        }
        mTvPackage.setText(detailBean.getPackageInfo());
        if (!TextUtils.isEmpty(detailBean.getIsPackage())) {
            packageFlag = Integer.valueOf(detailBean.getIsPackage());
        }

    }

    @Override
    public Object getData() {
        // Always an empty string.
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_order_info;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

}
