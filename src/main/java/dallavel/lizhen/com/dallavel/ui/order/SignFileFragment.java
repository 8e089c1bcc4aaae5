/*
 * Captures a handwritten signature for an order and uploads it as a transparent bitmap, with the
 * order id and a chosen sign type. getBundle reads the order id, pay status and renewal flag from
 * the arguments. Clicking the type view fetches the available types and shows a picker that sets
 * mSignType and the label. The save button checks for a non-empty pad, asks for confirmation and
 * then uploads. For a renewal contract, pay status "0" blocks choosing a type, and pay status "1"
 * or "2" blocks saving.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.SignTypeBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class SignFileFragment extends BaseFragment {
    @BindView(R.id.sp_signature)
    SignaturePad mSpSignPad;
    @BindView(R.id.bt_clear_signature)
    Button mBtClear;
    @BindView(R.id.tv_sign_type)
    TextView mTvSignType;
    @BindView(R.id.bt_save_signature)
    Button mSaveSignature;
    @BindView(R.id.tv_sign_type_hint)
    TextView mTvTypeHint;

    /**
     * Stays -1 when the argument is missing.
     */
    private int mOrderId;
    /**
     * -1 means no type has been chosen yet; the upload is refused until a type is chosen, except
     * for a renewal contract with pay status "0", whose type cannot be chosen and is sent as -1.
     */
    private int mSignType = -1;
    /**
     * With no arguments this stays false, so the renewal checks short-circuit before payStatus,
     * which is then null, is used.
     */
    private boolean mRenewalContFlag;
    private String payStatus;

    /**
     * A type click is ignored for a renewal contract with pay status "0". A save click is ignored
     * for a renewal contract with pay status "1" or "2". The clear button always empties the pad.
     */
    @OnClick({R.id.bt_clear_signature, R.id.tv_sign_type, R.id.bt_save_signature})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_type:
                if (mRenewalContFlag && payStatus.equals("0")) {
                    return;
                }
                getSignType();
                break;
            case R.id.bt_clear_signature:
                mSpSignPad.clear();
                break;
            case R.id.bt_save_signature:
                if (mRenewalContFlag && (payStatus.equals("1") || payStatus.equals("2"))) {
                    return;
                }
                commitSignature();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the pad first, then asks for confirmation. The upload itself runs only from the
     * dialog's OK button.
     */
    private void commitSignature() {
        if (mSpSignPad.isEmpty()) {
            Utils.showToast("请输入签名后提交！");
        } else {
            showDialog(getActivity());
        }

    }

    /**
     * Both buttons dismiss the dialog. Only OK goes on to addOrderSignFile, which repeats the
     * signature check on the exported bitmap.
     */
    private void showDialog(Context context) {
        View inflate = View.inflate(context, R.layout.dialog_common, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(inflate);
        TextView alertTv = inflate.findViewById(R.id.tv_msg);
        alertTv.setText("是否确认签名？");
        inflate.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            alertDialog.dismiss();
            addOrderSignFile();
        });
        inflate.findViewById(R.id.btn_cancel).setOnClickListener((view) ->{
                    alertDialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Refuses the upload for a null bitmap or one with zero width, and for an unchosen type except
     * in the renewal "0" case. A reply code of 0 counts as success, and any other code or an error
     * shows a toast.
     */
    private void addOrderSignFile() {
        Bitmap transparentSignatureBitmap = mSpSignPad.getTransparentSignatureBitmap();
        if (transparentSignatureBitmap == null || transparentSignatureBitmap.getWidth() == 0) {
            ToastUtil.show("签名不能为空!");
            return;
        }
        // For example, a renewal contract with pay status "0" and mSignType -1 passes this check
        // and uploads with type -1.
        if (mSignType == -1 && !(mRenewalContFlag && payStatus.equals("0"))) {
            ToastUtil.show("请选择订单签名类型");
            return;
        }

        addSubscription(NetWorkManager.getInstance().addOrderSignFile(
                new ProgressSubscriber<>(new SubscriberOnNextListener<SignTypeBean>() {
                    @Override
                    public void onNext(SignTypeBean bean) {
                        if (bean.getCode() == 0) {
                            Utils.showToast("上传成功");
                        } else {
                            Utils.showToast("上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showToast(e.getMessage());
                    }
                }, getContext()), transparentSignatureBitmap, mOrderId, mSignType));
    }

    /**
     * Opens the picker only when the code is 0 and the body is non-null. Any other reply shows
     * "没有查询到数据", and an error does nothing.
     */
    private void getSignType() {
        addSubscription(NetWorkManager.getInstance().getOrderSignType(
                new ProgressSubscriber<>(new SubscriberOnNextListener<SignTypeBean>() {
                    @Override
                    public void onNext(SignTypeBean bean) {
                        if (bean.getCode() == 0 && bean.getBody() != null) {
                            showAlertDialog(bean.getBody());
                        } else {
                            Utils.showToast("没有查询到数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, getActivity())));
    }

    /**
     * Sets the initial prompts. mTvSignType keeps its prompt until a type is picked.
     */
    @Override
    protected void initView() {
        mTvTypeHint.setText("请选择订单签名类型");
        mTvSignType.setText("请选择订单类型");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sign_file;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing order id gives -1, and a missing pay status gives the empty string.
            mOrderId = arguments.getInt("order_id_flag", -1);
            payStatus = arguments.getString("pay_status_flag", "");
            mRenewalContFlag = arguments.getBoolean("renewal_cont_flag");
        }
    }

    /**
     * The item texts are built in list order, so the picked index i maps straight back to
     * list.get(i). For example, choosing the second item shows list[1]'s description and stores
     * list[1]'s type in mSignType.
     */
    private void showAlertDialog(List<SignTypeBean.BodyBean> list) {

        String[] selectItems = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            selectItems[i] = list.get(i).getDesc();
        }

        new AlertDialog.Builder(getActivity()).setTitle("请选择订单签名类型").
                setItems(selectItems, ((dialogInterface, i) -> {
                    mTvSignType.setText(selectItems[i]);
                    mSignType = list.get(i).getType();
                })).show();
    }
}
