/*
 * Hosts a multi-step contract form as a set of fragments inside one container, and switches
 * between them from a drawer menu, the back key or a page-change event. Intent extras pick the
 * mode: mode 0 creates a new contract. Other modes load an existing contract and broadcast its
 * detail to the fragments over EventBus. applyNewContract pulls data from each step in a fixed
 * order and sends it to one of three endpoints: create, edit or endorsement. After an edit, a
 * real-name authentication call can start, and its result is polled a few seconds later using the
 * stored flowId.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.MenuItemAdapter;
import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.bean.ApplyContractBean;
import dallavel.lizhen.com.dallavel.bean.ApplyContractResp;
import dallavel.lizhen.com.dallavel.bean.AuthServiceBean;
import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;
import dallavel.lizhen.com.dallavel.bean.ShowCommitBean;
import dallavel.lizhen.com.dallavel.bean.VerifyInfoBean;
import dallavel.lizhen.com.dallavel.eventbusbean.H5EventBusBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OnInstanlments;
import dallavel.lizhen.com.dallavel.eventbusbean.RennwalContUnEditEvent;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.notify.ChangepageEvent;
import dallavel.lizhen.com.dallavel.notify.ContUnEditEvent;
import dallavel.lizhen.com.dallavel.notify.EditContactEvent;
import dallavel.lizhen.com.dallavel.notify.UnEditEvent;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity;
import dallavel.lizhen.com.dallavel.ui.activity.H5Activity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.CustomDialog;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewContractActivity extends BaseHaveToolActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Drawer menu list, toolbar and drawer; initViews uses them through initDrawer and initMenu,
     * so they must be bound before it runs.
     */
    RecyclerView mRvLeftMenu;
    Toolbar mToolbar;
    DrawerLayout mDrawer;

    /**
     * One instance per step; initFragments creates them or, after recreation, re-fetches them from
     * the FragmentManager by tag.
     */
    private CustomerInfoFragment mCustomerInfoFragment;
    private IncrementProductFragment mIncreaseProdFg;
    private PreReviewFragment mPreReviewFragment;
    private YanbaoCarInfoFragment mYanbaoCarInfoFragment;
    private YanbaoContractFragment mYanbaoContractFragment;
    private YanbaoDetailFragment mYanbaoDetailFragment;
    private YanbaoReviewFragment mYanbaoReviewFragment;
    private YanbaoSignFragment mYanbaoSignFragment;
    private SignFileFragment mSignFileFragment;
    private RefundImageInfoFragment mRefundImageFragment;

    /**
     * The fragment currently shown; switchFragment hides it before showing the next one, and
     * onBack uses it to choose the previous step.
     */
    private Fragment lastFragment;
    private FragmentManager fm;
    /**
     * 0 means create mode: it uses the create menu array and loads nothing from the network. Other
     * values load the contract and choose the submit endpoint: 1001 edits, 1002 endorses, and 1003
     * refuses to save.
     */
    private int mEditContractType;
    private String mContractId = "";
    /**
     * Taken from the loaded contract detail and passed unchanged to the edit request and the
     * authentication request.
     */
    private int caFlag;
    private boolean mixCont = false;
    private boolean rennwalCont = false;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_new_contract;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mContractId = intent.getStringExtra("param1");
        mEditContractType = intent.getIntExtra("int", 0);
        mixCont = intent.getBooleanExtra("contType", false);
        rennwalCont = intent.getBooleanExtra("param2", false);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Order matters: initDrawer sets the toolbar that the drawer toggle needs, and
        // initFragments needs fm to be assigned first.
        initSp();
        initDrawer();
        initMenu();
        // 添加初始fragment
        fm = getSupportFragmentManager();
        initFragments();
        if (savedInstanceState != null) {
            // Runs after initFragments has reset lastFragment to the customer step, so the saved
            // tag overrides that default. The saved title is put back too, because switchFragment
            // is not called here.
            lastFragment = fm.findFragmentByTag(savedInstanceState.getString("last_fragment"));
            mToolbar.setTitle(savedInstanceState.getCharSequence("title"));
        }
        // Only non-create modes fetch the existing contract; initNetData also returns early when
        // the id is empty.
        if (mEditContractType != 0) {
            initNetData();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tag saved here is the one looked up again in initViews when the activity is
        // recreated.
        outState.putString("last_fragment", lastFragment.getTag());
        outState.putCharSequence("title", mToolbar.getTitle());
    }

    private void initSp() {
        // Resets the stored customer type, phone, number type, number and name to zero or empty
        // each time the views are built.
        SpUtils.saveCustomerType(0);
        SpUtils.saveCustomerPhone("");
        SpUtils.saveCustomerNumType(0);
        SpUtils.saveCustomerNum("");
        SpUtils.saveCustomerName("");
    }

    private void initNetData() {
        // Integer.valueOf below would throw on an empty or non-numeric id, so an empty id stops
        // the request here.
        if (TextUtils.isEmpty(mContractId))
            return;
        ProgressSubscriber<ContractDetailBean> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<ContractDetailBean>() {
            @Override
            public void onNext(ContractDetailBean bean) {
                ContractDetailBean.BodyBean body = bean.getBody();
                // On success the body is broadcast to subscribers. Mode 1002 also posts
                // UnEditEvent, mode 1003 posts ShowCommitBean(false), and the mixCont and
                // rennwalCont flags each add their own event; these checks are independent, so
                // several can fire together.
                if (bean.isSuccess() && body != null) {
                    XLog.i("prodType:" + body.getCont_prod_type());
                    // Kept for a later editContract and RealNameAuthentication call.
                    caFlag = body.getCaFlag();
                    EventBus.getDefault().post(new EditContactEvent(body));
                    EventBus.getDefault().post(new ContractDetailBean.PostBodyBean(body.getApplyUser(), body.getContReviewProcess()));
                    if (mEditContractType == 1002) {
                        EventBus.getDefault().post(new UnEditEvent());
                    }
                    if (mEditContractType == 1003){
                        EventBus.getDefault().post(new ShowCommitBean(false));
                    }
                    if (mixCont) {
                        EventBus.getDefault().post(new ContUnEditEvent());
                    }
                    if(rennwalCont){
                        EventBus.getDefault().post(new RennwalContUnEditEvent(body));
                    }
                } else {
                    Utils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("查询合同失败");
            }
        }, this);
        addSubscription(RetrofitUtil.getInstance().queryContractDetail(subscriber, Utils.getUserId(), Integer.valueOf(mContractId)));
    }

    private void initFragments() {
        // The same Bundle, holding the contract id and the renewal flag, is given as arguments to
        // both the customer step and the car step.
        Bundle bundle = new Bundle();
        bundle.putString("id", mContractId);
        bundle.putBoolean("param1", rennwalCont);
        FragmentTransaction transaction = fm.beginTransaction();
        mCustomerInfoFragment = new CustomerInfoFragment();
        mCustomerInfoFragment.setArguments(bundle);
        mYanbaoCarInfoFragment = new YanbaoCarInfoFragment();
        mYanbaoCarInfoFragment.setArguments(bundle);
        mYanbaoDetailFragment = new YanbaoDetailFragment();
        mYanbaoContractFragment = YanbaoContractFragment.newInstance(mEditContractType, mContractId);
        mYanbaoSignFragment = YanbaoSignFragment.newInstance(mEditContractType, mContractId);
        mIncreaseProdFg = new IncrementProductFragment();
        mSignFileFragment = SignFileFragment.newInstance(mContractId);
        mRefundImageFragment = new RefundImageInfoFragment();
        mYanbaoReviewFragment = new YanbaoReviewFragment();
        mPreReviewFragment = new PreReviewFragment();
        // The customer step is the only one left visible after the transaction, so it becomes the
        // starting current fragment.
        lastFragment = mCustomerInfoFragment;
        transaction.add(R.id.fl_content, mYanbaoContractFragment, "YanbaoContractFragment")
                .add(R.id.fl_content, mYanbaoDetailFragment, "YanbaoDetailFragment")
                .add(R.id.fl_content, mYanbaoCarInfoFragment, "YanbaoCarInfoFragment")
                .add(R.id.fl_content, mYanbaoReviewFragment, "YanbaoReviewFragment")
                .add(R.id.fl_content, mCustomerInfoFragment, "CustomerInfoFragment")
                .add(R.id.fl_content, mSignFileFragment, "SignFileFragment")
                .add(R.id.fl_content, mIncreaseProdFg, "IncreaseProdFragment")
                .add(R.id.fl_content, mRefundImageFragment, "RefundImageFragment")
                .add(R.id.fl_content, mYanbaoSignFragment, "YanbaoSignFragment")
                .add(R.id.fl_content, mPreReviewFragment, "PreReviewFragment")
                .hide(mYanbaoContractFragment)
                .hide(mYanbaoDetailFragment)
                .hide(mYanbaoCarInfoFragment)
                .hide(mYanbaoReviewFragment)
                .hide(mSignFileFragment)
                .hide(mIncreaseProdFg)
                .hide(mRefundImageFragment)
                .hide(mYanbaoSignFragment)
                .hide(mPreReviewFragment);
        // After a recreation the restored steps are taken back by tag instead of adding new ones on
        // top.
        if (fm.findFragmentByTag("CustomerInfoFragment") == null) {
            // A first launch commits the new instances. On recreation the restored ones are
            // already attached, so the built transaction is dropped and the fields point at the
            // restored fragments instead.
            transaction.commit();
        } else {
            mYanbaoContractFragment = (YanbaoContractFragment) fm.findFragmentByTag("YanbaoContractFragment");
            mYanbaoDetailFragment = (YanbaoDetailFragment) fm.findFragmentByTag("YanbaoDetailFragment");
            mYanbaoCarInfoFragment = (YanbaoCarInfoFragment) fm.findFragmentByTag("YanbaoCarInfoFragment");
            mYanbaoReviewFragment = (YanbaoReviewFragment) fm.findFragmentByTag("YanbaoReviewFragment");
            mCustomerInfoFragment = (CustomerInfoFragment) fm.findFragmentByTag("CustomerInfoFragment");
            mSignFileFragment = (SignFileFragment) fm.findFragmentByTag("SignFileFragment");
            mIncreaseProdFg = (IncrementProductFragment) fm.findFragmentByTag("IncreaseProdFragment");
            mRefundImageFragment = (RefundImageInfoFragment) fm.findFragmentByTag("RefundImageFragment");
            mYanbaoSignFragment = (YanbaoSignFragment) fm.findFragmentByTag("YanbaoSignFragment");
            mPreReviewFragment = (PreReviewFragment) fm.findFragmentByTag("PreReviewFragment");
        }
    }

    private void switchFragment(Fragment fragment, String to) {
        // Posted on every call, before the same-fragment check, so subscribers are notified even
        // when the target is already showing.
        EventBus.getDefault().post(new OnInstanlments());
        // Reselecting the current step returns here, which also leaves the toolbar title
        // unchanged.
        if (lastFragment == fragment) {
            return;
        } else {
            // Steps created in initFragments are already added, so only a fragment passed in from
            // outside, such as through ChangepageEvent, takes the add branch under the given tag.
            if (fragment.isAdded()) {
                fm.beginTransaction()
                        .hide(lastFragment)
                        .show(fragment)
                        .commit();
            } else {
                fm.beginTransaction()
                        .hide(lastFragment)
                        .add(R.id.fl_content, fragment, to)
                        .commit();
            }
            lastFragment = fragment;
        }
        // 重新设置标题
        switch (to) {
            case "CustomerInfoFragment":
                mToolbar.setTitle("客户信息");
                break;
            case "YanbaoCarInfoFragment":
                mToolbar.setTitle("车辆信息");
                break;
            case "YanbaoDetailFragment":
                mToolbar.setTitle("产品信息");
                break;
            case "YanbaoContractFragment":
                mToolbar.setTitle("合同信息");
                break;
            case "YanbaoReviewFragment":
                mToolbar.setTitle("审批信息");
                break;
            case "SignFileFragment":
                mToolbar.setTitle("电子签名");
                break;
            case "IncreaseProdFragment":
                mToolbar.setTitle("增值产品信息");
                break;
            case "RefundImageFragment":
                mToolbar.setTitle("退保影像");
                break;
            case "YanbaoSignFragment":
                mToolbar.setTitle("客户签字");
                break;
            case "PreReviewFragment":
                mToolbar.setTitle("售前检测审批信息");
                break;
        }
    }

    private void initMenu() {
        String[] fragments;
        // The menu array and the modes must agree with onItemClick, which maps position 5
        // differently in create mode and in the other modes.
        if (mEditContractType == 0) {
            fragments = getResources().getStringArray(R.array.new_contract_item_create);
        } else {
            fragments = getResources().getStringArray(R.array.new_contract_item);
        }

        List<String> list = Arrays.asList(fragments);
        mRvLeftMenu.setLayoutManager(new LinearLayoutManager(this));
        MenuItemAdapter menuItemAdapter = new MenuItemAdapter(R.layout.item_menu, list);
        mRvLeftMenu.setAdapter(menuItemAdapter);
        menuItemAdapter.setOnItemClickListener(this);
    }

    private void initDrawer() {
        mToolbar.setTitle("客户信息");
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.color_toolbar_text));
        setSupportActionBar(mToolbar);
        // The toggle ties the drawer's open and close state to the toolbar's home indicator;
        // syncState draws the icon to match the current state.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ActionBarDrawerToggle mToggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar,
                R.string.drawer_layout_open, R.string.drawer_layout_close);
        mToggle.setDrawerIndicatorEnabled(true);
        mToggle.syncState();
        mDrawer.addDrawerListener(mToggle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions 0 to 4 are the same in every mode. Position 3 also posts the detail step's
        // factory price, and position 4 posts a customer-info bean built from a fresh
        // ApplyContractBean, after switching.
        if (position < 5) {
            switch (position) {
                case 0:
                    switchFragment(mCustomerInfoFragment, "CustomerInfoFragment");
                    break;
                case 1:
                    switchFragment(mYanbaoCarInfoFragment, "YanbaoCarInfoFragment");
                    break;
                case 2:
                    switchFragment(mYanbaoDetailFragment, "YanbaoDetailFragment");
                    break;
                case 3:
                    switchFragment(mYanbaoContractFragment, "YanbaoContractFragment");
                    EventBus.getDefault().post(mYanbaoDetailFragment.getFactoryPrice());
                    break;
                case 4:
                    switchFragment(mYanbaoSignFragment, "YanbaoSignFragment");
                    EventBus.getDefault().post(mCustomerInfoFragment.getCustomerInfo1(new ApplyContractBean()));
                    break;
            }
        } else {
            // Example: position 5 opens the increment-product step in create mode (0) but the
            // review step in mode 1001. Positions 6 to 8 do nothing in create mode.
            if (mEditContractType == 0) {
                if (position == 5)
                    switchFragment(mIncreaseProdFg, "IncreaseProdFragment");
            } else {
                switch (position) {
                    case 5:
                        switchFragment(mYanbaoReviewFragment, "YanbaoReviewFragment");
                        break;
                    case 6:
                        switchFragment(mSignFileFragment, "SignFileFragment");
                        break;
                    case 7:
                        switchFragment(mRefundImageFragment, "RefundImageFragment");
                        break;
                    case 8:
                        switchFragment(mPreReviewFragment, "PreReviewFragment");
                        break;
                }
            }
        }
        // The drawer closes after any tap, even one that maps to no step.
        mDrawer.closeDrawers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(ChangepageEvent event) {
        switchFragment(event.getFragment(), event.getTag());
    }

    @Override
    public void onBackPressedSupport() {
        onBack();
    }

    private void onBack() {
        // An open drawer takes the back press first.
        if (mDrawer.isDrawerOpen(Gravity.LEFT)) {
            mDrawer.closeDrawers();
        } else {
            // Back on the customer step asks to confirm leaving instead of finishing directly.
            if (mCustomerInfoFragment.isVisible()){
                showDialog();
                return;
            }
            // Steps back through sign → contract → detail → car → customer. The review and
            // sign-file steps return straight to customer. From the increment-product,
            // refund-image or pre-review step, back does nothing.
            if (lastFragment.equals(mYanbaoSignFragment)) {
                switchFragment(mYanbaoContractFragment, "YanbaoContractFragment");
            } else if (lastFragment.equals(mYanbaoContractFragment)) {
                switchFragment(mYanbaoDetailFragment, "YanbaoDetailFragment");
            } else if (lastFragment.equals(mYanbaoDetailFragment)) {
                switchFragment(mYanbaoCarInfoFragment, "YanbaoCarInfoFragment");
            } else if (lastFragment.equals(mYanbaoCarInfoFragment)) {
                switchFragment(mCustomerInfoFragment, "CustomerInfoFragment");
            } else if (lastFragment.equals(mYanbaoReviewFragment)) {
                switchFragment(mCustomerInfoFragment, "CustomerInfoFragment");
            } else if (lastFragment.equals(mSignFileFragment)) {
                switchFragment(mCustomerInfoFragment, "CustomerInfoFragment");
            }
        }
    }

    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("退出");
        builder.setMessage("退出将清除未提交的合同信息!");
        // Only the positive button finishes the activity; the negative button just closes the
        // dialog.
        builder.setPositiveButton("确定", (di,i) -> {finish();});
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private String authCode = "";
    /**
     * Set from the sign step when type is 1, or from the authentication response when type is 2,
     * and used as the key by getAuthResult.
     */
    private String flowId= "";
    /**
     * Public entry for submitting. The type argument selects how the sign step supplies auth data:
     * 1 uses an auth code, while 2 and 3 use getAuthCode1 and clear the stored code and flowId.
     * The same type is later passed to the edit and authentication calls.
     */
    public void applyNewContract(int type) {
        LogUtils.e("认证类型："+type);
        ApplyContractBean bean = new ApplyContractBean();
        // Each step fills the shared bean in turn and returns null when its data is incomplete.
        // The user is then moved to that step and nothing is sent.
        bean = mCustomerInfoFragment.getCustomerInfo(bean);
        if (bean == null) {
            switchFragment(mCustomerInfoFragment, "CustomerInfoFragment");
            return;
        }
        bean = mYanbaoCarInfoFragment.getCarInfo(bean);
        if (bean == null) {
            switchFragment(mYanbaoCarInfoFragment, "YanbaoCarInfoFragment");
            return;
        }
        bean = mYanbaoDetailFragment.getYanbaoPDInfo(bean);
        if (bean == null) {
            switchFragment(mYanbaoDetailFragment, "YanbaoDetailFragment");
            return;
        }
        bean = mYanbaoContractFragment.getContractInfo(bean);
        // A null from the contract step stops the submit without switching pages.
        if (bean == null)
            return;
        if (type ==1){
            bean = mYanbaoSignFragment.getAuthCode(bean);
            if (bean == null) {
                switchFragment(mYanbaoSignFragment, "YanbaoSignFragment");
                return;
            }
            authCode = bean.getAuthcode();
            flowId = bean.getFlowId();
        }
        if (type ==2){
            bean = mYanbaoSignFragment.getAuthCode1(bean);
            authCode="";
            flowId = "";
        }

        if (type ==3){
            bean = mYanbaoSignFragment.getAuthCode1(bean);
            authCode="";
            flowId = "";
        }

        // Increment-product ids are read in every mode, but only the create path sends them.
        String prodIds = mIncreaseProdFg.getProdId();
        XLog.i("prodIds: " + prodIds);
        String json = JsonUtils.toJson(bean);
        File file = mYanbaoSignFragment.getSignFile();
        MultipartBody.Part part = null;
        // The signature image is sent as the multipart field "fileImg" only when the sign step has
        // a file; otherwise the part stays null.
        if (file != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            part = MultipartBody.Part.createFormData("fileImg", "icon.png", requestBody);
        }
        switch (mEditContractType) {
            case 0:
                // In create mode, a product name containing '*', an isLock of "1" and no increment
                // products together ask for confirmation first. Any other combination submits
                // right away. Modes other than the four listed send nothing.
                if (bean.getProduct_name().contains("*") && bean.getIsLock().equals("1") && TextUtils.isEmpty(prodIds)) {
                    showCommitContractDialog(json, prodIds, part);
                } else {
                    addNewContract(json, prodIds, part);
                }
                break;
            case 1001:
                editContract(json, part,caFlag,bean,type);
                break;
            case 1003:
                Utils.showToast("查看详情不能保存");
                break;
            case 1002:
                endorsement(json, part);
                break;
        }
    }

    private void showCommitContractDialog(String json, String ids, MultipartBody.Part photo) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.view_commit_order);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText("提交合同");
        TextView tvContent = window.findViewById(R.id.tv_content);
        ImageView ivClose = window.findViewById(R.id.iv_close);
        TextView tvYes = window.findViewById(R.id.tv_yes);
        TextView tvNo = window.findViewById(R.id.tv_no);
        // Only the yes button submits; the no and close buttons just dismiss. Taps outside are
        // ignored so the choice has to be explicit.
        alertDialog.setCanceledOnTouchOutside(false);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewContract(json, ids, photo);
                alertDialog.dismiss();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    private void endorsement(String json, MultipartBody.Part photo) {
        ProgressSubscriber<ApplyContractResp> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<ApplyContractResp>() {
            @Override
            public void onNext(ApplyContractResp applyContractResp) {
                Utils.showToast(applyContractResp.getMsg());
                // The activity closes only when the response succeeds and its message equals one
                // fixed string; any other message is toasted and the screen stays open.
                if (applyContractResp.isSuccess() && applyContractResp.getMsg().equals("批单成功")) {
                    NewContractActivity.this.finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("批单失败");
            }
        }, this);
        addSubscription(RetrofitUtil.getInstance().endorsementContract(subscriber, json, Integer.valueOf(mContractId), photo));
    }

    private void editContract(String json, MultipartBody.Part photo,int caFlag,ApplyContractBean bean,int type) {
        LogUtils.e(json);
        ProgressSubscriber<ApplyContractResp> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<ApplyContractResp>() {
            @Override
            public void onNext(ApplyContractResp applyContractResp) {
                XLog.i("合同编辑： " + applyContractResp);
                if (applyContractResp.isSuccess()) {
                    // A type of 0 ends the flow after a successful edit. Any other type goes
                    // straight on to real-name authentication with the same photo, caFlag, bean
                    // and type.
                    if (type ==0){
                        Utils.showToast("修改合同成功");
                        NewContractActivity.this.finish();
                    }else {
                        Utils.showToast("修改合同成功");
                        RealNameAuthentication(photo,caFlag,bean,type);
                    }
                } else {
                    if (TextUtils.isEmpty(applyContractResp.getMsg()))
                        Utils.showToast("编辑失败");
                    else
                        Utils.showToast(applyContractResp.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("编辑失败");
            }
        }, this);
        addSubscription(RetrofitUtil.getInstance().editContract(subscriber, json, Integer.valueOf(mContractId), photo, caFlag));
    }

    private void RealNameAuthentication(MultipartBody.Part parts,int caFlag,ApplyContractBean bean,int type) {
        LogUtils.e(caFlag+"    "+type);
        ProgressSubscriber<AuthServiceBean> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<AuthServiceBean>() {
            @Override
            public void onNext(AuthServiceBean bean) {
                // On code 0, type 2 opens the returned auth URL in the in-app web page and stores
                // the new flowId. It does this only when data and its originalUrl are non-null.
                // Type 1 waits and then polls the result, and type 3 toasts and finishes.
                if (bean.getCode() == 0) {
                    if (type == 2){
                        if(bean.getData()!=null && bean.getData().getOriginalUrl() != null){
                            goToWeb(bean.getData().getAuthUrl(),bean.getData().getId());
                            flowId =bean.getData().getFlowId();
                        }
                    }
                    if (type ==1){
                        postDelayTimeToRequest();
                    }
                    if (type==3){
                        Utils.showToast(bean.getMsg());
                        finish();
                    }
                } else {
                    // The failure message text picks the dialog title, and showVerificationDialog
                    // then uses that title to choose its buttons.
                    if (bean.getMsg().contains("三次")){
                        showVerificationDialog("当天次数已达上限",bean.getMsg(),type);
                    }else {
                        showVerificationDialog("实名认证失败",bean.getMsg(),type);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, this);
        // The contract id, caFlag, type and the bean's name, phone, id card, auth code and flowId
        // all go in this one request.
        addSubscription(RetrofitUtil.getInstance().authService(subscriber,parts,mContractId,caFlag,type,bean.getName(),bean.getPhone(),bean.getIdCard(),bean.getAuthcode(),bean.getFlowId(),"https://www.footprint.example/"));
    }
    private void showVerificationDialog(String title,String content,int type) {
        LogUtils.e(type);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.view_verification_failed_dialog);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvContent = window.findViewById(R.id.tv_content);
        tvContent.setText(content);
        ImageView ivClose = window.findViewById(R.id.iv_close);
        TextView tvYes = window.findViewById(R.id.tv_yes);
        TextView tvNo = window.findViewById(R.id.tv_no);
        // Buttons depend on type. Type 1 offers a retry and a switch to type 2. Type 2 offers a
        // retry and a switch to type 3, or only the switch when the title is the daily-limit one.
        // Type 3 offers only a retry.
        if (type ==1){
            tvYes.setText("重新认证");
            tvNo.setText("刷脸认证");
        } else if (type ==2){
            if (title.contains("当天次数已达上限")){
                tvYes.setVisibility(View.GONE);
                tvNo.setText("试试其他方式");
            }else {
                tvYes.setText("重新刷脸认证");
                tvNo.setText("二要素认证");
            }
        }else if (type ==3){
            tvYes.setText("重新二要素认证");
            tvNo.setVisibility(View.GONE);
        }
        alertDialog.setCanceledOnTouchOutside(false);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               alertDialog.dismiss();
               // Retrying reopens the sign step's dialog with the same type. It needs the sign
               // step's signFlag, otherwise a hint toast is shown. The yes button does nothing
               // more for type 1.
               if (type==2){
                   if (mYanbaoSignFragment.signFlag){
                       mYanbaoSignFragment.showDialog(NewContractActivity.this,2);
                   }else{
                       ToastUtil.show(R.string.msg_sign_tip);
                   }
               }
               if (type==3){
                   if (mYanbaoSignFragment.signFlag){
                       mYanbaoSignFragment.showDialog(NewContractActivity.this,3);
                   }else{
                       ToastUtil.show(R.string.msg_sign_tip);
                   }
               }
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type ==1){
                    if (mYanbaoSignFragment.signFlag){
                        mYanbaoSignFragment.showDialog(NewContractActivity.this,2);
                    }else{
                        ToastUtil.show(R.string.msg_sign_tip);
                    }
                }
                // For type 2 the no button moves on to type 3. The signFlag check is skipped when
                // the title contains a certain phrase.
                if (type ==2){
                    if (title.contains("三次")){
                        mYanbaoSignFragment.showDialog(NewContractActivity.this,3);
                    }else {
                        if (mYanbaoSignFragment.signFlag){
                            mYanbaoSignFragment.showDialog(NewContractActivity.this,3);
                        }else{
                            ToastUtil.show(R.string.msg_sign_tip);
                        }
                    }
                }
                alertDialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    private void goToWeb(String url,String id){
        // H5Activity receives the url and an id as extras; its close event comes back through
        // queryAuthReult.
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url",url);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    private void addNewContract(String json, String ids, MultipartBody.Part photo) {
        ProgressSubscriber<ApplyContractResp> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<ApplyContractResp>() {
            @Override
            public void onNext(ApplyContractResp applyContractResp) {
                XLog.i(applyContractResp);
                // Success needs both the success flag and a contract number. The number is passed
                // in a Bundle to ShowActivity, which shows YanbaoSuccessFragment, and then this
                // screen closes.
                if (applyContractResp.isSuccess() && applyContractResp.getNumber() != null) {
                    Intent intent = new Intent(MyApplication.getApp(), ShowActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bundleinfo", applyContractResp.getNumber());
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("fragment", YanbaoSuccessFragment.class);
                    startActivity(intent);
                    NewContractActivity.this.finish();
                } else {
                    if (TextUtils.isEmpty(applyContractResp.getMsg()))
                        Utils.showToast("创建合同失败！");
                    else
                        Utils.showToast(applyContractResp.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("创建合同失败！");
            }
        }, this);
        // The empty string fills the request slot between the product ids and the photo.
        addSubscription(RetrofitUtil.getInstance().applyNewContractBean(subscriber, json, ids, "", photo));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryAuthReult(H5EventBusBean bean){
        // Polls only when the web page reports it has closed; any other H5EventBusBean is ignored.
        if (bean.isClose()){
            postDelayTimeToRequest();
        }
    }

    private CustomDialog mLDialog;
    /**
     * Shows a blocking dialog, waits 5000 ms, dismisses it if still showing, and then queries the
     * result. Each call creates a new dialog and overwrites mLDialog.
     */
    private void postDelayTimeToRequest(){
        mLDialog =new CustomDialog(this,R.style.CustomDialog);
        mLDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mLDialog !=null && mLDialog.isShowing()){
                    mLDialog.dismiss();
                }
                getAuthResult();
            }
        }, 5000);
    }

    private void getAuthResult(){
        ProgressSubscriber<VerifyInfoBean> infoBeanSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<VerifyInfoBean>() {
            @Override
            public void onNext(VerifyInfoBean bean) {
                if(bean.getCode() == 0){
                    try {
                        // The response data is itself a JSON string. getString throws
                        // JSONException when status, failReason or authType is missing, and the
                        // catch below only logs that.
                        JSONObject jsonObject = new JSONObject(bean.getData());
                        String status = jsonObject.getString("status");
                        if(status.equals("SUCCESS")){
                            Utils.showToast("认证成功");
                            finish();
                        }else{
                            String failReason = jsonObject.getString("failReason");
                            String authType = jsonObject.getString("authType");
                            int type = 0;
                            // Maps the server's auth type onto the local types:
                            // "INDIVIDUAL_TELECOM_3_FACTOR" becomes 1, "FACEAUTH_TECENT_CLOUD"
                            // becomes 2, and anything else stays 0. For example, a failed face
                            // check with a reason opens the type-2 dialog, while an unknown type
                            // just toasts the reason. An empty failReason shows nothing.
                            if(!authType.isEmpty()){
                                if(authType.equals("INDIVIDUAL_TELECOM_3_FACTOR")){
                                    type=1;
                                }else if(authType.equals("FACEAUTH_TECENT_CLOUD")){
                                    type=2;
                                }
                            }
                            if(!failReason.isEmpty()){
                                if(type == 0){
                                    Utils.showToast(failReason);
                                }else{
                                    showVerificationDialog("实名认证失败",failReason,type);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },this);
        // Uses the flowId last stored by applyNewContract or by a type-2 authentication response.
        addSubscription(RetrofitUtil.getInstance().queryVerifyInfo(infoBeanSubscriber,flowId));
    }
}
