/*
 * Collects a national ID or organization code and a vehicle identification number for one order,
 * checks that both are filled in, and submits them with the order id through RetrofitUtil's
 * printDepositProtocol call. The order id is read from the launching intent, the two fields are
 * set by the view binding, and a tap on the commit button reaches commit through onViewClicked; a
 * successful reply closes the screen, otherwise the server message is shown.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * 定金协议提交
 */
public class DepositProtocolActivity extends BaseActivity {
    EditText        etIdNo;
    EditText        etVinNo;
    private int id;

    /**
     * Stores the "param1" extra as the order id; -1 is used when the extra is absent and is then
     * sent unchanged with the submit.
     */
    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getIntExtra("param1", -1);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_deposit_protocol;
    }

    public void onViewClicked() {
        commit();
    }

    /**
     * Checks the ID field before the VIN field and returns at the first empty one, so only one
     * prompt shows per tap; the request is sent only when both are non-empty.
     */
    private void commit() {
        String idNo = ViewUtil.getText(etIdNo, "");
        if (TextUtils.isEmpty(idNo)) {
            ToastUtil.show("请输入公民身份证号/组织机构代码");
            return;
        }
        String vinNo = ViewUtil.getText(etVinNo, "");
        if (TextUtils.isEmpty(vinNo)) {
            ToastUtil.show("请输入车辆识别号");
            return;
        }
        addSubscription(RetrofitUtil.getInstance().printDepositProtocol(
                new ProgressSubscriber<CommonResp>(new SubscriberOnNextListener<CommonResp>() {
                    @Override
                    public void onNext(CommonResp bean) {
                        if (bean.isSuccess()) {
                            ToastUtil.show("提交成功");
                            finish();
                        } else {
                            ToastUtil.show(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), id, idNo, vinNo));
    }
}
