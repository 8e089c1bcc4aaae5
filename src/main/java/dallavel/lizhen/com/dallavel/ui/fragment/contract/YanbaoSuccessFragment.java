/*
 * Shows the contract number passed in the arguments under "bundleinfo" and finishes the host
 * activity when mTvEnsure is clicked.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import rx.functions.Action1;

/**
 * 用途：合同签约成功界面
 */
public class YanbaoSuccessFragment extends BaseFragment {
    Toolbar mToolbar;
    TextView mTvContractNum;
    TextView mTvEnsure;

    private String mContractNum;

    @Override
    protected void getBundle() {
        super.getBundle();
        Bundle bundle = getArguments();
        // If the key is absent, getString returns null and the label reads "合同编号 : null".
        mContractNum = bundle.getString("bundleinfo");
    }

    @Override
    protected void initView() {
        mTvContractNum.setText("合同编号 : " + mContractNum);
        // RxView.clicks emits once per click, and every emission finishes the host activity.
        RxView.clicks(mTvEnsure)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getActivity().finish();
                    }
                });
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_yanbao_success;
    }
}
