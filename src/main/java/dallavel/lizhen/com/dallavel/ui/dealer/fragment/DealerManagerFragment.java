/*
 * Entry screen for dealer administration: a toolbar with a fixed title and three clickable
 * entries. Creating or managing a dealer first asks the server whether the current user may edit.
 * The create entry then opens DealerEditActivity with the returned perm, and the manage entry
 * opens DealerManageActivity. The third entry runs a separate permission call and, on success,
 * opens AchievementActivity. Both requests are registered through addSubscription with
 * getUserId(), and any failure is shown as a toast.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.AchievementActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.DealerEditActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.DealerManageActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

public class DealerManagerFragment extends BaseFragment {
    @BindView(R.id.tv_create_dealer)
    TextView mCreateDealer;
    @BindView(R.id.tv_manage_dealer)
    TextView mManageDealer;
    @BindView(R.id.general_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.general_back)
    ImageView mIvBack;
    @BindView(R.id.general_title)
    TextView mTvTitle;
    @BindView(R.id.general_search)
    ImageView mIvSearch;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dealer_manager;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("经销商管理");
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @OnClick({R.id.general_back, R.id.tv_create_dealer, R.id.tv_manage_dealer, R.id.tv_dealer_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.general_back:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_create_dealer:
                checkUserPerm(false);
                break;
            case R.id.tv_dealer_manage:
                getUserPerm();
                break;
            case R.id.tv_manage_dealer:
                checkUserPerm(true);
                break;
            default:
                break;
        }
    }

    /**
     * Opens AchievementActivity with extra "param1" set to "3". This is the only target reached
     * from the tv_dealer_manage entry.
     */
    private void jumpToDealerManage() {
        Intent intent = new Intent(getContext(), AchievementActivity.class);
        intent.putExtra("param1", "3");
        startActivity(intent);
    }

    /**
     * isManage picks the destination only after two checks pass. If bean.isOk() is false, the
     * server's bean.message is shown. If it is ok but canEdit() is false, a fixed no-permission
     * toast is shown. Only when both pass does navigation happen.
     */
    private void checkUserPerm(final boolean isManage) {
        addSubscription(RetrofitUtil.getInstance().checkUserPerm(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> bean) {
                XLog.i(bean);
                if (bean.isOk()) {
                    if (bean.canEdit()) {
                        if (isManage) {
                            start(DealerManageActivity.class);
                        } else {
                            // The edit screen is started with an empty string as its second
                            // argument, and the server-provided perm is forwarded to it.
                            DealerEditActivity.start(getActivity(), "", bean.perm);
                        }
                    } else {
                        ToastUtil.show("没有权限！");
                    }
                } else {
                    ToastUtil.show(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }
        }), getUserId()));
    }

    /**
     * Unlike checkUserPerm, this only requires isOk() and never checks canEdit(). A failure
     * message is read from bean.msg rather than bean.message.
     */
    private void getUserPerm() {
        addSubscription(RetrofitUtil.getInstance().getUserPerm(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<Object>>() {
            @Override
            public void onNext(ResultBean<Object> bean) {
                XLog.i(bean);
                if (bean.isOk()) {
                    jumpToDealerManage();
                } else {
                    ToastUtil.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }
        }), getUserId()));
    }
}
