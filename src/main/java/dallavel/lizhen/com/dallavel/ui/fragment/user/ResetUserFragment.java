/*
 * Lets the user enter an account and send a reset request for it. Taps on the confirm text are
 * throttled, and the trimmed input is checked for emptiness. The request then goes out through
 * RetrofitUtil with the current user id, and the reply's message or the error's message is shown
 * as a toast. The request is passed to addSubscription, so the base fragment keeps track of it.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.user;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ResetBean;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

import rx.Subscriber;
import rx.functions.Action1;

//重置用户
public class ResetUserFragment extends BaseFragment{

    @BindView(R.id.et_user)
    EditText mEtUser;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_reset_user;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void initView() {
        // throttleFirst passes the first tap and drops any further taps for the next 5 seconds, so
        // a quick double tap sends one request, not two.
        RxView.clicks(mTvEnsure)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        resetUser();
                    }
                });
    }

    private void resetUser(){
        String s = mEtUser.getText().toString().trim();
        // The input is trimmed first, so an entry of only spaces counts as empty and no request is
        // sent.
        if (s.equals("")) {
            Utils.showToast("请填写要重置的账号");
            return;
        }

        // getUserId() and the entered account follow the subscriber as arguments; on success the
        // server's msg is shown, on failure the exception's message.
        addSubscription(RetrofitUtil.getInstance().resetUser(new Subscriber<ResetBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Utils.showToast(e.getMessage());
                }

                @Override
                public void onNext(ResetBean resetBean) {
                    Utils.showToast(resetBean.getMsg());
                }
            },getUserId(), s));
    }

}
