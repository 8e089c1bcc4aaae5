/*
 * Shows the contract menu screen. ContractFragment_ViewBinding binds four text views from the
 * fragment_contract layout, and initView gives each one a click stream that opens a different
 * screen through the base fragment's start or show. Adding a contract is gated by isSale, which
 * reads the logged-in user and checks the position name; the other three actions have no check.
 * Each stream uses throttleFirst, so only the first tap in any one-second window is acted on.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.ui.activity.ManageVinActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.achievement.QueryAreaAchievementFragment;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

import rx.functions.Action1;

public class ContractFragment extends BaseFragment {


    /**
     * These views are filled in by ContractFragment_ViewBinding; initView dereferences them, so it
     * depends on that binding having run first.
     */
    Toolbar mToolbar;
    TextView mTvSearchContract;//查找合同
    TextView mTvAddContract;  //添加合同
    TextView mTvEditContract;//编辑合同
    TextView mTvEditBrand;//编辑品牌

    @Override
    protected void initView() {

        // For a user whose position name lacks 销售, or when no one is logged in, the tap only shows
        // a no-permission toast and nothing is opened.
        RxView.clicks(mTvAddContract)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if (isSale()) {
                            addContract();
                        } else {
                            ToastUtils.showShort("此用户暂无权限");
                        }

                    }
                });

        RxView.clicks(mTvSearchContract)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        searchContract();
                    }
                });

        RxView.clicks(mTvEditContract)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        editContract();
                    }
                });

        RxView.clicks(mTvEditBrand)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        start(ManageVinActivity.class);
                    }
                });


    }

    /**
     * Returns false when Utils.getLoginUser gives null. Otherwise it returns true exactly when the
     * position name contains the substring 销售 anywhere in it.
     */
    private boolean isSale() {

        LoginBean loginBean = Utils.getLoginUser();


        if (loginBean == null) {
            return false;
        } else {
            return loginBean.getBody().getPositionName().contains("销售");
        }
    }

    private void editContract() {
        show(QueryContractFragment.class);
    }

    private void searchContract() {
        show(QueryAreaAchievementFragment.class);
    }

    private void addContract() {
        start(NewContractActivity.class);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contract;
    }
}
