/*
 * Shows the order home screen and routes its buttons by view id. Back closes the host activity.
 * Create order opens CreateOrderActivity only for users whose position name contains "销售". The
 * other buttons open the order list, contract management or ManageVinActivity.
 * OrderManagerHomeFragment_ViewBinding fills mTvTitle and mToolbar and sends every bound click to
 * onClickView.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.ui.activity.ManageVinActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class OrderManagerHomeFragment extends BaseFragment {
    TextView mTvTitle;
    Toolbar mToolbar;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_manager_home;
    }

    @Override
    protected void initView() {
        // Relies on the binding having already set mTvTitle; if it were still null this call would
        // throw.
        mTvTitle.setText(R.string.order_home_title);
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.general_back :
                getActivity().finish();
                break;
            case R.id.tv_create_order:
                if(isSale()){
                    createNewOrder();
                }else{
                    ToastUtils.showShort("此用户暂无权限");
                }
                break;
            case R.id.tv_manage_order:
                manageOrder();
                break;
            case R.id.tv_manage_contract:
                manageContract();
                break;
            case R.id.tv_brand_order:
                start(ManageVinActivity.class);
                break;


        }
    }

    /**
     * Returns false when no user is logged in. Otherwise the check is a substring match on the
     * position name, so any title containing "销售" passes and any other title gets the toast
     * instead of the create screen.
     */
    private boolean isSale() {
        LoginBean loginUser = Utils.getLoginUser();
        if (loginUser == null) {
            return false;
        }
        LogUtils.e(loginUser.getBody().getPositionName());
        return loginUser.getBody().getPositionName().contains("销售");
    }

    private void manageContract() {
        show(ManageContractFragment.class);
    }

    private void manageOrder() {
        show(OrderTabFragment.class);
    }

    private void createNewOrder() {
        CreateOrderActivity.startSelf(getActivity(), -1, 2);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
