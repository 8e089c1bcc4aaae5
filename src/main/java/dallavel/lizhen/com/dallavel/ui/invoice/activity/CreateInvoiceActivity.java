/*
 * Runs a two-step form for creating or editing an invoice request: a contract chooser fragment,
 * then an invoice input fragment, both in one container and switched by hiding and showing. The
 * single button moves from step 0 to step 1 and submits from step 1; back goes from step 1 to step
 * 0 and closes at step 0. When the intent carries an invoice id, the detail is fetched and posted
 * on the EventBus, and its reviewCount is kept for submission. Submission builds an InvoiceReqBean
 * from both fragments and sends it to checkMoney, which may lead to addInvoice after the user
 * confirms a warning.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Button;

import com.elvishew.xlog.XLog;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.InvoiceDetailBean;
import dallavel.lizhen.com.dallavel.bean.InvoiceReqBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.invoice.fragment.ChooseContractFragment;
import dallavel.lizhen.com.dallavel.ui.invoice.fragment.InputInvoiceFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * Description: 发票管理-新建
 * <p>
 */
public class CreateInvoiceActivity extends BaseActivity {

    /**
     * Assigned by the generated binding; its label follows the current step.
     */
    Button              btnCommit;
    private FragmentManager       fragmentManager;
    private ChooseContractFragment chooseContractFragment;
    private InputInvoiceFragment inputInvoiceFragment;
    /**
     * Taken from the launching intent: empty for a new invoice, set when editing, and sent as the
     * request id.
     */
    private String        invoiceId;
    /**
     * 0 is the contract step and 1 is the invoice input step; saved across recreation.
     */
    private int           mCurrentPosition = 0;
    private String reviewCount = "";//审核次数

    @Override protected int layoutRes() {return R.layout.activity_create_invoice;}

    @Override protected void initViews(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored before initFragment so the restored fragments are shown at the step the
            // user was on.
            mCurrentPosition = savedInstanceState.getInt("current_position", 0);
        }
        initFragment();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_position", mCurrentPosition);
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        ChooseContractFragment restoredChoose = (ChooseContractFragment) fragmentManager.findFragmentByTag("choose_contract");
        InputInvoiceFragment restoredInput = (InputInvoiceFragment) fragmentManager.findFragmentByTag("input_invoice");
        // After recreation the fragment manager already holds both tagged fragments. Reusing them
        // instead of adding new ones keeps duplicates from stacking in the container.
        if (restoredChoose != null && restoredInput != null) {
            chooseContractFragment = restoredChoose;
            inputInvoiceFragment = restoredInput;
            showFragment(mCurrentPosition);
            return;
        }
        if (chooseContractFragment == null) {
            chooseContractFragment = new ChooseContractFragment();
        }
        if (inputInvoiceFragment == null) {
            inputInvoiceFragment = new InputInvoiceFragment();
        }
        // Both fragments are added once under the tags the restore lookup above searches for; the
        // input step starts hidden.
        fragmentManager.beginTransaction().add(R.id.fl_content, chooseContractFragment, "choose_contract").add(R.id.fl_content, inputInvoiceFragment, "input_invoice").hide(inputInvoiceFragment).commit();
    }

    @Override protected void handleLogic(Bundle savedInstanceState) {
        // The detail is fetched only when editing an existing invoice.
        if(!TextUtils.isEmpty(invoiceId)){
            getInvoiceDetail();
        }
    }

    @Override protected void getIntentData(Intent intent) {invoiceId = intent.getStringExtra("param1");}

    /**
     * 获取发票详情
     */
    private void getInvoiceDetail() {
        addSubscription(RetrofitUtil.getInstance().queryInvoiceDetail(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<InvoiceDetailBean>>() {

            @Override public void onNext(CommonBean<InvoiceDetailBean> bean) {
                if (bean.isSuccess() && bean.body!=null) {
                    // Kept so the later submission carries the review count from the loaded
                    // detail.
                    reviewCount = bean.body.reviewCount;
                    // Posted on the default bus, so any subscriber for InvoiceDetailBean receives
                    // the loaded detail.
                    EventBus.getDefault().post(bean.body);
                }
            }

            @Override public void onError(Throwable e) { }
        }, this), invoiceId));
    }

    public void onViewClicked() {
        // On the contract step the button only moves forward; the contract check waits until
        // submit.
        if (mCurrentPosition == 0) {
            showFragment(1);
        } else {
            commit();
        }
    }

    /**
     * 提交发票申请信息
     */
    private void commit() {
        //合同信息
        InvoiceReqBean reqBean = new InvoiceReqBean();
        //合同ID contractId
        reqBean.contractId = chooseContractFragment.getContractId();
        // A contract is required: the toast asks the user to choose one and submission stops.
        if(TextUtils.isEmpty(reqBean.contractId)){
            ToastUtil.show("请选择合同");
            return;
        }
        //组织ID organizationId
        reqBean.organizationId = chooseContractFragment.getOrganizationId();
        //发票申请信息
        reqBean = inputInvoiceFragment.getInvoiceReqBean(reqBean);
        // A null return from the input fragment stops submission here without any further message.
        if(reqBean==null){
            return;
        }
        reqBean.reviewCount = reviewCount;//审核次数
        reqBean.userId = ""+getLoginUserId();
        reqBean.id = invoiceId;
        // The request goes to checkMoney first, not straight to addInvoice.
        checkMoney(reqBean);
    }

    /**
     * 验证是否超开，超开提示
     */
    private void checkMoney(InvoiceReqBean reqBean) {
        addSubscription(RetrofitUtil.getInstance().checkMoney(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {

            @Override public void onNext(CommonResp resp) {
                XLog.i(resp);
                // Success closes the screen; a failed result shows its message in a plain dialog.
                if (resp.isSuccess()) {
                    ToastUtil.show("提交成功");
                    finish();
                } else {
                    showDialog(resp.msg);
                }
            }

            @Override public void onError(Throwable e) {
                // Error messages go to the two-argument dialog, which is the only path in this
                // class that leads to addInvoice.
                showDialog(e.getMessage(),reqBean);
            }
        }, this), reqBean));
    }

    /**
     * Saves the request; called only from the confirm button of the warning dialog.
     */
    private void addInvoice(InvoiceReqBean reqBean) {
        addSubscription(RetrofitUtil.getInstance().addInvoice(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {

            @Override public void onNext(CommonResp resp) {
                XLog.i(resp);
                if (resp.isSuccess()) {
                    ToastUtil.show("提交成功");
                    finish();
                } else {
                    showDialog(resp.msg);
                }
            }

            @Override public void onError(Throwable e) { }
        }, this), reqBean));
    }

    private void showDialog(String msg) {
        // Nothing is shown for an empty message.
        if(TextUtils.isEmpty(msg)){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("无法操作");
        builder.setMessage(msg);
        builder.setPositiveButton("确定",null);
        builder.show();
    }

    private void showDialog(String msg, InvoiceReqBean reqBean) {
        // Only messages that start with a dash count as a confirmable warning; all others are
        // ignored. For example, "-Amount exceeded" shows "Amount exceeded", and its button calls
        // addInvoice with the same request.
        if(TextUtils.isEmpty(msg)||!msg.startsWith("-")){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg.substring(1));
        builder.setPositiveButton("我知道了",(dialog, which)-> addInvoice(reqBean));
        builder.show();
    }

    /**
     * 选择fragment
     */
    private void showFragment(int position) {
        // The position is stored first so the button handler and back handling see the new step.
        mCurrentPosition = position;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (position == 0) {
            btnCommit.setText("下一步");
            fragmentTransaction.hide(inputInvoiceFragment).show(chooseContractFragment);
        } else {
            btnCommit.setText("提交");
            fragmentTransaction.hide(chooseContractFragment).show(inputInvoiceFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * 点击返回键
     */
    @Override public void onBackPressedSupport() {
        if (mCurrentPosition == 0) {
            finish();
            return;
        }
        // From step 1 this returns to the contract step.
        showFragment(mCurrentPosition - 1);
    }
}
