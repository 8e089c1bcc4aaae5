/*
 * Creates or edits one VIN brand record. An optional VinInfoBean passed as "param1" supplies the
 * id, the review count and the initial field values. Tapping save or commit checks that all five
 * fields are filled, builds a parameter map and sends it through NetWorkManager. Commit always
 * goes to commitVin. Save goes to editVin, as an update when an id exists and as a new record
 * otherwise. A successful response closes the screen.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.VinInfoBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class EditVinActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.et_series)
    EditText etSeries;
    @BindView(R.id.et_model)
    EditText etModel;
    @BindView(R.id.et_vin)
    EditText etVin;
    @BindView(R.id.et_displacement)
    EditText etDisplacement;
    /**
     * With no bean passed, reviewCount is sent as "0" and vinId stays "", and the empty vinId
     * marks the record as new.
     */
    private String reviewCount = "0";
    private String vinId = "";
    private VinInfoBean bean;

    @Override
    protected int layoutRes() {
        return R.layout.activity_edit_vin;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // The bean is optional; when it is null the defaults above are kept and the form starts
        // blank.
        bean = intent.getParcelableExtra("param1");
        if (bean != null) {
            vinId = bean.getId();
            reviewCount = bean.getReviewCount();
        }
    }

    @Override
    protected void initViews(Bundle view) {

        // The title comes only from vinId: an empty id gives "新增品牌" and any other id gives "编辑品牌".
        String title = TextUtils.isEmpty(vinId) ? "新增品牌" : "编辑品牌";
        ViewUtil.setText(tvTitle, title);
    }

    @Override
    protected void handleLogic(Bundle view) {
        // initBrand accepts a null bean and then leaves the fields untouched.
        initBrand(bean);
    }

    @OnClick({R.id.tv_commit, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                handleBrand(true);
                break;
            case R.id.tv_save:
                handleBrand(false);
                break;
            default:
                break;
        }
    }

    //初始化已存在的品牌信息
    private void initBrand(VinInfoBean bean) {
        if (bean != null) {
            ViewUtil.setText(etBrand, bean.getAutoBrand());
            ViewUtil.setText(etSeries, bean.getAutoSerial());
            ViewUtil.setText(etModel, bean.getAutoModel());
            ViewUtil.setText(etVin, bean.getVin8());
            ViewUtil.setText(etDisplacement, bean.getDisplacement());
        }
    }

    //处理品牌
    private void handleBrand(boolean isCommit) {
        // The fields are checked in form order, and the first empty one stops the method with its
        // own toast, so no partial request is ever sent.
        String brand = ViewUtil.getText(etBrand, "");
        if (TextUtils.isEmpty(brand)) {
            ToastUtil.show("请输入品牌!");
            return;
        }
        String series = ViewUtil.getText(etSeries, "");
        if (TextUtils.isEmpty(series)) {
            ToastUtil.show("请输入车系!");
            return;
        }
        String model = ViewUtil.getText(etModel, "");
        if (TextUtils.isEmpty(model)) {
            ToastUtil.show("请输入车型!");
            return;
        }
        String vin = ViewUtil.getText(etVin, "");
        if (TextUtils.isEmpty(vin)) {
            ToastUtil.show("请输入VIN码!");
            return;
        }
        String displace = ViewUtil.getText(etDisplacement, "");
        if (TextUtils.isEmpty(displace)) {
            ToastUtil.show("请输入排量!");
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        // For a new record the id is sent as "".
        map.put("id", vinId);
        map.put("vin8", vin);
        map.put("autoBrand", brand);
        map.put("autoSerial", series);
        map.put("autoModel", model);
        map.put("displacement", displace);
        map.put("reviewCount", reviewCount);
        map.put("userId", Utils.getLoginUserId());
        // Commit ignores vinId. Save passes isUpdate as true only when vinId is non-empty. For
        // example, with no bean passed, tapping save calls editVin(map, false).
        if (isCommit) {
            commitVin(map);
        } else {
            if (TextUtils.isEmpty(vinId)) {
                editVin(map, false);
            } else {
                editVin(map, true);
            }
        }
    }

    private void editVin(Map<String, String> map, boolean isUpdate) {
        addSubscription(NetWorkManager.getInstance().editVin(new ProgressSubscriber(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp commResp) {
                // On success the screen closes. On failure it stays open with the entered values,
                // so the user can correct them and retry.
                if (commResp.isSuccess()) {
                    ToastUtil.show("保存成功!");
                    finish();
                } else {
                    ToastUtil.show(commResp.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Network errors show the throwable's message and leave the form open.
                ToastUtil.show(t.getMessage());
            }
        }, this), map, isUpdate));
    }

    private void commitVin(Map<String, String> map) {
        addSubscription(NetWorkManager.getInstance().commitVin(new ProgressSubscriber(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp commResp) {
                // This mirrors editVin: a success toast and finish, otherwise the server's msg is
                // shown and the user stays on the form.
                if (commResp.isSuccess()) {
                    ToastUtil.show("提交成功!");
                    finish();
                } else {
                    ToastUtil.show(commResp.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.show(t.getMessage());
            }
        }, this), map));
    }
}
