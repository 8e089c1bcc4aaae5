/*
 * Captures a handwritten signature for a contract and uploads it as a PNG. newInstance stores the
 * contract id, and getBundle reads it back. Tapping the type label fetches sign types from the
 * server and shows them in a choice dialog that sets mSignType. Tapping save checks the pad and
 * the type, asks for confirmation, and then commit writes the bitmap to a file and posts it as
 * multipart with the user id, contract id and type. Both requests go through ProgressSubscriber
 * and addSubscription.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.SignTypeBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignFileFragment extends BaseFragment {

    @BindView(R.id.sp_signature)
    SignaturePad mSpSignPad;
    Button mBtClear;
    @BindView(R.id.tv_sign_type)
    TextView mTvSignType;
    Button mSaveSignature;
    private String mContractId;
    //合同签名类型
    private int mSignType = -1;

    /**
     * The contract id is stored in the arguments under "param1" so that getBundle can read it back
     * and the id survives fragment recreation.
     */
    public static SignFileFragment newInstance(String contractId) {
        SignFileFragment fragment = new SignFileFragment();
        Bundle args = new Bundle();
        args.putString("param1", contractId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields "" instead of null. If there is no bundle at all, mContractId
            // stays null.
            mContractId = bundle.getString("param1", "");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sign_file;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.bt_clear_signature, R.id.tv_sign_type, R.id.bt_save_signature})
    public void onClickView(View view) {
        // Dispatches on the clicked view's id. The three ids match the listeners that the binding
        // class attaches.
        switch (view.getId()) {
            case R.id.bt_clear_signature:
                mSpSignPad.clear();
                break;
            case R.id.tv_sign_type:
                getSignType();
                break;
            case R.id.bt_save_signature:
                commitSignature();
                break;

        }

    }

    /**
     * 提交合同电子签名
     */
    private void commitSignature() {
        //判断是否用户是否进行了签名
        if (mSpSignPad.isEmpty()) {
            Utils.showToast("请输入签名后提交！");
            return;
        }
        if (mSignType == -1) {
            Utils.showToast("请选择签名类型");
            return;
        }
        // Nothing is uploaded until the user presses OK in the confirmation dialog.
        showDialog(getActivity());
    }

    private void showDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_common, null);
        android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(context).create();
        alertDialog.setView(view);
        TextView textView = view.findViewById(R.id.tv_msg);
        textView.setText("是否确认签名？");
        // Only OK leads to commit; cancel just dismisses the dialog.
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            alertDialog.dismiss();
            commit();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }

    //签名不为空时提交上传服务器
    private void commit() {
        //获取手写签名并生成本地文件
        Bitmap bt = mSpSignPad.getTransparentSignatureBitmap();
        // Checks a second time on the bitmap itself, treating a null or zero-width bitmap as no
        // signature.
        if (bt == null || bt.getWidth() == 0) {
            ToastUtil.show("签名不能为空!");
            return;
        }
        // The request body is built from the file at the path that FileUtil returns.
        String filePath = FileUtil.saveBitmapAsPng(bt);
        File file = new File(filePath);
        //上传文件
        // 创建 RequestBody，用于封装 请求RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // 封装为表单字段 fileImg
        MultipartBody.Part body = MultipartBody.Part.createFormData("fileImg", "icon.png", requestFile);
        //添加请求
        SubscriberOnNextListener<SignTypeBean> subscriberOnNextListener = new SubscriberOnNextListener<SignTypeBean>() {
            @Override
            public void onNext(SignTypeBean bean) {
                // Code 0 counts as success, and any other code shows the failure toast. Transport
                // errors go to onError instead.
                if (bean.getCode() == 0) {
                    Utils.showToast("上传成功");
                } else {
                    Utils.showToast("上传失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast("请求错误");
            }
        };
        ProgressSubscriber<SignTypeBean> subscriber = new ProgressSubscriber<>(subscriberOnNextListener, getContext());
        // The user id and sign type are turned into strings with "" +. mContractId is passed as it
        // is, so it may be "" or null.
        addSubscription(RetrofitUtil.getInstance().commitSignature(subscriber,body,""+ Utils.getUserId(),mContractId,""+mSignType));
    }

    /**
     * 获取签名类型
     */
    private void getSignType() {

        // onError is empty, so a failed lookup leaves the label and mSignType unchanged with no
        // message from this listener.
        SubscriberOnNextListener<SignTypeBean> subscriberOnNextListener = new SubscriberOnNextListener<SignTypeBean>() {
            @Override
            public void onNext(SignTypeBean signTypeBean) {
                // The dialog opens only when the code is 0 and the body is non-null.
                if (signTypeBean.getCode() == 0 && signTypeBean.getBody() != null) {
                    //展示签名类别
                    showDialog(signTypeBean.getBody());
                } else {
                    Utils.showToast("没有查询到数据");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ProgressSubscriber<SignTypeBean> subscriber = new ProgressSubscriber<>(subscriberOnNextListener, getActivity());
        addSubscription(RetrofitUtil.getInstance().getSignType(subscriber));
    }

    /**
     * 展示签名类型选择框
     *
     * @param list 签名类型列表
     */
    private void showDialog(List<SignTypeBean.BodyBean> list) {
        // The labels are filled in the same order as the list, so index i in the dialog maps back
        // to list entry i.
        String[] signType = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            signType[i] = list.get(i).getDesc();
        }
        new AlertDialog.Builder(getActivity())
                .setTitle("请选择合同签名类型")
                .setItems(signType, (dialogInterface, i) -> {
                    // Picking item i shows its description and stores that entry's type. For
                    // example, choosing the second entry stores list.get(1).getType().
                    mTvSignType.setText(signType[i]);
                    mSignType = list.get(i).getType();
                }).show();
    }
}
