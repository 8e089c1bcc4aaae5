/*
 * Shows and collects a dealer's maintenance details: organization, opener, maintainer, maintenance
 * type, status, activation, resident sales, contract dates and auto-sign. A DealerDeatailBean
 * received through onDealerEvent fills the views and the string code fields in setDealerInterface.
 * The user then changes values through picker activities (results in onActivityResult), choice
 * dialogs, date pickers, and a sales grid refreshed by onSaleEvent. getReqInfo validates those
 * codes and copies them into a caller's DealerBaseBean. mDataList (grid items, ending with an add
 * placeholder) and mSaleList (request pairs) are kept index-aligned for real entries.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.SaleAdapter;
import dallavel.lizhen.com.dallavel.bean.DealPrivateServiceBase;
import dallavel.lizhen.com.dallavel.bean.DealPublicServiceBase;
import dallavel.lizhen.com.dallavel.bean.DealerBaseBean;
import dallavel.lizhen.com.dallavel.bean.DealerDeatailBean;
import dallavel.lizhen.com.dallavel.bean.EmployeeInfoBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.bean.SaleBean;
import dallavel.lizhen.com.dallavel.eventbusbean.SaleEventBean;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.EmployeeSelectActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.OrganizationSelectActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.SaleSelectActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.ChildClickableLinearLayout;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：经销商档案管理-》经销商管理-》维护信息
 */
public class DealerManageInfoFragment extends BaseFragment implements SwitchButton.OnCheckedChangeListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Request codes tell onActivityResult which picker answered; pioneer and maintainer both open
     * EmployeeSelectActivity, so only the code separates them.
     */
    private static final int REQUEST_CODE_ORGANIZE = 100;
    private static final int REQUEST_CODE_PIONEER = 200;
    private static final int REQUEST_CODE_MAINTAIN = 300;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_open_person)
    TextView tvOpenPerson;
    @BindView(R.id.tv_maintain_person)
    TextView tvMaintainPerson;
    @BindView(R.id.ll_manage)
    ChildClickableLinearLayout llManage;
    @BindView(R.id.tv_dealer_status)
    TextView tvDealerStatus;
    @BindView(R.id.tv_activate)
    TextView tvActivate;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_date_begin)
    TextView tvDateBegin;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.tv_cont_begin_date)
    TextView tvContDateBegin;
    @BindView(R.id.tv_cont_end_date)
    TextView tvContDateEnd;
    @BindView(R.id.btn_auto_sign)
    SwitchButton btnAutoSign;
    @BindView(R.id.tv_maintain_type)
    TextView tvMaintainType;
    @BindView(R.id.ll_maintain)
    ChildClickableLinearLayout llMaintain;
    /**
     * Backing list handed to the adapter by reference; when filled by setDealerInterface or
     * onStart it ends with one add placeholder after the real employees.
     */
    private ArrayList<EmployeeInfoBean> mDataList;
    private SaleAdapter adapter;
    /**
     * Codes sent to the server; empty until loaded or chosen, and getReqInfo rejects most of them
     * while empty.
     */
    private String maintenanceType = "";
    private String dealerStatus = "";
    private String activateStatus = "";
    private String organizationId = "";
    private String signUserId = "";
    private String maintenanceUserId = "";
    /**
     * Request-side userId/saleType pairs; entry i matches real entry i of mDataList, which
     * deletion and sale-type selection rely on.
     */
    private List<SaleBean> mSaleList;
    private String perm = "";
    private String dealerId = "";
    /**
     * Nonzero locks status and activation in setDealerInterface; the two-argument newInstance
     * leaves it at the default 0.
     */
    private int status = 0;
    private DealerBaseBean tempBean;//存当前页面数据的临时对象，用于保存开关按钮状态值

    public DealerManageInfoFragment() {

    }

    /**
     * @param perm 权限
     */
    public static DealerManageInfoFragment newInstance(String perm, String dealerId,int status) {
        // Keys must match those read back in getBundle.
        Bundle args = new Bundle();
        args.putString("perm", perm);
        args.putString("dealerId", dealerId);
        args.putInt("status", status);
        DealerManageInfoFragment fragment = new DealerManageInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No status is stored, so getBundle falls back to 0 and the fields stay editable.
     */
    public static DealerManageInfoFragment newInstance(String perm, String dealerId) {
        Bundle args = new Bundle();
        args.putString("perm", perm);
        args.putString("dealerId", dealerId);
        DealerManageInfoFragment fragment = new DealerManageInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        // Without arguments the field initializers stay in effect.
        Bundle bundle = getArguments();
        if (bundle != null) {
            perm = bundle.getString("perm");
            dealerId = bundle.getString("dealerId");
            status = bundle.getInt("status",0);
        }
        LogUtils.e(perm);
    }

    @Override
    protected void initView() {
        // Three sales per row; nested scrolling is turned off so the grid does not scroll on its
        // own inside the page.
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv.setNestedScrollingEnabled(false);
        mSaleList = new ArrayList<>();
        mDataList = new ArrayList<>();
        adapter = new SaleAdapter();
        rv.setAdapter(adapter);
        // The same list instance is shared, so later edits to mDataList only need
        // notifyDataSetChanged.
        adapter.setNewData(mDataList);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        btnAutoSign.setOnCheckedChangeListener(this);
        tempBean = new DealerBaseBean(new DealPublicServiceBase(), new DealPrivateServiceBase());
        tempBean.setAutoSignType(false);
        // Also fires on programmatic setText (dialog choice, setDealerInterface, new-dealer
        // default).
        tvDealerStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Status "启用" (enabled) makes activation meaningless, so the field is cleared,
                // disabled and its code nulled; any other text makes it editable again.
                if (s.toString().equals("启用")) {
                    tvActivate.setEnabled(false);
                    tvActivate.setText("");
                    activateStatus=null;
                } else {
                    tvActivate.setEnabled(true);
                }
            }
        });
        // A new dealer (no id) starts as enabled, code "1", with activation locked.
        if(TextUtils.isEmpty(dealerId)){
            tvDealerStatus.setText("启用");
            dealerStatus = "1";
            tvActivate.setEnabled(false);
        }
    }

    /**
     * 设置控件界面
     *
     * @param bean
     */
    private void setDealerInterface(DealerDeatailBean bean) {
        // Called from onDealerEvent; fills views first, then applies edit locks, then stores the
        // codes getReqInfo will send.
        ViewUtil.setText(tvOrganization, bean.organizationName);
        ViewUtil.setText(tvOpenPerson, bean.getSignUserInfo());
        ViewUtil.setText(tvMaintainPerson, bean.getMaintainUserInfo());
        if (bean.maintenanceUser != null) {
            ViewUtil.setText(tvMaintainType, bean.maintenanceUser.getMaintenanceTypeInfo());
        }
        ViewUtil.setText(tvDealerStatus, bean.getDealerStatus());
        ViewUtil.setText(tvDateBegin, bean.getSignDate());
        ViewUtil.setText(tvDateEnd, bean.getEndDate());
        ViewUtil.setText(tvContDateBegin, bean.effectiveBeginDate);
        ViewUtil.setText(tvContDateEnd, bean.effectiveEndDate);
        ViewUtil.setText(tvActivate, bean.getIsActivate());
        btnAutoSign.setChecked(bean.getAutoSignType());
        // Nonzero status locks both fields; otherwise activation is editable only while the status
        // text reads "停用" (disabled).
        if (status != 0) {
            tvActivate.setEnabled(false);
            tvDealerStatus.setEnabled(false);
        } else {
            tvActivate.setEnabled(true);
            if (tvDealerStatus.getText().toString()!=null&&tvDealerStatus.getText().toString().equals("停用")) {
                tvActivate.setEnabled(true);
            }else{
                tvActivate.setEnabled(false);
            }
        }
        // String concatenation stores numeric codes as the strings getReqInfo expects.
        dealerStatus = "" + bean.status;
        activateStatus = bean.isActivate;
        organizationId = "" + bean.organizationId;
        signUserId = "" + bean.signUserId;
        // Without a maintenanceUser the previous maintainer and type codes are kept.
        if (bean.maintenanceUser != null) {
            maintenanceUserId = "" + bean.maintenanceUser.maintenanceUserId;
            maintenanceType = "" + bean.maintenanceUser.maintenanceType;
        }
        XLog.i(bean.salesList);
        // A null or empty sales list leaves the current grid untouched; otherwise each sale is
        // marked checked and mirrored into mSaleList at the same index, and the placeholder goes
        // last.
        if (bean.salesList != null && !bean.salesList.isEmpty()) {
            mDataList.clear();
            mSaleList.clear();
            for (EmployeeInfoBean saleSelect : bean.salesList) {
                saleSelect.checked = true;
                mDataList.add(saleSelect);
                mSaleList.add(new SaleBean(saleSelect.userId, saleSelect.saleType));
            }
            mDataList.add(new EmployeeInfoBean("选择驻店销售"));
            adapter.notifyDataSetChanged();
        }
        // After review pass, perm "1" unlocks the management section, status, and (only while
        // status is "停用") activation; perm "2" unlocks only the maintenance section; e.g. perm "2"
        // gives llManage locked, status disabled, llMaintain clickable.
        if (bean.isReviewPass()) {
            boolean edit = "1".equals(perm);
            llManage.setChildClickable(edit);
            tvDealerStatus.setEnabled(edit);
            if(edit){
                if (tvDealerStatus.getText().toString()!=null&&tvDealerStatus.getText().toString().equals("停用")) {
                    tvActivate.setEnabled(edit);
                }else{
                    tvActivate.setEnabled(!edit);
                }

            }
            llMaintain.setChildClickable("2".equals(perm) || edit);
        }
    }

    /**
     * 获取当前界面上设置的数据
     *
     * @param bean       数据承载对象
     * @param reqAddType 访问类型
     * @return 校验未通过时返回null
     */
    public DealerBaseBean getReqInfo(DealerBaseBean bean, int reqAddType) {
        // Returns null at the first failed check after a toast; fields assigned before that check
        // are already written onto bean. reqAddType 2 additionally requires status, activation and
        // sales.
        bean.organizationId = organizationId;
        if (TextUtils.isEmpty(bean.organizationId)) {
            ToastUtil.show("请选择所属机构！");
            return null;
        }
        bean.signUserId = signUserId;
        if (TextUtils.isEmpty(bean.signUserId)) {
            ToastUtil.show("请选择开拓人！");
            return null;
        }
        bean.maintenanceUserId = maintenanceUserId;
        if (TextUtils.isEmpty(bean.maintenanceUserId)) {
            ToastUtil.show("请选择维护人！");
            return null;
        }
        bean.maintenanceType = maintenanceType;
        if (TextUtils.isEmpty(bean.maintenanceType)) {
            ToastUtil.show("请选择维护性质！");
            return null;
        }
        bean.status = dealerStatus;
        if (TextUtils.isEmpty(bean.status) && reqAddType == 2) {
            ToastUtil.show("请选择经销商状态！");
            return null;
        }
        bean.isActivate = activateStatus;
        // Activation is only required for a disabled dealer, and only when reqAddType is 2.
        if (bean.status.equals("0")) {//0表示停用，1表示启用
            if (TextUtils.isEmpty(bean.isActivate) && reqAddType == 2) {
                ToastUtil.show("请选择是否待激活！");
                return null;
            }
        }
        bean.salesListParam = mSaleList;
        if (bean.salesListParam.isEmpty() && reqAddType == 2) {
            ToastUtil.show("请选择驻店销售！");
            return null;
        }
        // Every selected sale needs a sale type whatever reqAddType is.
        if (!mSaleList.isEmpty()) {
            XLog.i(mSaleList);
            for (SaleBean saleBean : mSaleList) {
                if (saleBean.saleType == null) {
                    ToastUtil.show("请选择驻店销售类型！");
                    return null;
                }
            }
        }
        bean.signDate = ViewUtil.getText(tvDateBegin, "");//开始日期非必传
        bean.endDate = ViewUtil.getText(tvDateEnd, "");//终止日期必选
        if (bean.endDate.isEmpty()) {
            ToastUtil.show("请选择合同终止日期！");
            return null;
        }
        // Empty contract dates are sent as null rather than as empty strings.
        bean.effectiveBeginDate = ViewUtil.getText(tvContDateBegin, "");//合同开始日期
        if(TextUtils.isEmpty(bean.effectiveBeginDate)){
            bean.effectiveBeginDate=null;
        }
        bean.effectiveEndDate = ViewUtil.getText(tvContDateEnd, "");//合同终止日期
        if(TextUtils.isEmpty(bean.effectiveEndDate)){
            bean.effectiveEndDate=null;
        }
        return bean;
    }

    @OnClick({R.id.tv_organization, R.id.tv_open_person, R.id.tv_maintain_person, R.id.tv_dealer_status, R.id.tv_activate,
            R.id.tv_date_begin, R.id.tv_date_end, R.id.tv_cont_begin_date, R.id.tv_cont_end_date,
            R.id.tv_maintain_type
    })
    public void onViewClicked(View view) {
        // Pickers return via onActivityResult, code lists go through showTypeChoose, and date
        // pickers receive the current text plus the view to write into.
        switch (view.getId()) {
            case R.id.tv_organization:
                Intent intent = new Intent(getActivity(), OrganizationSelectActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ORGANIZE);
                break;
            case R.id.tv_open_person:
                startEmployee("选择开拓人", REQUEST_CODE_PIONEER);
                break;
            case R.id.tv_maintain_person:
                startEmployee("选择维护人", REQUEST_CODE_MAINTAIN);
                break;
            case R.id.tv_dealer_status:
                showTypeChoose(R.array.dealer_status, R.string.dealer_status_dialog_title);
                break;
            case R.id.tv_activate:
                showTypeChoose(R.array.activate_status, R.string.activate_status_dialog_title);
                break;
            case R.id.tv_date_begin:
                DatePickerUtil.showDialog(getActivity(), ViewUtil.getText(tvDateBegin, ""), tvDateBegin);
                break;
            case R.id.tv_date_end:
                DatePickerUtil.showDialog(getActivity(), ViewUtil.getText(tvDateEnd, ""), tvDateEnd);
                break;
            case R.id.tv_cont_begin_date:
                DatePickerUtil.showDialog(getActivity(), ViewUtil.getText(tvContDateBegin, ""), tvContDateBegin);
                break;
            case R.id.tv_cont_end_date:
                DatePickerUtil.showDialog(getActivity(), ViewUtil.getText(tvContDateEnd, ""), tvContDateEnd);
                break;
            case R.id.tv_maintain_type:
                showTypeChoose(R.array.dealer_maintain_type, R.string.dealer_maintain_dialog_title);
                break;
        }
    }

    /**
     * The title extra labels the shared employee picker; requestCode decides which field the
     * result fills.
     */
    private void startEmployee(String title, int requestCode) {
        Intent intent1 = new Intent(getActivity(), EmployeeSelectActivity.class);
        intent1.putExtra("title", title);
        startActivityForResult(intent1, requestCode);
    }

    /**
     * One dialog for three code lists; the lambda switches on arrayId to pick the target.
     */
    private void showTypeChoose(int arrayId, int titleId) {
        final String[] items = getResources().getStringArray(arrayId);
        AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
        build.setTitle(titleId);
        build.setItems(items, (dialog, which) -> {
            switch (arrayId) {
                // Activation code is the 1-based position: the first item gives "1".
                case R.array.activate_status:
                    tvActivate.setText(items[which]);
                    activateStatus = "" + (which + 1);
                    break;

                case R.array.dealer_maintain_type:
                    tvMaintainType.setText(items[which]);
                    maintenanceType = "" + (which + 1);
                    break;

                // Status code is the 0-based position: the first item gives "0"; the setText also
                // triggers the status watcher.
                case R.array.dealer_status:
                    tvDealerStatus.setText(items[which]);
                    dealerStatus = "" + which;
                    break;
            }
        });
        build.show();
    }

    /**
     * 长按item，切换删除按钮的显示
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the delete badge on each real entry, never on the placeholder, and only when the
        // list holds more than one item; returning false does not consume the event.
        if (mDataList.size() > 1) {
            for (EmployeeInfoBean bean : mDataList) {
                if (bean != null && !bean.isAdd()) {
                    bean.showDelete = !bean.showDelete;
                }
            }
            this.adapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Real entries precede the placeholder in both lists, so position indexes mSaleList and
        // mDataList alike.
        EmployeeInfoBean bean = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_head:
                if (bean != null && bean.isAdd()) {
                    addSales();
                }
                break;
            case R.id.iv_delete:
                if (bean != null && !bean.isAdd()) {
                    // Removing from both lists at the same position keeps them aligned.
                    mSaleList.remove(position);
                    mDataList.remove(position);
                    this.adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_sale_type:
                showSaleTypeChoose((TextView) view, position);
                break;
        }
    }

    /**
     * 选择驻店销售
     */
    private void addSales() {
        // Drops the trailing placeholder so only real entries go to SaleSelectActivity, and hides
        // delete badges first. startActivity returns no result here; onSaleEvent replaces the
        // list, and onStart re-adds the placeholder.
        if (!mDataList.isEmpty()) {
            mDataList.remove(mDataList.size() - 1);
        }
        if (!mDataList.isEmpty()) {
            for (EmployeeInfoBean bean : mDataList) {
                if (bean != null && !bean.isAdd()) {
                    bean.showDelete = false;
                }
            }
        }
        Intent intent = new Intent(getActivity(), SaleSelectActivity.class);
        intent.putParcelableArrayListExtra("saleList", mDataList);
        startActivity(intent);
    }

    /**
     * which + 1 goes to both the SaleBean and the grid item at position, so the sale type shows
     * and is sent consistently.
     */
    private void showSaleTypeChoose(TextView view, final int position) {
        final String[] items = getResources().getStringArray(R.array.dealer_sales);
        AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
        build.setTitle(R.string.dealer_sales_dialog_title);
        build.setItems(items, (dialog, which) -> {
            view.setText(items[which]);
            SaleBean bean = mSaleList.get(position);
            bean.saleType = which + 1;
            mDataList.get(position).saleType = which + 1;
        });
        build.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. The chosen organization is also posted as a sticky
        // event for other subscribers.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ORGANIZE) {//选择机构
                OrganizeInfoBean bean = data.getParcelableExtra("organize");
                tvOrganization.setText(bean.name);
                organizationId = "" + bean.id;
                EventBus.getDefault().postSticky(bean);
            } else if (requestCode == REQUEST_CODE_PIONEER) {//选择开拓人
                EmployeeInfoBean bean = data.getParcelableExtra("employee");
                tvOpenPerson.setText(bean.getNameInfo());
                signUserId = "" + bean.userId;
            } else if (requestCode == REQUEST_CODE_MAINTAIN) {//选择维护人
                EmployeeInfoBean bean = data.getParcelableExtra("employee");
                tvMaintainPerson.setText(bean.getNameInfo());
                maintenanceUserId = "" + bean.userId;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps exactly one trailing placeholder: [A, B] becomes [A, B, add], while [A, add] stays
        // unchanged. Needs initView to have created the list.
        if (mDataList.isEmpty()) {
            mDataList.add(new EmployeeInfoBean("选择驻店销售"));
        } else {
            if (!mDataList.get(mDataList.size() - 1).isAdd()) {
                mDataList.add(mDataList.size(), new EmployeeInfoBean("选择驻店销售"));
            }
        }
        adapter.notifyDataSetChanged();
    }

    //接收选择的驻店销售
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaleEvent(SaleEventBean bean) {
        // Replaces both lists from the event in the same order. No placeholder is appended here;
        // onStart adds one when the list does not end with it.
        if (bean != null) {
            mDataList.clear();
            mDataList.addAll(bean.list);
            adapter.notifyDataSetChanged();
            mSaleList.clear();
            if (!bean.list.isEmpty()) {
                for (EmployeeInfoBean saleBean : bean.list) {
                    mSaleList.add(new SaleBean(saleBean.userId, saleBean.saleType));
                }
            }
        }
    }

    //接收经销商信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealerEvent(DealerDeatailBean bean) {
        // Null events are ignored.
        if (bean != null) {
            setDealerInterface(bean);
        }
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Only the auto-sign switch writes into tempBean.
        if(view.getId()==R.id.btn_auto_sign){
            tempBean.setAutoSignType(isChecked);
        }
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dealer_manage_info;
    }

}
