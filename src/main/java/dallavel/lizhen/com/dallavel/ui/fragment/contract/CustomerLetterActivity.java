/*
 * Collects brand, type and serial text for the record whose id arrived in the starting Intent, and
 * submits them with buildCustomerLetter. The commit button, wired by
 * CustomerLetterActivity_ViewBinding, calls onViewClicked. That method validates the three inputs
 * in order and sends the request through a ProgressSubscriber tracked by addSubscription; a
 * successful response closes the activity.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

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

public class CustomerLetterActivity extends BaseActivity {

    EditText etBrand;
    EditText etType;
    EditText etSerial;
    private int id;

    @Override
    protected void getIntentData(Intent it) {
        // The id comes from the param1 extra and is -1 when that extra is absent; commit passes it
        // on as held.
        id = it.getIntExtra("param1", -1);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_customer_letter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    public void onViewClicked() {
        commit();
    }

    /**
     * Stops at the first empty field with that field's own prompt. For example, with brand filled
     * and type blank, only the type message shows and no request is made.
     */
    private void commit() {
        String brand = ViewUtil.getText(etBrand, "");
        if (TextUtils.isEmpty(brand)) {
            ToastUtil.show("请输入品牌");
            return;
        }
        String type = ViewUtil.getText(etType, "");
        if (TextUtils.isEmpty(type)) {
            ToastUtil.show("请输入车型");
            return;
        }
        String serial = ViewUtil.getText(etSerial, "");
        if (TextUtils.isEmpty(serial)) {
            ToastUtil.show("请输入车系");
            return;
        }

        addSubscription(RetrofitUtil.getInstance().buildCustomerLetter(
                new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
                    @Override
                    public void onNext(CommonResp o) {
                        // On failure the server's msg is shown and the screen stays open.
                        if (o.isSuccess()) {
                            ToastUtil.show("提交成功");
                            finish();
                        } else {
                            ToastUtil.show(o.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, this), id, brand, type, serial));

    }
}
